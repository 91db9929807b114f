package com.calculator.hidevideo.hidephoto;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Steps the vault tests share: the all-files access switch, a small file to hide, waiting for a vault's worker thread. */
final class VaultFiles {
    private VaultFiles() {
    }

    /** The "all files access" switch of the system settings. */
    static void allFilesAccess(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the all-files app op for this app's uid and package. A denied switch is
        // MODE_ERRORED.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * Writes a small non-empty file into dir, replacing any file of that name. dir must already
     * exist.
     */
    static File write(File dir, String name) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("content of " + name).getBytes());
        }
        return file;
    }

    /** Runs the main looper until done holds (a worker thread posts its results there); fails after 5 s. */
    static void waitFor(BooleanSupplier done) {
        // The deadline uses the wall clock, because worker threads run in real time while the
        // looper is only idled by hand.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // idle runs only what has been posted so far. The short sleep gives worker threads
            // time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
