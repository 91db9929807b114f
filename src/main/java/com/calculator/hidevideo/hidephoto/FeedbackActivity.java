/*
 * Feedback screen that binds its layout by hand and throws with the missing view's resource name
 * if any of eight required views is absent. The activity then acts as its own click listener for
 * the back frame and the send card. onClick rejects blank text with a toast. Otherwise it builds a
 * send intent with a fixed recipient, a subject from resources and the typed text, and opens a
 * chooser so the user can pick an app. lockNow and unlockNow show or hide the lock layout and need
 * onCreate to have set binding first.
 */
package com.calculator.hidevideo.hidephoto;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.binding.LockLayoutBinding;
import androidx.cardview.widget.CardView;

import app.layouts.ActivityBrowserBinding;
import kotlin.text.StringsKt;

public final class FeedbackActivity extends BaseLockActivity implements View.OnClickListener {

    public ActivityBrowserBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        // missingId is advanced before each lookup, so the exception at the end names the first
        // view that was not found.
        int missingId = R.id.edtContent;
        EditText edtContent = (EditText) ViewBindings.findChildViewById(view, R.id.edtContent);
        if (edtContent != null) {
            missingId = R.id.frBack;
            FrameLayout frBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frBack);
            if (frBack != null) {
                missingId = R.id.frEdit;
                FrameLayout frEdit = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frEdit);
                if (frEdit != null) {
                    missingId = R.id.lockScreen;
                    View lockScreenView = ViewBindings.findChildViewById(view, R.id.lockScreen);
                    if (lockScreenView != null) {
                        LockLayoutBinding lockScreen = LockLayoutBinding.bind(lockScreenView);
                        missingId = R.id.rlHeader;
                        RelativeLayout rlHeader = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlHeader);
                        if (rlHeader != null) {
                            missingId = R.id.tvQuestion;
                            TextView tvQuestion = (TextView) ViewBindings.findChildViewById(view, R.id.tvQuestion);
                            if (tvQuestion != null) {
                                missingId = R.id.tvSend;
                                CardView tvSend = (CardView) ViewBindings.findChildViewById(view, R.id.tvSend);
                                if (tvSend != null) {
                                    missingId = R.id.tvTitle;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                    if (tvTitle != null) {
                                        // frEdit, rlHeader, tvQuestion and tvTitle only have to
                                        // exist. No listener or state is set on them here.
                                        binding = new ActivityBrowserBinding((FrameLayout) view, edtContent, frBack,
                                                frEdit, lockScreen, rlHeader, tvQuestion, tvSend, tvTitle, 2);
                                        FrameLayout root = binding.getRoot();

                                        Intrinsics.checkNotNullExpressionValue(root, "binding!!.root");
                                        setContentView(root);

                                        // The activity handles both clicks itself, so onClick must
                                        // tell them apart by view id.
                                        ActivityBrowserBinding binding = this.binding;
                                        Intrinsics.checkNotNull(binding);
                                        ((FrameLayout) binding.frBack).setOnClickListener(this);

                                        binding = this.binding;
                                        Intrinsics.checkNotNull(binding);
                                        ((CardView) binding.tvSend).setOnClickListener(this);

                                        binding = this.binding;
                                        Intrinsics.checkNotNull(binding);
                                        // Binds a new LockLayoutBinding over the lock layout's
                                        // root just for toolbar setup.
                                        setupToolbar(LockLayoutBinding.bind(((LockLayoutBinding) binding.lockScreen).getRoot()));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the eight lookups above fails.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void lockNow() {
        // Requires onCreate to have finished; a null binding makes checkNotNull throw a
        // NullPointerException.
        ActivityBrowserBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((LockLayoutBinding) binding.lockScreen).getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public final void unlockNow() {
        ActivityBrowserBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((LockLayoutBinding) binding.lockScreen).getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNull(v);
        int id = v.getId();
        if (id == R.id.tvSend) {
            ActivityBrowserBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            // Trimming applies only to this check. Three spaces count as empty and show the toast,
            // while "  hi " passes and is sent untrimmed.
            if (StringsKt.trim((CharSequence) ((EditText) binding.edtContent).getText().toString()).toString().length() == 0) {
                Toast.makeText(this, this.getResources().getString(R.string.please_add_content), Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            Intent emailIntent = new Intent("android.intent.action.SEND");
            // The MIME type decides which apps the chooser can list. The recipient array holds a
            // single fixed address.
            emailIntent.setType("text/email");
            emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@support.example"});
            emailIntent.putExtra("android.intent.extra.SUBJECT", this.getResources().getString(R.string.feedback));
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            emailIntent.putExtra("android.intent.extra.TEXT", ((EditText) binding.edtContent).getText().toString());
            // Wrapping the intent in a chooser shows the app picker every time instead of going to
            // a default handler.
            this.startActivity(Intent.createChooser(emailIntent, this.getResources().getString(R.string.send_feedback)));
        } else if (id == R.id.frBack) {
            // The back frame behaves the same as the system back action.
            onBackPressed();
        }
    }
}
