package photopager;

import android.view.View;

import app.viewer.MediaPagerAdapter;

import com.calculator.hidevideo.hidephoto.slideview.photo.ViewPhotoActivity;
import com.shopgun.android.zoomlayout.ZoomLayout;

/**
 * Tap on a viewer page's zoom layout; mode picks the viewer. 0: the photo viewer shows or hides
 * its title bar and action bar; 1: the recycle-bin viewer shows or hides its delete/restore bar.
 */
public final class ZoomTapListener implements ZoomLayout.OnTapListener {
    public final int mode;

    public ZoomTapListener(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onTap(ZoomLayout view, ZoomLayout.TapInfo info) {
        switch (mode) {
            case 0:
                // This reads the adapter's static activity, which must already be set when a tap
                // arrives in mode 0.
                ViewPhotoActivity photoActivity = MediaPagerAdapter.photoActivity;
                // One value drives both bars, so they always show or hide together, following
                // photoBar.
                int shown = photoActivity.photoBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                photoActivity.photoBar.setVisibility(shown);
                photoActivity.menuAction.setVisibility(shown);
                return true;
            case 1:
                MediaPagerAdapter.recycleActivity.setMenuVisible(
                        MediaPagerAdapter.recycleActivity.menuActionLayout.getVisibility() != View.VISIBLE);
                return true;
            default:
                // Returning false leaves the tap unhandled in any other mode.
                return false;
        }
    }
}
