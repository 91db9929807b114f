/*
 * Screen for entering an email address, shown behind the shared lock overlay. It offers an account
 * chooser and next and skip buttons. onCreate builds the binding by hand and throws if any
 * required view is missing. It then gives three views their own ChangeEmailClickListener, selected
 * by index, adds a focus listener to the email field and focuses it. An account-picker launcher is
 * registered when the activity is constructed, and its results go to ActivityResultDispatcher.
 */
package com.calculator.hidevideo.hidephoto;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.binding.SearchPanelBinding;

public final class ChangeEmailActivity extends BaseLockActivity {
    public static final int DEFAULT_CODE = 0;
    public SearchPanelBinding binding;
    /**
     * registerForActivityResult must be called before the activity reaches the STARTED state.
     * Registering in a field initializer meets that rule, because the call runs during
     * construction.
     */
    public final androidx.activity.result.ActivityResultLauncher<android.content.Intent> accountPicker = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ActivityResultDispatcher(this, 0));

    @Override
    public final void lockNow() {
        // The lock overlay root is shown above the form.
        this.binding.lockScreen.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public final void unlockNow() {
        // The overlay is removed from layout, which exposes the email form again.
        this.binding.lockScreen.getRoot().setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_change_email, null, false);
        // missingId follows each lookup in turn, so the exception names the first required view
        // that is missing.
        int missingId = R.id.edtEmail;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.edtEmail);
        if (editText != null) {
            missingId = R.id.lockScreen;
            View lockScreenView = ViewBindings.findChildViewById(inflate, R.id.lockScreen);
            if (lockScreenView != null) {
                app.ui.binding.LockLayoutBinding lockScreenBinding = app.ui.binding.LockLayoutBinding.bind(lockScreenView);
                missingId = R.id.tvChooseAccount;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvChooseAccount);
                if (textView != null) {
                    missingId = R.id.tvNext;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.tvNext);
                    if (cardView != null) {
                        missingId = R.id.tvSkip;
                        CardView cardView2 = (CardView) ViewBindings.findChildViewById(inflate, R.id.tvSkip);
                        if (cardView2 != null) {
                            RelativeLayout root = (RelativeLayout) inflate;
                            // The root must be a RelativeLayout for this cast. The trailing 0 is
                            // passed through to the binding unchanged.
                            this.binding = new SearchPanelBinding(root, editText, lockScreenBinding, textView, cardView, cardView2, 0);
                            setContentView(root);
                            // One listener class serves all three views. The index given to each
                            // listener selects which action it runs.
                            this.binding.secondCard.setOnClickListener(new ChangeEmailClickListener(this, 0));
                            this.binding.titleText.setOnClickListener(new ChangeEmailClickListener(this, 1));
                            this.binding.firstCard.setOnClickListener(new ChangeEmailClickListener(this, 2));
                            this.binding.editText.setOnFocusChangeListener(new MultiFocusListener(this, 0));
                            // The focus listener is attached before focus is requested, so this
                            // initial focus change can reach it.
                            this.binding.editText.requestFocus();
                            // initLockScreen gets a new binding created on the same overlay root
                            // view.
                            initLockScreen(app.ui.binding.LockLayoutBinding.bind(this.binding.lockScreen.getRoot()));
                            return;
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the nested lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
