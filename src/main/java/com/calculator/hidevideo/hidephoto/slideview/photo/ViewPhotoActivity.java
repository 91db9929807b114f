/*
 * Shows image files in a full-screen swipeable pager, opening at the index passed as the "START"
 * extra. The image paths come from MyApplication.openedActivities. onCreate checks every required
 * child view, then turns each path into a PhotoItem and hands the one list to both
 * MediaPagerAdapter and items, so a pager position is also an index into items. The delete and
 * unlock actions open a confirm dialog whose OK button goes to ViewerActionListener with the
 * chosen mode. The detail action shows the current file's name, size, pixel dimensions and
 * modification time. lockNow and unlockNow show or hide the lock-screen overlay.
 */
package com.calculator.hidevideo.hidephoto.slideview.photo;

import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.LockLayoutBinding;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdManager;
import app.viewer.MediaPagerAdapter;
import app.viewer.ViewerActionListener;

import com.calculator.hidevideo.hidephoto.BaseLockActivity;
import com.calculator.hidevideo.hidephoto.MyApplication;
import com.calculator.hidevideo.hidephoto.R;

import compat.WindowUtils;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import imaging.ThumbnailOptions;

import com.calculator.hidevideo.hidephoto.DialogDismissListener;
import photopager.PhotoItem;

import databinding.ActivityViewPhotoBinding;

import pager.PageChangeListener;

/**
 * Serves as its own click handler for the back button and the delete, unlock and detail actions,
 * and implements the lock hooks of BaseLockActivity.
 */
public class ViewPhotoActivity extends BaseLockActivity implements View.OnClickListener {

    public final String logTag = ViewPhotoActivity.class.getSimpleName();
    public ViewPager2 viewPager;
    public TextView tvPermission;
    public TextView tvTitle;
    public Button btnPermission;
    /**
     * Replaced in onCreate by the adapter's own list, which is why viewPager.getCurrentItem() can
     * index it directly.
     */
    public ArrayList<PhotoItem> items;
    public MediaPagerAdapter adapter;
    /**
     * Read from the "START" intent extra and left at 0 when the extra is absent.
     */
    public int startPosition = 0;
    public View photoBar, menuAction, deleteAction, unlockAction, detailAction;
    public FrameLayout rootView;

    public ActivityViewPhotoBinding binding;

    @Override
    public void onBackPressed() {
        // The superclass back handling runs first, then AdManager.showBackAd is called with this
        // activity in both argument positions.
        super.onBackPressed();
        AdManager.showBackAd(this, this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Delete passes mode 0 and unlock passes mode 1,
        // which showConfirmDialog uses to pick its texts and hands on to ViewerActionListener.
        if (v.getId() == R.id.llDelete) {
            Log.d(logTag, "delete");
            showConfirmDialog(this, 0);
        } else if (v.getId() == R.id.llUnlock) {
            Log.d(logTag, "unlock");
            showConfirmDialog(this, 1);
        } else if (v.getId() == R.id.llDetail) {
            Log.d(logTag, "detail");
            Dialog dialog = new Dialog(this);
            // requesting custom dialog style for the dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // layout to display in the dialog
            dialog.setContentView(R.layout.popup_detail);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            CardView buttonOK = dialog.findViewById(R.id.tvOK);
            FrameLayout ad_container = dialog.findViewById(R.id.ad_container);
            AdManager.loadBannerAd(this, 7, ad_container);

            // The dialog is filled and shown only when this index lies inside items. With an empty
            // list nothing appears, although the banner request above has already been made.
            int current = viewPager.getCurrentItem();

            if (items.size() > current) {
                ((TextView) dialog.findViewById(R.id.tvFileName)).setText(items.get(current).name.replace("444.3.y.z", ""));
                ImageView ivPhotoDetail = dialog.findViewById(R.id.imageView);

                com.bumptech.glide.Glide.with(this)
                        .load(items.get(current).uri.getPath())
                        .apply(ThumbnailOptions.requestOptions())
                        .into(ivPhotoDetail);
                TextView tvTimeSize = dialog.findViewById(R.id.tvTimeSize);
                TextView tvResolution = dialog.findViewById(R.id.tvResolution);
                TextView tvLastModify = dialog.findViewById(R.id.tvLastModify);
                File file = new File(items.get(current).uri.getPath());

                BitmapFactory.Options options = new BitmapFactory.Options();
                // Disable memory allocation
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, decodeFile reads only the header and fills outWidth
                // and outHeight without returning pixels. A 4000 by 3000 photo is therefore shown
                // as "4000x3000" without being loaded into memory.
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                int imageHeight = options.outHeight;
                int imageWidth = options.outWidth;

                tvResolution.setText("" + imageWidth + "x" + imageHeight);
                // File.length() gives the byte count, which is formatted as a short rounded size
                // with a unit.
                String size = Formatter.formatShortFileSize(this, file.length());
                tvTimeSize.setText(getString(R.string.size) + ": " + size);
                // lastModified() is in milliseconds since the epoch and is shown as a date-time in
                // the default locale.
                tvLastModify.setText(DateFormat.getDateTimeInstance().format(new Date(file.lastModified())));

                buttonOK.setOnClickListener(new DialogDismissListener(dialog, 0));
                dialog.show();
            }
        } else if (v.getId() == R.id.frbackButton) {
            Log.d(logTag, "detail");
            // Finishes directly, so the back ad shown by onBackPressed does not run on this path.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag and, from API 28, the cutout mode are set on the window before any
        // content is attached.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowUtils.applyCutoutMode(getWindow().getAttributes());
        }
        getWindow().getDecorView().setSystemUiVisibility(3846);
        // Inflated without a parent so it can become the content root, and it must be a
        // FrameLayout because it is cast to one below.
        View contentView = getLayoutInflater().inflate(R.layout.activity_view_photo, null, false);

        // every required view must be present; a missing one aborts with its resource name
        int missingId;
        // missingId is set before each lookup, so a break leaves it holding the id of the first
        // view not found, and the throw after the block reports that id.
        bindViews:
        {
            missingId = R.id.ad_container;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.ad_container);
            if (adContainer == null) break bindViews;

            missingId = R.id.frbackButton;
            FrameLayout frBackButton = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.frbackButton);
            if (frBackButton == null) break bindViews;

            missingId = R.id.id_button;
            Button idButton = (Button) ViewBindings.findChildViewById(contentView, R.id.id_button);
            if (idButton == null) break bindViews;

            missingId = R.id.id_tv_video_title;
            TextView tvVideoTitle = (TextView) ViewBindings.findChildViewById(contentView, R.id.id_tv_video_title);
            if (tvVideoTitle == null) break bindViews;

            missingId = R.id.id_vp;
            ViewPager2 idVp = (ViewPager2) ViewBindings.findChildViewById(contentView, R.id.id_vp);
            if (idVp == null) break bindViews;

            missingId = R.id.llDelete;
            LinearLayout llDelete = (LinearLayout) ViewBindings.findChildViewById(contentView, R.id.llDelete);
            if (llDelete == null) break bindViews;

            missingId = R.id.llDetail;
            LinearLayout llDetail = (LinearLayout) ViewBindings.findChildViewById(contentView, R.id.llDetail);
            if (llDetail == null) break bindViews;

            missingId = R.id.llMenuAction;
            LinearLayout llMenuAction = (LinearLayout) ViewBindings.findChildViewById(contentView, R.id.llMenuAction);
            if (llMenuAction == null) break bindViews;

            missingId = R.id.llUnlock;
            LinearLayout llUnlock = (LinearLayout) ViewBindings.findChildViewById(contentView, R.id.llUnlock);
            if (llUnlock == null) break bindViews;

            missingId = R.id.lockScreen;
            View lockScreenView = ViewBindings.findChildViewById(contentView, R.id.lockScreen);
            if (lockScreenView == null) break bindViews;
            // The lock-screen include is wrapped in its own binding so it can be passed into
            // ActivityViewPhotoBinding.
            LockLayoutBinding lockScreen = LockLayoutBinding.bind(lockScreenView);

            missingId = R.id.photoBar;
            RelativeLayout photoBarLayout = (RelativeLayout) ViewBindings.findChildViewById(contentView, R.id.photoBar);
            if (photoBarLayout == null) break bindViews;

            missingId = R.id.root_view;
            FrameLayout rootViewLayout = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.root_view);
            if (rootViewLayout == null) break bindViews;

            missingId = R.id.tv_permission;
            TextView tvPermissionView = (TextView) ViewBindings.findChildViewById(contentView, R.id.tv_permission);
            if (tvPermissionView == null) break bindViews;

            FrameLayout rootLayout = (FrameLayout) contentView;
            binding = new ActivityViewPhotoBinding(rootLayout, adContainer, frBackButton, idButton, tvVideoTitle, idVp,
                    llDelete, llDetail, llMenuAction, llUnlock, lockScreen, photoBarLayout, rootViewLayout,
                    tvPermissionView);
            // setContentView must come before the findViewById calls below, which search the
            // activity's hierarchy rather than contentView.
            setContentView(rootLayout);

            rootView = findViewById(R.id.root_view);
            viewPager = findViewById(R.id.id_vp);

            photoBar = findViewById(R.id.photoBar);
            menuAction = findViewById(R.id.llMenuAction);
            deleteAction = findViewById(R.id.llDelete);
            unlockAction = findViewById(R.id.llUnlock);
            detailAction = findViewById(R.id.llDetail);

            // Only these three actions and the back button get this activity as their listener.
            deleteAction.setOnClickListener(this);
            unlockAction.setOnClickListener(this);
            detailAction.setOnClickListener(this);

            findViewById(R.id.frbackButton).setOnClickListener(this);

            tvPermission = findViewById(R.id.tv_permission);
            tvTitle = findViewById(R.id.id_tv_video_title);
            btnPermission = findViewById(R.id.id_button);

            items = new ArrayList<>();
            startPosition = getIntent().getIntExtra("START", 0);
            ArrayList<PhotoItem> pages = new ArrayList<>();
            ArrayList<String> paths = MyApplication.openedActivities;

            for (String path : paths) {
                String fileName = new File(path).getName();
                Uri uri = Uri.fromFile(new File(path));

                PhotoItem item = new PhotoItem();
                item.name = fileName;
                item.uri = uri;

                pages.add(item);
            }

            // The adapter and items are the same list object, so a pager position is also a
            // valid index into items for the detail dialog and the title.
            items = pages;
            adapter = new MediaPagerAdapter(this, pages);

            viewPager.setAdapter(adapter);
            // Jumps without the smooth-scroll animation. ViewPager2 clamps an out-of-range
            // position to the adapter's range.
            viewPager.setCurrentItem(startPosition, false);

            // Checked separately because the title reads items directly, so an out-of-range START
            // leaves the title unset.
            if (startPosition < items.size())
                tvTitle.setText(items.get(startPosition).name);

            viewPager.registerOnPageChangeCallback(new PageChangeListener(this, 1));

            // hide button permission
            tvPermission.setVisibility(View.GONE);
            btnPermission.setVisibility(View.GONE);

            //initlockScreen
            initLockScreen(LockLayoutBinding.bind(binding.lockScreen.getRoot()));

            AdManager.showInterstitialAd(this, 3);
            // Returning here skips the throw, which is reached only through a break.
            return;
        }
        // The message names the missing view by its full resource name, for example
        // "package:id/llDelete".
        throw new NullPointerException(
                "Missing required view with ID: ".concat(contentView.getResources().getResourceName(missingId)));
    }

    @Override
    public void lockNow() {
        // Makes the lock overlay in the layout visible.
        binding.lockScreen.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void unlockNow() {
        // GONE removes the overlay from layout, so the pager beneath becomes usable again.
        binding.lockScreen.getRoot().setVisibility(View.GONE);
    }

    /**
     * The activity argument is used only to create the Dialog. Strings, colours and the ad request
     * use this instance.
     */
    public void showConfirmDialog(ViewPhotoActivity activity, int mode) {

        // custom dialog
        final Dialog dialog = new Dialog(activity);
        // requesting custom dialog style for the dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // layout to display in the dialog
        dialog.setContentView(R.layout.popup_confirm_delete);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        CardView buttonCancel = dialog.findViewById(R.id.tvCancel);
        CardView buttonOK = dialog.findViewById(R.id.tvOK);
        FrameLayout ad_container = dialog.findViewById(R.id.ad_container);
        AdManager.loadBannerAd(this, 7, ad_container);

        TextView tvTitlePopup = dialog.findViewById(R.id.tvTitlePopup);
        TextView tvMessage = dialog.findViewById(R.id.tvMsg);

        // Mode 0 gets the delete texts and a red OK card. Mode 1 gets the unlock texts and keeps
        // the card's colour from the layout. Any other mode leaves the layout's texts unchanged.
        if (mode == 0) {
            tvTitlePopup.setText(getResources().getString(R.string.delete));
            tvMessage.setText(getResources().getString(R.string.msg_delete));
            buttonOK.setCardBackgroundColor(getResources().getColor(R.color.button_red));
        } else if (mode == 1) {
            tvTitlePopup.setText(getResources().getString(R.string.unlock));
            tvMessage.setText(getResources().getString(R.string.msg_unlock));
        }

        buttonCancel.setOnClickListener(new DialogDismissListener(dialog, 1));
        // The mode and the dialog are handed to ViewerActionListener together with this activity,
        // so the chosen action runs when OK is pressed.
        buttonOK.setOnClickListener(new ViewerActionListener(mode, 2, dialog, this));

        dialog.show();
    }
}
