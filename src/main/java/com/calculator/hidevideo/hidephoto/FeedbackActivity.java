package com.calculator.hidevideo.hidephoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.z_2;
import androidx.cardview.widget.CardView;

import nullcheck.NullChecks;
import app.layouts.ActivityBrowserBinding;
import kotlin.text.StringsKt;
import viewfind.ViewLookup;

/**
 * Feedback form. Send opens an email chooser with the entered text, and back leaves the screen.
 * This activity is the click listener for both.
 */
public final class FeedbackActivity extends BaseLockActivity implements View.OnClickListener {

    public ActivityBrowserBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        // Set before each lookup, so the exception at the end names the first view that could not
        // be found.
        int missingId = R.id.edtContent;
        EditText edtContent = (EditText) ViewLookup.findChildViewById(R.id.edtContent, view);
        if (edtContent != null) {
            missingId = R.id.frBack;
            FrameLayout frBack = (FrameLayout) ViewLookup.findChildViewById(R.id.frBack, view);
            if (frBack != null) {
                missingId = R.id.frEdit;
                FrameLayout frEdit = (FrameLayout) ViewLookup.findChildViewById(R.id.frEdit, view);
                if (frEdit != null) {
                    missingId = R.id.lockScreen;
                    View lockScreenView = ViewLookup.findChildViewById(R.id.lockScreen, view);
                    if (lockScreenView != null) {
                        z_2 lockScreen = z_2.b(lockScreenView);
                        missingId = R.id.rlHeader;
                        RelativeLayout rlHeader = (RelativeLayout) ViewLookup.findChildViewById(R.id.rlHeader, view);
                        if (rlHeader != null) {
                            missingId = R.id.tvQuestion;
                            TextView tvQuestion = (TextView) ViewLookup.findChildViewById(R.id.tvQuestion, view);
                            if (tvQuestion != null) {
                                missingId = R.id.tvSend;
                                CardView tvSend = (CardView) ViewLookup.findChildViewById(R.id.tvSend, view);
                                if (tvSend != null) {
                                    missingId = R.id.tvTitle;
                                    TextView tvTitle = (TextView) ViewLookup.findChildViewById(R.id.tvTitle, view);
                                    if (tvTitle != null) {
                                        // This binding holds the feedback layout's views. The root
                                        // must be a FrameLayout, or the cast throws.
                                        binding = new ActivityBrowserBinding((FrameLayout) view, edtContent, frBack,
                                                frEdit, lockScreen, rlHeader, tvQuestion, tvSend, tvTitle, 2);
                                        FrameLayout root = binding.getRoot();

                                        NullChecks.checkNotNullExpressionValue(root, "binding!!.root");
                                        setContentView(root);

                                        // Reloaded and checked before every use. Each check throws
                                        // if binding is null.
                                        ActivityBrowserBinding binding = this.binding;
                                        NullChecks.checkNotNull(binding);
                                        ((FrameLayout) binding.frBack).setOnClickListener(this);

                                        binding = this.binding;
                                        NullChecks.checkNotNull(binding);
                                        ((CardView) binding.tvSend).setOnClickListener(this);

                                        binding = this.binding;
                                        NullChecks.checkNotNull(binding);
                                        setupToolbar(z_2.b(((z_2) binding.lockScreen).e()));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void lockNow() {
        ActivityBrowserBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((z_2) binding.lockScreen).e().setVisibility(View.VISIBLE);
    }

    @Override
    public final void unlockNow() {
        ActivityBrowserBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        ((z_2) binding.lockScreen).e().setVisibility(View.GONE);
    }

    /**
     * Only tvSend and frBack are registered in onCreate. Clicks on any other id do nothing.
     */
    @Override
    public void onClick(View v) {
        NullChecks.checkNotNull(v);
        int id = v.getId();
        if (id == R.id.tvSend) {
            ActivityBrowserBinding binding = this.binding;
            NullChecks.checkNotNull(binding);
            // Content is checked after trimming, so whitespace-only input such as "   " counts as
            // empty and nothing is sent.
            if (StringsKt.trim((CharSequence) ((EditText) binding.edtContent).getText().toString()).toString().length() == 0) {
                Toast.makeText(this, this.getResources().getString(R.string.please_add_content), Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            Intent emailIntent = new Intent("android.intent.action.SEND");
            emailIntent.setType("text/email");
            // The recipients extra is a String array, even for a single address.
            emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@support.example"});
            emailIntent.putExtra("android.intent.extra.SUBJECT", this.getResources().getString(R.string.feedback));
            binding = this.binding;
            NullChecks.checkNotNull(binding);
            // The body is sent untrimmed, exactly as typed.
            emailIntent.putExtra("android.intent.extra.TEXT", ((EditText) binding.edtContent).getText().toString());
            // A chooser is always shown, so the user picks which app sends the message.
            this.startActivity(Intent.createChooser(emailIntent, this.getResources().getString(R.string.send_feedback)));
        } else if (id == R.id.frBack) {
            onBackPressed();
        }
    }
}
