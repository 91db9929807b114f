/*
 * A full-screen pager over recycle-bin items. onCreate checks that each view it needs is in the
 * layout, turns every path string in MyApplication.openedActivities into one item, and opens the
 * pager at the page given by the START intent extra. The delete and restore rows share one click
 * handler, which opens a confirm dialog of type 0 or 1. The dialog's buttons pass the dialog and
 * this activity to RowClickListener and ViewerActionListener. lockNow and unlockNow show or hide
 * the lock overlay held in binding, and only onCreate sets binding.
 */
package com.calculator.hidevideo.hidephoto.slideview.recycle;

import androidx.viewbinding.ViewBindings;
import app.layouts.ActivityBrowserBinding;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.RowClickListener;
import app.ui.binding.LockLayoutBinding;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import app.viewer.MediaPagerAdapter;
import app.viewer.ViewerActionListener;

import com.calculator.hidevideo.hidephoto.BaseLockActivity;
import com.calculator.hidevideo.hidephoto.MyApplication;
import com.calculator.hidevideo.hidephoto.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


import recyclebin.RecycleMediaItem;

public class ViewRecycleActivity extends BaseLockActivity implements View.OnClickListener{

    public ViewPager2 viewPager;
    /**
     * After onCreate this is the same list object that was handed to the adapter, one
     * RecycleMediaItem per stored path.
     */
    public ArrayList items;
    /**
     * The index of the first page shown, read from the START extra and 0 when the extra is absent.
     */
    public int startPosition = 0;
    public MediaPagerAdapter adapter;
    public ActivityBrowserBinding binding;
    public FrameLayout rootLayout;
    /**
     * menuActionLayout is shown or hidden by setMenuVisible. deleteLayout and restoreLayout send
     * their taps to onClick.
     */
    public LinearLayout menuActionLayout, deleteLayout, restoreLayout;
    public Button actionButton;
    public TextView permissionText;
    public final String logTag = "ViewRecycleActivity";


    @Override
    public void onClick(View v) {
        // Type 0 makes the dialog a delete confirmation and type 1 a restore confirmation. A tap
        // on any other view does nothing.
        if (v.getId() == R.id.llDelete) {
            Log.d(logTag,"delete");
            showConfirmDialog(this, 0);
        } else if (v.getId() == R.id.llRestore) {
            Log.d(logTag,"restore");
            showConfirmDialog(this, 1);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_view_recycle_bin, null, false);
        // id of the first required view missing from the inflated layout
        int missingId = R.id.id_button;
        // Each lookup runs only when the one before it found its view. So missingId ends up naming
        // the first absent view in this order: id_button, id_vp, llDelete, llMenuAction,
        // llRestore, lockScreen, root_view, tv_permission.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.id_button);
        if (button != null) {
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.id_vp);
            if (pager != null) {
                LinearLayout deleteView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llDelete);
                if (deleteView != null) {
                    LinearLayout menuView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llMenuAction);
                    if (menuView != null) {
                        LinearLayout restoreView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llRestore);
                        if (restoreView != null) {
                            View lockView = ViewBindings.findChildViewById(view, R.id.lockScreen);
                            if (lockView != null) {
                                LockLayoutBinding lockScreen = LockLayoutBinding.bind(lockView);
                                FrameLayout rootView = (FrameLayout) ViewBindings.findChildViewById(view, R.id.root_view);
                                if (rootView != null) {
                                    TextView permissionView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_permission);
                                    if (permissionView != null) {
                                        binding = new ActivityBrowserBinding((FrameLayout) view, button, pager,
                                                deleteView, menuView, restoreView, lockScreen, rootView,
                                                permissionView, 4);
                                        // This must come before the findViewById calls below,
                                        // because they search the content set here.
                                        setContentView(binding.getRoot());

                                        rootLayout = findViewById(R.id.root_view);
                                        viewPager = findViewById(R.id.id_vp);
                                        menuActionLayout = findViewById(R.id.llMenuAction);
                                        deleteLayout = findViewById(R.id.llDelete);
                                        restoreLayout = findViewById(R.id.llRestore);

                                        deleteLayout.setOnClickListener(this);
                                        restoreLayout.setOnClickListener(this);

                                        permissionText = findViewById(R.id.tv_permission);
                                        actionButton = findViewById(R.id.id_button);

                                        items = new ArrayList<RecycleMediaItem>();
                                        // With no START extra the pager opens on the first page.
                                        startPosition = getIntent().getIntExtra("START", 0);

                                        ArrayList<RecycleMediaItem> pages = new ArrayList<>();
                                        // Each stored string becomes one item. The name is its
                                        // last path segment and the uri is the file's own uri, so
                                        // getPath() gives the whole path back, "#" included.
                                        for (String path : MyApplication.openedActivities) {
                                            File file = new File(path);
                                            String fileName = file.getName();
                                            Uri uri = Uri.fromFile(file);

                                            // Only title and uri are set on each item.
                                            RecycleMediaItem item = new RecycleMediaItem();
                                            item.title = fileName;
                                            item.uri = uri;
                                            pages.add(item);

                                        }

                                        items = pages;

                                        // The pager shows pages in the order of
                                        // MyApplication.openedActivities.
                                        adapter = new MediaPagerAdapter(this, pages);
                                        viewPager.setAdapter(adapter);

                                        // Passing false jumps straight to the page with no scroll
                                        // animation.
                                        viewPager.setCurrentItem(startPosition, false);

                                        // This screen uses neither the permission text nor the
                                        // action button, so both are removed from the layout.
                                        permissionText.setVisibility(View.GONE);
                                        actionButton.setVisibility(View.GONE);

                                        // initLockScreen gets a new binding over the same lock
                                        // root that lockNow and unlockNow show and hide.
                                        initLockScreen(LockLayoutBinding.bind(((LockLayoutBinding) binding.lockScreen).getRoot()));
                                        return;
                                    }
                                    missingId = R.id.tv_permission;
                                } else {
                                    missingId = R.id.root_view;
                                }
                            } else {
                                missingId = R.id.lockScreen;
                            }
                        } else {
                            missingId = R.id.llRestore;
                        }
                    } else {
                        missingId = R.id.llMenuAction;
                    }
                } else {
                    missingId = R.id.llDelete;
                }
            } else {
                missingId = R.id.id_vp;
            }
        }
        // This is reached only when a lookup failed. For example, if llDelete is absent, the
        // message ends with that view's resource name from getResourceName.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Shows the lock overlay above the pager.
     */
    @Override
    public final void lockNow() {
        ((LockLayoutBinding) binding.lockScreen).getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public final void unlockNow() {
        ((LockLayoutBinding) binding.lockScreen).getRoot().setVisibility(View.GONE);
    }

    /**
     * GONE takes the menu out of the layout rather than only hiding it.
     */
    public final void setMenuVisible(boolean value) {
        menuActionLayout.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public ViewRecycleActivity() {
    }


    /**
     * Any type other than 0 or 1 keeps the title and message text that the popup layout already
     * has.
     */
    public final void showConfirmDialog(ViewRecycleActivity context, int type) {
        final Dialog dialog = new Dialog(context);
        // With no title the dialog shows only the inflated layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key can close the dialog without either button being tapped.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.popup_confirm_delete);
        // A transparent window background lets only the layout's own cards show, with no default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CardView tvCancel = dialog.findViewById(R.id.tvCancel);
        CardView tvOK = dialog.findViewById(R.id.tvOK);
        TextView tvTitle = dialog.findViewById(R.id.tvTitlePopup);
        TextView tvContent = dialog.findViewById(R.id.tvMsg);
        if (type == 0) {
            tvTitle.setText(getResources().getString(R.string.delete));
            tvContent.setText(getResources().getString(R.string.msg_delete_in_recycle_bin));
            // Only the delete dialog turns the OK card red. The restore dialog keeps the layout's
            // colour.
            tvOK.setCardBackgroundColor(getResources().getColor(R.color.button_red));
        } else if (type == 1) {
            tvTitle.setText(getResources().getString(R.string.restore));
            tvContent.setText(getResources().getString(R.string.msg_unlock));
        }
        tvCancel.setOnClickListener(new RowClickListener(7, this, dialog));
        // The OK listener receives the dialog type along with 3, the dialog and this activity, so
        // the same handler serves both delete and restore.
        tvOK.setOnClickListener(new ViewerActionListener(type, 3, dialog, this));
        dialog.show();
    }

}
