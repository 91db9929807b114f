package photopager;

import android.view.View;

import app.viewer.MediaPagerAdapter;

import com.shopgun.android.zoomlayout.ZoomLayout;

/**
 * Tap on a viewer page's zoom layout; mode picks the viewer. 1: the recycle-bin viewer shows or
 * hides its delete/restore bar. Mode 0 (the photo viewer) belongs to that screen and is not
 * written here yet.
 */
public final class ZoomTapListener implements ZoomLayout.OnTapListener {
    public final int mode;

    public ZoomTapListener(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onTap(ZoomLayout view, ZoomLayout.TapInfo info) {
        switch (mode) {
            case 1:
                MediaPagerAdapter.recycleActivity.setMenuVisible(
                        MediaPagerAdapter.recycleActivity.menuActionLayout.getVisibility() != View.VISIBLE);
                return true;
            default:
                return false;
        }
    }
}
