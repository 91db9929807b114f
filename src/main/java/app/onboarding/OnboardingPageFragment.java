/*
 * Builds one onboarding slide whose content is chosen by an integer page type read from the
 * fragment arguments. The type picks the title, subtitle and image, which buttons show, and which
 * of four indicator dots is highlighted. Once the pager selects the page, onPageVisible loads a
 * native ad into the slide's ad container. Page type 2 is the only one that switches to the
 * start-button layout.
 */
package app.onboarding;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.AdManager;

import com.calculator.hidevideo.hidephoto.R;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPageFragment extends Fragment implements PageVisibilityListener {

    public static final int PAGE_NUMBER = 0;

    /**
     * Null when the fragment has no arguments; Bundle.getInt returns 0 for a missing param1 key,
     * so arguments without that key give page type 0.
     */
    public Integer pageType;

    public View rootView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Integer param = Integer.valueOf(arguments.getInt("param1"));
            this.pageType = param;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String subtitle;
        String title;
        int imageRes;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Stored in a field because onPageVisible needs the same view later to find the ad
        // container.
        this.rootView = layoutInflater.inflate(R.layout.onboarding_page_item, viewGroup, false);
        // Slide 1 text is fetched up front as the fallback used when no other page type matches.
        String defaultTitle = getString(R.string.onboarding_slide1_title_new);
        Intrinsics.checkNotNullExpressionValue(defaultTitle, "getString(R.string.onboarding_slide1_title_new)");
        String defaultSubtitle = getString(R.string.onboarding_slide1_subtitle_new);
        Intrinsics.checkNotNullExpressionValue(defaultSubtitle, "getString(R.string.onboarding_slide1_subtitle_new)");
        Integer pageType = this.pageType;
        // Maps the page type to slide content: 1 gives slide 2, 2 gives slide 3, 3 gives slide 4,
        // and 0, null or any other value falls back to the slide 1 strings and the intro_1 image
        // read above.
        if (pageType == null || pageType.intValue() != 1) {
            Integer pageType2 = this.pageType;
            if (pageType2 == null || pageType2.intValue() != 2) {
                Integer pageType3 = this.pageType;
                if (pageType3 == null || pageType3.intValue() != 3) {
                    subtitle = defaultSubtitle;
                    imageRes = R.drawable.intro_1;
                    title = defaultTitle;
                } else {
                    String slideTitle = getString(R.string.onboarding_slide4_title);
                    Intrinsics.checkNotNullExpressionValue(slideTitle, "getString(R.string.onboarding_slide4_title)");
                    String slideSubtitle = getString(R.string.onboarding_slide4_subtitle);
                    Intrinsics.checkNotNullExpressionValue(slideSubtitle, "getString(R.string.onboarding_slide4_subtitle)");
                    subtitle = slideSubtitle;
                    imageRes = R.drawable.intro_4;
                    title = slideTitle;
                }
            } else {
                title = getString(R.string.onboarding_slide3_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.onboarding_slide3_title)");
                subtitle = getString(R.string.onboarding_slide3_subtitle);
                Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.onboarding_slide3_subtitle)");
                imageRes = R.drawable.intro_3;
            }
        } else {
            title = getString(R.string.onboarding_slide2_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.onboarding_slide2_title)");
            subtitle = getString(R.string.onboarding_slide2_subtitle);
            Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.onboarding_slide2_subtitle)");
            imageRes = R.drawable.introl_2;
        }
        View view = this.rootView;
        Intrinsics.checkNotNull(view);
        // Each widget is looked up on the same root view; if onboarding_page_item lacks one of
        // these ids, findViewById returns null and the later calls on it throw.
        View nextBtn = view.findViewById(R.id.nextBtn);
        View view2 = this.rootView;
        Intrinsics.checkNotNull(view2);
        View btNext2 = view2.findViewById(R.id.btNext2);
        View view3 = this.rootView;
        Intrinsics.checkNotNull(view3);
        View startBtn = view3.findViewById(R.id.startBtn);
        View view4 = this.rootView;
        Intrinsics.checkNotNull(view4);
        View skipBtn = view4.findViewById(R.id.skipBtn);
        Integer pageType4 = this.pageType;
        // 8 and 0 are View.GONE and View.VISIBLE. For page type 2, btNext2 and the start button
        // show and nextBtn hides; every other type, null included, shows only nextBtn.
        if (pageType4 == null || pageType4.intValue() != 2) {
            btNext2.setVisibility(8);
            nextBtn.setVisibility(0);
            startBtn.setVisibility(8);
        } else {
            btNext2.setVisibility(0);
            nextBtn.setVisibility(8);
            startBtn.setVisibility(0);
        }
        skipBtn.setVisibility(8);
        View view5 = this.rootView;
        Intrinsics.checkNotNull(view5);
        ((TextView) view5.findViewById(R.id.titleTv)).setText(title);
        View view6 = this.rootView;
        Intrinsics.checkNotNull(view6);
        ((TextView) view6.findViewById(R.id.subTitleTv)).setText(subtitle);
        View view7 = this.rootView;
        Intrinsics.checkNotNull(view7);
        ((ImageView) view7.findViewById(R.id.img)).setImageResource(imageRes);
        nextBtn.setOnClickListener(new OnboardingClickListener(this, 0));
        btNext2.setOnClickListener(new OnboardingClickListener(this, 1));
        startBtn.setOnClickListener(new OnboardingClickListener(this, 2));
        View view8 = this.rootView;
        Intrinsics.checkNotNull(view8);
        View dot1 = view8.findViewById(R.id.dot_1);
        View view9 = this.rootView;
        Intrinsics.checkNotNull(view9);
        View dot2 = view9.findViewById(R.id.dot_2);
        View view10 = this.rootView;
        Intrinsics.checkNotNull(view10);
        View dot3 = view10.findViewById(R.id.dot_3);
        View view11 = this.rootView;
        Intrinsics.checkNotNull(view11);
        View dot4 = view11.findViewById(R.id.dot_4);
        // All four dots are reset to unselected first, so exactly one is highlighted for types 0
        // to 3 and none for null or any other value.
        dot1.setBackgroundResource(R.drawable.intro_dot_unselected);
        dot2.setBackgroundResource(R.drawable.intro_dot_unselected);
        dot3.setBackgroundResource(R.drawable.intro_dot_unselected);
        dot4.setBackgroundResource(R.drawable.intro_dot_unselected);
        Integer pageType5 = this.pageType;
        // Dot selection counts from 0 while the content switch above treats 0 as the default: type
        // 0 shows slide 1 with dot 1, but a null type shows slide 1 with no dot selected.
        if (pageType5 == null || pageType5.intValue() != 0) {
            Integer pageType6 = this.pageType;
            if (pageType6 == null || pageType6.intValue() != 1) {
                Integer pageType7 = this.pageType;
                if (pageType7 == null || pageType7.intValue() != 2) {
                    Integer pageType8 = this.pageType;
                    if (pageType8 != null && pageType8.intValue() == 3) {
                        dot4.setBackgroundResource(R.drawable.intro_dot_selected);
                    }
                } else {
                    dot3.setBackgroundResource(R.drawable.intro_dot_selected);
                }
            } else {
                dot2.setBackgroundResource(R.drawable.intro_dot_selected);
            }
        } else {
            dot1.setBackgroundResource(R.drawable.intro_dot_selected);
        }
        View view12 = this.rootView;
        Intrinsics.checkNotNull(view12);
        // The ad card is made visible for every page type; the ad itself is loaded only when
        // onPageVisible runs.
        view12.findViewById(R.id.ad_card).setVisibility(0);
        return this.rootView;
    }

    @Override
    public void onPageVisible(int pageNumber) {
        Log.d("XXXXXX", "Fragment is now visible " + pageNumber);
        FragmentActivity activity = getActivity();
        View view = this.rootView;
        // rootView must already be set by onCreateView, or this check throws before any ad is
        // requested; the value 6 is passed to AdManager as given.
        Intrinsics.checkNotNull(view);
        AdManager.loadNativeAd(activity, 6, (FrameLayout) view.findViewById(R.id.ad_container));
    }
}
