/*
 * Builds a plain ListView whose rows are video names and whose taps return content uris.
 * loadVideos puts names into adapter and uris into the uris list in the same loop, so row i and
 * uris.get(i) describe the same video. Loading runs at once in onCreate when the read permission
 * is already held, or after the permission dialog returns.
 */
package video.dx.player;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's videos from MediaStore by name and returns the one tapped as the result's data
 * (RESULT_OK); back returns RESULT_CANCELED.
 */
public class MediaStoreChooserActivity extends AppCompatActivity {
    /**
     * From API 33 media access is split by type, so READ_MEDIA_VIDEO is asked there and
     * READ_EXTERNAL_STORAGE below it.
     */
    private static final String PERMISSION = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;

    private final List<Uri> uris = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().setData(uris.get(position)));
            finish();
        });
        setContentView(list);
        if (ContextCompat.checkSelfPermission(this, PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            loadVideos();
        } else {
            // Request code 0; the list stays empty until onRequestPermissionsResult loads it.
            ActivityCompat.requestPermissions(this, new String[] {PERMISSION}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        loadVideos();
    }

    private void loadVideos() {
        Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME};
        // Rows come sorted by DISPLAY_NAME. Try-with-resources closes the cursor, and a null
        // cursor leaves the list empty. Columns 0 and 1 follow the projection's order.
        try (Cursor cursor = getContentResolver().query(collection, projection, null, null,
                MediaStore.Video.Media.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                // Each uri is the collection uri with the row's _ID appended, so an _ID of 42
                // gives a uri ending in /42.
                uris.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
                adapter.add(cursor.getString(1));
            }
        }
    }
}
