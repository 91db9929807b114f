/*
 * When run, moves the checked items of a MediaGridAdapter either into the recycle bin or back out
 * to the public DCIM folder. Items are walked from last to first. For each item that actually
 * leaves the vault, its index is sent to the adapter's refreshHandler. An index of -1 then marks
 * the end of the batch, and a ListUpdateRunnable is posted to the owning screen's UI thread. The
 * adapter's activity must be a VideoActivity, since both modes cast it.
 */
package com.calculator.hidevideo.hidephoto.adapter;

import android.os.Environment;
import android.os.Message;
import android.util.Log;

import com.calculator.hidevideo.hidephoto.VideoActivity;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;

import java.io.File;
import java.io.IOException;

import model.FileItem;

public final class MoveFilesTask implements Runnable {
    // 0 moves the checked items to the recycle bin, anything else restores them to DCIM
    public final int mode;
    public final MediaGridAdapter owner;

    public MoveFilesTask(MediaGridAdapter adapter, int mode) {
        this.mode = mode;
        this.owner = adapter;
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (mode) {
            case 0:
                // Walking backwards makes each sent index smaller than the one before, so rows
                // removed by index in that order do not shift the ones still to come.
                for (int i = this.owner.items.size() - 1; i >= 0; i--) {
                    if (((FileItem) this.owner.items.get(i)).checked) {
                        FileItem fileItem = (FileItem) this.owner.items.get(i);
                        // Type 1 is handled as a folder: its files are moved one by one, and then
                        // the folder itself is deleted.
                        if (fileItem.type == 1) {
                            File recycleDataDir = FileUtils.getRecycleDataDir();
                            File[] listFiles = new File(fileItem.path).listFiles();
                            // listFiles gives null when the path is not a listable directory, and
                            // both that case and an empty folder go straight to the delete.
                            if (listFiles != null && listFiles.length > 0) {
                                for (File file : listFiles) {
                                    try {
                                        FileUtils.moveFile(file, recycleDataDir);
                                    } catch (IOException e) {
                                        Log.e(this.owner.logTag, e.getMessage());
                                    }
                                }
                            }
                            // File.delete removes a directory only when it is empty, so this
                            // succeeds only if every child was moved out.
                            new File(fileItem.path).delete();
                            // A folder that kept a file it could not move keeps its row.
                            if (new File(fileItem.path).exists()) {
                                continue;
                            }
                        } else {
                            try {
                                FileUtils.moveFile(new File(fileItem.path), FileUtils.getRecycleDataDir());
                            } catch (IOException e) {
                                Log.e(this.owner.logTag, e.getMessage());
                                // The file stayed in the vault, so its row stays too.
                                continue;
                            }
                        }
                        // Message.obtain takes a message from the shared pool, and arg1 carries
                        // the list index of the item that left.
                        Message message = Message.obtain();
                        message.arg1 = i;
                        this.owner.refreshHandler.sendMessage(message);
                    }
                }
                // -1 can never be a list index, so it tells the handler the batch is finished.
                Message moveDoneMessage = Message.obtain();
                moveDoneMessage.arg1 = -1;
                this.owner.refreshHandler.sendMessage(moveDoneMessage);
                ((VideoActivity) this.owner.activity).runOnUiThread(new app.ui.ListUpdateRunnable(this, 13));
                break;
            default:
                // Restoring holds the items list's lock for the whole walk, so other code
                // synchronizing on the same list waits until every checked item has been handled.
                synchronized (this.owner.items) {
                    for (int i = this.owner.items.size() - 1; i >= 0; i--) {
                        if (((FileItem) this.owner.items.get(i)).checked) {
                            FileItem fileItem = (FileItem) this.owner.items.get(i);
                            if (fileItem.type == 1) {
                                File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                                // A restored folder becomes a DCIM subfolder named after the item,
                                // and it is created when absent.
                                File targetDir = new File(dcimDir, fileItem.name);
                                if (!targetDir.exists()) {
                                    targetDir.mkdirs();
                                }
                                File[] listFiles = new File(fileItem.path).listFiles();
                                if (listFiles != null && listFiles.length > 0) {
                                    for (File file : listFiles) {
                                        try {
                                            // An exception for one file is logged, so the rest of
                                            // the folder is still tried.
                                            FileUtils.restoreFileWithScan((VideoActivity) this.owner.activity, file, targetDir);
                                        } catch (Exception e) {
                                            Log.e(this.owner.logTag, e.getMessage());
                                        }
                                    }
                                }
                                new File(fileItem.path).delete();
                                // A folder that kept a file it could not restore keeps its row.
                                if (new File(fileItem.path).exists()) {
                                    continue;
                                }
                                Message message = Message.obtain();
                                message.arg1 = i;
                                this.owner.refreshHandler.sendMessage(message);
                            } else {
                                try {
                                    // A single file goes straight into the DCIM root.
                                    FileUtils.restoreFileWithScan((VideoActivity) this.owner.activity, new File(fileItem.path), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
                                } catch (Exception e) {
                                    Log.e(this.owner.logTag, e.getMessage());
                                    // The file stayed in the vault, so its row stays too.
                                    continue;
                                }
                                Message message = Message.obtain();
                                message.arg1 = i;
                                this.owner.refreshHandler.sendMessage(message);
                            }
                        }
                    }
                }
                Message restoreDoneMessage = Message.obtain();
                restoreDoneMessage.arg1 = -1;
                this.owner.refreshHandler.sendMessage(restoreDoneMessage);
                ((VideoActivity) this.owner.activity).runOnUiThread(new app.ui.ListUpdateRunnable(this, 14));
                break;
        }
    }
}
