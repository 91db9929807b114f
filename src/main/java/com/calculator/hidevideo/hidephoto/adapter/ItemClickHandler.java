package com.calculator.hidevideo.hidephoto.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MediaListBinding;
import com.calculator.hidevideo.hidephoto.MyApplication;
import com.calculator.hidevideo.hidephoto.PhotoActivity;
import com.calculator.hidevideo.hidephoto.VideoActivity;
import com.calculator.hidevideo.hidephoto.slideview.PreViewVideoActivity;
import com.calculator.hidevideo.hidephoto.slideview.photo.ViewPhotoActivity;
import com.calculator.hidevideo.hidephoto.slideview.recycle.ViewRecycleActivity;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;
import com.google.gson.Gson;
import helper.PreviewHelper;
import logging.LogUtil;
import model.FileItem;
import prefs.PrefsManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A single click listener class for several adapters. kind picks the branch, and the constructor
 * arguments must match the casts in that branch (0 FakePasswordAdapter, 1 video grid, 2
 * FileListAdapter, 3 photo grid, other RecycleBinAdapter).
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * Typed as Comparable so it can hold either a password String (kind 0) or a FileItem.
     */
    public final Comparable item;
    public final RecyclerView.ViewHolder holder;

    /**
     * Captures the item and holder at bind time. The row position is read from the holder when
     * clicked, not stored here.
     */
    public ItemClickHandler(RecyclerView.Adapter adapter, Comparable item, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        final RecyclerView.ViewHolder hindder = holder;
        final RecyclerView.Adapter fileAdapter = adapter;
        final Comparable item = this.item;

        switch(kind) {
            case 0:
                // Deletes a stored fake password. It is removed from preferences first, then from
                // the adapter list.
                FakePasswordAdapter fakePasswordAdapter = (FakePasswordAdapter) fileAdapter;
                String password = (String) item;

                PrefsManager prefsManager = PrefsManager.getInstance();
                // The fallback is an empty JSON array, so a missing key still parses to an empty
                // list.
                String passwordsJson = new Gson().toJson(new ArrayList<String>());
                String storedPasswordsJson = ((SharedPreferences) prefsManager.preferences).getString("CAL_FAKE_PASS", passwordsJson);
                if (storedPasswordsJson != null) {
                    Type type = new StringListTypeToken().getType();
                    ArrayList<String> passwordsList = new Gson().fromJson(storedPasswordsJson, type);
                    // Gson may return null for a stored "null" value, so an empty list is used
                    // instead.
                    if (passwordsList == null) {
                        passwordsList = new ArrayList<String>();
                    }
                    // Only the first equal entry is removed. If the same password was stored
                    // twice, one copy remains.
                    if (passwordsList.contains(password)) {
                        passwordsList.remove(password);
                    }
                    PrefsManager prefsManager1 = PrefsManager.getInstance();
                    String updatedPasswords = new Gson().toJson(passwordsList);
                    SharedPreferences.Editor editor = ((SharedPreferences) prefsManager1.preferences).edit();
                    editor.putString("CAL_FAKE_PASS", updatedPasswords);
                    // apply writes asynchronously, so the on-disk value can lag briefly behind the
                    // in-memory change.
                    editor.apply();
                }

                fakePasswordAdapter.items.remove(password);
                // The layout position is read at click time, so earlier removals do not point this
                // at the wrong row.
                fakePasswordAdapter.notifyItemRemoved(((FakePasswordViewHolder) hindder).getLayoutPosition());
                fakePasswordAdapter.activity.updateEmptyView();
                break;
            case 1:
                MediaViewHolder mediaViewHolder = (MediaViewHolder) hindder;
                MediaGridAdapter mediaGridAdapter = (MediaGridAdapter) fileAdapter;
                VideoActivity vLockActivity = (VideoActivity) mediaGridAdapter.activity;
                FileItem fileItem = (FileItem) item;

                // In selection mode a tap only toggles the check and redraws this one row.
                if (vLockActivity.selectionMode) {
                    if (fileItem.checked) {
                        fileItem.checked = false;
                    } else {
                        fileItem.checked = true;
                    }
                    // The toggle could be written as a negation; the effect is the same.
                    mediaGridAdapter.notifyItemChanged(mediaViewHolder.getLayoutPosition());
                } else if (fileItem.type == 1) {
                    // Open the folder inside the activity's grid
                    vLockActivity.beforeOpenFolder();
                    vLockActivity.folderLevel = 1;
                    vLockActivity.currentFolderItem = fileItem;
                    vLockActivity.currentDir = new File(fileItem.path);
                    MediaListBinding videoBinding = vLockActivity.binding;
                    Intrinsics.checkNotNull(videoBinding);
                    videoBinding.titleView.setText(vLockActivity.currentDir.getName());
                    videoBinding = vLockActivity.binding;
                    Intrinsics.checkNotNull(videoBinding);
                    videoBinding.mainContent.setVisibility(View.GONE);
                    videoBinding = vLockActivity.binding;
                    Intrinsics.checkNotNull(videoBinding);
                    videoBinding.folderRecyclerView.setVisibility(View.VISIBLE);
                    videoBinding = vLockActivity.binding;
                    Intrinsics.checkNotNull(videoBinding);
                    videoBinding.folderHeader.setVisibility(View.VISIBLE);
                    // Folder items must be loaded before the adapter is built, because the adapter
                    // holds the list by reference.
                    vLockActivity.loadFolderItems(fileItem);
                    // A new three-column manager and adapter are made for each opened folder. The
                    // folder grid is kind 0 as well, so nested folders use this same branch.
                    GridLayoutManager videoLayoutManager = vLockActivity.folderLayoutManager = new GridLayoutManager(vLockActivity, 3);
                    vLockActivity.folderAdapter = new MediaGridAdapter(vLockActivity.folderItems, videoLayoutManager, vLockActivity);
                    videoBinding = vLockActivity.binding;
                    Intrinsics.checkNotNull(videoBinding);
                    videoBinding.folderRecyclerView.setAdapter(vLockActivity.folderAdapter);
                    videoBinding = vLockActivity.binding;
                    Intrinsics.checkNotNull(videoBinding);
                    videoBinding.folderRecyclerView.setLayoutManager(vLockActivity.folderLayoutManager);
                    // Called last, after the adapter and layout manager are attached.
                    vLockActivity.onFolderOpened();
                } else {
                    // Only files (type 0) go to the viewer; folders are skipped, so viewer indices
                    // differ from grid positions.
                    ArrayList<String> videoPaths = new ArrayList<>();
                    for (FileItem item2 : (List<FileItem>) mediaGridAdapter.items) {
                        if (item2.type == 0) {
                            videoPaths.add(item2.path);
                        }
                    }
                    ArrayList<String> videoPathsCopy = new ArrayList<>();
                    videoPathsCopy.addAll(videoPaths);
                    // The shared static list is cleared and refilled, and the started activity
                    // reads it. Any previous contents are discarded.
                    ArrayList<String> openedActivities = MyApplication.openedActivities;
                    openedActivities.clear();
                    openedActivities.addAll(videoPathsCopy);
                    // Defaults to 0 if the path is not found. With duplicate paths the first match
                    // wins.
                    int startPos = 0;
                    for (int i = 0; i < videoPaths.size(); i++) {
                        if (fileItem.path.equals(videoPathsCopy.get(i))) {
                            startPos = i;
                            break;
                        }
                    }
                    // START is an index into the list stored just above, not a grid position.
                    Intent intent = new Intent(mediaViewHolder.itemView.getContext(), PreViewVideoActivity.class);
                    intent.putExtra("START", startPos);
                    LogUtil.debug("startPos = ", startPos, MediaGridAdapter.class.getSimpleName());
                    mediaViewHolder.itemView.getContext().startActivity(intent);
                    // Runs after startActivity has been called, with the activity passed as both
                    // arguments.
                    PreviewHelper.onPreviewStarted((VideoActivity) mediaGridAdapter.activity, (VideoActivity) mediaGridAdapter.activity);
                }
                break;
            case 2:
                FileViewHolder fileViewHolder = (FileViewHolder) hindder;
                FileListAdapter fileListAdapter = (FileListAdapter) fileAdapter;
                FileItem playItem = (FileItem) item;

                // Folders (type 1) ignore taps entirely in this adapter, even in selection mode.
                if (playItem.type == 1) {
                    return;
                }

                // Here the selection flag is static on FileListAdapter, so it is shared by all
                // instances.
                if (FileListAdapter.selectionMode) {
                    if (playItem.checked) {
                        playItem.checked = false;
                    } else {
                        playItem.checked = true;
                    }
                    fileListAdapter.notifyItemChanged(fileViewHolder.getLayoutPosition());
                } else {
                    File filesDir = fileListAdapter.activity.getFilesDir();
                    // The marker is removed to form the copy's name inside the app files
                    // directory. Two items with the same cleaned name overwrite the same copy.
                    File copyFile = new File(filesDir, playItem.name.replace("444.3.y.z", ""));
                    try {
                        FileUtils.copyFile(new File(((FileItem) item).path), copyFile);
                    } catch (IOException e) {
                        // IO failures are rethrown unchecked, so a failed copy crashes the click
                        // instead of opening a stale file.
                        throw new RuntimeException(e);
                    }

                    try {
                        FileListAdapter.openFile(fileListAdapter.activity, copyFile);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
                break;
            case 3:
                PhotoViewHolder photoHolder = (PhotoViewHolder) hindder;
                MediaGridAdapter mediaGridAdapter2 = (MediaGridAdapter) fileAdapter;
                PhotoActivity pLockActivity = (PhotoActivity) mediaGridAdapter2.activity;
                FileItem fileItem2 = (FileItem) item;

                // The same toggle as kind 1, but using PhotoActivity's mSelectionMode flag.
                if (pLockActivity.mSelectionMode) {
                    if (fileItem2.checked) {
                        fileItem2.checked = false;
                    } else {
                        fileItem2.checked = true;
                    }
                    mediaGridAdapter2.notifyItemChanged(photoHolder.getLayoutPosition());
                } else if (fileItem2.type == 1) {
                    // Open the folder inside the activity's grid
                    pLockActivity.resetFabMenu();
                    pLockActivity.mCurrentMode = 1;
                    pLockActivity.mCurrentFolderItem = fileItem2;
                    pLockActivity.mCurrentDir = new File(fileItem2.path);
                    MediaListBinding photoBinding = pLockActivity.mBinding;
                    Intrinsics.checkNotNull(photoBinding);
                    photoBinding.folderHeader.setVisibility(View.VISIBLE);
                    photoBinding = pLockActivity.mBinding;
                    Intrinsics.checkNotNull(photoBinding);
                    photoBinding.folderTitleView.setText(pLockActivity.mCurrentDir.getName());
                    photoBinding = pLockActivity.mBinding;
                    Intrinsics.checkNotNull(photoBinding);
                    photoBinding.mainContent.setVisibility(View.GONE);
                    photoBinding = pLockActivity.mBinding;
                    Intrinsics.checkNotNull(photoBinding);
                    photoBinding.folderRecyclerView.setVisibility(View.VISIBLE);
                    pLockActivity.loadFolderContents(fileItem2);
                    GridLayoutManager photoLayoutManager = pLockActivity.mLayoutManager = new GridLayoutManager(pLockActivity, 3);
                    pLockActivity.mFolderAdapter = new MediaGridAdapter(pLockActivity.mFolderItems, photoLayoutManager, pLockActivity);
                    photoBinding = pLockActivity.mBinding;
                    Intrinsics.checkNotNull(photoBinding);
                    photoBinding.folderRecyclerView.setAdapter(pLockActivity.mFolderAdapter);
                    photoBinding = pLockActivity.mBinding;
                    Intrinsics.checkNotNull(photoBinding);
                    photoBinding.folderRecyclerView.setLayoutManager(pLockActivity.mLayoutManager);
                    pLockActivity.updateEmptyState();
                } else {
                    // Photo file paths replace the shared list, as in the video branch, and the
                    // viewer opens at the tapped index.
                    ArrayList<String> photoPaths = new ArrayList<>();
                    for (FileItem item3 : (List<FileItem>) mediaGridAdapter2.items) {
                        if (item3.type == 0) {
                            photoPaths.add(item3.path);
                        }
                    }
                    ArrayList<String> photoPathsCopy = new ArrayList<>();
                    photoPathsCopy.addAll(photoPaths);
                    ArrayList<String> openedActivities2 = MyApplication.openedActivities;
                    openedActivities2.clear();
                    openedActivities2.addAll(photoPathsCopy);
                    int startPos2 = 0;
                    for (int j = 0; j < photoPaths.size(); j++) {
                        if (fileItem2.path.equals(photoPathsCopy.get(j))) {
                            startPos2 = j;
                            break;
                        }
                    }
                    // Unlike the video branch, no preview hook is called after starting.
                    Intent intent2 = new Intent(photoHolder.itemView.getContext(), ViewPhotoActivity.class);
                    intent2.putExtra("START", startPos2);
                    LogUtil.debug("startPos = ", startPos2, MediaGridAdapter.class.getSimpleName());
                    photoHolder.itemView.getContext().startActivity(intent2);
                }
                break;
            default:
                RecycleBinAdapter recycleBinAdapter = (RecycleBinAdapter) fileAdapter;
                FileItem recycleItem = (FileItem) item;

                // tabMode 1 means selection toggling. Otherwise folders are ignored and files open
                // in the recycle viewer.
                if (recycleBinAdapter.activity.selectionMode == 1) {
                    if (recycleItem.checked) {
                        recycleItem.checked = false;
                    } else {
                        recycleItem.checked = true;
                    }
                    recycleBinAdapter.notifyItemChanged(((RecycleBinViewHolder) hindder).getLayoutPosition());
                } else if (recycleItem.type == 1) {
                    return;
                } else {
                    ArrayList<String> videoPaths2 = new ArrayList<>();
                    // Every type 0 item in the recycle list is included, not only videos.
                    for (FileItem item4 : (List<FileItem>) recycleBinAdapter.items) {
                        if (item4.type == 0) {
                            videoPaths2.add(item4.path);
                        }
                    }
                    ArrayList<String> videoPathsCopy2 = new ArrayList<>();
                    videoPathsCopy2.addAll(videoPaths2);
                    ArrayList<String> openedActivities3 = MyApplication.openedActivities;
                    openedActivities3.clear();
                    openedActivities3.addAll(videoPathsCopy2);
                    // Defaults to 0 when the tapped path is missing from the list.
                    int startPos3 = 0;
                    for (int k = 0; k < videoPaths2.size(); k++) {
                        if (recycleItem.path.equals(videoPathsCopy2.get(k))) {
                            startPos3 = k;
                            break;
                        }
                    }
                    RecycleBinViewHolder recycleBinViewHolder = (RecycleBinViewHolder) hindder;
                    Intent intent3 = new Intent(recycleBinViewHolder.itemView.getContext(), ViewRecycleActivity.class);
                    intent3.putExtra("START", startPos3);
                    LogUtil.debug("startPos = ", startPos3, RecycleBinAdapter.class.getSimpleName());
                    recycleBinViewHolder.itemView.getContext().startActivity(intent3);
                }
                break;
        }
    }
}
