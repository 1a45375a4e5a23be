/*
 * onStart builds an ExoPlayer, attaches it to videoView and loads the intent's uri; onStop
 * detaches and releases it, so player is null outside those calls. Both double-tap callbacks go to
 * seek, which picks a direction from the tap's x and clamps through onVideoStartReached and
 * onVideoEndReached. onCreate and onDestroy register and unregister the activity with App's
 * instance.
 */
package video.dx.player;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import video.dx.App;
import video.dx.player.databinding.ActivityPlayerTextureviewBinding;
import video.dx.player.dtpv.PlayerDoubleTapListener;
import video.dx.player.dtpv.SeekListener;

/**
 * Plays the uri it is started with: ACTION_VIEW's data (a local video) or ACTION_SEND's EXTRA_TEXT (an
 * online one). A double tap on the left half of the video seeks back SEEK_STEP_MS, on the right half
 * forward; a seek past the start or the end stops there.
 */
public class PlayerActivity extends AppCompatActivity implements PlayerDoubleTapListener, SeekListener {
    public static final long SEEK_STEP_MS = 10_000;

    private ActivityPlayerTextureviewBinding binding;
    ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayerTextureviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.videoView.setDoubleTapListener(this);
        App.Companion.getInstance().addActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        player = new ExoPlayer.Builder(this).build();
        binding.videoView.setPlayer(player);
        // A fresh player gets the item again on each start with no saved position, so after a stop
        // playback begins again from the default start.
        Uri uri = mediaUri(getIntent());
        if (uri != null) {
            player.setMediaItem(MediaItem.fromUri(uri));
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.videoView.setPlayer(null);
        player.release();
        player = null;
    }

    @Override
    protected void onDestroy() {
        App.Companion.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * ACTION_SEND parses EXTRA_TEXT, giving null when it is missing; any other action uses the
     * intent's data. A null result leaves the player with no item.
     */
    private static Uri mediaUri(Intent intent) {
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            String text = intent.getStringExtra(Intent.EXTRA_TEXT);
            return text == null ? null : Uri.parse(text);
        }
        return intent.getData();
    }

    @Override
    public void onDoubleTapStarted(float posX, float posY) {
        seek(posX);
    }

    @Override
    public void onDoubleTapProgressDown(float posX, float posY) {
        seek(posX);
    }

    private void seek(float posX) {
        // The midpoint counts as forward: on a view 1080 px wide, a tap at x = 540 seeks ahead.
        boolean forward = posX >= binding.videoView.getWidth() / 2f;
        // From 4,000 ms, back gives -6,000, so playback goes to 0; from 55,000, forward with a
        // 60,000 duration gives 65,000, so it stops at the end.
        long target = player.getCurrentPosition() + (forward ? SEEK_STEP_MS : -SEEK_STEP_MS);
        long duration = player.getDuration();
        if (target <= 0) {
            onVideoStartReached();
        } else if (duration != C.TIME_UNSET && target >= duration) {
            onVideoEndReached();
        } else {
            player.seekTo(target);
        }
    }

    @Override
    public void onVideoStartReached() {
        player.seekTo(0);
    }

    @Override
    public void onVideoEndReached() {
        player.seekTo(player.getDuration());
    }
}
