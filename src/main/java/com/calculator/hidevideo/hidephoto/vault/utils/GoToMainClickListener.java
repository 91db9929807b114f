/*
 * A click handler that closes a dialog and, when the flag equals "Y", starts the next screen. Mode
 * 0 opens MainActivity and finishes the activity only in that case. Any other mode opens
 * OnBoardingActivitiy2 when the flag is "Y", and always finishes the activity and then asks
 * AdManager to show an ad.
 */
package com.calculator.hidevideo.hidephoto.vault.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.calculator.hidevideo.hidephoto.MainActivity;
import com.calculator.hidevideo.hidephoto.onboarding2.OnBoardingActivitiy2;

import kotlin.jvm.internal.Intrinsics;

public final class GoToMainClickListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;
    public final String goToMainFlag;
    public final Activity activity;
    public GoToMainClickListener(Dialog dialog, String goToMainFlag, Activity activity, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.goToMainFlag = goToMainFlag;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 with a flag other than "Y" only dismisses the dialog and leaves the activity
        // open.
        switch(mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                Intrinsics.checkNotNullParameter(this.goToMainFlag, "$goToMain");
                this.dialog.dismiss();
                // areEqual is null-safe, so a null flag counts as not "Y".
                if (Intrinsics.areEqual(this.goToMainFlag, "Y")) {
                    this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                    this.activity.finish();
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                Intrinsics.checkNotNullParameter(this.goToMainFlag, "$goToMain");
                this.dialog.dismiss();
                if (Intrinsics.areEqual(this.goToMainFlag, "Y")) {
                    this.activity.startActivity(new Intent(this.activity, OnBoardingActivitiy2.class));
                }
                // This runs whatever the flag is, and the ad is requested after finish has been
                // called.
                this.activity.finish();
                AdManager.showAd(activity, null);
                break;
        }
    }
}
