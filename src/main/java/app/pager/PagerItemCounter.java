/*
 * Reports the page count of a ViewPager2 (type 0) or a ViewPager (any other type). It asks the
 * current adapter on each call, so the count follows adapter swaps.
 */
package app.pager;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.indicator.ItemCountSource;
import androidx.viewpager.widget.PagerAdapter;

public final class PagerItemCounter implements ItemCountSource {
    public Object payload;

    public final ViewGroup pager;

    public final int type;

    public PagerItemCounter(ViewGroup viewGroup, int type) {
        this.type = type;
        this.pager = viewGroup;
    }

    public final int getItemCount() {
        int type = this.type;
        ViewGroup viewGroup = this.pager;
        switch (type) {
            case 0:
                RecyclerView.Adapter adapter = ((ViewPager2) viewGroup).getAdapter();
                // A pager with no adapter yet counts as zero pages instead of failing.
                return adapter != null ? adapter.getItemCount() : 0;
            default:
                PagerAdapter pagerAdapter = ((ViewPager) viewGroup).getAdapter();
                return pagerAdapter != null ? pagerAdapter.getCount() : 0;
        }
    }
}
