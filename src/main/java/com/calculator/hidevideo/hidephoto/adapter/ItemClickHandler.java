/*
 * Handles taps on list items, choosing behaviour by the kind code fixed at construction. Kind 0
 * removes a fake password from stored preferences and from the list. Kinds 1 and 3 act on video
 * and photo grid cells, kind 2 opens a plain file, and any other value acts on recycle bin
 * entries. The grid and recycle bin cases share one pattern: in selection mode a tap flips the
 * item's checked flag and rebinds that row. Otherwise a folder opens in place, and a file hands
 * the list of file paths to a viewer activity through the static MyApplication.openedActivities
 * list plus a START index. MediaGridAdapter creates a new instance on every bind, so each listener
 * is tied to one item and one holder.
 */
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
import com.calculator.hidevideo.hidephoto.vault.utils.StringListToken;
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
 * One listener per bound row; all fields are final, so a rebind has to install a new instance
 * rather than update this one.
 */
public final class ItemClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick and also decides which casts of adapter, item and holder are
     * valid, so a kind that does not match its adapter fails with ClassCastException on the first
     * tap.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * The bound value: a String password for kind 0, a FileItem for every other kind.
     */
    public final Comparable item;
    public final RecyclerView.ViewHolder holder;

    public ItemClickHandler(RecyclerView.Adapter adapter, Comparable item, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch(kind) {
            case 0:
                FakePasswordAdapter fakePasswordAdapter = (FakePasswordAdapter) adapter;
                String password = (String) item;

                // The stored list lives in preferences under CAL_FAKE_PASS as a JSON array; when
                // the key is absent the default passed here is the JSON of an empty list, so
                // parsing yields an empty list rather than failing.
                PrefsManager prefsManager = PrefsManager.getInstance();
                String passwordsJson = new Gson().toJson(new ArrayList<String>());
                String storedPasswordsJson = prefsManager.preferences.getString("CAL_FAKE_PASS", passwordsJson);
                // If no string comes back, the stored list is left untouched, but the row is still
                // removed from the adapter below.
                if (storedPasswordsJson != null) {
                    Type type = new StringListToken().getType();
                    ArrayList<String> passwordsList = new Gson().fromJson(storedPasswordsJson, type);
                    // Gson returns null for a JSON null literal; swapping in an empty list keeps
                    // the save below working.
                    if (passwordsList == null) {
                        passwordsList = new ArrayList<String>();
                    }
                    // ArrayList.remove(Object) drops only the first equal entry, so a password
                    // saved twice keeps one copy. Example: stored ["1234","5678"] and a tap on
                    // "1234" saves ["5678"].
                    if (passwordsList.contains(password)) {
                        passwordsList.remove(password);
                    }
                    PrefsManager prefsManager1 = PrefsManager.getInstance();
                    String updatedPasswords = new Gson().toJson(passwordsList);
                    SharedPreferences.Editor editor = prefsManager1.preferences.edit();
                    editor.putString("CAL_FAKE_PASS", updatedPasswords);
                    // apply writes in the background, so the list update below does not wait for
                    // the disk.
                    editor.apply();
                }

                // The adapter's list is edited after the save; notifyItemRemoved uses the holder's
                // layout position so only that row animates out, and the activity can then show
                // its empty view if nothing is left.
                fakePasswordAdapter.items.remove(password);
                fakePasswordAdapter.notifyItemRemoved(((FakePasswordViewHolder) holder).getLayoutPosition());
                fakePasswordAdapter.activity.updateEmptyView();
                break;
            case 1:
                MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
                MediaGridAdapter videoGridAdapter = (MediaGridAdapter) adapter;
                VideoActivity videoActivity = (VideoActivity) videoGridAdapter.activity;
                FileItem fileItem = (FileItem) item;

                // Selection mode is checked first, so during selection a tap on a folder only
                // toggles it instead of opening it.
                if (videoActivity.selectionMode) {
                    if (fileItem.checked) {
                        fileItem.checked = false;
                    } else {
                        fileItem.checked = true;
                    }
                    videoGridAdapter.notifyItemChanged(mediaViewHolder.getLayoutPosition());
                } else if (fileItem.type == 1) {
                    // Open the folder inside the activity's grid
                    videoActivity.beforeOpenFolder();
                    // folderLevel, currentFolderItem and currentDir record that the activity is
                    // inside one folder; the title shows that directory's name.
                    videoActivity.folderLevel = 1;
                    videoActivity.currentFolderItem = fileItem;
                    videoActivity.currentDir = new File(fileItem.path);
                    MediaListBinding videoBinding = videoActivity.binding;
                    Intrinsics.checkNotNull(videoBinding);
                    videoBinding.titleView.setText(videoActivity.currentDir.getName());
                    videoBinding = videoActivity.binding;
                    Intrinsics.checkNotNull(videoBinding);
                    // The main grid is hidden and the folder grid plus its header shown, so only
                    // one of the two lists is visible.
                    videoBinding.mainContent.setVisibility(View.GONE);
                    videoBinding = videoActivity.binding;
                    Intrinsics.checkNotNull(videoBinding);
                    videoBinding.folderRecyclerView.setVisibility(View.VISIBLE);
                    videoBinding = videoActivity.binding;
                    Intrinsics.checkNotNull(videoBinding);
                    videoBinding.folderHeader.setVisibility(View.VISIBLE);
                    // Folder contents are loaded before the new adapter is built over folderItems.
                    videoActivity.loadFolderItems(fileItem);
                    // A fresh three-column manager is created on each open; because
                    // MediaGridAdapter.getItemViewType returns 1 for any span count other than 1,
                    // folder cells use the small layout.
                    GridLayoutManager videoLayoutManager = videoActivity.folderLayoutManager = new GridLayoutManager(videoActivity, 3);
                    videoActivity.folderAdapter = new MediaGridAdapter(videoActivity.folderItems, videoLayoutManager, videoActivity);
                    videoBinding = videoActivity.binding;
                    Intrinsics.checkNotNull(videoBinding);
                    videoBinding.folderRecyclerView.setAdapter(videoActivity.folderAdapter);
                    videoBinding = videoActivity.binding;
                    Intrinsics.checkNotNull(videoBinding);
                    videoBinding.folderRecyclerView.setLayoutManager(videoActivity.folderLayoutManager);
                    videoActivity.onFolderOpened();
                } else {
                    // Only files (type 0) go to the viewer, so the start index counts files and
                    // skips folders. Example: for items [folder, a, b], a tap on b gives paths [a,
                    // b] and START 1.
                    ArrayList<String> videoPaths = new ArrayList<>();
                    for (FileItem entry : (List<FileItem>) videoGridAdapter.items) {
                        if (entry.type == 0) {
                            videoPaths.add(entry.path);
                        }
                    }
                    ArrayList<String> videoPathsCopy = new ArrayList<>();
                    videoPathsCopy.addAll(videoPaths);
                    // The shared static list is cleared and refilled in place; this is how the
                    // viewer receives the paths, and every such tap overwrites it.
                    ArrayList<String> openedActivities = MyApplication.openedActivities;
                    openedActivities.clear();
                    openedActivities.addAll(videoPathsCopy);
                    // Stays 0 if the clicked path is not among the file paths.
                    int startPos = 0;
                    for (int i = 0; i < videoPaths.size(); i++) {
                        if (fileItem.path.equals(videoPathsCopy.get(i))) {
                            startPos = i;
                            break;
                        }
                    }
                    Intent intent = new Intent(mediaViewHolder.itemView.getContext(), PreViewVideoActivity.class);
                    intent.putExtra("START", startPos);
                    LogUtil.debug("startPos = ", startPos, MediaGridAdapter.class.getSimpleName());
                    mediaViewHolder.itemView.getContext().startActivity(intent);
                    PreviewHelper.onPreviewStarted((VideoActivity) videoGridAdapter.activity, (VideoActivity) videoGridAdapter.activity);
                }
                break;
            case 2:
                FileViewHolder fileViewHolder = (FileViewHolder) holder;
                FileListAdapter fileListAdapter = (FileListAdapter) adapter;
                FileItem playItem = (FileItem) item;

                // Folders are rejected before the selection check, so in this list they can be
                // neither opened nor selected.
                if (playItem.type == 1) {
                    return;
                }

                // selectionMode here is a static field of FileListAdapter, shared by all its
                // instances.
                if (FileListAdapter.selectionMode) {
                    if (playItem.checked) {
                        playItem.checked = false;
                    } else {
                        playItem.checked = true;
                    }
                    fileListAdapter.notifyItemChanged(fileViewHolder.getLayoutPosition());
                } else {
                    // The file is copied into the app's private files directory under its name
                    // with "444.3.y.z" removed; openFile receives the copy, not the stored file.
                    File filesDir = fileListAdapter.activity.getFilesDir();
                    File copyFile = new File(filesDir, playItem.name.replace("444.3.y.z", ""));
                    try {
                        FileUtils.copyFile(new File(((FileItem) item).path), copyFile);
                    } catch (IOException e) {
                        // A copy failure is rethrown unchecked, so openFile is not reached and the
                        // tap ends in an exception.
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
                PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
                MediaGridAdapter photoGridAdapter = (MediaGridAdapter) adapter;
                PhotoActivity photoActivity = (PhotoActivity) photoGridAdapter.activity;
                FileItem photoItem = (FileItem) item;

                // Same flow as the video grid (kind 1), but using the photo activity's fields,
                // with updateEmptyState called once the folder adapter is set.
                if (photoActivity.mSelectionMode) {
                    if (photoItem.checked) {
                        photoItem.checked = false;
                    } else {
                        photoItem.checked = true;
                    }
                    photoGridAdapter.notifyItemChanged(photoHolder.getLayoutPosition());
                } else if (photoItem.type == 1) {
                    // Open the folder inside the activity's grid
                    photoActivity.resetFabMenu();
                    photoActivity.mCurrentMode = 1;
                    photoActivity.mCurrentFolderItem = photoItem;
                    photoActivity.mCurrentDir = new File(photoItem.path);
                    MediaListBinding photoBinding = photoActivity.mBinding;
                    Intrinsics.checkNotNull(photoBinding);
                    photoBinding.folderHeader.setVisibility(View.VISIBLE);
                    photoBinding = photoActivity.mBinding;
                    Intrinsics.checkNotNull(photoBinding);
                    photoBinding.folderTitleView.setText(photoActivity.mCurrentDir.getName());
                    photoBinding = photoActivity.mBinding;
                    Intrinsics.checkNotNull(photoBinding);
                    photoBinding.mainContent.setVisibility(View.GONE);
                    photoBinding = photoActivity.mBinding;
                    Intrinsics.checkNotNull(photoBinding);
                    photoBinding.folderRecyclerView.setVisibility(View.VISIBLE);
                    photoActivity.loadFolderContents(photoItem);
                    GridLayoutManager photoLayoutManager = photoActivity.mLayoutManager = new GridLayoutManager(photoActivity, 3);
                    photoActivity.mFolderAdapter = new MediaGridAdapter(photoActivity.mFolderItems, photoLayoutManager, photoActivity);
                    photoBinding = photoActivity.mBinding;
                    Intrinsics.checkNotNull(photoBinding);
                    photoBinding.folderRecyclerView.setAdapter(photoActivity.mFolderAdapter);
                    photoBinding = photoActivity.mBinding;
                    Intrinsics.checkNotNull(photoBinding);
                    photoBinding.folderRecyclerView.setLayoutManager(photoActivity.mLayoutManager);
                    photoActivity.updateEmptyState();
                } else {
                    // As for videos, START indexes the file-only path list; unlike the video
                    // branch, no PreviewHelper call follows the launch.
                    ArrayList<String> photoPaths = new ArrayList<>();
                    for (FileItem entry : (List<FileItem>) photoGridAdapter.items) {
                        if (entry.type == 0) {
                            photoPaths.add(entry.path);
                        }
                    }
                    ArrayList<String> photoPathsCopy = new ArrayList<>();
                    photoPathsCopy.addAll(photoPaths);
                    ArrayList<String> openedActivities2 = MyApplication.openedActivities;
                    openedActivities2.clear();
                    openedActivities2.addAll(photoPathsCopy);
                    int startPos2 = 0;
                    for (int j = 0; j < photoPaths.size(); j++) {
                        if (photoItem.path.equals(photoPathsCopy.get(j))) {
                            startPos2 = j;
                            break;
                        }
                    }
                    Intent intent2 = new Intent(photoHolder.itemView.getContext(), ViewPhotoActivity.class);
                    intent2.putExtra("START", startPos2);
                    LogUtil.debug("startPos = ", startPos2, MediaGridAdapter.class.getSimpleName());
                    photoHolder.itemView.getContext().startActivity(intent2);
                }
                break;
            default:
                RecycleBinAdapter recycleBinAdapter = (RecycleBinAdapter) adapter;
                FileItem recycleItem = (FileItem) item;

                // selectionMode 1 means selection toggling. Otherwise folders are ignored and files open
                // in the recycle viewer.
                if (recycleBinAdapter.activity.selectionMode == 1) {
                    if (recycleItem.checked) {
                        recycleItem.checked = false;
                    } else {
                        recycleItem.checked = true;
                    }
                    recycleBinAdapter.notifyItemChanged(((RecycleBinViewHolder) holder).getLayoutPosition());
                } else if (recycleItem.type == 1) {
                    return;
                } else {
                    // Recycle bin files get the same file-only path list and START index, handed
                    // to ViewRecycleActivity.
                    ArrayList<String> recyclePaths = new ArrayList<>();
                    for (FileItem entry : (List<FileItem>) recycleBinAdapter.items) {
                        if (entry.type == 0) {
                            recyclePaths.add(entry.path);
                        }
                    }
                    ArrayList<String> recyclePathsCopy = new ArrayList<>();
                    recyclePathsCopy.addAll(recyclePaths);
                    ArrayList<String> openedActivities3 = MyApplication.openedActivities;
                    openedActivities3.clear();
                    openedActivities3.addAll(recyclePathsCopy);
                    int startPos3 = 0;
                    for (int k = 0; k < recyclePaths.size(); k++) {
                        if (recycleItem.path.equals(recyclePathsCopy.get(k))) {
                            startPos3 = k;
                            break;
                        }
                    }
                    RecycleBinViewHolder recycleBinViewHolder = (RecycleBinViewHolder) holder;
                    Intent intent3 = new Intent(recycleBinViewHolder.itemView.getContext(), ViewRecycleActivity.class);
                    intent3.putExtra("START", startPos3);
                    LogUtil.debug("startPos = ", startPos3, RecycleBinAdapter.class.getSimpleName());
                    recycleBinViewHolder.itemView.getContext().startActivity(intent3);
                }
                break;
        }
    }
}
