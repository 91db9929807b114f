package photopager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of one photo viewer page; the adapter fills the fields after inflating photo_item.
 */
public final class PhotoItemHolder extends RecyclerView.ViewHolder {
    public View photoBar;
    public ImageView photoView;
    public TextView titleView;
    public FrameLayout backButton;

    /**
     * Nothing is bound here. Every field stays null until the adapter assigns it.
     */
    public PhotoItemHolder(View itemView) {
        super(itemView);
    }
}
