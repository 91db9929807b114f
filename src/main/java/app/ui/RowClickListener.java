package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calculator.hidevideo.hidephoto.adapter.FileListAdapter;
import com.calculator.hidevideo.hidephoto.adapter.FileViewHolder;
import com.calculator.hidevideo.hidephoto.adapter.RecycleBinAdapter;
import com.calculator.hidevideo.hidephoto.adapter.RecycleBinViewHolder;
import com.calculator.hidevideo.hidephoto.slideview.ViewVideoActivityNew;

import app.filelist.FileAdapter;
import app.viewer.VideoItem;
import app.viewer.MediaPagerAdapter;
import app.viewer.VideoPreviewHolder;
import model.FileItem;

/**
 * Click listeners of the app's lists and dialogs; mode picks the screen. 3: a file-vault row's check box flips that row's check.
 * 4: a recycle-bin row's check box flips that row's check. 6: the video preview's play button
 * plays the page's video in the full-screen player. 7: the recycle viewer's Cancel closes its
 * dialog. 5: a decoy file-vault row's check box flips that row's check.
 */
public class RowClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    public RowClickListener(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 3: {
                FileListAdapter adapter = (FileListAdapter) target;
                // The position is read at click time, not at bind time, so it still matches the
                // row after rows have moved.
                int position = ((FileViewHolder) payload).getLayoutPosition();
                FileItem item = adapter.items.get(position);
                item.checked = !item.checked;
                // Only this row is rebound, so its check box redraws without refreshing the whole
                // list.
                adapter.notifyItemChanged(position);
                return;
            }
            case 4: {
                RecycleBinAdapter adapter = (RecycleBinAdapter) target;
                int position = ((RecycleBinViewHolder) payload).getLayoutPosition();
                FileItem item = (FileItem) adapter.items.get(position);
                item.checked = !item.checked;
                adapter.notifyItemChanged(position);
                return;
            }
            case 5: {
                FileAdapter adapter = (FileAdapter) target;
                int position = ((app.filelist.FileViewHolder) payload).getLayoutPosition();
                FileItem item = adapter.files.get(position);
                item.checked = !item.checked;
                adapter.notifyItemChanged(position);
                return;
            }
            case 6: {
                MediaPagerAdapter adapter = (MediaPagerAdapter) target;
                VideoItem item = (VideoItem) adapter.items.get(((VideoPreviewHolder) payload).getLayoutPosition());
                // The intent is built from the static previewActivity, which must already be set
                // before any play button can be tapped.
                Intent intent = new Intent(MediaPagerAdapter.previewActivity, ViewVideoActivityNew.class);
                intent.putExtra("path", item.uri.getPath());
                // Every occurrence of the marker substring is removed from the title passed on.
                // Titles without it go through unchanged.
                intent.putExtra("title", item.title.replace("444.3.y.z", ""));
                MediaPagerAdapter.previewActivity.startActivity(intent);
                return;
            }
            case 7: {
                ((Dialog) payload).dismiss();
                return;
            }
            default:
                return;
        }
    }
}
