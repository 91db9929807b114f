package recyclebin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A page of the recycle-bin viewer: an image view and a video view (one of them shows), the title
 * and the back button.
 */
public final class RecycleBinItemHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public VideoView videoView;
    public TextView titleView;
    public FrameLayout backButton;

    /**
     * Nothing is bound here. All four fields stay null until the adapter assigns them.
     */
    public RecycleBinItemHolder(View itemView) {
        super(itemView);
    }
}
