package app.filelist;

import android.os.Environment;
import android.util.Log;

import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;

import model.FileItem;

import java.io.File;
import java.io.IOException;

/**
 * Acts on one file of a FileAdapter off the UI thread; type 0 deletes it and any other value
 * restores it to Documents.
 */
public final class FileActionTask implements Runnable {
    public final int type;
    public final FileAdapter adapter;
    public final int position;
    public FileActionTask(FileAdapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        // position is read when the task runs, so the list must not change between scheduling the
        // task and running it.
        switch (type) {
            case 0:
                // delete
                new File(((FileItem) adapter.files.get(position)).path).delete();
                // The UI update is posted back to the main thread because this code runs in the
                // background.
                adapter.activity.runOnUiThread(new androidx.activity.h_2(this, 18));
                break;
            default:
                // restore
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    FileUtils.restoreFileWithScan(
                        adapter.activity,
                        new File(((FileItem) adapter.files.get(position)).path),
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOCUMENTS
                        )
                    );
                } catch (IOException e) {
                    // A failed restore is only logged, and the UI callback below still runs.
                    Log.e("f", e.getMessage());
                }
                adapter.activity.runOnUiThread(new androidx.activity.h_2(this, 19));
        }
    }
}
