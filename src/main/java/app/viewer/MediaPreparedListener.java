/*
 * Starts a VideoView once its media is ready and shows its controller, then pauses and hides the
 * controller if the host screen's LockLayoutBinding root is visible. Mode 0 works against the
 * adapter's static videoActivity, and any other mode against recycleActivity.
 */
package app.viewer;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;

import app.ui.binding.LockLayoutBinding;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaController controller;
    public final int mode;

    public MediaPreparedListener(MediaController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        switch (mode) {
            case 0: {
                // A destroyed video activity leaves the player unstarted and the menu untouched.
                if (MediaPagerAdapter.videoActivity.isDestroyed()) break;
                mp.start();
                controller.show();
                // Checked after start, so when the lock layout root is VISIBLE, playback begins
                // and is paused at once.
                if (((LockLayoutBinding) MediaPagerAdapter.videoActivity.binding.header).getRoot().getVisibility() == View.VISIBLE) {
                    mp.pause();
                    controller.hide();
                }
                MediaPagerAdapter.videoActivity.setMenuActionVisible(false);
                break;
            }
            default: {
                mp.start();
                controller.show();
                // In this branch the menu is hidden before the lock check, not after it.
                MediaPagerAdapter.recycleActivity.setMenuVisible(false);
                if (((LockLayoutBinding) MediaPagerAdapter.recycleActivity.binding.lockScreen).getRoot().getVisibility() == View.VISIBLE) {
                    mp.pause();
                    controller.hide();
                }
                break;
            }

        }
    }
}
