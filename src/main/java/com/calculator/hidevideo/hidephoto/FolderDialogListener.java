/*
 * Confirms a new-folder dialog for one of four vault screens: it dismisses the dialog and asks the
 * screen's activity to create the folder. An empty name is replaced by the first unused name of
 * the form "New folder", "New folder 1", "New folder 2" and so on, checked in that screen's
 * FileUtils directory. The activity is cast to the concrete class that screenType selects, so the
 * two must agree or the cast throws ClassCastException. Only the photo and video branches log an
 * analytics event, and only the photo branch shows an ad.
 */
package com.calculator.hidevideo.hidephoto;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import app.ads.AdManager;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;

public final class FolderDialogListener implements View.OnClickListener {
    /**
     * The screen whose createFolder is called; it is cast per screenType.
     */
    public final BaseLockActivity activity;
    public final Dialog dialog;
    /**
     * Holds the user's folder name; empty text triggers automatic naming.
     */
    public final EditText nameInput;
    // Selects the target screen: 0 photos, 1 fake photos, 2 videos, otherwise fake videos
    public final int screenType;

    /**
     * Argument order differs from field order: the input, the dialog, the activity, then the
     * screen type.
     */
    public FolderDialogListener(EditText editText, Dialog dialog2, BaseLockActivity baseLockActivity, int i) {
        this.screenType = i;
        this.nameInput = editText;
        this.dialog = dialog2;
        this.activity = baseLockActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        // Default name; i counts the numeric suffix tried so far.
        String folderName = "New folder";
        switch (this.screenType) {
            case 0: {
                PhotoActivity photoActivity = (PhotoActivity) this.activity;
                if (this.nameInput.getText().toString() != null) {
                    // The dialog is dismissed before the folder is created.
                    this.dialog.dismiss();
                    if (this.nameInput.getText().toString().equals("")) {
                        File file = new File(FileUtils.getPhotoDir(), "New folder");
                        // Probes names until one is free: if "New folder" and "New folder 1"
                        // exist, the loop ends on "New folder 2" with i at 2.
                        while (file.exists()) {
                            i++;
                            folderName = "New folder " + i;
                            file = new File(FileUtils.getPhotoDir(), folderName);
                        }
                        photoActivity.createFolder(folderName);
                    } else {
                        photoActivity.createFolder(this.nameInput.getText().toString());
                    }
                    // Photo creation logs "fab_photo_folder_create_ok" and then shows an ad
                    // through AdManager with no callback.
                    FirebaseAnalytics.getInstance(photoActivity).logEvent("fab_photo_folder_create_ok", null);
                    AdManager.show(photoActivity, null);
                }
                return;
            }
            case 1: {
                PhotoFakeActivity photoFakeActivity = (PhotoFakeActivity) this.activity;
                if (this.nameInput.getText().toString() != null) {
                    this.dialog.dismiss();
                    if (this.nameInput.getText().toString().equals("")) {
                        File file = new File(FileUtils.getFakePhotoDir(), "New folder");
                        while (file.exists()) {
                            i++;
                            folderName = "New folder " + i;
                            file = new File(FileUtils.getFakePhotoDir(), folderName);
                        }
                        photoFakeActivity.createFolder(folderName);
                        // The fake-photo branch returns right after creating the folder and logs
                        // no event.
                        return;
                    }
                    photoFakeActivity.createFolder(this.nameInput.getText().toString());
                }
                return;
            }
            case 2: {
                VideoActivity videoActivity = (VideoActivity) this.activity;
                if (this.nameInput.getText().toString() != null) {
                    this.dialog.dismiss();
                    if (this.nameInput.getText().toString().equals("")) {
                        File file = new File(FileUtils.getVideoDir(), "New folder");
                        while (file.exists()) {
                            i++;
                            folderName = "New folder " + i;
                            file = new File(FileUtils.getVideoDir(), folderName);
                        }
                        videoActivity.createFolder(folderName);
                    } else {
                        videoActivity.createFolder(this.nameInput.getText().toString());
                    }
                    // The video branch logs its event but shows no ad.
                    FirebaseAnalytics.getInstance(videoActivity).logEvent("fab_video_folder_create_ok", null);
                }
                return;
            }
            default: {
                VideoFakeActivity videoFakeActivity = (VideoFakeActivity) this.activity;
                if (this.nameInput.getText().toString() != null) {
                    this.dialog.dismiss();
                    if (this.nameInput.getText().toString().equals("")) {
                        File file = new File(FileUtils.getFakeVideoDir(), "New folder");
                        while (file.exists()) {
                            i++;
                            folderName = "New folder " + i;
                            file = new File(FileUtils.getFakeVideoDir(), folderName);
                        }
                        // Fake videos, the default for any other screenType, log nothing and show
                        // no ad.
                        videoFakeActivity.createFolder(folderName);
                        return;
                    }
                    videoFakeActivity.createFolder(this.nameInput.getText().toString());
                }
                return;
            }
        }
    }
}
