/*
 * Pairs a pager widget with its adapter in one of two modes, chosen by type. Type 0 treats the
 * pager as a ViewPager2 backed by a RecyclerView.Adapter; any other value treats it as a ViewPager
 * with a PagerAdapter. attach() subscribes to adapter changes, createAdapter() returns a
 * PagerItemCounter of the matching kind, and getAdapter() reads the pager's current adapter.
 */
package app.pager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;
import app.support.DataChangeCallback;
import androidx.viewpager.widget.PagerAdapter;

public final class PagerAttacher extends app.pager.PagerAttacherBase {

    /**
     * Fixed per instance and switched on by every method; pager and adapter arguments must suit
     * the chosen mode or the casts throw ClassCastException.
     */
    public final int type;

    public PagerAttacher(int type) {
        this.type = type;
    }

    @Override // app.pager.PagerAttacherBase
    public final void attach(Object pager, Object adapter, DataChangeCallback onDataChanged) {
        switch (this.type) {
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) pager;
                RecyclerView.Adapter recyclerAdapter = (RecyclerView.Adapter) adapter;
                Intrinsics.checkNotNullParameter(viewPager2, "attachable");
                // Each call registers a new observer, so attaching twice to the same adapter runs
                // the callback twice per change.
                recyclerAdapter.registerAdapterDataObserver(new AdapterChangeForwarder(onDataChanged));
                break;
            default:
                ViewPager viewPager = (ViewPager) pager;
                PagerAdapter pagerAdapter = (PagerAdapter) adapter;
                Intrinsics.checkNotNullParameter(viewPager, "attachable");
                pagerAdapter.registerDataSetObserver(new DataSetChangeObserver(onDataChanged, 3));
                break;
        }
    }

    @Override // app.pager.PagerAttacherBase
    public final PagerItemCounter createAdapter(Object pager, Object adapter) {
        switch (this.type) {
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) pager;
                RecyclerView.Adapter recyclerAdapter = (RecyclerView.Adapter) adapter;
                Intrinsics.checkNotNullParameter(viewPager2, "attachable");
                // PagerItemCounter reads 0 as ViewPager2 and any other value as ViewPager,
                // matching this switch; the adapter argument is cast but not used.
                return new PagerItemCounter(viewPager2, 0);
            default:
                ViewPager viewPager = (ViewPager) pager;
                PagerAdapter pagerAdapter = (PagerAdapter) adapter;
                Intrinsics.checkNotNullParameter(viewPager, "attachable");
                return new PagerItemCounter(viewPager, 1);
        }
    }

    @Override // app.pager.PagerAttacherBase
    public final Object getAdapter(Object pager) {
        switch (this.type) {
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) pager;
                Intrinsics.checkNotNullParameter(viewPager2, "attachable");
                // Returns null when no adapter has been set.
                return viewPager2.getAdapter();
            default:
                ViewPager viewPager = (ViewPager) pager;
                Intrinsics.checkNotNullParameter(viewPager, "attachable");
                return viewPager.getAdapter();
        }
    }
}
