/*
 * Shows the last intruder picture with its capture time, along with a switch that mirrors the
 * CAL_TAKEPHOTO preference. onCreate checks the required views and wires the clicks. onResume
 * reloads the picture and the switch state each time the screen returns, and
 * onRequestPermissionsResult turns the feature on once the camera permission is granted. lockNow
 * and unlockNow show and hide the included lock layout that is registered through setLockScreen.
 * The static captureImage writes the same HiddenCam/pic.jpg file that onResume reads.
 */
package com.calculator.hidevideo.hidephoto;

import androidx.viewbinding.ViewBindings;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.LockLayoutBinding;

import databinding.IntruderSelfieBinding;
import app.listeners.ActionClickListener;
import prefs.PrefsManager;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Locale;

public final class IntruderSelfieActivity extends BaseLockActivity implements View.OnClickListener {

    public static final int defaultIndex;
    public IntruderSelfieBinding binding;
    /**
     * Holds only the camera permission.
     */
    public final String[] cameraPermissions;

    static {
        defaultIndex = 0;
    }

    public IntruderSelfieActivity() {
        this.cameraPermissions = new String[]{"android.permission.CAMERA"};
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_intruder_selfie, null, false);
        // Look up the child views one by one; the first missing one is reported below
        int missingId = R.id.frBack;
        FrameLayout frBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frBack);
        if (frBack != null) {
            missingId = R.id.frEdit;
            FrameLayout frEdit = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frEdit);
            if (frEdit != null) {
                missingId = R.id.img;
                ImageView img = (ImageView) ViewBindings.findChildViewById(view, R.id.img);
                if (img != null) {
                    missingId = R.id.lockScreen;
                    View lockScreenView = ViewBindings.findChildViewById(view, R.id.lockScreen);
                    if (lockScreenView != null) {
                        LockLayoutBinding lockScreen = LockLayoutBinding.bind(lockScreenView);
                        missingId = R.id.rlHeader;
                        // rlHeader and tvTitle only have to exist; neither is passed to the
                        // binding.
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlHeader) != null) {
                            missingId = R.id.rlTakePhoto;
                            RelativeLayout rlTakePhoto = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlTakePhoto);
                            if (rlTakePhoto != null) {
                                missingId = R.id.swTakePhoto;
                                SwitchMaterial swTakePhoto = (SwitchMaterial) ViewBindings.findChildViewById(view, R.id.swTakePhoto);
                                if (swTakePhoto != null) {
                                    missingId = R.id.tvChangePassword;
                                    TextView tvChangePassword = (TextView) ViewBindings.findChildViewById(view, R.id.tvChangePassword);
                                    if (tvChangePassword != null) {
                                        missingId = R.id.tvTimeWrong;
                                        TextView tvTimeWrong = (TextView) ViewBindings.findChildViewById(view, R.id.tvTimeWrong);
                                        if (tvTimeWrong != null) {
                                            missingId = R.id.tvTitle;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                                                FrameLayout rootView = (FrameLayout) view;
                                                binding = new IntruderSelfieBinding(rootView, frBack, frEdit, img, lockScreen,
                                                        rlTakePhoto, swTakePhoto, tvChangePassword, tvTimeWrong);

                                                setContentView(rootView);

                                                // Clicks on bottomContainer go to
                                                // ActionClickListener with index 1. Clicks on
                                                // topContainer come to onClick below, which acts
                                                // only on the frBack id.
                                                binding.bottomContainer.setOnClickListener(new ActionClickListener(this, 1));
                                                binding.topContainer.setOnClickListener(this);
                                                // The lock layout inside selectionInclude is
                                                // registered through setLockScreen; lockNow and
                                                // unlockNow below toggle its visibility.
                                                setLockScreen(LockLayoutBinding.bind(binding.selectionInclude.getRoot()));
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Photo capture is switched on only when every result for request 100 is granted (0). A
        // single denial leaves the switch and the preference unchanged, and so does a cancelled
        // request (an empty result array).
        if (requestCode == 100 && grantResults.length > 0) {
            int length = grantResults.length;
            int index = 0;
            while (true) {
                if (index < length) {
                    if (grantResults[index] != 0) {
                        break;
                    }
                    index++;
                } else {
                    binding.switchView.setChecked(true);
                    PrefsManager.getInstance().put("1", "CAL_TAKEPHOTO");
                    break;
                }
            }
        }
        // super runs for every request code, after the check above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Same folder that HomeActivity assigns to hiddenCamDir.
        File imagePath = new File(this.getExternalFilesDir(null), "HiddenCam");
        File imageFile = new File(imagePath, "pic.jpg");

        // The time label and the image are updated only when a picture exists.
        if(imageFile.exists()){
            binding.counterText.setVisibility(View.VISIBLE);

            // The file's modification time is shown as the capture time. The format uses the
            // English locale, for example "02:05:09 PM, Mar 03 2024".
            long lastModified = imageFile.lastModified();
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(lastModified);
            String text = DateFormat.format("hh:mm:ss aaa, MMM dd yyyy", calendar).toString();
            binding.counterText.setText(text);
            // pic.jpg is overwritten under the same name, so neither cache may serve an older picture.
            com.bumptech.glide.RequestBuilder<Drawable> startLoadPhoto = com.bumptech.glide.Glide.with(this)
                    .asDrawable()
                    .load(imageFile)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            startLoadPhoto.into(binding.checkIcon);
        }

        // Any stored value other than "0" counts as on, and a missing value reads as "0", so the
        // switch starts off.
        boolean takePhotoEnabled = !PrefsManager.getInstance().get("0", "CAL_TAKEPHOTO", String.class).equals("0");
        binding.switchView.setChecked(takePhotoEnabled);
    }

    @Override
    public final void lockNow() {
        // Shows the included lock layout over the screen.
        binding.selectionInclude.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public final void unlockNow() {
        // Hides the lock layout again.
        binding.selectionInclude.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Only the frBack id triggers back navigation; clicks with any other id do nothing.
        if (view.getId() == R.id.frBack) {
            onBackPressed();
        }
    }

    /** Takes a picture with the front camera, with no preview shown, and writes it as pic.jpg in hiddenCamDir. */
    public static void captureImage(File hiddenCamDir) {
        try {
            int cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Every camera is inspected and the last front-facing one wins; with no front camera,
            // cameraId stays 0 and that camera is opened.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                }
            }
            Camera camera = Camera.open(cameraId);
            // The Camera API needs a started preview before takePicture; a SurfaceTexture that is
            // never drawn gives the preview a target without showing anything on screen.
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            // Only the JPEG callback (the third argument) is set. takePicture returns at once, so
            // the file is written later on the callback, replacing any earlier pic.jpg.
            camera.takePicture(null, null, (data, taken) -> {
                try (FileOutputStream out = new FileOutputStream(new File(hiddenCamDir, "pic.jpg"))) {
                    out.write(data);
                } catch (Exception e) {
                    Log.e("IntruderSelfie", "pic.jpg not written", e);
                }
                // The camera is released after the write attempt whether or not the write
                // succeeded, so it can be opened again.
                taken.release();
            });
        } catch (Exception e) {
            // Failures while opening or starting the camera are logged and swallowed, so the
            // caller gets no error.
            Log.e("IntruderSelfie", "camera not available", e);
        }
    }
}
