/*
 * Toggles a video page's playback on tap: a playing video is paused, its controller hidden and the
 * video activity's menu actions shown, while a stopped one is started, its controller shown and
 * the actions hidden.
 */
package app.viewer;

import android.widget.MediaController;
import android.widget.VideoView;

import com.shopgun.android.zoomlayout.ZoomLayout;

public final class PlaybackToggleListener implements ZoomLayout.OnTapListener {
    public final VideoItemHolder holder;
    public final MediaController controller;

    public PlaybackToggleListener(VideoItemHolder holder, MediaController controller) {
        this.holder = holder;
        this.controller = controller;
    }

    @Override
    public final boolean onTap(ZoomLayout view, ZoomLayout.TapInfo info) {
        VideoItemHolder vh = holder;
        VideoView vv = vh.videoView;
        if (vv.isPlaying()) {
            vv.pause();
            controller.hide();
            MediaPagerAdapter.videoActivity.setMenuActionVisible(true);
        } else {
            vv.start();
            controller.show();
            MediaPagerAdapter.videoActivity.setMenuActionVisible(false);
        }
        // Returning true marks the tap as handled.
        return true;
    }
}
