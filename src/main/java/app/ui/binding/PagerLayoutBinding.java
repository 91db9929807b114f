/*
 * Holds views for two screens. The first constructor takes a ViewPager2-based set from its caller.
 * inflate builds the activity_fake_password tree, checks each required child and passes them to
 * the second constructor. The second constructor stores every view under both a generic final
 * field and the name its screen uses, e.g. the list is both weatherView and contentPager.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calculator.hidevideo.hidephoto.R;


public final class PagerLayoutBinding {
    public final LinearLayout bottomBar;
    public final FrameLayout frontFrame;
    public final LockLayoutBinding lockInclude;
    public final TextView nearbyMatchText;
    /**
     * Non-final since only the first constructor sets it; instances from inflate leave it null.
     */
    public View suggestionsView;
    public final FrameLayout unlockFrame;
    /**
     * A ViewGroup so it can hold either the ViewPager2 from the first constructor or the
     * RecyclerView from the second.
     */
    public final ViewGroup weatherView;

    /** FakePasswordActivity's names for the views the second constructor (activity_fake_password) stores. */
    public FrameLayout root;
    public FrameLayout frBack;
    public RecyclerView contentPager;
    public TextView tvTitle;

    /**
     * Leaves root, frBack, contentPager and tvTitle null; only the second constructor fills them.
     */
    public PagerLayoutBinding(FrameLayout frameLayout, FrameLayout frameLayout2, ViewPager2 viewPager2, View view, LinearLayout linearLayout, LockLayoutBinding includeBinding, TextView textView) {
        this.frontFrame = frameLayout;
        this.unlockFrame = frameLayout2;
        this.weatherView = viewPager2;
        this.suggestionsView = view;
        this.bottomBar = linearLayout;
        this.lockInclude = includeBinding;
        this.nearbyMatchText = textView;
    }

    public PagerLayoutBinding(FrameLayout frameLayout, FrameLayout frameLayout2, LinearLayout linearLayout, LockLayoutBinding includeBinding, RecyclerView recyclerView, TextView textView) {
        this.frontFrame = frameLayout;
        this.unlockFrame = frameLayout2;
        this.bottomBar = linearLayout;
        this.lockInclude = includeBinding;
        this.weatherView = recyclerView;
        this.nearbyMatchText = textView;
        this.root = frameLayout;
        this.frBack = frameLayout2;
        this.contentPager = recyclerView;
        this.tvTitle = textView;
    }

    /** Inflates activity_fake_password (the fake password list); throws when a required child view is missing. */
    public static PagerLayoutBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_fake_password, null, false);
        // missingId tracks the lookup in progress, so if llEmpty is absent the throw below reports
        // R.id.llEmpty; lookups run frBack, llEmpty, lockScreen, recyclerView, tvTitle and stop at
        // the first missing one.
        int missingId = R.id.frBack;
        FrameLayout frBack = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
        if (frBack != null) {
            missingId = R.id.llEmpty;
            LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (llEmpty != null) {
                missingId = R.id.lockScreen;
                View lockScreen = ViewBindings.findChildViewById(view, missingId);
                if (lockScreen != null) {
                    missingId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                    if (recyclerView != null) {
                        missingId = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, missingId);
                        if (tvTitle != null) {
                            // The lock layout is bound only after all five lookups succeed, and
                            // the root must be a FrameLayout for the cast to hold.
                            return new PagerLayoutBinding((FrameLayout) view, frBack, llEmpty, LockLayoutBinding.bind(lockScreen), recyclerView, tvTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
