/*
 * Carries out a delete or restore on the checked items of a video grid's MediaGridAdapter, from
 * the last row to the first. With type 0 each checked file, or each file inside a checked folder,
 * is moved into the recycle data directory. With any other type they are restored into the public
 * DCIM directory through FileUtils.restoreFileWithScan, using the adapter's VideoFakeActivity.
 * Each finished row is reported to refreshHandler as a Message carrying its index in arg1, and a
 * last Message with arg1 -1 marks the end, so the handler makes every list change.
 */
package app.filelist;

import android.os.Environment;
import android.os.Message;
import android.util.Log;

import com.calculator.hidevideo.hidephoto.VideoFakeActivity;
import com.calculator.hidevideo.hidephoto.adapter.MediaGridAdapter;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;

import model.FileItem;

import java.io.File;
import java.io.IOException;

public final class VideoSelectedFilesMover implements Runnable {
    public final int type;

    public final MediaGridAdapter adapter;

    public VideoSelectedFilesMover(MediaGridAdapter mediaGridAdapter, int type) {
        this.type = type;
        this.adapter = mediaGridAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        MediaGridAdapter mediaGridAdapter = this.adapter;
        switch (type) {
            case 0:
                // Going backwards keeps the indices of rows not yet visited valid if the handler
                // removes rows as their messages arrive; with checked rows 0, 2 and 5 the reports
                // come as 5, 2, 0.
                for (int index = mediaGridAdapter.items.size() - 1; index >= 0; index--) {
                    if (((FileItem) mediaGridAdapter.items.get(index)).checked) {
                        FileItem fileItem = (FileItem) mediaGridAdapter.items.get(index);
                        if (fileItem.type == 1) {
                            File recycleDataDir = FileUtils.getRecycleDataDir();
                            // When the folder cannot be listed or is empty, no file is moved and
                            // only the folder delete below is tried.
                            File[] listFiles = new File(fileItem.path).listFiles();
                            if (listFiles != null && listFiles.length > 0) {
                                for (File file : listFiles) {
                                    try {
                                        FileUtils.moveFile(file, recycleDataDir);
                                    } catch (IOException e) {
                                        // A failed move inside a folder is only logged, like a
                                        // failed single-file move, and the next file is tried.
                                        Log.e(mediaGridAdapter.logTag, e.getMessage());
                                    }
                                }
                            }
                            // A non-empty directory is not removed by File.delete, so this
                            // succeeds only when every child left the folder.
                            new File(fileItem.path).delete();
                            // A folder that still holds a file it could not move keeps its row.
                            if (new File(fileItem.path).exists()) continue;
                        } else {
                            try {
                                File recycleDataDir = FileUtils.getRecycleDataDir();
                                FileUtils.moveFile(new File(fileItem.path), recycleDataDir);
                            } catch (IOException e2) {
                                Log.e(mediaGridAdapter.logTag, e2.getMessage());
                            }
                        }
                        // Every single checked file is reported, whether or not its move threw,
                        // since the catch above only logs.
                        Message message = Message.obtain();
                        message.arg1 = index;
                        mediaGridAdapter.refreshHandler.sendMessage(message);
                    }
                }
                // Sent unconditionally, so even a run with nothing checked ends with one -1
                // message.
                Message endOfDelete = Message.obtain();
                endOfDelete.arg1 = -1;
                mediaGridAdapter.refreshHandler.sendMessage(endOfDelete);
                return;
            default:
                for (int index = mediaGridAdapter.items.size() - 1; index >= 0; index--) {
                    if (((FileItem) mediaGridAdapter.items.get(index)).checked) {
                        FileItem fileItem = (FileItem) mediaGridAdapter.items.get(index);
                        if (fileItem.type == 1) {
                            // The folder's files are restored into a DCIM subfolder named after
                            // the checked folder, which is created when missing.
                            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            File targetFolder = new File(externalStoragePublicDirectory, fileItem.name);
                            if (!targetFolder.exists()) {
                                targetFolder.mkdirs();
                            }
                            File[] listFiles = new File(fileItem.path).listFiles();
                            if (listFiles != null && listFiles.length > 0) {
                                for (File file : listFiles) {
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        FileUtils.restoreFileWithScan((VideoFakeActivity) mediaGridAdapter.activity, file, targetFolder);
                                    } catch (IOException e3) {
                                        Log.e(mediaGridAdapter.logTag, e3.getMessage());
                                    }
                                }
                            }
                            // A folder still present because one of its files failed to restore
                            // gets no row message and stays in the list.
                            new File(fileItem.path).delete();
                            if (new File(fileItem.path).exists()) continue;
                        } else {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                // A single checked file lands in the DCIM root itself.
                                FileUtils.restoreFileWithScan((VideoFakeActivity) mediaGridAdapter.activity, new File(fileItem.path), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
                            } catch (IOException e4) {
                                Log.e(mediaGridAdapter.logTag, e4.getMessage());
                            }
                        }
                        Message message = Message.obtain();
                        message.arg1 = index;
                        mediaGridAdapter.refreshHandler.sendMessage(message);
                    }
                }
                Message endOfRestore = Message.obtain();
                endOfRestore.arg1 = -1;
                mediaGridAdapter.refreshHandler.sendMessage(endOfRestore);
                return;
        }
    }
}
