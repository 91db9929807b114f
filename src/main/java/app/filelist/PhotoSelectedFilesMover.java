/*
 * Works through the checked items of a photo grid's MediaGridAdapter for a delete or restore
 * action. Type 0 moves each checked file, or each file inside a checked folder, into the recycle
 * data directory, and any other type restores them into the public DCIM directory with a media
 * scan. It does not change the list itself. Instead it sends refreshHandler one Message per
 * finished row with the row index in arg1, followed by a final Message whose arg1 is -1.
 */
package app.filelist;

import android.os.Environment;
import android.os.Message;
import android.util.Log;

import com.calculator.hidevideo.hidephoto.PhotoFakeActivity;
import com.calculator.hidevideo.hidephoto.adapter.MediaGridAdapter;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;

import model.FileItem;

import java.io.File;
import java.io.IOException;

public final class PhotoSelectedFilesMover implements Runnable {
    public final int type;

    public final MediaGridAdapter adapter;

    public PhotoSelectedFilesMover(MediaGridAdapter mediaGridAdapter, int type) {
        this.type = type;
        this.adapter = mediaGridAdapter;
    }

    @Override
    public final void run() {
        int type = this.type;
        MediaGridAdapter adapter = this.adapter;
        switch (type) {
            case 0:
                // Walking from the last index down means that if the handler removes each reported
                // row, the rows still to be visited keep their indices. Example: checked rows 1
                // and 3 are reported as 3, then 1, and removing row 3 leaves row 1 where it was.
                for (int index = adapter.items.size() - 1; index >= 0; index--) {
                    if (((FileItem) adapter.items.get(index)).checked) {
                        FileItem fileItem = (FileItem) adapter.items.get(index);
                        if (fileItem.type == 1) {
                            File recycleDataDir = FileUtils.getRecycleDataDir();
                            // A null or empty listing moves nothing, and the folder is deleted
                            // straight away.
                            File[] listFiles = new File(fileItem.path).listFiles();
                            if (listFiles != null && listFiles.length > 0) {
                                for (File file : listFiles) {
                                    try {
                                        FileUtils.moveFile(file, recycleDataDir);
                                    } catch (IOException e) {
                                        // A failed move inside a folder is only logged, like a
                                        // single-file failure, and the next file is tried.
                                        Log.e(adapter.logTag, e.getMessage());
                                    }
                                }
                            }
                            // File.delete removes a directory only when it is empty, so it
                            // succeeds here only if every child was moved out.
                            new File(fileItem.path).delete();
                            // A folder that still holds a file it could not move keeps its row.
                            if (new File(fileItem.path).exists()) continue;
                        } else {
                            try {
                                File recycleDataDir = FileUtils.getRecycleDataDir();
                                FileUtils.moveFile(new File(((FileItem) adapter.items.get(index)).path), recycleDataDir);
                            } catch (IOException e2) {
                                Log.e(adapter.logTag, e2.getMessage());
                            }
                        }
                        // A single file's row is reported even when its move threw, because the
                        // catch only logs; the only rows skipped are folders that survived the
                        // delete.
                        Message message = Message.obtain();
                        message.arg1 = index;
                        adapter.refreshHandler.sendMessage(message);
                    }
                }
                // The -1 end marker is sent even when no item was checked, and it always comes
                // after every row message.
                Message endOfDelete = Message.obtain();
                endOfDelete.arg1 = -1;
                adapter.refreshHandler.sendMessage(endOfDelete);
                return;
            default:
                for (int index = adapter.items.size() - 1; index >= 0; index--) {
                    if (((FileItem) adapter.items.get(index)).checked) {
                        FileItem fileItem = (FileItem) adapter.items.get(index);
                        if (fileItem.type == 1) {
                            // A checked folder is restored into a DCIM subfolder with the folder's
                            // own name, created when missing, and its files are restored there one
                            // by one.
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
                                        FileUtils.restoreFileWithScan((PhotoFakeActivity) adapter.activity, file, targetFolder);
                                    } catch (IOException e3) {
                                        Log.e(adapter.logTag, e3.getMessage());
                                    }
                                }
                            }
                            // As in the delete branch, the folder keeps its row when a file could
                            // not be restored out of it and the directory is still there.
                            new File(fileItem.path).delete();
                            if (new File(fileItem.path).exists()) continue;
                        } else {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                // A single checked file goes straight into the DCIM root, not into
                                // a subfolder.
                                FileUtils.restoreFileWithScan((PhotoFakeActivity) adapter.activity, new File(((FileItem) adapter.items.get(index)).path), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
                            } catch (IOException e4) {
                                Log.e(adapter.logTag, e4.getMessage());
                            }
                        }
                        Message message = Message.obtain();
                        message.arg1 = index;
                        adapter.refreshHandler.sendMessage(message);
                    }
                }
                Message endOfRestore = Message.obtain();
                endOfRestore.arg1 = -1;
                adapter.refreshHandler.sendMessage(endOfRestore);
                return;
        }
    }
}
