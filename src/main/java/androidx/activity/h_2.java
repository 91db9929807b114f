package androidx.activity;

import android.widget.AutoCompleteTextView;

import com.calculator.hidevideo.hidephoto.BrowserFocusListener;
import com.calculator.hidevideo.hidephoto.FileActivity;
import com.calculator.hidevideo.hidephoto.R;
import com.calculator.hidevideo.hidephoto.adapter.FileListAdapter;
import com.calculator.hidevideo.hidephoto.adapter.FileOperationTask;

/**
 * Runnables posted by the app's screens (not an androidx class; the shrinker put it in this
 * package); mode picks the screen. 12: the browser's address bar got or lost focus, so its text is
 * selected whole, ready to be typed over. 15 and 16: a document of the file vault was deleted or
 * restored, so its row goes, the screen leaves selection mode and the empty view follows the list.
 * Modes 13 and 14 (video moves) and 18 and 19 (decoy file actions) belong to those screens and are
 * not written here yet.
 */
public final class h_2 implements Runnable {
    public final Object target;
    public final int mode;

    public h_2(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 12: {
                BrowserFocusListener listener = (BrowserFocusListener) target;
                ((AutoCompleteTextView) listener.activity.binding.searchBar).selectAll();
                return;
            }
            case 15:
            case 16: {
                FileOperationTask task = (FileOperationTask) target;
                FileListAdapter adapter = task.adapter;
                FileActivity activity = adapter.activity;
                int position = adapter.items.indexOf(task.item);
                if (position >= 0) {
                    adapter.items.remove(position);
                    adapter.notifyItemRemoved(position);
                }
                FileListAdapter.selectionMode = false;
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
