/*
 * Handles the forgot-password screen's buttons by action code: 0 returns to the main screen, 1
 * opens the system account chooser through the activity's accountPicker launcher, and any other
 * code checks the typed email against the one saved under CAL_EMAIL. Only an exact match opens the
 * change-password screen.
 */
package com.calculator.hidevideo.hidephoto;

import android.accounts.AccountManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import prefs.PrefsManager;

public final class ForgetPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final ForgetPasswordActivity activity;

    public ForgetPasswordClickListener(ForgetPasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
        case 0:
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            break;
        case 1:
            // Only accounts of the Google type are offered; the chosen account is delivered to the
            // accountPicker launcher's callback.
            Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null);
            activity.accountPicker.launch(intent);
            break;
        default:
            String email = ((EditText) activity.binding.c).getText().toString();
            // An empty field shows a toast and stops before any stored value is read.
            if (email == null || email.length() == 0) {
                Toast.makeText(activity, activity.getResources().getString(R.string.please_add_email), Toast.LENGTH_SHORT).show();
                return;
            }
            String saveEmail = PrefsManager.getInstance().getValue("", "CAL_EMAIL", String.class);
            if (saveEmail == null || saveEmail.equals("") || !saveEmail.equals(email)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.email_invalid), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent2 = new Intent(activity, ChangePasswordActivity.class);
            intent2.putExtra("KEY_MAIN", "Y");
            activity.startActivity(intent2);
            // Finishing here keeps back navigation from returning to this screen.
            activity.finish();
            break;
    }
    }
}
