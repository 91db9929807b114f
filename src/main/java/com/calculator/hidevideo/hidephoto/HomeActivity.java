/*
 * Shows a calculator keypad that also serves as the password entry screen. onCreate inflates the
 * layout, checks that every required child view exists, and shows either the set-password panel or
 * the value display depending on whether CAL_PASSWORD is stored. Each keypad button gets a
 * HomeKeypadClickListener with its own index, and a HomePasswordTextWatcher observes the display
 * text. onKeyInput appends keys to that display, and goMain and goEmailSetup leave the screen.
 * onResume prepares the HiddenCam folder that onCreate points hiddenCamDir at, so it relies on
 * onCreate having run first.
 */
package com.calculator.hidevideo.hidephoto;

import android.content.pm.PackageManager;
import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.binding.LockLayoutBinding;

import ads.AdHelper;
import app.ui.binding.HomeButtonsBinding;
import app.ui.binding.SetPasswordBinding;
import prefs.PrefsManager;
import ui.ButtonClickListener;
import display.ValuesBinding;

import com.calculator.hidevideo.hidephoto.onboarding2.OnBoardingActivitiy2;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

public class HomeActivity extends BaseActivity{

    /**
     * Snapshot of the display text taken in onKeyInput just before the new key is appended.
     */
    public String displayText = "";
    public LockLayoutBinding binding;

    public final String cameraPermission = "android.permission.CAMERA";
    /**
     * Copy of the LOCK intent extra, read once in onCreate; it is null when the launching intent
     * carries none.
     */
    public String lockMode = "";
    public YoYo.YoYoString yoYoAnimation = null;
    public File hiddenCamDir;
    public Toast toast;
    public static String pendingText = "";
    /**
     * True after a key other than an operator or the dot was appended, false after one of those;
     * onKeyInput keeps it current.
     */
    public boolean pendingOperator = false;
    public int photoCount = 0;

    /**
     * While this is true, the first digit typed wipes the display before it is appended and clears
     * the flag; any non-digit key clears the flag without wiping.
     */
    public boolean passwordReset = false;

    @Override
    public final void onResume() {
        super.onResume();

        // Only when intruder photos are on (CAL_TAKEPHOTO exactly "1", with "0" as the default)
        // and the camera permission is granted is the HiddenCam folder created and the count
        // reset; hiddenCamDir is assigned in onCreate, which the lifecycle runs before onResume.
        if (((String) PrefsManager.getInstance().get("0", "CAL_TAKEPHOTO", String.class)).equals("1") && androidx.core.content.ContextCompat.checkSelfPermission(this, this.cameraPermission) == PackageManager.PERMISSION_GRANTED) {
            this.hiddenCamDir.mkdir();
            this.photoCount = 0;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(getColor(R.color.black));

        toast = new Toast(this);

        // Inflated with no parent; the root becomes the content view only after all children are
        // found.
        View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // Look up the child views one by one; the first missing one is reported below
        int missingId = R.id.ad_container;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adContainer != null) {
            missingId = R.id.buttons;
            View buttonsView = ViewBindings.findChildViewById(view, R.id.buttons);
            if (buttonsView != null) {
                HomeButtonsBinding buttons = HomeButtonsBinding.bind(buttonsView);
                missingId = R.id.line;
                View line = ViewBindings.findChildViewById(view, R.id.line);
                if (line != null) {
                    missingId = R.id.setPassword;
                    View setPasswordView = ViewBindings.findChildViewById(view, R.id.setPassword);
                    if (setPasswordView != null) {
                        SetPasswordBinding setPassword = SetPasswordBinding.bind(setPasswordView);
                        missingId = R.id.values;
                        View valuesView = ViewBindings.findChildViewById(view, R.id.values);
                        if (valuesView != null) {
                            ValuesBinding values = ValuesBinding.bind(valuesView);
                            RelativeLayout root = (RelativeLayout) view;
                            binding = new LockLayoutBinding(root, adContainer, buttons, line, setPassword, values, 3);

                            this.lockMode = getIntent().getStringExtra("LOCK");

                            Log.d("HomeActivity", "locked = " + this.lockMode);

                            setContentView(root);

                            // No stored password (null by default) means only the set-password
                            // panel shows and the value container is hidden; with a stored
                            // password it is the other way round.
                            if (((String) PrefsManager.getInstance().get(null, "CAL_PASSWORD", String.class)) == null) {
                                ((SetPasswordBinding) binding.f).rootView.setVisibility(View.VISIBLE);
                                ((RelativeLayout) ((ValuesBinding) binding.g).container).setVisibility(View.GONE);
                            } else {
                                ((SetPasswordBinding) binding.f).rootView.setVisibility(View.GONE);
                                ((RelativeLayout) ((ValuesBinding) binding.g).container).setVisibility(View.VISIBLE);
                            }

                            ((SetPasswordBinding) binding.f).resetButton.setOnClickListener(new ButtonClickListener(this, 3));
                            ((HomeButtonsBinding) binding.d).buttonAc.setOnClickListener(new HomeKeypadClickListener(this, 0));
                            ((HomeButtonsBinding) binding.d).buttonPlusMinus.setOnClickListener(new HomeKeypadClickListener(this, 11));
                            ((HomeButtonsBinding) binding.d).buttonPerc.setOnClickListener(new HomeKeypadClickListener(this, 12));
                            ((HomeButtonsBinding) binding.d).buttonDiv.setOnClickListener(new HomeKeypadClickListener(this, 13));
                            ((HomeButtonsBinding) binding.d).button7.setOnClickListener(new HomeKeypadClickListener(this, 14));
                            ((HomeButtonsBinding) binding.d).button8.setOnClickListener(new HomeKeypadClickListener(this, 15));
                            ((HomeButtonsBinding) binding.d).button9.setOnClickListener(new HomeKeypadClickListener(this, 16));
                            ((HomeButtonsBinding) binding.d).buttonMul.setOnClickListener(new HomeKeypadClickListener(this, 17));
                            ((HomeButtonsBinding) binding.d).button4.setOnClickListener(new HomeKeypadClickListener(this, 18));
                            ((HomeButtonsBinding) binding.d).button5.setOnClickListener(new HomeKeypadClickListener(this, 19));
                            ((HomeButtonsBinding) binding.d).button6.setOnClickListener(new HomeKeypadClickListener(this, 1));
                            ((HomeButtonsBinding) binding.d).buttonMinus.setOnClickListener(new HomeKeypadClickListener(this, 2));
                            ((HomeButtonsBinding) binding.d).button1.setOnClickListener(new HomeKeypadClickListener(this, 3));
                            ((HomeButtonsBinding) binding.d).button2.setOnClickListener(new HomeKeypadClickListener(this, 4));
                            ((HomeButtonsBinding) binding.d).button3.setOnClickListener(new HomeKeypadClickListener(this, 5));
                            ((HomeButtonsBinding) binding.d).buttonPlus.setOnClickListener(new HomeKeypadClickListener(this, 6));
                            ((HomeButtonsBinding) binding.d).deleteButton.setOnClickListener(new HomeKeypadClickListener(this, 7));
                            ((HomeButtonsBinding) binding.d).button0.setOnClickListener(new HomeKeypadClickListener(this, 8));
                            ((HomeButtonsBinding) binding.d).buttonDot.setOnClickListener(new HomeKeypadClickListener(this, 9));
                            ((HomeButtonsBinding) binding.d).buttonEqual.setOnClickListener(new HomeKeypadClickListener(this, 10));
                            ((TextView) ((ValuesBinding) binding.g).display).addTextChangedListener(new HomePasswordTextWatcher(this));

                            // HiddenCam under the app's external files folder is the same path
                            // where IntruderSelfieActivity reads pic.jpg.
                            File externalFilesDir = getExternalFilesDir(null);
                            this.hiddenCamDir = new File(externalFilesDir, "HiddenCam");
                            this.hiddenCamDir.exists();
                            AdHelper.showAd(this, 3);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId then holds the id of the first absent view,
        // turned into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Appends one key to the display. Example with the set-password panel showing: display "123"
     * plus key "4" gives "1234"; a fifth digit then finds length 4, so a toast is shown instead
     * and the display stays "1234". With the panel hidden there is no length cap.
     */
    public final void onKeyInput(String key) {
        // TextUtils.isDigitsOnly returns true for an empty string, so an empty key leaves
        // passwordReset unchanged.
        if (!TextUtils.isDigitsOnly(key)) {
            this.passwordReset = false;
        }

        if (this.passwordReset && TextUtils.isDigitsOnly(key)) {
            ((TextView) ((ValuesBinding) binding.g).display).setText("");
            this.passwordReset = false;
        }

        // The length is read before the new key is added, so four characters is the cap while a
        // password is being set.
        if (((SetPasswordBinding) binding.f).rootView.getVisibility() == View.VISIBLE && ((TextView) ((ValuesBinding) binding.g).display).length() >= 4) {
            Log.d("HomeActivity", "Please set password first!");

            // Cancelling the previous toast first keeps repeated presses from queueing a backlog
            // of messages.
            if (this.toast != null) {
                this.toast.cancel();
            }

            this.toast = Toast.makeText(this, getResources().getString(R.string.only_4_digit), Toast.LENGTH_SHORT);
            this.toast.show();
        } else {
            this.displayText = ((TextView) ((ValuesBinding) binding.g).display).getText().toString();
            ((TextView) ((ValuesBinding) binding.g).display).setText(this.displayText + key);

            // Operators and the dot set pendingOperator to false; any other key, digits included,
            // sets it to true.
            switch (key) {
                case "%":
                case "+":
                case "-":
                case ".":
                case "x":
                case "÷":
                    this.pendingOperator = false;
                    break;
                default:
                    this.pendingOperator = true;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back sends the user to the launcher instead of using the default behaviour; this
        // activity is not finished and stays in its task.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    public final void goMain() {
        Log.d("HomeActivity", "goActivityMain..");
        // When the LOCK extra equals "LOCK", the activity only finishes and returns to whatever
        // screen lies below it in the task. With any other value or none, it logs unlock_home and
        // opens OnBoardingActivitiy2 with main set to true.
        if (getIntent().getStringExtra("LOCK") == null || !getIntent().getStringExtra("LOCK").equals("LOCK")) {
            FirebaseAnalytics.getInstance(this).logEvent("unlock_home", null);
            Intent intent = new Intent(this, OnBoardingActivitiy2.class);
            intent.putExtra("main", true);
            startActivity(intent);
        }
        // finish runs on both paths.
        finish();
    }

    /**
     * Replaces this screen with EmailSetupActivity; finish removes it from the back stack.
     */
    public final void goEmailSetup() {
        Log.d("HomeActivity", "goActivityEmailSetup..");
        startActivity(new Intent(this, EmailSetupActivity.class));
        finish();
    }
}
