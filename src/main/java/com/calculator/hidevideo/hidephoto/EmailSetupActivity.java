/*
 * Email setup screen whose onCreate binds the inflated layout by hand and throws with the missing
 * view's resource name if any of five required views is absent. It then attaches
 * EmailSetupClickListener instances 0 to 2 and a MultiFocusListener, requests focus on the
 * binding's edit text, and sets up the shared toolbar. A launcher registered at construction hands
 * activity results to ActivityResultDispatcher. lockNow and unlockNow toggle the lock layout's
 * visibility and depend on onCreate having set binding.
 */
package com.calculator.hidevideo.hidephoto;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import app.ui.binding.LockLayoutBinding;
import androidx.cardview.widget.CardView;

import androidx.activity.result.contract.ActivityResultContracts;
import app.ui.binding.SearchPanelBinding;

public final class EmailSetupActivity extends BaseActivity {

    /**
     * Assigned 0 in the static initializer below rather than inline, which makes it a runtime
     * value instead of a compile-time constant.
     */
    public static final int DEFAULT_CODE;

    public SearchPanelBinding binding;

    /**
     * Created during construction, before onCreate runs. Its results go to ActivityResultDispatcher with code
     * 1.
     */
    public final ActivityResultLauncher<Intent> accountPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultDispatcher(this, 1));

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_email_setup, null, false);
        // missingId is advanced before each lookup, so the final exception names the first view
        // that was not found.
        int missingId = R.id.edtEmail;
        EditText edtEmail = (EditText) ViewBindings.findChildViewById(view, R.id.edtEmail);
        if (edtEmail != null) {
            missingId = R.id.lockScreen;
            View lockScreenView = ViewBindings.findChildViewById(view, R.id.lockScreen);
            if (lockScreenView != null) {
                LockLayoutBinding lockScreen = LockLayoutBinding.bind(lockScreenView);
                missingId = R.id.tvChooseAccount;
                TextView tvChooseAccount = (TextView) ViewBindings.findChildViewById(view, R.id.tvChooseAccount);
                if (tvChooseAccount != null) {
                    missingId = R.id.tvNext;
                    CardView tvNext = (CardView) ViewBindings.findChildViewById(view, R.id.tvNext);
                    if (tvNext != null) {
                        missingId = R.id.tvSkip;
                        CardView tvSkip = (CardView) ViewBindings.findChildViewById(view, R.id.tvSkip);
                        if (tvSkip != null) {
                            RelativeLayout root = (RelativeLayout) view;
                            binding = new SearchPanelBinding(root, edtEmail, lockScreen, tvChooseAccount,
                                    tvNext, tvSkip, 1);

                            Intrinsics.checkNotNullExpressionValue(root, "binding!!.root");
                            setContentView(root);

                            // Each block below re-reads the field and checks it for null. The
                            // field was assigned just above, so on this path every check passes.
                            SearchPanelBinding binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.secondCard.setOnClickListener(new EmailSetupClickListener(this, 0));

                            binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.titleText.setOnClickListener(new EmailSetupClickListener(this, 1));

                            binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.firstCard.setOnClickListener(new EmailSetupClickListener(this, 2));

                            binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            // The focus listener is attached before requestFocus, so it is
                            // notified of that first focus change.
                            binding.editText.setOnFocusChangeListener(new MultiFocusListener(this, 1));

                            binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.editText.requestFocus();

                            binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            // A fresh LockLayoutBinding is bound to the lock layout's root for
                            // toolbar setup. It is separate from the instance held in binding.
                            setupToolbar(LockLayoutBinding.bind(binding.lockScreen.getRoot()));
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any of the five lookups above fails.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void lockNow() {
        // Requires onCreate to have finished. Before that, binding is null and checkNotNull throws
        // a NullPointerException.
        SearchPanelBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.lockScreen.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public final void unlockNow() {
        // Hides the same layout that lockNow shows. Repeated calls leave it hidden.
        SearchPanelBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.lockScreen.getRoot().setVisibility(View.GONE);
    }
}
