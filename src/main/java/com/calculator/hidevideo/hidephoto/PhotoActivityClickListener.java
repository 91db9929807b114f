/*
 * Click handler for PhotoActivity, with index choosing the action: 0 toggles the floating add
 * menu, 1 opens the create-folder dialog, 2 and 3 open the media picker, 4 acts as back, and any
 * other index toggles select-all. The handler reads and writes the activity's fields directly.
 * mCurrentMode decides which menu behaviour and adapter are used, mFabExpanded records whether the
 * add menu is open, and mSelectedCount holds the select-all state. Views held in late-initialised
 * properties throw Kotlin's uninitialised-property exception if they are touched before the
 * activity sets them.
 */
package com.calculator.hidevideo.hidephoto;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.ads.AdManager;
import app.ui.binding.MediaListBinding;
import com.calculator.hidevideo.hidephoto.adapter.MediaGridAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoActivityClickListener implements View.OnClickListener {
    // selects which of the click handlers below this listener runs
    public final int index;
    public final PhotoActivity activity;

    public PhotoActivityClickListener(PhotoActivity photoActivity, int i) {
        this.index = i;
        this.activity = photoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Holds the new select-all value that the default branch stores.
        int i;
        int i2 = this.index;
        PhotoActivity photoActivity = this.activity;
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                // Requests a media scan of the external storage root on every toggle, before the
                // menu changes; MediaScanCallback with index 2 receives the completion.
                MediaScannerConnection.scanFile(photoActivity, new String[]{Environment.getExternalStorageDirectory().toString()}, null, new MediaScanCallback(2));
                Boolean bool = null;
                // In mode 0 the two action buttons and their labels are shown or hidden together
                // and the flag flips: false leads to shown and true, true leads to hidden and
                // false.
                if (photoActivity.mCurrentMode == 0) {
                    Boolean bool2 = photoActivity.mFabExpanded;
                    // checkNotNull throws a NullPointerException if mFabExpanded was never set, so
                    // the activity must initialise it before this button is used.
                    Intrinsics.checkNotNull(bool2);
                    if (!bool2.booleanValue()) {
                        // Each view is read into a local and checked before use; if one is
                        // missing, the toggle stops there and any buttons already shown stay
                        // shown.
                        FloatingActionButton floatingActionButton = photoActivity.mAddFileFab;
                        if (floatingActionButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFileFab");
                            throw null;
                        }
                        floatingActionButton.show();
                        FloatingActionButton floatingActionButton2 = photoActivity.mAddFolderFab;
                        if (floatingActionButton2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFolderFab");
                            throw null;
                        }
                        floatingActionButton2.show();
                        View view2 = photoActivity.addFileActionText;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addFileActionText");
                            throw null;
                        }
                        view2.setVisibility(View.VISIBLE);
                        View view3 = photoActivity.addFolderActionText;
                        if (view3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addFolderActionText");
                            throw null;
                        }
                        view3.setVisibility(View.VISIBLE);
                        bool = Boolean.TRUE;
                    } else {
                        FloatingActionButton floatingActionButton3 = photoActivity.mAddFileFab;
                        if (floatingActionButton3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFileFab");
                            throw null;
                        }
                        floatingActionButton3.hide();
                        FloatingActionButton floatingActionButton4 = photoActivity.mAddFolderFab;
                        if (floatingActionButton4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFolderFab");
                            throw null;
                        }
                        floatingActionButton4.hide();
                        View view4 = photoActivity.addFileActionText;
                        if (view4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addFileActionText");
                            throw null;
                        }
                        view4.setVisibility(View.GONE);
                        View view5 = photoActivity.addFolderActionText;
                        if (view5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addFolderActionText");
                            throw null;
                        }
                        view5.setVisibility(View.GONE);
                        bool = Boolean.FALSE;
                    }
                } else {
                    // In any other mode all four views are hidden in both branches, and only the
                    // stored flag differs, flipping false to true and true to false.
                    Boolean bool4 = photoActivity.mFabExpanded;
                    Intrinsics.checkNotNull(bool4);
                    if (!bool4.booleanValue()) {
                        FloatingActionButton floatingActionButton5 = photoActivity.mAddFileFab;
                        if (floatingActionButton5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFileFab");
                            throw null;
                        }
                        floatingActionButton5.hide();
                        FloatingActionButton floatingActionButton6 = photoActivity.mAddFolderFab;
                        if (floatingActionButton6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFolderFab");
                            throw null;
                        }
                        floatingActionButton6.hide();
                        View view6 = photoActivity.addFileActionText;
                        if (view6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addFileActionText");
                            throw null;
                        }
                        view6.setVisibility(View.GONE);
                        View view7 = photoActivity.addFolderActionText;
                        if (view7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addFolderActionText");
                            throw null;
                        }
                        view7.setVisibility(View.GONE);
                        bool = Boolean.TRUE;
                    } else {
                        FloatingActionButton floatingActionButton7 = photoActivity.mAddFileFab;
                        if (floatingActionButton7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFileFab");
                            throw null;
                        }
                        floatingActionButton7.hide();
                        FloatingActionButton floatingActionButton8 = photoActivity.mAddFolderFab;
                        if (floatingActionButton8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFolderFab");
                            throw null;
                        }
                        floatingActionButton8.hide();
                        View view8 = photoActivity.addFileActionText;
                        if (view8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addFileActionText");
                            throw null;
                        }
                        view8.setVisibility(View.GONE);
                        View view9 = photoActivity.addFolderActionText;
                        if (view9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addFolderActionText");
                            throw null;
                        }
                        view9.setVisibility(View.GONE);
                        bool = Boolean.FALSE;
                    }
                    // The flag is stored before performClick, so any listener on mAddFileFab sees
                    // the new value; this branch returns early and never reaches the assignment
                    // after the if.
                    photoActivity.mFabExpanded = bool;
                    View view10 = photoActivity.mAddFileFab;
                    if (view10 != null) {
                        // Simulates a tap on the add-file button and runs whatever click listener
                        // the activity attached to it.
                        view10.performClick();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAddFileFab");
                        throw null;
                    }
                }
                // Reached only from mode 0, where both branches assign bool, so it is never null
                // here.
                photoActivity.mFabExpanded = bool;
                return;
            case 1:
                Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                // Logs an analytics event with no parameters each time the folder dialog is
                // opened.
                FirebaseAnalytics.getInstance(photoActivity).logEvent("fab_photo_folder", null);
                final Dialog dialog = new Dialog(photoActivity);
                // Feature 1 is Window.FEATURE_NO_TITLE, which Android requires to be requested
                // before setContentView.
                dialog.requestWindowFeature(1);
                // Back presses and taps outside close this dialog.
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.popup_create_folder);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                // A transparent background means only the layout's own card shape is drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));
                CardView cardView = (CardView) dialog.findViewById(R.id.tvAdd);
                final EditText editText = (EditText) dialog.findViewById(R.id.edtNameFolder);
                // DelayedFocusListener with index 1 receives focus changes of the name field; it
                // is attached before requestFocus below, so that focus change reaches it.
                editText.setOnFocusChangeListener(new DelayedFocusListener(1, editText, photoActivity));
                // Loads a banner into the dialog's ad container, passing 7 through to
                // AdManager.loadBanner.
                AdManager.loadBanner(photoActivity, 7, (FrameLayout) dialog.findViewById(R.id.ad_container));
                editText.requestFocus();
                // A click on the add card goes to FolderDialogListener with index 0, together with
                // the name field, the dialog and the activity.
                cardView.setOnClickListener(new FolderDialogListener(editText, dialog, photoActivity, 0));
                dialog.show();
                // Runs in the same click after show, so the activity's menu is reset while the new
                // dialog is already visible.
                photoActivity.resetFabMenu();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                // Index 3 below does exactly the same, so either index opens the picker.
                photoActivity.openMediaPicker();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                photoActivity.openMediaPicker();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                // Forwards to the activity's back handling instead of finishing it directly, so
                // any onBackPressed override still applies.
                photoActivity.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(photoActivity, "this$0");
                // mSelectedCount acts as a two-state toggle here: 0 checks every item in the
                // current mode's adapter and stores 1, while any other value, such as 3, unchecks
                // every item and stores 0.
                if (photoActivity.mSelectedCount == 0) {
                    // the adapter in use depends on the current mode
                    MediaGridAdapter mediaGridAdapter;
                    if (photoActivity.mCurrentMode == 0) {
                        mediaGridAdapter = photoActivity.mPhotoAdapter;
                    } else {
                        mediaGridAdapter = photoActivity.mFolderAdapter;
                    }
                    // checkNotNull throws if the adapter for the current mode was never created.
                    Intrinsics.checkNotNull(mediaGridAdapter);
                    mediaGridAdapter.setAllChecked(true);
                    MediaListBinding mediaListBinding = photoActivity.mBinding;
                    Intrinsics.checkNotNull(mediaListBinding);
                    mediaListBinding.ivCheckAll.setImageResource(R.drawable.ic_check);
                    i = 1;
                } else {
                    MediaGridAdapter mediaGridAdapter;
                    if (photoActivity.mCurrentMode == 0) {
                        mediaGridAdapter = photoActivity.mPhotoAdapter;
                    } else {
                        mediaGridAdapter = photoActivity.mFolderAdapter;
                    }
                    Intrinsics.checkNotNull(mediaGridAdapter);
                    mediaGridAdapter.setAllChecked(false);
                    MediaListBinding mediaListBinding2 = photoActivity.mBinding;
                    Intrinsics.checkNotNull(mediaListBinding2);
                    mediaListBinding2.ivCheckAll.setImageResource(R.drawable.ic_uncheck);
                    i = 0;
                }
                // Stores 1 instead of the number of items checked, so the next click always takes
                // the uncheck branch.
                photoActivity.mSelectedCount = i;
                return;
        }
    }
}
