/*
 * Deletes or restores the single file behind one FileAdapter row, then posts a ListUpdateRunnable
 * to the activity's UI thread so the list change happens there. The item is read in the
 * constructor, so the task acts on the file that sat at that position when the task was made, even
 * if the list shifts before run is called.
 */
package app.filelist;

import android.os.Environment;
import android.util.Log;

import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;

import model.FileItem;

import java.io.File;
import java.io.IOException;

public final class FileActionTask implements Runnable {
    public final int type;
    public final FileAdapter adapter;
    public final int position;
    /** The row's item, taken when the task is made, before any earlier task's row goes. */
    public final FileItem item;
    public FileActionTask(FileAdapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
        this.item = adapter.files.get(position);
    }

    @Override
    public final void run() {
        // Type 0 deletes, and every other value restores into the public Documents directory. In
        // both branches the UI update is posted even when delete returns false or the restore
        // throws, with a different code for each branch.
        switch (type) {
            case 0:
                // delete
                new File(item.path).delete();
                adapter.activity.runOnUiThread(new app.ui.ListUpdateRunnable(this, 18));
                break;
            default:
                // restore
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    FileUtils.restoreFileWithScan(
                        adapter.activity,
                        new File(item.path),
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOCUMENTS
                        )
                    );
                } catch (IOException e) {
                    Log.e("f", e.getMessage());
                }
                adapter.activity.runOnUiThread(new app.ui.ListUpdateRunnable(this, 19));
        }
    }
}
