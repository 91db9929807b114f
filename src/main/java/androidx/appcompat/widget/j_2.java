package androidx.appcompat.widget;

import android.os.Environment;

import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;

import java.io.File;

import app.viewer.MediaPagerAdapter;

/**
 * Background runnables of the viewers (not an appcompat class; the shrinker put it in this
 * package); mode picks the job. 13: the video preview's unhide, which restores the file to the
 * public DCIM folder and has it scanned.
 */
public final class j_2 implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public j_2(int mode, Object owner, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (mode) {
            case 13:
                FileUtils.restoreFileWithScan(MediaPagerAdapter.previewActivity, (File) payload,
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
                return;
            default:
                return;
        }
    }
}
