/*
 * Onboarding page that shows a native ad. onCreateView inflates the ad layout and wires its next
 * button. When the pager selects this page, onPageVisible asks AdManager to load an ad into the
 * page's ad container.
 */
package app.onboarding;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.AdManager;
import app.listeners.ActionClickListener;

import com.calculator.hidevideo.hidephoto.R;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingAdFragment extends Fragment implements PageVisibilityListener {

    public static final int PAGE_NUMBER = 0;

    public View rootView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("param1");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Kept in a field because onPageVisible later reads the same view to find the ad
        // container.
        this.rootView = layoutInflater.inflate(R.layout.onboarding_native_ad, viewGroup, false);
        View view = this.rootView;
        Intrinsics.checkNotNull(view);
        view.findViewById(R.id.btNext).setOnClickListener(new ActionClickListener(this, 3));
        return this.rootView;
    }

    @Override
    public void onPageVisible(int pageNumber) {
        Log.d("XXXXXX", "Fragment is now visible " + pageNumber);
        FragmentActivity activity = getActivity();
        View view = this.rootView;
        // Throws if the page is selected before onCreateView has run, because rootView is still
        // null then.
        Intrinsics.checkNotNull(view);
        AdManager.loadNativeAd(activity, 5, (FrameLayout) view.findViewById(R.id.ad_container));
    }
}
