/*
 * Stand-in for the file-path chooser library com.obsez.android.lib.filechooser, which no registry here
 * serves: a small working replacement with the members the app calls. It opens at the start folder,
 * lists its sub-folders and the files with the given extensions, walks into a folder on a tap and back
 * up on back (the last-back listener at the start folder), and hands the file picked to the chosen
 * listener.
 */
package com.obsez.android.lib.filechooser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ChooserDialog {
    public interface Result {
        void onChoosePath(String path, File pathFile);
    }

    public interface OnBackPressedListener {
        void onBackPressed(AlertDialog dialog);
    }

    private final Context context;
    private final int themeResId;
    private File startFolder;
    private File folder;
    private boolean dirOnly;
    private boolean allowHidden;
    private List<String> extensions = new ArrayList<>();
    private Result chosenListener;
    private DialogInterface.OnCancelListener cancelListener;
    private OnBackPressedListener backPressedListener;
    private OnBackPressedListener lastBackPressedListener;
    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private AlertDialog dialog;

    public ChooserDialog(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public ChooserDialog withStartFile(String path) {
        startFolder = new File(path);
        return this;
    }

    public ChooserDialog withFilter(boolean dirOnly, boolean allowHidden, String... suffixes) {
        this.dirOnly = dirOnly;
        this.allowHidden = allowHidden;
        extensions = Arrays.asList(suffixes);
        return this;
    }

    public ChooserDialog withChosenListener(Result listener) {
        chosenListener = listener;
        return this;
    }

    public ChooserDialog withOnCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    public ChooserDialog withOnBackPressedListener(OnBackPressedListener listener) {
        backPressedListener = listener;
        return this;
    }

    public ChooserDialog withOnLastBackPressedListener(OnBackPressedListener listener) {
        lastBackPressedListener = listener;
        return this;
    }

    public ChooserDialog build() {
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File file = entries.get(position);
            if (file.isDirectory()) {
                open(file);
            } else {
                dialog.dismiss();
                if (chosenListener != null) chosenListener.onChoosePath(file.getAbsolutePath(), file);
            }
        });
        dialog = new AlertDialog.Builder(context, themeResId).setTitle("").setView(list).create();
        dialog.setOnCancelListener(cancelListener);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP) {
                OnBackPressedListener listener = folder.equals(startFolder) ? lastBackPressedListener : backPressedListener;
                if (listener != null) listener.onBackPressed(dialog);
                else dialog.cancel();
            }
            return true;
        });
        open(startFolder);
        return this;
    }

    public ChooserDialog show() {
        dialog.show();
        return this;
    }

    /** Goes up to the parent folder, but not above the start folder. */
    public void goBack() {
        File parent = folder.getParentFile();
        if (!folder.equals(startFolder) && parent != null) open(parent);
    }

    private void open(File newFolder) {
        folder = newFolder;
        entries.clear();
        List<File> files = new ArrayList<>();
        File[] children = folder.listFiles();
        for (File child : children == null ? new File[0] : children) {
            if (child.isHidden() && !allowHidden) continue;
            if (child.isDirectory()) entries.add(child);
            else if (!dirOnly && hasExtension(child)) files.add(child);
        }
        Collections.sort(entries);
        Collections.sort(files);
        entries.addAll(files);
        adapter.clear();
        for (File entry : entries) adapter.add(entry.isDirectory() ? entry.getName() + "/" : entry.getName());
        dialog.setTitle(folder.getAbsolutePath());
    }

    private boolean hasExtension(File file) {
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return extensions.isEmpty() || (name.contains(".") && extensions.contains(extension));
    }
}
