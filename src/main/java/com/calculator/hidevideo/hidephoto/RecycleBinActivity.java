package com.calculator.hidevideo.hidephoto;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.LockLayoutBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calculator.hidevideo.hidephoto.adapter.RecycleBinAdapter;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.ui.binding.GalleryDetailBinding;
import model.FileItem;

/**
 * The recycle bin: a grid of what the photo and video vaults deleted into .CalData/.RData. A tap
 * opens the viewer (restore or delete for good there); a long press starts selection, where the
 * delete button removes the checked items for good after a confirmation. The list is read again
 * on every resume, since the viewer changes the folder.
 */
public class RecycleBinActivity extends BaseLockActivity {
    public static final int ZERO = 0;
    /** The action code of delete for good, handed to the confirm dialog and checked by its OK. */
    public int defaultSpan = 2;
    public int selectedCount = 0;
    /** 1 while rows are being checked, else 0. */
    public int selectionMode = 0;
    public int currentTab = 0;
    public ArrayList<FileItem> items = new ArrayList<>();
    public RecycleBinAdapter adapter;
    public GalleryDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and blanks the screen in the recents thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Inflated without a parent; setContentView attaches it below.
        View root = getLayoutInflater().inflate(R.layout.activity_recycle_bin, null, false);
        // Each cast must match the view type in the layout or it throws ClassCastException.
        // LockLayoutBinding.bind throws NullPointerException naming the first missing lock view.
        binding = new GalleryDetailBinding((FrameLayout) root, root.findViewById(R.id.ad_container),
                (FloatingActionButton) root.findViewById(R.id.fabDelete), (FrameLayout) root.findViewById(R.id.frBack),
                (FrameLayout) root.findViewById(R.id.frEmpty), (ImageView) root.findViewById(R.id.ivCheckAll),
                (LinearLayout) root.findViewById(R.id.llAll), (LinearLayout) root.findViewById(R.id.llMenuAction),
                LockLayoutBinding.bind(root.findViewById(R.id.lockScreen)), (RecyclerView) root.findViewById(R.id.recyclerView),
                (RecyclerView) root.findViewById(R.id.recyclerViewFolder), (RelativeLayout) root.findViewById(R.id.rlHeader),
                (TextView) root.findViewById(R.id.tvTitle));
        setContentView(root);
        ((TextView) binding.detailLabel).setText(R.string.recycle);
        binding.fab.setOnClickListener(new RecycleBinClickListener(this, 0));
        binding.emptyFrame.setOnClickListener(new RecycleBinClickListener(this, 1));
        binding.detailExtra.setOnClickListener(new RecycleBinClickListener(this, 2));
        // The adapter holds this same items list, which loadItems clears and refills in place.
        // Replacing the list object would leave the adapter on the old one. The grid has three
        // columns.
        adapter = new RecycleBinAdapter(items, new GridLayoutManager(this, 3), this);
        RecyclerView list = (RecyclerView) binding.filterOptions;
        list.setLayoutManager(adapter.layoutManager);
        list.setAdapter(adapter);
        // The adapter must exist before this call, since leaving selection clears its checks.
        setSelectionMode(false);
        initLockScreen(binding.toolbarInclude);
        app.ads.AdManager.loadBanner(this, 7, binding.contentFrame);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate, so the grid picks up changes
        // made in the viewer.
        loadItems();
    }

    /** Lists .RData again (files and any folders), sorted like the vaults, and redraws the grid. */
    public void loadItems() {
        // Cleared in place so the adapter's reference stays valid.
        items.clear();
        // A missing or unreadable folder gives null; the grid then stays empty and the empty view
        // shows.
        File[] files = FileUtils.getRecycleDataDir().listFiles();
        if (files != null) {
            for (File file : files) {
                items.add(new FileItem(file.getName(), file.isDirectory() ? 1 : 0, file.getAbsolutePath(), file.lastModified()));
            }
        }
        Collections.sort(items);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    public void updateEmptyView() {
        // Shown exactly when no items are listed.
        binding.progressFrame.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Shows the check boxes, select-all and delete while selecting; leaving clears every check. */
    public void setSelectionMode(boolean selecting) {
        // Kept as 1 or 0; onBackPressed checks for 1.
        selectionMode = selecting ? 1 : 0;
        binding.detailExtra.setVisibility(selecting ? View.VISIBLE : View.GONE);
        binding.detailValue.setVisibility(selecting ? View.VISIBLE : View.GONE);
        if (!selecting) {
            selectedCount = 0;
            ((ImageView) binding.collapsingToolbar).setImageResource(R.drawable.ic_uncheck);
            // Leaving selection unchecks everything; entering only redraws so the check boxes
            // appear.
            adapter.setAllChecked(false);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Back during selection only leaves selection and keeps the screen open.
        if (selectionMode == 1) {
            setSelectionMode(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void lockNow() {
        binding.toolbarInclude.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void unlockNow() {
        binding.toolbarInclude.getRoot().setVisibility(View.GONE);
    }
}
