/*
 * One click handler class shared by several controls of VideoFakeActivity, with the control chosen
 * by the type given at construction. 0 toggles the floating add menu, 1 opens a create-folder
 * dialog, 2 configures the shared picker settings and launches MediaActivity, 3 goes back, and any
 * other value toggles select-all on the current grid. Each branch reads and writes the activity's
 * fields directly, notably fabMenuOpen, folderLevel, selectedCount, the two adapters and binding,
 * so the activity must have set these up before any click arrives. Unset menu views raise an
 * uninitialized-property exception naming the property.
 */
package com.calculator.hidevideo.hidephoto;

import util.UnboxedEnums;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mediagallery.hashone.gallery.MediaActivity;
import com.calculator.hidevideo.hidephoto.adapter.MediaGridAdapter;
import app.ui.binding.MediaListBinding;
import picker.PickerConfig;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class VideoFakeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value above 3 means select-all.
     */
    public final int type;
    /**
     * Each branch reads or changes state on this activity; each checks it for null at the start.
     */
    public final VideoFakeActivity activity;

    public VideoFakeClickListener(VideoFakeActivity videoFakeActivity, int type) {
        this.type = type;
        this.activity = videoFakeActivity;
    }

    @Override
    public final void onClick(View view) {
        MediaGridAdapter mediaGridAdapter;
        MediaListBinding mediaListBinding;
        VideoFakeActivity videoFakeActivity = this.activity;
        // Becomes the new fabMenuOpen; it stays false unless a branch opens the menu.
        boolean menuOpened = false;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(videoFakeActivity, "this$0");
                // Each menu toggle first asks MediaScannerConnection to rescan the external
                // storage root, whether the menu is opening or closing.
                MediaScannerConnection.scanFile(videoFakeActivity, new String[]{Environment.getExternalStorageDirectory().toString()}, (String[]) null, new MediaScanCallback(6));
                // At folderLevel 0 the add-file and add-folder buttons and their labels toggle
                // together. At any deeper level, opening shows only the add-file pair and keeps
                // add-folder hidden.
                if (videoFakeActivity.folderLevel == 0) {
                    Boolean bool = videoFakeActivity.fabMenuOpen;
                    // fabMenuOpen must be non-null; a null Boolean throws here.
                    Intrinsics.checkNotNull(bool);
                    // An open menu hides both buttons and labels, and menuOpened stays false, so
                    // the menu is recorded as closed.
                    if (bool.booleanValue()) {
                        FloatingActionButton floatingActionButton = videoFakeActivity.addFileFab;
                        if (floatingActionButton != null) {
                            floatingActionButton.hide();
                            FloatingActionButton floatingActionButton2 = videoFakeActivity.addFolderFab;
                            if (floatingActionButton2 != null) {
                                floatingActionButton2.hide();
                                View view2 = videoFakeActivity.addFileActionText;
                                if (view2 != null) {
                                    view2.setVisibility(View.GONE);
                                    View view3 = videoFakeActivity.addFolderActionText;
                                    if (view3 != null) {
                                        view3.setVisibility(View.GONE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("addFolderActionText");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("addFileActionText");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mAddFolderFab");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFileFab");
                            throw null;
                        }
                    } else {
                        // A closed menu shows all four views and is recorded as open.
                        FloatingActionButton floatingActionButton3 = videoFakeActivity.addFileFab;
                        if (floatingActionButton3 != null) {
                            floatingActionButton3.show();
                            FloatingActionButton floatingActionButton4 = videoFakeActivity.addFolderFab;
                            if (floatingActionButton4 != null) {
                                floatingActionButton4.show();
                                View view4 = videoFakeActivity.addFileActionText;
                                if (view4 != null) {
                                    view4.setVisibility(View.VISIBLE);
                                    View view5 = videoFakeActivity.addFolderActionText;
                                    if (view5 != null) {
                                        view5.setVisibility(View.VISIBLE);
                                        menuOpened = true;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("addFolderActionText");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("addFileActionText");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mAddFolderFab");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFileFab");
                            throw null;
                        }
                    }
                } else {
                    Boolean bool2 = videoFakeActivity.fabMenuOpen;
                    Intrinsics.checkNotNull(bool2);
                    if (bool2.booleanValue()) {
                        // Closing inside a folder hides all four views, even though add-folder was
                        // never shown.
                        FloatingActionButton floatingActionButton5 = videoFakeActivity.addFileFab;
                        if (floatingActionButton5 != null) {
                            floatingActionButton5.hide();
                            FloatingActionButton floatingActionButton6 = videoFakeActivity.addFolderFab;
                            if (floatingActionButton6 != null) {
                                floatingActionButton6.hide();
                                View view6 = videoFakeActivity.addFileActionText;
                                if (view6 != null) {
                                    view6.setVisibility(View.GONE);
                                    View view7 = videoFakeActivity.addFolderActionText;
                                    if (view7 != null) {
                                        view7.setVisibility(View.GONE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("addFolderActionText");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("addFileActionText");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mAddFolderFab");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFileFab");
                            throw null;
                        }
                    } else {
                        // Inside a folder the menu opens with only the add-file button and label.
                        // For example, folderLevel 1 with the menu closed shows addFileFab, keeps
                        // addFolderFab hidden and sets fabMenuOpen to true.
                        FloatingActionButton floatingActionButton7 = videoFakeActivity.addFileFab;
                        if (floatingActionButton7 != null) {
                            floatingActionButton7.show();
                            FloatingActionButton floatingActionButton8 = videoFakeActivity.addFolderFab;
                            if (floatingActionButton8 != null) {
                                floatingActionButton8.hide();
                                View view8 = videoFakeActivity.addFileActionText;
                                if (view8 != null) {
                                    view8.setVisibility(View.VISIBLE);
                                    View view9 = videoFakeActivity.addFolderActionText;
                                    if (view9 != null) {
                                        view9.setVisibility(View.GONE);
                                        menuOpened = true;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("addFolderActionText");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("addFileActionText");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mAddFolderFab");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAddFileFab");
                            throw null;
                        }
                    }
                }
                // Written only after all four views are updated; a missing view throws first and
                // leaves fabMenuOpen unchanged.
                videoFakeActivity.fabMenuOpen = Boolean.valueOf(menuOpened);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(videoFakeActivity, "this$0");
                Dialog dialog = new Dialog(videoFakeActivity);
                // Feature 1 is Window.FEATURE_NO_TITLE; setCancelable(true) lets back dismiss the
                // dialog.
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.popup_create_folder);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                // The window background becomes transparent (color 0).
                window.setBackgroundDrawable(new ColorDrawable(0));
                // Both views must exist in popup_create_folder, or the listener calls below throw
                // NullPointerException.
                CardView cardView = (CardView) dialog.findViewById(R.id.tvAdd);
                EditText editText = (EditText) dialog.findViewById(R.id.edtNameFolder);
                // The focus listener is attached before requestFocus, so the initial focus change
                // reaches it.
                editText.setOnFocusChangeListener(new VideoFakeFocusListener(1, editText, videoFakeActivity));
                editText.requestFocus();
                // The add card's listener receives the text field, the dialog and the activity.
                cardView.setOnClickListener(new FolderDialogListener(editText, dialog, videoFakeActivity, 3));
                dialog.show();
                // The FAB menu is closed as the dialog opens.
                videoFakeActivity.hideFabMenu();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(videoFakeActivity, "this$0");
                // Values are set on a fresh PickerConfig and then copied field by field onto the
                // static PickerConfig.defaultConfig. For example, maxCount 10, selectionMode 2 and
                // the done and loading texts land on defaultConfig, while every other field takes
                // the fresh object's default.
                PickerConfig pickerConfig = new PickerConfig();
                pickerConfig.maxCount = 10;
                pickerConfig.selectionMode = 2;
                pickerConfig.doneText = "DONE";
                pickerConfig.loadingText = "Loading...";
                PickerConfig pickerConfig2 = PickerConfig.defaultConfig;
                pickerConfig2.type = pickerConfig.type;
                pickerConfig2.source = pickerConfig.source;
                pickerConfig2.limit = pickerConfig.limit;
                pickerConfig2.flags = pickerConfig.flags;
                ArrayList arrayList = pickerConfig.selectedItems;
                // Reference fields are null-checked while copying; a null list or string on the
                // fresh config throws before anything is launched.
                Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
                pickerConfig2.selectedItems = arrayList;
                int selectionMode = pickerConfig.selectionMode;
                UnboxedEnums.checkNotNull(selectionMode, "<set-?>");
                pickerConfig2.selectionMode = selectionMode;
                pickerConfig2.maxCount = pickerConfig.maxCount;
                pickerConfig2.minCount = pickerConfig.minCount;
                pickerConfig2.columns = pickerConfig.columns;
                pickerConfig2.duration = pickerConfig.duration;
                List list = pickerConfig.excludedItems;
                Intrinsics.checkNotNullParameter(list, "<set-?>");
                pickerConfig2.excludedItems = list;
                pickerConfig2.sortOrder = pickerConfig.sortOrder;
                String str = pickerConfig.title;
                Intrinsics.checkNotNullParameter(str, "<set-?>");
                pickerConfig2.title = str;
                pickerConfig2.enabled = pickerConfig.enabled;
                String str2 = pickerConfig.subtitle;
                Intrinsics.checkNotNullParameter(str2, "<set-?>");
                pickerConfig2.subtitle = str2;
                String str3 = pickerConfig.doneText;
                Intrinsics.checkNotNullParameter(str3, "<set-?>");
                pickerConfig2.doneText = str3;
                String str4 = pickerConfig.loadingText;
                Intrinsics.checkNotNullParameter(str4, "<set-?>");
                pickerConfig2.loadingText = str4;
                // The intent carries no extras and is started through pickerLauncher rather than
                // startActivity.
                Intent intent = new Intent(videoFakeActivity, MediaActivity.class);
                videoFakeActivity.pickerLauncher.launch(intent);
                // The FAB menu is closed after the launch.
                videoFakeActivity.hideFabMenu();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(videoFakeActivity, "this$0");
                // The back control delegates to onBackPressed.
                videoFakeActivity.onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(videoFakeActivity, "this$0");
                // selectedCount works as a two-state flag here. 0 means a click checks everything;
                // any other value unchecks everything. It is set to 1 or 0, not to the number of
                // checked items.
                if (videoFakeActivity.selectedCount == 0) {
                    // folderLevel 0 uses itemAdapter, and any other level uses folderAdapter; a
                    // null adapter throws at the check below.
                    if (videoFakeActivity.folderLevel == 0) {
                        mediaGridAdapter = videoFakeActivity.itemAdapter;
                    } else {
                        mediaGridAdapter = videoFakeActivity.folderAdapter;
                    }
                    Intrinsics.checkNotNull(mediaGridAdapter);
                    mediaGridAdapter.setAllChecked(true);
                    mediaListBinding = videoFakeActivity.binding;
                    Intrinsics.checkNotNull(mediaListBinding);
                    // The check-all icon shows the new all-checked state; binding must be
                    // non-null.
                    mediaListBinding.ivCheckAll.setImageResource(R.drawable.ic_check);
                    videoFakeActivity.selectedCount = 1;
                } else {
                    if (videoFakeActivity.folderLevel == 0) {
                        mediaGridAdapter = videoFakeActivity.itemAdapter;
                    } else {
                        mediaGridAdapter = videoFakeActivity.folderAdapter;
                    }
                    Intrinsics.checkNotNull(mediaGridAdapter);
                    mediaGridAdapter.setAllChecked(false);
                    mediaListBinding = videoFakeActivity.binding;
                    Intrinsics.checkNotNull(mediaListBinding);
                    // The icon returns to unchecked, and the flag resets, so the next click checks
                    // everything again.
                    mediaListBinding.ivCheckAll.setImageResource(R.drawable.ic_uncheck);
                    videoFakeActivity.selectedCount = 0;
                }
                return;
        }
    }
}
