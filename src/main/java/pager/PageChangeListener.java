/*
 * ViewPager2 calls onPageSelected with the new page index, and the listener copies the name of
 * that entry of the activity's items list into its tvTitle.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.calculator.hidevideo.hidephoto.slideview.photo.ViewPhotoActivity;

/**
 * Keeps the photo viewer's title on the name of the page shown.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ViewPhotoActivity activity;
    public final int mode;

    public PageChangeListener(ViewPhotoActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onPageSelected(int position) {
        // A position at or past the end of items, such as 5 in a five-item list, leaves the
        // previous title instead of throwing.
        if (position < activity.items.size()) {
            activity.tvTitle.setText(activity.items.get(position).name);
        }
    }
}
