/*
 * Shows a swipeable pager of video files and lets the user delete, unlock or inspect the file on
 * the current page. onCreate turns the file paths in MyApplication.openedActivities into VideoItem
 * entries and gives them to a MediaPagerAdapter. It opens the pager at the index in the "START"
 * intent extra. The delete and unlock rows both go through showConfirmDialog, which hands the
 * chosen action to a ViewerActionListener. The detail row opens a popup filled from the current
 * file and its MediaMetadataRetriever data. lockNow and unlockNow only show or hide the lock
 * overlay set up through initLockScreen.
 */
package com.calculator.hidevideo.hidephoto.slideview;

import androidx.viewbinding.ViewBindings;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.LockLayoutBinding;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.calculator.hidevideo.hidephoto.BaseLockActivity;
import com.calculator.hidevideo.hidephoto.MyApplication;
import com.calculator.hidevideo.hidephoto.R;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;

import app.viewer.CancelDialogListener;
import app.viewer.VideoItem;
import app.viewer.MediaPagerAdapter;
import app.viewer.ViewerActionListener;
import bindings.ViewVideoBinding;
import imaging.ThumbnailOptions;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ViewVideoActivity extends BaseLockActivity implements View.OnClickListener {
    public LinearLayout unlockLayout, menuActionLayout, deleteLayout, detailLayout;
    /**
     * Holds one entry per path in MyApplication.openedActivities, in that order. The adapter is
     * given this same list instance, so an index from viewPager.getCurrentItem() picks the
     * matching entry here.
     */
    public ArrayList<VideoItem> items;
    public TextView permissionText;
    public Button actionButton;
    public MediaPagerAdapter adapter;
    public ViewPager2 viewPager;

    public ViewVideoBinding binding;
    public final String logTag = ViewVideoActivity.class.getSimpleName();
    public FrameLayout rootLayout;
    /**
     * The page opened first, read from the "START" intent extra; it is 0 when the extra is absent.
     */
    public int startIndex = 0;

    @Override
    public void onClick(View view) {
        // Delete and unlock share one confirm dialog and are told apart by rule 0 or 1. Detail
        // builds its own popup for the file on the current page.
        if (view.getId() == R.id.llDelete) {
            Log.d(logTag, "delete");
            showConfirmDialog(ViewVideoActivity.this, 0);
        } else if (view.getId() == R.id.llUnlock) {
            Log.d(logTag, "unlock");
            showConfirmDialog(ViewVideoActivity.this, 1);
        } else if (view.getId() == R.id.llDetail) {
            Log.d(logTag, "detail");
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.popup_detail);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            CardView tvOK = dialog.findViewById(R.id.tvOK);
            FrameLayout adContainer = dialog.findViewById(R.id.ad_container);;
            lockHelper.showAdInContainer(this, 7, adContainer);
            // The popup describes the page showing when it opens; nothing in this code refreshes
            // it if the pager moves afterwards.
            int currentItem = viewPager.getCurrentItem();
            ((TextView) dialog.findViewById(R.id.tvFileName)).setText(items.get(currentItem).title.replace("444.3.y.z", ""));
            ImageView thumbView = dialog.findViewById(R.id.imageView);
            com.bumptech.glide.Glide.with(this).load(items.get(currentItem).uri.getPath()).apply(ThumbnailOptions.requestOptions()).into(thumbView);
            TextView tvDurationSize = dialog.findViewById(R.id.tvTimeSize), tvResolution = dialog.findViewById(R.id.tvResolution), tvLastModify = dialog.findViewById(R.id.tvLastModify);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // The pager items are built with Uri.fromFile, so getPath() gives the whole file
                // path back for the retriever and for File.
                retriever.setDataSource(items.get(currentItem).uri.getPath());
                // getFrameAtTime() returns null when no frame decodes, and the resolution is then
                // left empty. The resolution shown is the size of that decoded frame.
                Bitmap originalBitmap = retriever.getFrameAtTime();
                if (originalBitmap != null) {
                    tvResolution.setText(originalBitmap.getWidth() + "x" + originalBitmap.getHeight());
                }
                // The duration metadata is in milliseconds; a file without it shows a duration of 0.
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Metadata "125000" passes 125000 on to formatDuration. Text that is not a number
                // makes parseLong throw NumberFormatException, so the dialog is never shown,
                // though the finally block still releases the retriever.
                long seconds = duration == null ? 0 : Long.parseLong(duration);
                // File.length() and lastModified() return 0 for a missing file, which shows a size
                // of 0 B and a date at the epoch.
                File file = new File(items.get(currentItem).uri.getPath());
                String length = Formatter.formatShortFileSize(this, file.length());
                tvDurationSize.setText(FileUtils.formatDuration(seconds) + "  " + getString(R.string.size) + ": " + length);
                tvLastModify.setText(DateFormat.getDateTimeInstance().format(new Date(file.lastModified())));
            } finally {
                try {
                    // Release runs after the fields are filled, and also when reading them threw.
                    retriever.release();
                } catch (IOException e) {
                    // release() is declared to throw IOException here; it is rethrown unchecked so
                    // onClick does not have to declare it.
                    throw new RuntimeException(e);
                }
            }
            tvOK.setOnClickListener(new CancelDialogListener(dialog, 0));
            dialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_view_video, null, false);
        int id;
        missingId:
        {
            id = R.id.id_button;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button == null) break missingId;
            id = R.id.id_vp;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (pager == null) break missingId;
            id = R.id.llDelete;
            LinearLayout deleteView = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (deleteView == null) break missingId;
            id = R.id.llDetail;
            LinearLayout detailView = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (detailView == null) break missingId;
            id = R.id.llMenuAction;
            LinearLayout menuActionView = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (menuActionView == null) break missingId;
            id = R.id.llUnlock;
            LinearLayout unlockView = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (unlockView == null) break missingId;
            id = R.id.lockScreen;
            View lockScreenView = ViewBindings.findChildViewById(view, id);
            if (lockScreenView == null) break missingId;
            LockLayoutBinding lockScreenBinding = LockLayoutBinding.bind(lockScreenView);
            id = R.id.root_view;
            FrameLayout rootView = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (rootView == null) break missingId;
            id = R.id.tv_permission;
            TextView permissionView = (TextView) ViewBindings.findChildViewById(view, id);
            if (permissionView == null) break missingId;
            FrameLayout root = (FrameLayout) view;
            binding = new ViewVideoBinding(root, button, pager, deleteView, detailView, menuActionView, unlockView,
                    lockScreenBinding, rootView, permissionView, 2);
            // After setContentView the same views are fetched again by findViewById into the
            // public fields that the rest of the class reads.
            setContentView(root);
            rootLayout = findViewById(R.id.root_view);
            viewPager = findViewById(R.id.id_vp);
            menuActionLayout = findViewById(R.id.llMenuAction);
            deleteLayout = findViewById(R.id.llDelete);
            unlockLayout = findViewById(R.id.llUnlock);
            detailLayout = findViewById(R.id.llDetail);
            // All three action rows report to this activity's onClick, which tells them apart by
            // view ID.
            deleteLayout.setOnClickListener(this);
            unlockLayout.setOnClickListener(this);
            detailLayout.setOnClickListener(this);
            permissionText = findViewById(R.id.tv_permission);
            actionButton = findViewById(R.id.id_button);
            items = new ArrayList<>();
            startIndex = getIntent().getIntExtra("START", 0);

            // Each path becomes a file Uri, with the bare file name as its title. The detail popup
            // relies on these being file Uris, because it turns getPath() back into a File.
            ArrayList<VideoItem> list = new ArrayList<>();
            for (String filePath : MyApplication.openedActivities) {
                File file = new File(filePath);
                String fileName = file.getName();
                Uri filePathUri = Uri.fromFile(file);
                VideoItem mediaItem = new VideoItem(filePathUri, fileName);
                list.add(mediaItem);
            }
            items = list;
            adapter = new MediaPagerAdapter(this, items);
            viewPager.setAdapter(adapter);
            // Passing false jumps straight to the start page without a scroll animation.
            viewPager.setCurrentItem(startIndex, false);
            permissionText.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            // The lock overlay is handed to the base class, which shows or hides it through
            // lockNow and unlockNow.
            initLockScreen(LockLayoutBinding.bind(binding.lockScreen.getRoot()));
            return;
        }
        // Reached only through a break above. getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void lockNow() {
        // The overlay covers the pager while visible; this method changes nothing else.
        binding.lockScreen.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public final void unlockNow() {
        binding.lockScreen.getRoot().setVisibility(View.GONE);
    }

    public final void setMenuActionVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so the menu row also gives up its space in the layout.
        menuActionLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * callerClass supplies only the dialog's context. The ad, the texts, the colours and the OK
     * listener all use this activity.
     */
    public final void showConfirmDialog(ViewVideoActivity callerClass, int rule) {
        Dialog dialog = new Dialog(callerClass);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.popup_confirm_delete);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CardView tvCancel = dialog.findViewById(R.id.tvCancel);
        CardView main = dialog.findViewById(R.id.tvOK);
        FrameLayout adContainer = dialog.findViewById(R.id.ad_container);
        lockHelper.showAdInContainer(this, 7, adContainer);
        TextView tvPopupTitle = dialog.findViewById(R.id.tvTitlePopup);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        // Rule 0 sets delete texts and a red OK card, and rule 1 sets unlock texts. Any other
        // value keeps the layout's own texts. The same rule value is passed to the
        // ViewerActionListener attached to OK.
        if (rule == 0) {
            tvPopupTitle.setText(getResources().getString(R.string.delete));
            tvMsg.setText(this.getResources().getString(R.string.msg_delete));
            main.setCardBackgroundColor(getResources().getColor(R.color.button_red));
        } else if (rule == 1) {
            tvPopupTitle.setText(getResources().getString(R.string.unlock));
            tvMsg.setText(getResources().getString(R.string.msg_unlock));
        }
        tvCancel.setOnClickListener(new CancelDialogListener(dialog, 1));
        main.setOnClickListener(new ViewerActionListener(rule, 1, dialog, this));
        dialog.show();
    }
}
