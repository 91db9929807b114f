/*
 * Listens to a classic ViewPager and passes only scroll progress on to a PageScrollCallback; page
 * selection and scroll-state changes are ignored.
 */
package app.pager;

import app.indicator.PageScrollCallback;

import androidx.viewpager.widget.ViewPager;

public final class PagerScrollForwarder implements ViewPager.OnPageChangeListener {
    public final PageScrollCallback callback;

    public PagerScrollForwarder(PageScrollCallback pageScrollCallback) {
        this.callback = pageScrollCallback;
    }

    @Override // ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The arguments are reordered: the fractional offset in [0, 1) comes first, then the
        // position; the pixel offset is dropped.
        this.callback.onScrolled(positionOffset, position);
    }

    @Override // ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
    }
}
