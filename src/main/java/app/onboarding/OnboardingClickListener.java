package app.onboarding;

import android.view.View;

import com.calculator.hidevideo.hidephoto.onboarding2.OnBoardingActivitiy2;

/**
 * The buttons of an onboarding slide. Mode 0 (nextBtn) moves to the next page. Modes 1 (btNext2)
 * and 2 (startBtn) only show on the last slide, where there is no next page, and both finish the
 * onboarding.
 */
public final class OnboardingClickListener implements View.OnClickListener {
    public final OnboardingPageFragment fragment;
    public final int mode;

    public OnboardingClickListener(OnboardingPageFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // getActivity() is null once the fragment is detached; the host must be an
        // OnBoardingActivitiy2.
        OnBoardingActivitiy2 activity = (OnBoardingActivitiy2) fragment.getActivity();
        // Every mode other than 0 finishes the onboarding, not only 1 and 2.
        if (mode == 0) {
            activity.goToNextPage();
        } else {
            activity.finishOnboarding();
        }
    }
}
