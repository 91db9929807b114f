package app.binding.parts;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import com.calculator.hidevideo.hidephoto.PhotoActivity;
import com.calculator.hidevideo.hidephoto.PhotoFakeActivity;
import com.calculator.hidevideo.hidephoto.R;
import com.calculator.hidevideo.hidephoto.RecycleBinActivity;
import com.calculator.hidevideo.hidephoto.VideoActivity;
import com.calculator.hidevideo.hidephoto.VideoFakeActivity;
import com.calculator.hidevideo.hidephoto.adapter.MediaGridAdapter;
import com.calculator.hidevideo.hidephoto.adapter.RecycleBinAdapter;

import java.util.List;

/**
 * Receives the progress of a background move on the main thread. arg1 >= 0 is a row that was
 * handled and leaves the list; -1 ends the batch and takes the screen out of selection mode. mode
 * names the screen: 1 video, 2 photo, 3 recycle bin, 4 decoy video, 5 decoy photo.
 */
public final class MainThreadHandler extends Handler {
    public final RecyclerView.Adapter adapter;
    public final int mode;

    public MainThreadHandler(RecyclerView.Adapter adapter, Looper looper, int mode) {
        super(looper);
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public void handleMessage(Message msg) {
        // Each message removes a single row, so arg1 is its index after earlier removals: to drop
        // original rows 2 and 5, send 2, then 4.
        if (msg.arg1 >= 0) {
            // arg1 is an int, so this removes by index; the row leaves the list before the notify
            // so the adapter's count already matches.
            items().remove(msg.arg1);
            adapter.notifyItemRemoved(msg.arg1);
            return;
        }
        // Any negative arg1 ends the batch, not just -1.
        switch (mode) {
            case 2:
                endPhotoBatch();
                break;
            case 1:
                // The video vault leaves selection mode when its loading view goes
                // (app.ui.ListUpdateRunnable modes 13 and 14); here only the empty view is updated.
                ((VideoActivity) ((MediaGridAdapter) adapter).activity).checkEmpty();
                break;
            case 3:
                endRecycleBatch();
                break;
            case 4:
                endDecoyVideoBatch();
                break;
            case 5:
                endPhotoFakeBatch();
                break;
            default:
                break;
        }
    }

    private List items() {
        // Any adapter that is not a RecycleBinAdapter must be a MediaGridAdapter or the cast
        // throws.
        if (adapter instanceof RecycleBinAdapter) {
            return ((RecycleBinAdapter) adapter).items;
        }
        return ((MediaGridAdapter) adapter).items;
    }

    private void endPhotoBatch() {
        // Each end-of-batch step casts the activity to the screen's class, so a mode that doesn't
        // match the screen throws ClassCastException.
        PhotoActivity activity = (PhotoActivity) ((MediaGridAdapter) adapter).activity;
        activity.setSelectionMode(false);
        // The count and the check-all icon are reset so the next selection starts from zero.
        activity.mSelectedCount = 0;
        activity.mBinding.ivCheckAll.setImageResource(R.drawable.ic_uncheck);
        activity.updateEmptyState();
    }

    private void endPhotoFakeBatch() {
        PhotoFakeActivity activity = (PhotoFakeActivity) ((MediaGridAdapter) adapter).activity;
        activity.setSelectionMode(false);
        activity.selectedCount = 0;
        activity.binding.ivCheckAll.setImageResource(R.drawable.ic_uncheck);
        activity.updateEmptyView();
    }

    private void endRecycleBatch() {
        RecycleBinActivity activity = ((RecycleBinAdapter) adapter).activity;
        activity.selectionMode = 0;
        activity.setSelectionMode(false);
        activity.updateEmptyView();
    }

    private void endDecoyVideoBatch() {
        VideoFakeActivity activity = (VideoFakeActivity) ((MediaGridAdapter) adapter).activity;
        activity.setSelectionMode(false);
        activity.selectedCount = 0;
        activity.binding.ivCheckAll.setImageResource(R.drawable.ic_uncheck);
        activity.updateEmptyState();
    }
}
