package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.z_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Shared holder for two pager-style layouts; which fields are set depends on the constructor used.
 */
public final class PagerLayoutBinding {
    public final LinearLayout bottomBar;
    public final FrameLayout frontFrame;
    public final z_2 lockInclude;
    public final TextView nearbyMatchText;
    /**
     * Not final because the second constructor never assigns it, so it stays null for layouts
     * built that way.
     */
    public View suggestionsView;
    public final FrameLayout unlockFrame;
    /**
     * Typed as ViewGroup so it can hold either a ViewPager2 or a RecyclerView, depending on the
     * constructor.
     */
    public final ViewGroup weatherView;

    public PagerLayoutBinding(FrameLayout frameLayout, FrameLayout frameLayout2, ViewPager2 viewPager2, View view, LinearLayout linearLayout, z_2 includeBinding, TextView textView) {
        this.frontFrame = frameLayout;
        this.unlockFrame = frameLayout2;
        this.weatherView = viewPager2;
        this.suggestionsView = view;
        this.bottomBar = linearLayout;
        this.lockInclude = includeBinding;
        this.nearbyMatchText = textView;
    }

    /**
     * Leaves suggestionsView null; callers must check it before use when this constructor built
     * the binding.
     */
    public PagerLayoutBinding(FrameLayout frameLayout, FrameLayout frameLayout2, LinearLayout linearLayout, z_2 includeBinding, RecyclerView recyclerView, TextView textView) {
        this.frontFrame = frameLayout;
        this.unlockFrame = frameLayout2;
        this.bottomBar = linearLayout;
        this.lockInclude = includeBinding;
        this.weatherView = recyclerView;
        this.nearbyMatchText = textView;
    }
}
