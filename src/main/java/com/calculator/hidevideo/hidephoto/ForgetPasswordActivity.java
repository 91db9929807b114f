/*
 * Password-recovery screen whose onCreate binds five required views by hand into a
 * LockLayoutBinding and throws with the first missing view's resource name. It then attaches
 * ForgetPasswordClickListener instances 0 to 2 and sets up the shared toolbar. A launcher
 * registered at construction hands activity results to ActivityResultDispatcher with code 3.
 * lockNow and unlockNow toggle the visibility of a nested layout and require onCreate to have run.
 */
package com.calculator.hidevideo.hidephoto;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import app.ui.binding.LockLayoutBinding;
import androidx.cardview.widget.CardView;

import androidx.activity.result.contract.ActivityResultContracts;

public final class ForgetPasswordActivity extends BaseLockActivity {

    /**
     * Assigned in the static block below, so it is a runtime value rather than a compile-time
     * constant.
     */
    public static final int DEFAULT_CODE;

    public LockLayoutBinding binding;

    /**
     * Created during construction, before onCreate. Its results go to ActivityResultDispatcher with code 3.
     */
    public final ActivityResultLauncher<Intent> accountPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultDispatcher(this, 3));

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_forget_password, null, false);
        // missingId is advanced before each lookup, so the final exception names the first missing
        // view.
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
                            FrameLayout root = (FrameLayout) view;
                            // The same binding class describes both the whole screen and the
                            // layout nested in it, which is why the nested binding is passed into
                            // this constructor.
                            binding = new LockLayoutBinding(root, edtEmail, lockScreen, tvChooseAccount, tvNext, tvSkip, 2);

                            Intrinsics.checkNotNullExpressionValue(root, "binding!!.root");
                            setContentView(root);

                            // Three views of the binding receive ForgetPasswordClickListener with
                            // indices 0, 1 and 2. Each view is cast to its widget type before the
                            // listener is set.
                            LockLayoutBinding binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            ((CardView) binding.g).setOnClickListener(new ForgetPasswordClickListener(this, 0));

                            binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            ((TextView) binding.e).setOnClickListener(new ForgetPasswordClickListener(this, 1));

                            binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            ((CardView) binding.f).setOnClickListener(new ForgetPasswordClickListener(this, 2));

                            binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            // A fresh LockLayoutBinding is bound over the nested layout's root for
                            // toolbar setup.
                            setupToolbar(LockLayoutBinding.bind(((LockLayoutBinding) binding.d).getRoot()));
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
        // Requires onCreate to have run; otherwise checkNotNull throws a NullPointerException.
        LockLayoutBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((LockLayoutBinding) binding.d).getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public final void unlockNow() {
        // Undoes lockNow by setting the same root to GONE.
        LockLayoutBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((LockLayoutBinding) binding.d).getRoot().setVisibility(View.GONE);
    }
}
