/*
 * Handles every click on the photo vault screen through one listener class, choosing its behaviour
 * by the action code given at construction. It reads and writes PhotoFakeActivity's fields
 * directly. Code 0 toggles the add menu, 1 opens a create-folder dialog, 2 launches the image
 * picker and 3 forwards to back; any other code toggles select-all on the current tab's adapter.
 */
package com.calculator.hidevideo.hidephoto;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import app.imageload.PickerImageEngine;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.EnumSet;

import app.ui.binding.MediaListBinding;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.SelectionCreator;
import com.calculator.hidevideo.hidephoto.adapter.MediaGridAdapter;

/**
 * An OnClickListener for the photo fake activity, dispatching on the action index.
 */
public final class PhotoFakeClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; each view gets its own instance.
     */
    public final int action;
    public final PhotoFakeActivity activity;

    public PhotoFakeClickListener(PhotoFakeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // Toggles the add-file / add-folder menu
            case 0:
                // Every tap first asks the media scanner to scan the external storage root, then
                // toggles according to the current tab.
                MediaScannerConnection.scanFile(activity, new String[]{Environment.getExternalStorageDirectory().toString()}, null, new MediaScanCallback(3));
                // On tab 0, opening shows both buttons and both labels, and closing hides all four
                // and returns.
                if (activity.currentTab == 0) {
                    Boolean bool = activity.menuOpen;
                    if (!bool.booleanValue()) {
                        FloatingActionButton floatingActionButton = activity.mAddFileFab;
                        floatingActionButton.show();
                        FloatingActionButton floatingActionButton2 = activity.mAddFolderFab;
                        floatingActionButton2.show();
                        View view = activity.addFileActionText;
                        view.setVisibility(View.VISIBLE);
                        View view2 = activity.addFolderActionText;
                        view2.setVisibility(View.VISIBLE);
                        activity.menuOpen = true;
                    } else {
                        FloatingActionButton floatingActionButton3 = activity.mAddFileFab;
                        floatingActionButton3.hide();
                        FloatingActionButton floatingActionButton4 = activity.mAddFolderFab;
                        floatingActionButton4.hide();
                        View view3 = activity.addFileActionText;
                        view3.setVisibility(View.GONE);
                        View view4 = activity.addFolderActionText;
                        view4.setVisibility(View.GONE);
                        activity.menuOpen = false;
                        return;
                    }
                } else {
                    // On any other tab, both buttons stay hidden and only the add-file label can
                    // appear. Example: on tab 1 with the menu closed, menuOpen becomes true, the
                    // file label shows, and the add-file button's own click handler then runs via
                    // performClick.
                    Boolean bool2 = activity.menuOpen;
                    if (!bool2.booleanValue()) {
                        FloatingActionButton floatingActionButton5 = activity.mAddFileFab;
                        floatingActionButton5.hide();
                        FloatingActionButton floatingActionButton6 = activity.mAddFolderFab;
                        floatingActionButton6.hide();
                        View view5 = activity.addFileActionText;
                        view5.setVisibility(View.VISIBLE);
                        View view6 = activity.addFolderActionText;
                        view6.setVisibility(View.GONE);
                        activity.menuOpen = true;
                    } else {
                        FloatingActionButton floatingActionButton7 = activity.mAddFileFab;
                        floatingActionButton7.hide();
                        FloatingActionButton floatingActionButton8 = activity.mAddFolderFab;
                        floatingActionButton8.hide();
                        View view7 = activity.addFileActionText;
                        view7.setVisibility(View.GONE);
                        View view8 = activity.addFolderActionText;
                        view8.setVisibility(View.GONE);
                        activity.menuOpen = false;
                    }
                    View view9 = activity.mAddFileFab;
                    view9.performClick();
                    return;
                }
                return;
            // Shows the create-folder dialog
            case 1:
                final Dialog dialog = new Dialog(activity);
                // Feature 1 is Window.FEATURE_NO_TITLE; the window background is made transparent
                // so only the layout's content is drawn.
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.popup_create_folder);
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(0));

                View view10 = (CardView) dialog.findViewById(R.id.tvAdd);
                final EditText editText = (EditText) dialog.findViewById(R.id.edtNameFolder);
                // The focus listener and the add-card listener both receive the same EditText, and
                // the card passes it to FolderDialogListener with code 1 when tapped.
                editText.setOnFocusChangeListener(new PhotoFocusListener(1, editText, activity));
                editText.requestFocus();
                view10.setOnClickListener(new FolderDialogListener(editText, dialog, activity, 1));
                dialog.show();
                // The add menu is hidden once the dialog is showing.
                activity.hideAddMenu();
                return;
            // Opens the image picker
            case 2:
                Matisse pickerSource = new Matisse(activity, 1);
                // Only still-image types are offered: JPEG, PNG, GIF, BMP and WEBP.
                SelectionCreator mediaPickerBuilder = new SelectionCreator(pickerSource, EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP, MimeType.WEBP));
                mediaPickerBuilder.spec.themeId = R.style.Matisse_Dracula;
                mediaPickerBuilder.spec.countable = false;
                // Up to 9 items can be picked, with no numbered badges, and the original-size
                // option is enabled with a limit of 10.
                mediaPickerBuilder.maxSelectable(9);
                mediaPickerBuilder.spec.originalEnabled = true;
                mediaPickerBuilder.spec.maxOriginalSize = 10;
                mediaPickerBuilder.spec.imageEngine = new PickerImageEngine(1);
                // The picker's result comes back to the activity under its REQUEST_CODE.
                mediaPickerBuilder.forResult(activity.REQUEST_CODE);
                activity.hideAddMenu();
                return;

            case 3:
                activity.onBackPressed();
                return;
            // Toggles select-all on the current tab's adapter
            default:
                // selectedCount acts as a two-state flag here: 0 checks everything and sets it to
                // 1, while any other value unchecks everything and sets it to 0. Tab 0 uses
                // photoAdapter and every other tab uses folderAdapter.
                if (activity.selectedCount == 0) {
                    if (activity.currentTab == 0) {
                        MediaGridAdapter mediaGridAdapter = activity.photoAdapter;
                        mediaGridAdapter.setAllChecked(true);
                    } else {
                        MediaGridAdapter mediaGridAdapter2 = activity.folderAdapter;
                        mediaGridAdapter2.setAllChecked(true);
                    }
                    MediaListBinding mediaListBinding = activity.binding;
                    mediaListBinding.selectAllIcon.setImageResource(R.drawable.ic_check);
                    activity.selectedCount = 1;
                    return;
                }
                if (activity.currentTab == 0) {
                    MediaGridAdapter mediaGridAdapter3 = activity.photoAdapter;
                    mediaGridAdapter3.setAllChecked(false);
                } else {
                    MediaGridAdapter mediaGridAdapter4 = activity.folderAdapter;
                    mediaGridAdapter4.setAllChecked(false);
                }
                MediaListBinding mediaListBinding2 = activity.binding;
                mediaListBinding2.selectAllIcon.setImageResource(R.drawable.ic_uncheck);
                activity.selectedCount = 0;
        }
    }
}
