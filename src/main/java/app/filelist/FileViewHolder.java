/*
 * Holds the views of one FileAdapter row; FileAdapter.onCreateViewHolder fills the fields after
 * construction, and desc stays null in the small layout.
 */
package app.filelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.ui.widget.CheckView;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView title;
    public TextView desc;
    public CardView cardView;
    public CheckView checkView;

    public FileViewHolder(View itemView) {
        super(itemView);
    }
}
