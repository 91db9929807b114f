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

    public MoveFilesTask(MediaGridAdapter videoGridAdapter, int mode) {
        this.mode = mode;
        this.owner = videoGridAdapter;
    }

    @Override // java.lang.Runnable
    public void run() {
        switch (mode) {
            case 0:
                for (int i = this.owner.items.size() - 1; i >= 0; i--) {
                    if (((FileItem) this.owner.items.get(i)).checked) {
                        FileItem fileItem = (FileItem) this.owner.items.get(i);
                        if (fileItem.type == 1) {
                            File recycleDataDir = FileUtils.getRecycleDataDir();
                            File[] listFiles = new File(fileItem.path).listFiles();
                            if (listFiles != null && listFiles.length > 0) {
                                for (File file : listFiles) {
                                    try {
                                        FileUtils.moveFile(file, recycleDataDir);
                                    } catch (IOException e) {
                                        Log.e(this.owner.logTag, e.getMessage());
                                    }
                                }
                            }
                            new File(fileItem.path).delete();
                            // A folder that kept a file it could not move keeps its row.
                            if (new File(fileItem.path).exists()) {
                                continue;
                            }
                        } else {
                            try {
                                FileUtils.moveFile(new File(fileItem.path), FileUtils.getRecycleDataDir());
                            } catch (IOException e2) {
                                Log.e(this.owner.logTag, e2.getMessage());
                                // The file stayed in the vault, so its row stays too.
                                continue;
                            }
                        }
                        Message obtain = Message.obtain();
                        obtain.arg1 = i;
                        this.owner.refreshHandler.sendMessage(obtain);
                    }
                }
                Message obtain2 = Message.obtain();
                obtain2.arg1 = -1;
                this.owner.refreshHandler.sendMessage(obtain2);
                ((VideoActivity) this.owner.activity).runOnUiThread(new app.ui.ListUpdateRunnable(this, 13));
                break;
            default:
                synchronized (this.owner.items) {
                    for (int i2 = this.owner.items.size() - 1; i2 >= 0; i2--) {
                        if (((FileItem) this.owner.items.get(i2)).checked) {
                            FileItem fileItem2 = (FileItem) this.owner.items.get(i2);
                            if (fileItem2.type == 1) {
                                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                                File file2 = new File(externalStoragePublicDirectory, fileItem2.name);
                                if (!file2.exists()) {
                                    file2.mkdirs();
                                }
                                File[] listFiles2 = new File(fileItem2.path).listFiles();
                                if (listFiles2 != null && listFiles2.length > 0) {
                                    for (File file3 : listFiles2) {
                                        try {
                                            FileUtils.restoreFileWithScan((VideoActivity) this.owner.activity, file3, file2);
                                        } catch (Exception e3) {
                                            Log.e(this.owner.logTag, e3.getMessage());
                                        }
                                    }
                                }
                                new File(fileItem2.path).delete();
                                // A folder that kept a file it could not restore keeps its row.
                                if (new File(fileItem2.path).exists()) {
                                    continue;
                                }
                                Message obtain3 = Message.obtain();
                                obtain3.arg1 = i2;
                                this.owner.refreshHandler.sendMessage(obtain3);
                            } else {
                                try {
                                    FileUtils.restoreFileWithScan((VideoActivity) this.owner.activity, new File(fileItem2.path), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
                                } catch (Exception e4) {
                                    Log.e(this.owner.logTag, e4.getMessage());
                                    // The file stayed in the vault, so its row stays too.
                                    continue;
                                }
                                Message obtain4 = Message.obtain();
                                obtain4.arg1 = i2;
                                this.owner.refreshHandler.sendMessage(obtain4);
                            }
                        }
                    }
                }
                Message obtain5 = Message.obtain();
                obtain5.arg1 = -1;
                this.owner.refreshHandler.sendMessage(obtain5);
                ((VideoActivity) this.owner.activity).runOnUiThread(new app.ui.ListUpdateRunnable(this, 14));
                break;
        }
    }
}
