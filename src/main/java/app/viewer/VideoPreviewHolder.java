/*
 * Holds the views of a mode-0 preview page, which are thumbnail, play button, title and back
 * button, all assigned by the adapter right after construction.
 */
package app.viewer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoPreviewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbView;
    public ImageView playButton;
    public TextView titleView;
    public FrameLayout backButton;

    public VideoPreviewHolder(View itemView) {
        super(itemView);
    }
}
