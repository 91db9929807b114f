/*
 * Holds the views of one photo or video grid cell; FileItemClickListener casts the holders of both
 * grids to this type.
 */
package app.filelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.ui.widget.CheckView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView title;
    public CardView cardView;
    public CheckView checkView;

    public VideoViewHolder(View itemView) {
        super(itemView);
    }
}
