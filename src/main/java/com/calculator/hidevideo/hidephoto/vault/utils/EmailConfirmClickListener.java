/*
 * A click handler for the email step. Before it acts, it checks that the dialog, the email and the
 * ScreenHelper owner are not null. After that, both branches do the same work except for the
 * one-letter flag passed on. The owner is checked but not used otherwise, and the activity is
 * stored only to open the next popup.
 */
package com.calculator.hidevideo.hidephoto.vault.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.ui.ScreenHelper;

import com.calculator.hidevideo.hidephoto.BaseLockActivity;

import kotlin.jvm.internal.Intrinsics;

import prefs.PrefsManager;

/**
 * Dismisses the dialog and stores the email. It then calls ScreenHelper.showRecoveryCodePopup with "Y" for mode 0 and "N" for
 * any other mode.
 */
public final class EmailConfirmClickListener implements View.OnClickListener {
    /**
     * Only 0 is special. Every other value takes the default branch.
     */
    public final int mode;
    public final Dialog dialog;
    public final String email;
    public final ScreenHelper owner;
    public final Activity activity;
    public EmailConfirmClickListener(Dialog dialog, String email, ScreenHelper owner, BaseLockActivity activity, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.email = email;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The Kotlin Intrinsics checks throw at once if any of the three fields is null,
                // before the dialog is touched.
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                Intrinsics.checkNotNullParameter(this.email, "$email");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.dialog.dismiss();
                // The entered email is passed to PrefsManager together with the "CAL_EMAIL"
                // string.
                PrefsManager.getInstance().putString(email, "CAL_EMAIL");
                ScreenHelper.showRecoveryCodePopup(activity, "Y");
                break;

            default:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                Intrinsics.checkNotNullParameter(this.email, "$email");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.dialog.dismiss();
                PrefsManager.getInstance().putString(email, "CAL_EMAIL");
                ScreenHelper.showRecoveryCodePopup(activity, "N");
                break;
        }
    }
}
