/*
 * Holds the views of a mode-1 video page; the adapter assigns each field right after construction,
 * so they are null until then.
 */
package app.viewer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoItemHolder extends RecyclerView.ViewHolder {
    public VideoView videoView;
    public TextView titleView;
    public FrameLayout backButton;

    public VideoItemHolder(View itemView) {
        super(itemView);
    }
}
