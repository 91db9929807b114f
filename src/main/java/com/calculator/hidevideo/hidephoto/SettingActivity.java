/*
 * A settings screen. onCreate resolves every required child view, builds a FileActivityBinding
 * from them and routes clicks on each option row and the back button to onClick. onClick opens the
 * matching activity, the rating dialog, a share chooser or the policy page. The tvFakePassword row
 * is gated on storage access: all-files access on API 30 and up, and both read and write
 * external-storage permissions below that. When access is missing on API 30+, the system all-files
 * settings page opens for a result, and onActivityResult re-checks access and opens
 * FakePasswordActivity if it is now granted.
 */
package com.calculator.hidevideo.hidephoto;

import android.content.pm.PackageManager;
import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdManager;
import app.ui.binding.LockLayoutBinding;
import app.ui.binding.FileActivityBinding;
import dialogs.RateAppDialog;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

/**
 * Overrides lockNow and unlockNow from BaseActivity to toggle the included lock overlay.
 */
public final class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned only when onCreate finds every required view. lockNow, unlockNow and onClick
     * dereference it, so they must not run before onCreate completes.
     */
    public FileActivityBinding binding;
    /**
     * Request code for the all-files settings page; onActivityResult acts only on this value.
     */
    public final int manageStorageRequestCode = 101;
    /**
     * Request code sent with the runtime read/write permission request below API 30.
     */
    public final int storageRequestCode = 100;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root must be a RelativeLayout, because it is cast as one
        // before setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // Views are looked up one by one; the first missing one is reported by its resource name
        int missingId = R.id.ad_container;
        // missingId is set before each lookup, so a null result drops out of the nested ifs with
        // missingId naming that view. For example, a missing frEdit leaves missingId equal to
        // R.id.frEdit, and later views are never looked up.
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adContainer != null) {
            missingId = R.id.frBack;
            FrameLayout frBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frBack);
            if (frBack != null) {
                missingId = R.id.frEdit;
                FrameLayout frEdit = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frEdit);
                if (frEdit != null) {
                    missingId = R.id.lockScreen;
                    View lockScreenView = ViewBindings.findChildViewById(view, R.id.lockScreen);
                    if (lockScreenView != null) {
                        // The lockScreen include is wrapped in its own LockLayoutBinding before it
                        // is stored.
                        LockLayoutBinding lockScreen = LockLayoutBinding.bind(lockScreenView);
                        missingId = R.id.rlHeader;
                        RelativeLayout rlHeader = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlHeader);
                        if (rlHeader != null) {
                            missingId = R.id.tvChangeEmail;
                            TextView tvChangeEmail = (TextView) ViewBindings.findChildViewById(view, R.id.tvChangeEmail);
                            if (tvChangeEmail != null) {
                                missingId = R.id.tvChangePassword;
                                TextView tvChangePassword = (TextView) ViewBindings.findChildViewById(view, R.id.tvChangePassword);
                                if (tvChangePassword != null) {
                                    missingId = R.id.tvFakePassword;
                                    TextView tvFakePassword = (TextView) ViewBindings.findChildViewById(view, R.id.tvFakePassword);
                                    if (tvFakePassword != null) {
                                        missingId = R.id.tvIntruderSelfie;
                                        TextView tvIntruderSelfie = (TextView) ViewBindings.findChildViewById(view, R.id.tvIntruderSelfie);
                                        if (tvIntruderSelfie != null) {
                                            missingId = R.id.tvLanguage;
                                            TextView tvLanguage = (TextView) ViewBindings.findChildViewById(view, R.id.tvLanguage);
                                            if (tvLanguage != null) {
                                                missingId = R.id.tvPolicy;
                                                TextView tvPolicy = (TextView) ViewBindings.findChildViewById(view, R.id.tvPolicy);
                                                if (tvPolicy != null) {
                                                    missingId = R.id.tvRate;
                                                    TextView tvRate = (TextView) ViewBindings.findChildViewById(view, R.id.tvRate);
                                                    if (tvRate != null) {
                                                        missingId = R.id.tvShare;
                                                        TextView tvShare = (TextView) ViewBindings.findChildViewById(view, R.id.tvShare);
                                                        if (tvShare != null) {
                                                            missingId = R.id.tvTitle;
                                                            // tvTitle must exist, but it is not kept in the
                                                            // binding.
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                                                                RelativeLayout root = (RelativeLayout) view;
                                                                this.binding = new FileActivityBinding(root, adContainer,
                                                                        frBack, frEdit, lockScreen, rlHeader, tvChangeEmail,
                                                                        tvChangePassword, tvFakePassword, tvIntruderSelfie,
                                                                        tvLanguage, tvPolicy, tvRate, tvShare);
                                                                // The content view is set only after every required
                                                                // view is found, so a missing view throws before
                                                                // anything is shown.
                                                                setContentView(root);

                                                                ((TextView) this.binding.tvChangePassword).setOnClickListener(this);
                                                                this.binding.tvChangeEmail.setOnClickListener(this);
                                                                ((TextView) this.binding.tvIntruderSelfie).setOnClickListener(this);
                                                                ((TextView) this.binding.tvRate).setOnClickListener(this);
                                                                ((TextView) this.binding.tvLanguage).setOnClickListener(this);
                                                                ((TextView) this.binding.tvFakePassword).setOnClickListener(this);
                                                                ((TextView) this.binding.tvShare).setOnClickListener(this);
                                                                ((TextView) this.binding.tvPolicy).setOnClickListener(this);
                                                                this.binding.frBack.setOnClickListener(this);
                                                                // tvFeedback is not part of the binding; it is
                                                                // fetched after setContentView, and if it is absent,
                                                                // this line throws NullPointerException.
                                                                findViewById(R.id.tvFeedback).setOnClickListener(this);
                                                                // The overlay is bound again from the binding's
                                                                // stored root and passed to bindLockScreen.
                                                                bindLockScreen(LockLayoutBinding.bind(this.binding.lockScreen.getRoot()));
                                                                AdManager.loadBannerAd(this, 3);
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns missingId into its
        // full resource name for the exception message; for example, a missing tvRate names the
        // tvRate entry.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void lockNow() {
        // Shows the lock overlay over the settings content.
        this.binding.lockScreen.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public final void unlockNow() {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        this.binding.lockScreen.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Throws if view is null, before the id is read.
        Intrinsics.checkNotNull(view);
        int id = view.getId();
        // The password, email, intruder-selfie, feedback, language and policy branches only build
        // an intent and fall through to the single startActivity at the end. Every other branch
        // handles the click itself and returns.
        if (id == R.id.tvChangePassword) {
            intent = new Intent(this, ChangePasswordActivity.class);
        } else if (id == R.id.tvChangeEmail) {
            intent = new Intent(this, ChangeEmailActivity.class);
        } else if (id == R.id.tvIntruderSelfie) {
            intent = new Intent(this, IntruderSelfieActivity.class);
        } else if (id == R.id.tvFeedback) {
            intent = new Intent(this, FeedbackActivity.class);
        } else if (id == R.id.tvLanguage) {
            intent = new Intent(this, LanguageActivity.class);
            intent.putExtra("MAIN", "Y");
        } else {
            if (id == R.id.tvFakePassword) {
                // Captured once and used for the fallback choice below; it equals the value tested
                // on the next line.
                int sdkVer = Build.VERSION.SDK_INT;
                boolean granted;
                // On API 30+, access means all-files access. Below that, both READ and WRITE
                // external-storage permissions must be granted; 0 is
                // PackageManager.PERMISSION_GRANTED, so one denied permission means no access.
                if (Build.VERSION.SDK_INT >= 30) {
                    granted = Environment.isExternalStorageManager();
                } else {
                    int readPermissionStatus = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
                    int writePermissionStatus = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
                    if (readPermissionStatus == 0 && writePermissionStatus == 0) {
                        granted = true;
                    } else {
                        granted = false;
                    }
                }
                if (granted) {
                    intent = new Intent(this, FakePasswordActivity.class);
                    startActivity(intent);
                    return;
                } else if (sdkVer >= 30) {
                    Intent in = new Intent();
                    in.setAction("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    Uri uri = Uri.fromParts("package", getPackageName(), (String) null);
                    in.setData(uri);
                    startActivityForResult(in, this.manageStorageRequestCode);
                    ArrayList activities = MyApplication.openedActivities;
                } else {
                    // Below API 30 the runtime permission dialog is requested for both permissions
                    // with storageRequestCode.
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, this.storageRequestCode);
                }
                return;
            } else if (id == R.id.tvRate) {
                new RateAppDialog(this).show();
                return;
            } else if (id == R.id.tvShare) {
                try {
                    // Share sends plain text with the app name as subject and a recommendation
                    // message as body through a chooser; any exception during setup or launch is
                    // swallowed, and nothing happens.
                    Intent sharingIntent = new Intent("android.intent.action.SEND");
                    sharingIntent.setType("text/plain");
                    String shareBody = "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.calculator.hidevideo.hidephoto\n\n";
                    sharingIntent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
                    sharingIntent.putExtra("android.intent.extra.TEXT", shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "choose one"));
                    return;
                } catch (Exception e) {
                    return;
                }
            } else if (id == R.id.tvPolicy) {
                // The policy page opens through whatever activity handles VIEW for this URI, via
                // the shared startActivity below.
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/privacy-policy"));
            } else {
                // frBack goes back; any other id (tvTitle, for example) is ignored.
                if (id == R.id.frBack) {
                    onBackPressed();
                }
                return;
            }
        }
        // Only the intent-building branches reach this line, so intent is always assigned here.
        startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs before the request-code check.
        super.onActivityResult(requestCode, resultCode, data);
        // Only the all-files settings result is handled, and resultCode is not used; access is
        // queried again directly.
        if (requestCode == this.manageStorageRequestCode) {
            boolean granted;
            if (Build.VERSION.SDK_INT >= 30) {
                granted = Environment.isExternalStorageManager();
            } else {
                // Same rule as onClick: both permissions must equal PERMISSION_GRANTED.
                granted = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            }
            // If access is still denied, nothing happens and the user stays on settings.
            if (granted) {
                Intent intent = new Intent(this, FakePasswordActivity.class);
                startActivity(intent);
            }
        }
    }
}
