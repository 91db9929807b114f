/*
 * Handles three buttons of the email setup screen, chosen by the action code. Code 0 opens a
 * cancellable confirm dialog whose OK goes to MultiActionClickListener. Code 1 launches the system
 * account chooser limited to Google accounts, with the result handled by
 * activity.accountPickerLauncher. Any other code shows the typed email in a non-cancellable dialog
 * confirmed through EmailConfirmClickListener.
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

import com.calculator.hidevideo.hidephoto.vault.utils.EmailConfirmClickListener;

public final class EmailSetupClickListener implements View.OnClickListener {
    public final int action;
    public final EmailSetupActivity activity;

    public EmailSetupClickListener(EmailSetupActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                final Dialog dialog = new Dialog(this.activity);
                Window window = null;
                // Feature 1 is Window.FEATURE_NO_TITLE; with the transparent ColorDrawable(0)
                // background, only the layout's card is visible.
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.popup_confirm_skip);
                window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(0));

                CardView tvCancel = dialog.findViewById(R.id.tvCancel);
                CardView tvOK = dialog.findViewById(R.id.tvOK);

                tvCancel.setOnClickListener(new DialogDismissListener(dialog, 0));
                // Cancel only dismisses the dialog, while OK hands the dialog and activity to
                // MultiActionClickListener with action 0.
                tvOK.setOnClickListener(new MultiActionClickListener(0, dialog, this.activity));
                dialog.show();
                return;
            }
            case 1: {
                // Let the user pick a Google account
                Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null,
                        null, null, null);
                // The chooser's result comes back through the activity's launcher callback, not
                // through this listener.
                this.activity.accountPickerLauncher.launch(intent);
                return;
            }
            default: {
                String email = this.activity.binding.editText.getText().toString();
                // An empty email shows a toast instead of a dialog.
                if (email != null && email.length() != 0) {
                    app.ui.ScreenHelper work = new app.ui.ScreenHelper();
                    final Dialog dialog = new Dialog(this.activity);
                    dialog.requestWindowFeature(1);
                    // The dialog is not cancellable, so it closes only through tvIGotIt, which
                    // receives the email and the ScreenHelper.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.popup_remember);
                    Window window = dialog.getWindow();
                    window.setBackgroundDrawable(new ColorDrawable(0));

                    CardView tvIGotIt = dialog.findViewById(R.id.tvIGotIt);
                    ((TextView) dialog.findViewById(R.id.tvEmail)).setText(email);
                    tvIGotIt.setOnClickListener(new EmailConfirmClickListener(dialog, email, work, this.activity, 0));
                    dialog.show();
                } else {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.please_add_email),
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
