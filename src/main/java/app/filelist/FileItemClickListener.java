/*
 * Handles a tap on a row in one of three lists, chosen by the type field: 0 for the video grid, 1
 * for FileAdapter's file list, and any other value for the photo grid. In selection mode a tap
 * flips the item's checked flag and rebinds that row. Otherwise, in the two grids a file opens in
 * a full-screen viewer and a folder switches the activity to a folder view with a new adapter. In
 * the file list a file is copied out and opened in another app. The viewers get their file list
 * through the static MyApplication.mediaPaths and their start index through the "START" extra.
 */
package app.filelist;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calculator.hidevideo.hidephoto.MyApplication;
import com.calculator.hidevideo.hidephoto.PhotoFakeActivity;
import com.calculator.hidevideo.hidephoto.VideoFakeActivity;
import com.calculator.hidevideo.hidephoto.adapter.MediaGridAdapter;
import com.calculator.hidevideo.hidephoto.slideview.ViewVideoActivity;
import com.calculator.hidevideo.hidephoto.slideview.photo.ViewPhotoActivity;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;

import logging.LogUtil;
import model.FileItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FileItemClickListener implements View.OnClickListener {
    /**
     * The casts in onClick depend on this value: type 0 expects a MediaGridAdapter whose activity
     * is a VideoFakeActivity, type 1 a FileAdapter with a FileViewHolder, and other values a
     * MediaGridAdapter with a PhotoFakeActivity. Both grid branches cast the holder to
     * VideoViewHolder, and a mismatch throws ClassCastException.
     */
    public final int type;

    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final FileItem item;

    public FileItemClickListener(RecyclerView.Adapter adapter, FileItem item, RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        // Stays 0 when the tapped path is not found, so the viewer then opens at the first file.
        int startPosition = 0;
        FileItem item = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        RecyclerView.Adapter adapter = this.adapter;
        switch (type) {
            case 0:
                {
                    MediaGridAdapter mediaAdapter = (MediaGridAdapter) adapter;
                    VideoFakeActivity activity = (VideoFakeActivity) mediaAdapter.activity;
                    // The grid branches read selection mode from the activity, while the file-list
                    // branch reads the static FileAdapter.selectionMode.
                    if (activity.selectionMode) {
                        if (item.checked) {
                            item.checked = false;
                        } else {
                            item.checked = true;
                        }
                        mediaAdapter.notifyItemChanged(((VideoViewHolder) holder).getLayoutPosition());
                    } else {
                        // Type 1 marks a folder; every other item type opens in the viewer.
                        if (item.type != 1) {
                            // Collect the paths of all files (not folders) for the viewer
                            ArrayList paths = new ArrayList<>();
                            for (FileItem fileItem : (List<FileItem>) mediaAdapter.items) {
                                if (fileItem.type == 0) {
                                    paths.add(fileItem.path);
                                }
                            }
                            // The shared list is cleared and refilled before the viewer starts, so
                            // it holds only this grid's files and replaces whatever an earlier tap
                            // left there. For example, with items [folder, v1, v2] a tap on v2
                            // gives paths [v1, v2] and START 1.
                            ArrayList pathsCopy = new ArrayList<>();
                            pathsCopy.addAll(paths);
                            ArrayList sharedPaths = MyApplication.mediaPaths;
                            sharedPaths.clear();
                            sharedPaths.addAll(pathsCopy);
                            // The first equal path wins, so with duplicate paths the index of the
                            // first copy is sent.
                            for (int index = 0; index < paths.size(); index++) {
                                if (item.path.equals(pathsCopy.get(index))) {
                                    startPosition = index;
                                    break;
                                }
                            }
                            RecyclerView.ViewHolder videoHolder = (VideoViewHolder) holder;
                            Intent intent = new Intent(videoHolder.itemView.getContext(), ViewVideoActivity.class);
                            intent.putExtra("START", startPosition);
                            LogUtil.debug("startPos = ", startPosition, MediaGridAdapter.class.getSimpleName());
                            videoHolder.itemView.getContext().startActivity(intent);
                            return;
                        }
                        // Open the folder and show its contents
                        activity.resetState();
                        activity.folderLevel = 1;
                        activity.currentFolderItem = item;
                        activity.currentDirectory = new File(item.path);
                        String name = activity.currentDirectory.getName();
                        activity.binding.tvTitle.setText(name);
                        activity.binding.recyclerView.setVisibility(8);
                        activity.binding.recyclerViewFolder.setVisibility(0);
                        activity.binding.frEdit.setVisibility(0);
                        // Folder items are loaded before the new adapter is built, because the
                        // adapter is given activity.folderItems.
                        activity.loadFolderItems(item);
                        // A fresh three-column manager is stored on the activity and given to both
                        // the new adapter and the folder RecyclerView, so the two share one
                        // manager; refreshViews runs only after the adapter is attached.
                        GridLayoutManager manager = activity.layoutManager = new GridLayoutManager(activity, 3);
                        activity.folderAdapter = new MediaGridAdapter(activity.folderItems, manager, activity);
                        activity.binding.recyclerViewFolder.setAdapter(activity.folderAdapter);
                        activity.binding.recyclerViewFolder.setLayoutManager(activity.layoutManager);
                        activity.refreshViews();
                    }
                    return;
                }
            case 1:
                // In the file list, folders ignore taps in both modes; only files toggle or open.
                if (item.type != 1) {
                    if (FileAdapter.selectionMode) {
                        if (item.checked) {
                            item.checked = false;
                        } else {
                            item.checked = true;
                        }
                        ((FileAdapter) adapter).notifyItemChanged(((FileViewHolder) holder).getLayoutPosition());
                    } else {
                        // Copy the hidden file under its plain name, then open it
                        File file = new File(((FileAdapter) adapter).activity.getFilesDir(), item.name.replace("444.3.y.z", ""));
                        try {
                            FileUtils.copyFile(new File(item.path), file);
                        } catch (IOException e) {
                            // A failed copy is only printed, and nothing is opened rather than a
                            // partial file.
                            e.printStackTrace();
                            return;
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // openFile can also throw unchecked exceptions, for instance from
                            // FileProvider when the internal files directory is not among the
                            // provider's shared paths; none of those is caught here.
                            FileAdapter.openFile(((FileAdapter) adapter).activity, file);
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
                return;
            default:
                {
                    MediaGridAdapter mediaAdapter = (MediaGridAdapter) adapter;
                    PhotoFakeActivity activity = (PhotoFakeActivity) mediaAdapter.activity;
                    if (activity.selectionMode) {
                        if (item.checked) {
                            item.checked = false;
                        } else {
                            item.checked = true;
                        }
                        // The photo grid also uses VideoViewHolder, so its row position is read
                        // through the same cast as in the video branch.
                        mediaAdapter.notifyItemChanged(((VideoViewHolder) holder).getLayoutPosition());
                    } else {
                        if (item.type != 1) {
                            // Collect the paths of all files (not folders) for the viewer
                            ArrayList paths = new ArrayList<>();
                            for (FileItem fileItem : (List<FileItem>) mediaAdapter.items) {
                                if (fileItem.type == 0) {
                                    paths.add(fileItem.path);
                                }
                            }
                            ArrayList pathsCopy = new ArrayList<>();
                            pathsCopy.addAll(paths);
                            ArrayList sharedPaths = MyApplication.mediaPaths;
                            sharedPaths.clear();
                            sharedPaths.addAll(pathsCopy);
                            for (int index = 0; index < paths.size(); index++) {
                                if (item.path.equals(pathsCopy.get(index))) {
                                    startPosition = index;
                                    break;
                                }
                            }
                            RecyclerView.ViewHolder photoHolder = (VideoViewHolder) holder;
                            Intent intent = new Intent(photoHolder.itemView.getContext(), ViewPhotoActivity.class);
                            intent.putExtra("START", startPosition);
                            LogUtil.debug("startPos = ", startPosition, MediaGridAdapter.class.getSimpleName());
                            photoHolder.itemView.getContext().startActivity(intent);
                            return;
                        }
                        // Open the folder and show its contents
                        activity.resetState();
                        // Same steps as the video branch, on PhotoFakeActivity's own fields:
                        // currentTab, selectedFolder, currentDir and gridLayoutManager match
                        // folderLevel, currentFolderItem, currentDirectory and layoutManager
                        // there, and files open in ViewPhotoActivity.
                        activity.currentTab = 1;
                        activity.selectedFolder = item;
                        activity.currentDir = new File(item.path);
                        activity.binding.frEdit.setVisibility(0);
                        String name = activity.currentDir.getName();
                        activity.binding.tvTitle.setText(name);
                        activity.binding.recyclerView.setVisibility(8);
                        activity.binding.recyclerViewFolder.setVisibility(0);
                        activity.loadFolderItems(item);
                        GridLayoutManager manager = activity.gridLayoutManager = new GridLayoutManager(activity, 3);
                        activity.folderAdapter = new MediaGridAdapter(activity.folderItems, manager, activity);
                        activity.binding.recyclerViewFolder.setAdapter(activity.folderAdapter);
                        activity.binding.recyclerViewFolder.setLayoutManager(activity.gridLayoutManager);
                        activity.refreshViews();
                    }
                    return;
                }
        }
    }
}
