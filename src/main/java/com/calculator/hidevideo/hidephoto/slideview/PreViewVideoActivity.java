/*
 * Builds one pager page per path in MyApplication.openedActivities, wraps the list in a
 * MediaPagerAdapter and jumps to the START extra. Delete and unhide share one confirm dialog,
 * whose OK passes the action code and the dialog to ViewerActionListener. lockNow and unlockNow
 * only show or hide the lock overlay inside the binding.
 */
package com.calculator.hidevideo.hidephoto.slideview;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.binding.LockLayoutBinding;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.calculator.hidevideo.hidephoto.BaseLockActivity;
import com.calculator.hidevideo.hidephoto.MyApplication;
import com.calculator.hidevideo.hidephoto.R;

import java.io.File;
import java.util.ArrayList;

import app.viewer.CancelDialogListener;
import app.viewer.VideoItem;
import app.viewer.MediaPagerAdapter;
import app.viewer.ViewerActionListener;
import bindings.ViewVideoBinding;

/**
 * The video vault's preview: a pager of thumbnails over the paths in MyApplication.openedActivities,
 * opened at the "START" index. A page's play button opens the video in the full-screen player;
 * delete moves the shown video to the recycle bin and unhide restores it to DCIM, each after a
 * confirmation.
 */
public class PreViewVideoActivity extends BaseLockActivity implements View.OnClickListener {
    public final String logTag = PreViewVideoActivity.class.getSimpleName();
    public ViewVideoBinding binding;
    public ViewPager2 viewPager;
    public ArrayList<VideoItem> items;
    public MediaPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_view_video, null, false);
        // The binding is assembled by hand from findViewById, so arguments must follow the
        // constructor's order exactly.
        binding = new ViewVideoBinding((FrameLayout) view, view.findViewById(R.id.id_button), view.findViewById(R.id.id_vp),
                view.findViewById(R.id.llDelete), view.findViewById(R.id.llDetail), view.findViewById(R.id.llMenuAction),
                view.findViewById(R.id.llUnlock), LockLayoutBinding.bind(view.findViewById(R.id.lockScreen)), view.findViewById(R.id.root_view),
                view.findViewById(R.id.tv_permission), 0);
        setContentView(binding.root);
        viewPager = binding.idVp;
        binding.llDelete.setOnClickListener(this);
        binding.llUnlock.setOnClickListener(this);
        // Detail, the permission text and the extra button are hidden, leaving delete and unhide
        // as the only actions.
        binding.llDetail.setVisibility(View.GONE);
        binding.tvPermission.setVisibility(View.GONE);
        binding.idButton.setVisibility(View.GONE);

        items = new ArrayList<>();
        // Pages follow the path list's order, so the START index counts positions in that list; an
        // empty list gives an empty pager.
        for (String path : MyApplication.openedActivities) {
            // The title is the file name with every occurrence of that literal removed.
            items.add(new VideoItem(Uri.fromFile(new File(path)), new File(path).getName().replace("444.3.y.z", "")));
        }
        adapter = new MediaPagerAdapter(this, items);
        viewPager.setAdapter(adapter);
        // The jump is not animated; with no START extra the first page is shown.
        viewPager.setCurrentItem(getIntent().getIntExtra("START", 0), false);
        // The lock overlay is wired last, after the pager content exists.
        initLockScreen(binding.lockScreen);
    }

    @Override
    public void onClick(View view) {
        // Any other view id is ignored.
        if (view.getId() == R.id.llDelete) {
            showConfirmDialog(0);
        } else if (view.getId() == R.id.llUnlock) {
            showConfirmDialog(1);
        }
    }

    /** 0 asks before deleting (red OK), 1 before unhiding; OK hands the action to ViewerActionListener. */
    public void showConfirmDialog(int action) {
        Dialog dialog = new Dialog(this);
        // The no-title request must come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.popup_confirm_delete);
        // The transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CardView tvOK = dialog.findViewById(R.id.tvOK);
        TextView tvTitle = dialog.findViewById(R.id.tvTitlePopup);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView tvPosButton = dialog.findViewById(R.id.tvPosButton);
        // Loads the ad for slot 7 into the dialog's own ad container.
        lockHelper.showAdInContainer(this, 7, dialog.findViewById(R.id.ad_container));
        if (action == 0) {
            tvTitle.setText(R.string.delete);
            tvMsg.setText(R.string.msg_delete);
            tvPosButton.setText(R.string.delete);
            tvOK.setCardBackgroundColor(getResources().getColor(R.color.button_red));
        } else {
            tvTitle.setText(R.string.unlock);
            tvMsg.setText(R.string.msg_unlock);
            tvPosButton.setText(R.string.unlock);
        }
        // Cancel only closes the dialog, through CancelDialogListener mode 1.
        dialog.findViewById(R.id.tvCancel).setOnClickListener(new CancelDialogListener(dialog, 1));
        // The same action code, 0 for delete or 1 for unhide, is passed on with mode 0 and the
        // dialog.
        tvOK.setOnClickListener(new ViewerActionListener(action, 0, dialog, this));
        dialog.show();
    }

    @Override
    public void lockNow() {
        binding.lockScreen.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void unlockNow() {
        binding.lockScreen.getRoot().setVisibility(View.GONE);
    }
}
