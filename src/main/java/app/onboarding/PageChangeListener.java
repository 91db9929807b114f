/*
 * Reacts to the onboarding pager's page selection. It logs an analytics event named after the new
 * position, then tells the selected page it became visible if that page implements
 * PageVisibilityListener.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;

import com.calculator.hidevideo.hidephoto.onboarding2.OnBoardingActivitiy2;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final OnBoardingActivitiy2 activity;

    public PageChangeListener(OnBoardingActivitiy2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        OnBoardingActivitiy2 activity = this.activity;
        // The position is appended to the event name, so selecting position 2 logs
        // intro_page_e13_2 with no parameters.
        FirebaseAnalytics.getInstance(activity).logEvent("intro_page_e13_" + position, null);
        Fragment item = activity.getAdapter().getItem(position);
        if (item instanceof PageVisibilityListener) {
            ((PageVisibilityListener) item).onPageVisible(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
