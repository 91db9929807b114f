package com.calculator.hidevideo.hidephoto.adapter;

import android.os.Environment;
import android.util.Log;

import app.ui.ListUpdateRunnable;

import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;
import model.FileItem;

import java.io.File;
import java.io.IOException;

/**
 * Runs one file action for the item at position on a background thread; mode 0 deletes it and any
 * other mode restores it to Documents. The UI update is posted back with runOnUiThread.
 */
public final class FileOperationTask implements Runnable {

    public final int mode;
    public final FileListAdapter adapter;
    public final int position;
    /** The row's item, taken when the task is made, before any earlier task's row goes. */
    public final FileItem item;

    public FileOperationTask(FileListAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.item = adapter.items.get(position);
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0:
                File fileToDelete = new File(item.path);
                // A failed delete leaves the row and the selection as they are.
                if (!fileToDelete.delete()) {
                    break;
                }
                ListUpdateRunnable uiTask = new ListUpdateRunnable(this, 15);

                adapter.activity.runOnUiThread(uiTask);
                break;

            default:
                try {
                    // keeps the IOException catch legal for the compiler
                    if (false) {
                        throw (IOException) null;
                    }
                    // Restored files go to the shared public Documents folder, not to the folder
                    // they first came from.
                    File targetFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                    FileUtils.restoreFileWithScan(adapter.activity, new File(item.path), targetFolder);
                } catch (IOException e) {
                    // Log.e is given e.getMessage(), which may be null for some exceptions.
                    Log.e("l", e.getMessage());
                    // A failed restore leaves the row and the selection as they are.
                    break;
                }

                // The UI refresh is posted once the restore went through.
                ListUpdateRunnable ui = new ListUpdateRunnable(this, 16);
                adapter.activity.runOnUiThread(ui);
                break;
        }
    }
}
