package androidx.appcompat.widget;

import android.view.View;

import com.calculator.hidevideo.hidephoto.adapter.FileListAdapter;
import com.calculator.hidevideo.hidephoto.adapter.FileViewHolder;

import model.FileItem;

/**
 * Click listeners of the app's lists and dialogs (not an appcompat class; the shrinker put it in
 * this package); mode picks the screen. 3: a file-vault row's check box flips that row's check.
 * The other modes belong to their screens and are not written here yet.
 */
public class c_2 implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    public c_2(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 3: {
                FileListAdapter adapter = (FileListAdapter) target;
                int position = ((FileViewHolder) payload).getLayoutPosition();
                FileItem item = adapter.items.get(position);
                item.checked = !item.checked;
                adapter.notifyItemChanged(position);
                return;
            }
            default:
                return;
        }
    }
}
