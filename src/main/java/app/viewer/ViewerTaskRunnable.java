package app.viewer;

import android.os.Environment;

import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;

import java.io.File;


/**
 * Background runnables of the viewers; mode picks the job. 13: the video preview's unhide, which restores the file to the
 * public DCIM folder and has it scanned.
 */
public final class ViewerTaskRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public ViewerTaskRunnable(int mode, Object owner, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (mode) {
            // Mode 13 uses MediaPagerAdapter's static preview activity, not owner. payload must be
            // a File.
            case 13:
                FileUtils.restoreFileWithScan(MediaPagerAdapter.previewActivity, (File) payload,
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
                return;
            // Any other mode does nothing.
            default:
                return;
        }
    }
}
