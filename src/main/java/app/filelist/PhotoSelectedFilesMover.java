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

/**
 * Photo twin of VideoSelectedFilesMover; type 0 moves the selected items to the recycle folder,
 * any other value restores them to DCIM.
 */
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
                // Going backwards keeps the earlier indices sent in messages valid while the
                // handler removes rows.
                for (int size = adapter.items.size() - 1; size >= 0; size--) {
                    if (((FileItem) adapter.items.get(size)).checked) {
                        FileItem fileItem = (FileItem) adapter.items.get(size);
                        // A folder is emptied into the recycle dir first, because delete() only
                        // removes an empty directory.
                        if (fileItem.type == 1) {
                            File recycleDataDir = FileUtils.getRecycleDataDir();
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
                            new File(fileItem.path).delete();
                            // A folder that still holds a file it could not move keeps its row.
                            if (new File(fileItem.path).exists()) continue;
                        } else {
                            try {
                                File recycleDataDir = FileUtils.getRecycleDataDir();
                                FileUtils.moveFile(new File(((FileItem) adapter.items.get(size)).path), recycleDataDir);
                            } catch (IOException e2) {
                                Log.e(adapter.logTag, e2.getMessage());
                            }
                        }
                        Message obtain = Message.obtain();
                        // The index of each processed item is sent so the handler can update that
                        // row.
                        obtain.arg1 = size;
                        adapter.refreshHandler.sendMessage(obtain);
                    }
                }
                Message obtain2 = Message.obtain();
                // -1 always comes last and marks the end of the batch.
                obtain2.arg1 = -1;
                adapter.refreshHandler.sendMessage(obtain2);
                return;
            default:
                for (int size2 = adapter.items.size() - 1; size2 >= 0; size2--) {
                    if (((FileItem) adapter.items.get(size2)).checked) {
                        FileItem fileItem2 = (FileItem) adapter.items.get(size2);
                        if (fileItem2.type == 1) {
                            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                            // Each restored folder gets a DCIM subfolder of the same name, created
                            // if it does not exist yet.
                            File file2 = new File(externalStoragePublicDirectory, fileItem2.name);
                            if (!file2.exists()) {
                                file2.mkdirs();
                            }
                            File[] listFiles2 = new File(fileItem2.path).listFiles();
                            if (listFiles2 != null && listFiles2.length > 0) {
                                for (File file3 : listFiles2) {
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        FileUtils.restoreFileWithScan((PhotoFakeActivity) adapter.activity, file3, file2);
                                    } catch (IOException e3) {
                                        Log.e(adapter.logTag, e3.getMessage());
                                    }
                                }
                            }
                            new File(fileItem2.path).delete();
                            if (new File(fileItem2.path).exists()) continue;
                        } else {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                FileUtils.restoreFileWithScan((PhotoFakeActivity) adapter.activity, new File(((FileItem) adapter.items.get(size2)).path), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
                            } catch (IOException e4) {
                                Log.e(adapter.logTag, e4.getMessage());
                            }
                        }
                        Message obtain3 = Message.obtain();
                        obtain3.arg1 = size2;
                        adapter.refreshHandler.sendMessage(obtain3);
                    }
                }
                Message obtain4 = Message.obtain();
                obtain4.arg1 = -1;
                adapter.refreshHandler.sendMessage(obtain4);
                return;
        }
    }
}
