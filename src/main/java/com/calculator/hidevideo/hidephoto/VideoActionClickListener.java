/*
 * Dispatches clicks on the video screen by buttonId. Id 0 toggles the add-file and add-folder
 * menu; id 1 opens a create-folder dialog with an ad slot; ids 2 and 3 call handleAddClick; id 4
 * acts as back; any other id toggles select-all on the active grid adapter. All state lives on the
 * VideoActivity: folderLevel picks top-level or in-folder behaviour, fabMenuOpen tracks the menu,
 * and checkedCount records the select-all state.
 */
package com.calculator.hidevideo.hidephoto;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.calculator.hidevideo.hidephoto.adapter.MediaGridAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdManager;
import app.ui.binding.MediaListBinding;

public final class VideoActionClickListener implements View.OnClickListener {
    /**
     * Chooses the action; 0 to 4 are distinct, and every other value is the select-all toggle.
     */
    public final int buttonId;
    public final VideoActivity activity;

    public VideoActionClickListener(VideoActivity videoActivity, int buttonId) {
        this.buttonId = buttonId;
        this.activity = videoActivity;
    }

    @Override
    public final void onClick(View view) {
        int buttonId = this.buttonId;
        // Stays false unless a branch opens the menu, and is then written back to fabMenuOpen.
        boolean menuOpen = false;
        VideoActivity videoActivity = this.activity;
        switch (buttonId) {
            case 0: {
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                // Each press first asks the media scanner to rescan the external storage root,
                // then toggles the menu.
                MediaScannerConnection.scanFile(videoActivity, new String[]{Environment.getExternalStorageDirectory().toString()}, null, new MediaScanCallback(5));
                // At top level the press toggles the menu. When it is open, both fabs are hidden
                // and both labels gone; when it is closed, all four are shown and the menu is
                // recorded as open. fabMenuOpen must already be non-null here.
                if (videoActivity.folderLevel == 0) {
                    Boolean isOpen = videoActivity.fabMenuOpen;
                    Intrinsics.checkNotNull(isOpen);
                    if (isOpen.booleanValue()) {
                        FloatingActionButton addFileFab = videoActivity.addFileFab;
                        if (addFileFab == null) {
                            // A view that was never assigned raises Kotlin's
                            // uninitialized-property exception, which names the property, rather
                            // than a plain NullPointerException.
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFileFab");
                            throw null;
                        }
                        addFileFab.hide();
                        FloatingActionButton addFolderFab = videoActivity.addFolderFab;
                        if (addFolderFab == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFolderFab");
                            throw null;
                        }
                        addFolderFab.hide();
                        View fileText = videoActivity.addFileActionText;
                        if (fileText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addFileActionText");
                            throw null;
                        }
                        fileText.setVisibility(View.GONE);
                        View folderText = videoActivity.addFolderActionText;
                        if (folderText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addFolderActionText");
                            throw null;
                        }
                        folderText.setVisibility(View.GONE);
                    } else {
                        FloatingActionButton addFileFab = videoActivity.addFileFab;
                        if (addFileFab == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFileFab");
                            throw null;
                        }
                        addFileFab.show();
                        FloatingActionButton addFolderFab = videoActivity.addFolderFab;
                        if (addFolderFab == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFolderFab");
                            throw null;
                        }
                        addFolderFab.show();
                        View fileText = videoActivity.addFileActionText;
                        if (fileText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addFileActionText");
                            throw null;
                        }
                        fileText.setVisibility(View.VISIBLE);
                        View folderText = videoActivity.addFolderActionText;
                        if (folderText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addFolderActionText");
                            throw null;
                        }
                        folderText.setVisibility(View.VISIBLE);
                        menuOpen = true;
                    }
                    videoActivity.fabMenuOpen = Boolean.valueOf(menuOpen);
                } else {
                    // Inside a folder the folder action is never offered. Opening hides both fabs
                    // and shows only the file label; closing hides everything.
                    Boolean isOpen = videoActivity.fabMenuOpen;
                    Intrinsics.checkNotNull(isOpen);
                    if (isOpen.booleanValue()) {
                        FloatingActionButton addFileFab = videoActivity.addFileFab;
                        if (addFileFab == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFileFab");
                            throw null;
                        }
                        addFileFab.hide();
                        FloatingActionButton addFolderFab = videoActivity.addFolderFab;
                        if (addFolderFab == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFolderFab");
                            throw null;
                        }
                        addFolderFab.hide();
                        View fileText = videoActivity.addFileActionText;
                        if (fileText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addFileActionText");
                            throw null;
                        }
                        fileText.setVisibility(View.GONE);
                        View folderText = videoActivity.addFolderActionText;
                        if (folderText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addFolderActionText");
                            throw null;
                        }
                        folderText.setVisibility(View.GONE);
                    } else {
                        FloatingActionButton addFileFab = videoActivity.addFileFab;
                        if (addFileFab == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFileFab");
                            throw null;
                        }
                        addFileFab.hide();
                        FloatingActionButton addFolderFab = videoActivity.addFolderFab;
                        if (addFolderFab == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFolderFab");
                            throw null;
                        }
                        addFolderFab.hide();
                        View fileText = videoActivity.addFileActionText;
                        if (fileText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addFileActionText");
                            throw null;
                        }
                        fileText.setVisibility(View.VISIBLE);
                        View folderText = videoActivity.addFolderActionText;
                        if (folderText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("addFolderActionText");
                            throw null;
                        }
                        folderText.setVisibility(View.GONE);
                        menuOpen = true;
                    }
                    // The flag flips on each press, open to closed and closed to open. Then
                    // performClick fires addFileFab's click listener in both cases, even though
                    // the fab is hidden.
                    videoActivity.fabMenuOpen = Boolean.valueOf(menuOpen);
                    View addFileFab = videoActivity.addFileFab;
                    if (addFileFab == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAddFileFab");
                        throw null;
                    }
                    addFileFab.performClick();
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                // Logs the fab_video_folder analytics event, then builds a dialog with feature 1,
                // Window.FEATURE_NO_TITLE, on a transparent background so only the layout's own
                // card is visible.
                FirebaseAnalytics.getInstance(videoActivity).logEvent("fab_video_folder", null);
                Dialog dialog = new Dialog(videoActivity);
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.popup_create_folder);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
                View cardView = (CardView) dialog.findViewById(R.id.tvAdd);
                EditText editText = (EditText) dialog.findViewById(R.id.edtNameFolder);
                // The focus listener (action 1) is attached before requestFocus, so the initial
                // focus change of the name field reaches it. The add card's FolderDialogListener
                // gets the same EditText, dialog and activity.
                editText.setOnFocusChangeListener(new EditTextFocusListener(1, editText, videoActivity));
                FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.ad_container);
                videoActivity.adManager.getClass();
                // The ad is loaded through the static AdManager.loadAd with placement 7 into the
                // dialog's ad_container frame.
                AdManager.loadAd(videoActivity, 7, frameLayout);
                editText.requestFocus();
                cardView.setOnClickListener(new FolderDialogListener(editText, dialog, videoActivity, 2));
                dialog.show();
                // Called only after dialog.show, so the activity is told once the dialog is on
                // screen.
                videoActivity.onFolderDialogShown();
                return;
            }
            // Ids 2 and 3 are two buttons that lead to the same handleAddClick.
            case 2: {
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                videoActivity.handleAddClick();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                videoActivity.handleAddClick();
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                videoActivity.onBackPressed();
                return;
            }
            // Select-all toggle. checkedCount 0 checks every item in the adapter for the current
            // level (itemAdapter at top level, folderAdapter inside a folder) and shows the check
            // icon; any other value unchecks all and shows the empty box. This branch sets
            // checkedCount to 1 or 0, not to the number of items, and the adapter must be non-null
            // for the current level.
            default: {
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                if (videoActivity.checkedCount == 0) {
                    MediaGridAdapter adapter = videoActivity.folderLevel == 0 ? videoActivity.itemAdapter : videoActivity.folderAdapter;
                    Intrinsics.checkNotNull(adapter);
                    adapter.setAllChecked(true);
                    MediaListBinding binding = videoActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.ivCheckAll.setImageResource(R.drawable.ic_check);
                    videoActivity.checkedCount = 1;
                    return;
                }
                MediaGridAdapter adapter = videoActivity.folderLevel == 0 ? videoActivity.itemAdapter : videoActivity.folderAdapter;
                Intrinsics.checkNotNull(adapter);
                adapter.setAllChecked(false);
                MediaListBinding binding = videoActivity.binding;
                Intrinsics.checkNotNull(binding);
                binding.ivCheckAll.setImageResource(R.drawable.ic_uncheck);
                videoActivity.checkedCount = 0;
                return;
            }
        }
    }
}
