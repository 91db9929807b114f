/*
 * Applies one batch action, on a worker thread, to every checked row of a MediaGridAdapter. Action
 * 0 moves each item into the recycle data folder. Any other action restores it into the public
 * DCIM folder with a media scan. For each row whose item really left the vault, the row index goes
 * to the adapter's refreshHandler in arg1. A last message with arg1 -1 ends the batch. The task
 * reads adapter.items and each checked flag directly and never clears those flags, so the list
 * must not change while it runs.
 */
package com.calculator.hidevideo.hidephoto.adapter;

import android.os.Environment;
import android.os.Message;
import android.util.Log;

import com.calculator.hidevideo.hidephoto.PhotoActivity;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;
import model.FileItem;

import java.io.File;
import java.io.IOException;

public final class BatchMoveTask implements Runnable {

    /**
     * Picks the branch in run: 0 moves to the recycle folder, and every other value restores to
     * DCIM.
     */
    public final int action;
    public final MediaGridAdapter adapter;

    public BatchMoveTask(MediaGridAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        switch (action) {

            case 0: {
                // Rows are walked from last to first, so removing a posted row shifts only rows
                // already handled. Example: with rows 1 and 3 checked, index 3 is posted first and
                // then 1, and row 1 is still at index 1 after row 3 goes.
                for (int i = adapter.items.size() - 1; i >= 0; i--) {
                    if (((FileItem) adapter.items.get(i)).checked) {
                        FileItem item = (FileItem) adapter.items.get(i);
                        // A type 1 row is a folder: its direct entries are moved one by one, and
                        // then the folder itself is removed.
                        if (item.type == 1) {
                            File folder = FileUtils.getRecycleDataDir();
                            File f = new File(item.path);
                            // listFiles gives null when the path is not a readable directory; then
                            // nothing is moved and only the delete below is tried.
                            File[] fileArray = f.listFiles();

                            // A folder's contents are moved one file at a time; a file that
                            // fails is logged and the rest go on, as for a single file.
                            if (fileArray != null && fileArray.length > 0) {
                                for (File file : fileArray) {
                                    try {
                                        FileUtils.moveFile(file, folder);
                                    } catch (IOException e) {
                                        Log.e(adapter.logTag, e.getMessage());
                                    }
                                }
                            }

                            // The result of delete is ignored here; the exists check that follows
                            // decides. File.delete removes a directory only when it is empty.
                            new File(item.path).delete();
                            // A folder that kept a file it could not move keeps its row.
                            if (new File(item.path).exists()) {
                                continue;
                            }
                        } else {
                            try {
                                File folder = FileUtils.getRecycleDataDir();
                                // A single file goes straight into the recycle folder; moveFile's
                                // IOException is what decides whether the row is posted.
                                FileUtils.moveFile(new File(((FileItem) adapter.items.get(i)).path), folder);
                            } catch (IOException e) {
                                Log.e(adapter.logTag, e.getMessage());
                                // The file stayed in the vault, so its row stays too.
                                continue;
                            }
                        }

                        // Reached only when the item left the vault; arg1 tells the handler which
                        // list index to update.
                        Message message = Message.obtain();
                        message.arg1 = i;
                        adapter.refreshHandler.sendMessage(message);
                    }
                }

                // Sent even when no row was checked or every move failed, so the receiver always
                // gets an end marker.
                Message finalMessage = Message.obtain();
                finalMessage.arg1 = -1;
                adapter.refreshHandler.sendMessage(finalMessage);
                break;
            }

            default: {
                for (int i = adapter.items.size() - 1; i >= 0; i--) {
                    if (((FileItem) adapter.items.get(i)).checked) {
                        FileItem item = (FileItem) adapter.items.get(i);
                        if (item.type == 1) { // directory
                            // A restored folder is rebuilt under public DCIM with the vault
                            // folder's name, reusing it if it already exists.
                            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            File newDir = new File(dir, item.name);
                            if (!newDir.exists()) {
                                newDir.mkdirs();
                            }

                            File f = new File(item.path);
                            File[] fileArray = f.listFiles();
                            if (fileArray != null && fileArray.length > 0) {
                                for (File file : fileArray) {
                                    try {
                                        // keeps the IOException catch legal for the compiler
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        // adapter.activity must be a PhotoActivity here; any other
                                        // activity fails this cast with an unchecked
                                        // ClassCastException that the catch does not handle.
                                        FileUtils.restoreFileWithScan((PhotoActivity) adapter.activity, file, newDir);
                                    } catch (IOException e) {
                                        Log.e(adapter.logTag, e.getMessage());
                                    }
                                }
                            }

                            new File(item.path).delete();
                            // A folder that kept a file it could not restore keeps its row.
                            if (new File(item.path).exists()) {
                                continue;
                            }
                        } else {
                            try {
                                // keeps the IOException catch legal for the compiler
                                if (false) {
                                    throw (IOException) null;
                                }
                                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                                // A single file goes directly into DCIM itself, not into a
                                // subfolder as folder contents do.
                                FileUtils.restoreFileWithScan((PhotoActivity) adapter.activity, new File(((FileItem) adapter.items.get(i)).path), dir);
                            } catch (IOException e) {
                                Log.e(adapter.logTag, e.getMessage());
                                // The file stayed in the vault, so its row stays too.
                                continue;
                            }
                        }

                        Message message = Message.obtain();
                        message.arg1 = i;
                        adapter.refreshHandler.sendMessage(message);
                    }
                }

                // The same end marker as the move branch, sent whatever happened to each row.
                Message finalMessage = Message.obtain();
                finalMessage.arg1 = -1;
                adapter.refreshHandler.sendMessage(finalMessage);
                break;
            }
        }
    }
}
