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

/**
 * Runs on a worker thread over the selected items of a video grid; type 0 moves them to the
 * recycle folder and any other value restores them to DCIM.
 */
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
                // The list is walked from the end, so the indices sent to the handler are still
                // valid if it removes earlier ones from the list.
                for (int size = mediaGridAdapter.items.size() - 1; size >= 0; size--) {
                    if (((FileItem) mediaGridAdapter.items.get(size)).checked) {
                        FileItem fileItem = (FileItem) mediaGridAdapter.items.get(size);
                        // A folder is emptied into the recycle dir one file at a time and then
                        // deleted; delete() succeeds only if every move left it empty.
                        if (fileItem.type == 1) {
                            File recycleDataDir = FileUtils.getRecycleDataDir();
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
                        Message obtain = Message.obtain();
                        // arg1 carries the index of the item just processed, so the handler can
                        // refresh that row.
                        obtain.arg1 = size;
                        mediaGridAdapter.refreshHandler.sendMessage(obtain);
                    }
                }
                Message obtain2 = Message.obtain();
                // The arg1 value -1 marks the end of the batch and is always sent last, even when
                // nothing was selected.
                obtain2.arg1 = -1;
                mediaGridAdapter.refreshHandler.sendMessage(obtain2);
                return;
            default:
                for (int size2 = mediaGridAdapter.items.size() - 1; size2 >= 0; size2--) {
                    if (((FileItem) mediaGridAdapter.items.get(size2)).checked) {
                        FileItem fileItem2 = (FileItem) mediaGridAdapter.items.get(size2);
                        if (fileItem2.type == 1) {
                            // A restored folder is recreated by name under DCIM, and its files are
                            // restored into it.
                            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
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
                                        FileUtils.restoreFileWithScan((VideoFakeActivity) mediaGridAdapter.activity, file3, file2);
                                    } catch (IOException e3) {
                                        Log.e(mediaGridAdapter.logTag, e3.getMessage());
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
                                FileUtils.restoreFileWithScan((VideoFakeActivity) mediaGridAdapter.activity, new File(fileItem2.path), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
                            } catch (IOException e4) {
                                Log.e(mediaGridAdapter.logTag, e4.getMessage());
                            }
                        }
                        Message obtain3 = Message.obtain();
                        obtain3.arg1 = size2;
                        mediaGridAdapter.refreshHandler.sendMessage(obtain3);
                    }
                }
                Message obtain4 = Message.obtain();
                obtain4.arg1 = -1;
                mediaGridAdapter.refreshHandler.sendMessage(obtain4);
                return;
        }
    }
}
