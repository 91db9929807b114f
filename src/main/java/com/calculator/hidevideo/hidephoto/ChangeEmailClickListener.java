/*
 * Click handler for the change-email screen, with index choosing the action. Index 0 closes the
 * screen, and 1 opens the system account chooser limited to Google accounts, handing the intent to
 * the activity's accountPicker launcher. Any other index confirms the typed address. It rejects an
 * empty field with a toast; otherwise it shows a modal dialog that echoes the address, and the
 * dialog's confirm card passes the dialog, the address and a new ScreenHelper to
 * EmailConfirmClickListener.
 */
package com.calculator.hidevideo.hidephoto;

import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.ui.binding.SearchPanelBinding;
import com.calculator.hidevideo.hidephoto.vault.utils.EmailConfirmClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeEmailClickListener implements View.OnClickListener {
    // selects which of the click handlers below this listener runs
    public final int index;
    public final ChangeEmailActivity activity;

    public ChangeEmailClickListener(ChangeEmailActivity changeEmailActivity, int i) {
        this.index = i;
        this.activity = changeEmailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        ChangeEmailActivity changeEmailActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(changeEmailActivity, "this$0");
                changeEmailActivity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(changeEmailActivity, "this$0");
                // Only the allowed account types are given; no account is preselected and the
                // add-account options are left empty.
                Intent newChooseAccountIntent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null);
                Intrinsics.checkNotNullExpressionValue(newChooseAccountIntent, "{\n            AccountMan\u2026l\n            )\n        }");
                changeEmailActivity.accountPicker.launch(newChooseAccountIntent);
                return;
            default:
                Intrinsics.checkNotNullParameter(changeEmailActivity, "this$0");
                SearchPanelBinding searchPanelBinding = changeEmailActivity.binding;
                Intrinsics.checkNotNull(searchPanelBinding);
                String email = searchPanelBinding.editText.getText().toString();
                // Only a zero-length field is rejected: a string of three spaces passes on into
                // the dialog unchanged.
                if (email == null || email.length() == 0) {
                    Toast.makeText(changeEmailActivity, changeEmailActivity.getResources().getString(R.string.please_add_email), Toast.LENGTH_SHORT).show();
                    return;
                }
                app.ui.ScreenHelper callback = new app.ui.ScreenHelper();
                final Dialog dialog = new Dialog(changeEmailActivity);
                // Feature 1 is Window.FEATURE_NO_TITLE; together with the transparent background
                // set below, only the layout's own card is drawn.
                dialog.requestWindowFeature(1);
                // Back presses and taps outside do not close this dialog.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.popup_remember);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
                View gotItView = (CardView) dialog.findViewById(R.id.tvIGotIt);
                ((TextView) dialog.findViewById(R.id.tvEmail)).setText(email);
                // Index 1 selects which EmailConfirmClickListener branch runs; the dialog, the
                // address, the new ScreenHelper and the activity are handed over with it.
                gotItView.setOnClickListener(new EmailConfirmClickListener(dialog, email, callback, changeEmailActivity, 1));
                dialog.show();
                return;
        }
    }
}
