package app.ui;

import android.widget.AutoCompleteTextView;

import android.os.Message;

import com.calculator.hidevideo.hidephoto.BrowserFocusListener;
import com.calculator.hidevideo.hidephoto.FileActivity;
import com.calculator.hidevideo.hidephoto.FileFakeActivity;
import com.calculator.hidevideo.hidephoto.R;
import com.calculator.hidevideo.hidephoto.VideoActivity;
import com.calculator.hidevideo.hidephoto.adapter.FileListAdapter;
import com.calculator.hidevideo.hidephoto.adapter.FileOperationTask;
import com.calculator.hidevideo.hidephoto.adapter.MoveFilesTask;
import com.calculator.hidevideo.hidephoto.adapter.RecycleBinAdapter;

import java.io.File;

import app.filelist.FileActionTask;
import app.filelist.FileAdapter;
import model.FileItem;

/**
 * Runnables posted by the app's screens; mode picks the screen. 12: the browser's address bar got or lost focus, so its text is
 * selected whole, ready to be typed over. 13 and 14: the video vault's delete or unhide batch is
 * done, so its loading view goes. 15 and 16: a document of the file vault was deleted or
 * restored, so its row goes, the screen leaves selection mode (the rows left are rebound without
 * their tick circles) and the empty view follows the list.
 * 17 (a worker thread): the recycle bin's checked items are deleted for good, last first, each
 * reported to the adapter's handler, then -1. 18 and 19: the same as 15 and 16 for the decoy
 * file vault.
 */
public final class ListUpdateRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public ListUpdateRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Each mode casts target to a different type, so a target of the wrong type throws
        // ClassCastException.
        switch (mode) {
            case 12: {
                BrowserFocusListener listener = (BrowserFocusListener) target;
                ((AutoCompleteTextView) listener.activity.binding.searchBar).selectAll();
                return;
            }
            case 13:
            case 14: {
                ((VideoActivity) ((MoveFilesTask) target).owner.activity).hideLoading();
                return;
            }
            case 15:
            case 16: {
                FileOperationTask task = (FileOperationTask) target;
                FileListAdapter adapter = task.adapter;
                FileActivity activity = adapter.activity;
                // List.remove(Object) drops only the first equal item. An item that is no longer
                // in the list leaves the list unchanged.
                adapter.items.remove(task.item);
                // The flag is static, so it is shared by every FileListAdapter. It is cleared
                // before notifyDataSetChanged so that the rebound rows draw no tick circles.
                FileListAdapter.selectionMode = false;
                adapter.notifyDataSetChanged();
                activity.setSelectionMode(false);
                activity.selectedCount = 0;
                activity.binding.checkAllIcon.setImageResource(R.drawable.ic_uncheck);
                activity.updateEmptyView();
                return;
            }
            case 17: {
                RecycleBinAdapter adapter = (RecycleBinAdapter) target;
                // Walks from the end so each index sent still matches its row while the handler
                // removes rows. For example, with items 1 and 3 checked, 3 is sent first, and
                // removing it leaves index 1 in place.
                for (int i = adapter.items.size() - 1; i >= 0; i--) {
                    FileItem item = (FileItem) adapter.items.get(i);
                    if (item.checked) {
                        new File(item.path).delete();
                        Message message = Message.obtain();
                        message.arg1 = i;
                        adapter.uiHandler.sendMessage(message);
                    }
                }
                Message done = Message.obtain();
                // -1 tells the handler the batch is finished. It is sent even when nothing was
                // checked.
                done.arg1 = -1;
                adapter.uiHandler.sendMessage(done);
                return;
            }
            case 18:
            case 19: {
                FileActionTask task = (FileActionTask) target;
                FileAdapter adapter = task.adapter;
                FileFakeActivity activity = adapter.activity;
                adapter.files.remove(task.item);
                // This flag is static like FileListAdapter.selectionMode, and it is cleared before
                // the refresh for the same reason.
                FileAdapter.selectionMode = false;
                adapter.notifyDataSetChanged();
                activity.setSelectionMode(false);
                activity.selectedCount = 0;
                activity.binding.checkAllIcon.setImageResource(R.drawable.ic_uncheck);
                activity.updateEmptyView();
                return;
            }
            default:
                return;
        }
    }
}
