/*
 * Supplies a RecyclerView grid of FileItem entries for one of four screens, fixed by which
 * constructor ran: video, photo, fake video or fake photo. Every public method switches on the
 * kind set there, because each screen keeps its selection flag in a different activity class and
 * uses different holder, click listener and worker types. The grid's span count picks the view
 * type, and the view type picks the item layout in onCreateViewHolder. onBindViewHolder then fills
 * each cell, showing a check box in selection mode and, for folders, a cover image taken from the
 * first file after sorting. Bulk actions on checked items run on background threads.
 */
package com.calculator.hidevideo.hidephoto.adapter;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calculator.hidevideo.hidephoto.BaseLockActivity;
import com.calculator.hidevideo.hidephoto.PhotoActivity;
import com.calculator.hidevideo.hidephoto.PhotoFakeActivity;
import com.calculator.hidevideo.hidephoto.R;
import com.calculator.hidevideo.hidephoto.VideoActivity;
import com.calculator.hidevideo.hidephoto.VideoFakeActivity;
import app.filelist.FileItemClickListener;
import app.filelist.PhotoSelectedFilesMover;
import app.filelist.VideoSelectedFilesMover;
import app.filelist.VideoViewHolder;
import app.binding.parts.MainThreadHandler;
import imaging.ThumbnailOptions;
import model.FileItem;
import sorting.FileDateComparator;
import views.ViewInflater;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MediaGridAdapter extends RecyclerView.Adapter {

    /**
     * Read on every getItemViewType call, so changing its span count changes which layout newly
     * created holders inflate.
     */
    public final GridLayoutManager layoutManager;

    /**
     * The list passed in is stored as is, so the caller's list and this adapter share it; changes
     * made to it elsewhere show only after a notify call on this adapter.
     */
    public final List items;

    /**
     * Declared as the base type but cast to the activity class that matches kind wherever its
     * selection flag is read; the constructor that ran decides which cast holds.
     */
    public final BaseLockActivity activity;

    // 0: video, 1: photo, 2: fake video, 3: fake photo
    public final int kind;
    public final String logTag;
    /**
     * Created on the main looper, so the messages it handles run on the UI thread; each kind
     * passes a different integer code to it.
     */
    public final MainThreadHandler refreshHandler;


    /**
     * Fake video screen: kind 2.
     */
    public MediaGridAdapter(List<FileItem> itemList, GridLayoutManager layoutManager, VideoFakeActivity videoFakeActivity) {
        this.logTag = MediaGridAdapter.class.getSimpleName();
        this.kind = 2;
        this.refreshHandler = new MainThreadHandler(this, Looper.getMainLooper(), 4);
        this.items = itemList;
        this.layoutManager = layoutManager;
        this.activity = videoFakeActivity;
    }

    /**
     * Photo screen: kind 1. This overload and the fake photo one require an ArrayList, while the
     * two video ones accept any List.
     */
    public MediaGridAdapter(ArrayList<FileItem> itemList, GridLayoutManager layoutManager, PhotoActivity photoActivity) {
        this.logTag = MediaGridAdapter.class.getSimpleName();
        this.kind = 1;
        this.refreshHandler = new MainThreadHandler(this, Looper.getMainLooper(), 2);
        this.items = itemList;
        this.layoutManager = layoutManager;
        this.activity = photoActivity;

    }

    /**
     * Video screen: kind 0.
     */
    public MediaGridAdapter(List<FileItem> itemList, GridLayoutManager layoutManager, VideoActivity videoActivity) {
        this.logTag = MediaGridAdapter.class.getSimpleName();
        this.kind = 0;
        this.refreshHandler = new MainThreadHandler(this, Looper.getMainLooper(), 1);
        this.items = itemList;
        this.layoutManager = layoutManager;
        this.activity = videoActivity;

    }

    /**
     * Fake photo screen: kind 3.
     */
    public MediaGridAdapter(ArrayList<FileItem> itemList, GridLayoutManager layoutManager, PhotoFakeActivity photoFakeActivity) {
        this.logTag = MediaGridAdapter.class.getSimpleName();
        this.kind = 3;
        this.refreshHandler = new MainThreadHandler(this, Looper.getMainLooper(), 5);
        this.items = itemList;
        this.layoutManager = layoutManager;
        this.activity = photoFakeActivity;
    }

    /**
     * Gives every item the same checked value and redraws the whole grid; all four kinds do the
     * same, and an empty list still triggers notifyDataSetChanged.
     */
    public void setAllChecked(boolean checked) {
        switch (this.kind) {
            case 0:
                for (FileItem item : (List<FileItem>) items) {
                    item.checked = checked;
                }
                notifyDataSetChanged();
                return;
            case 1:
                for (FileItem item : (List<FileItem>) items) {
                    item.checked = checked;
                }
                notifyDataSetChanged();
                return;
            case 2:
                for (FileItem item : (List<FileItem>) items) {
                    item.checked = checked;
                }
                notifyDataSetChanged();
                return;
            default:
                for (FileItem item : (List<FileItem>) items) {
                    item.checked = checked;
                }
                notifyDataSetChanged();
                return;
        }
    }

    /**
     * Starts one background thread running this kind's worker with mode 0 and returns at once.
     * Only kind 0 shows a progress indicator first, on the calling thread.
     */
    public void moveCheckedToRecycleBin() {
        switch (this.kind) {
            case 0:
                ((VideoActivity) activity).showProgress();
                new Thread(new MoveFilesTask(this, 0)).start();
                return;
            case 1:
                // Kinds 1 to 3 start their worker without showing progress.
                new Thread(new BatchMoveTask(this, 0)).start();
                return;
            case 2:
                new Thread(new VideoSelectedFilesMover(this, 0)).start();
                return;
            default:
                new Thread(new PhotoSelectedFilesMover(this, 0)).start();
                return;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.kind) {
            case 0:
                if (layoutManager.getSpanCount() != 1) {
                    return 1;
                }
                return 2;
            case 1:
                if (layoutManager.getSpanCount() != 1) {
                    return 1;
                }
                return 2;
            case 2:
                if (layoutManager.getSpanCount() != 1) {
                    return 1;
                }
                return 2;
            default:
                if (layoutManager.getSpanCount() != 1) {
                    return 1;
                }
                return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.kind) {
            case 0: {
                MediaViewHolder holder = (MediaViewHolder) viewHolder;
                // position indexes items directly, so the list must not change size without a
                // matching notify call.
                FileItem item = (FileItem) items.get(position);

                // The check box follows VideoActivity.selectionMode, the same flag
                // ItemClickHandler reads before flipping item.checked; after a tap, the rebind of
                // that row shows the new state.
                if (((VideoActivity) activity).selectionMode) {
                    holder.checkView.setVisibility(View.VISIBLE);
                    holder.checkView.setChecked(item.checked);
                } else {
                    holder.checkView.setVisibility(View.GONE);
                }

                // Files show their own thumbnail, forced to 200 by 200 pixels in this kind only;
                // the folder card and title are hidden and the type icon shown.
                if (item.type == 0) {
                    // Handle file item
                    Glide.with(holder.itemView.getContext())
                            .load(item.path)
                            .apply(ThumbnailOptions.requestOptions())
                            .override(200, 200)
                            .into(holder.thumbnail);

                    holder.cardView.setVisibility(View.GONE);
                    holder.titleText.setVisibility(View.GONE);
                    holder.typeIcon.setVisibility(View.VISIBLE);

                } else {
                    // Handle folder item
                    if (new File(item.path).listFiles() != null && new File(item.path).listFiles().length != 0) {
                        File[] folderContents = new File(item.path).listFiles();
                        // The listing is sorted with FileDateComparator and the first entry
                        // becomes the cover, so the comparator's order decides which file is
                        // shown; each kind passes its own code (2, 4, 6, 8).
                        FileDateComparator sortComparator = new FileDateComparator(2);
                        Arrays.sort(folderContents, sortComparator);
                        // Index 0 exists here because this branch runs only for a non-empty
                        // listing.
                        File firstItem = folderContents[0];
                        Glide.with(holder.itemView.getContext())
                                .load(firstItem.getPath())
                                .apply(ThumbnailOptions.requestOptions())
                                .into(holder.thumbnail);
                    } else {
                        holder.thumbnail.setImageResource(R.drawable.ic_folder_empty);
                    }

                    holder.cardView.setVisibility(View.VISIBLE);
                    // Folder names are shown with "444.3.y.z" removed.
                    String cleanedName = item.name.replace("444.3.y.z", "");
                    holder.titleText.setText(cleanedName);
                    holder.titleText.setVisibility(View.VISIBLE);
                    holder.typeIcon.setVisibility(View.GONE);
                }

                // Listeners are replaced on every bind with ones holding this position's item and
                // holder; video cells use ItemClickHandler kind 1 and long-click kind 0.
                holder.itemView.setOnClickListener(new ItemClickHandler(this, item, holder, 1));
                holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, 0));
                break;
            }
            case 1: {
                PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
                FileItem item = (FileItem) items.get(position);

                if (((PhotoActivity) activity).mSelectionMode) {
                    holder.checkView.setVisibility(View.VISIBLE);
                    holder.checkView.setChecked(item.checked);
                } else {
                    holder.checkView.setVisibility(View.GONE);
                }

                // Photo thumbnails load without the size override used for kind 0.
                if (item.type == 0) {
                    // Handle file item
                    Glide.with(holder.itemView.getContext())
                            .load(item.path)
                            .apply(ThumbnailOptions.requestOptions())
                            .into(holder.imageView);

                    holder.cardView.setVisibility(View.GONE);
                    holder.titleView.setVisibility(View.GONE);
                } else {
                    // Handle folder item
                    if (new File(item.path).listFiles() != null && new File(item.path).listFiles().length != 0) {
                        File[] folderContents = new File(item.path).listFiles();
                        FileDateComparator sortComparator = new FileDateComparator(4);
                        Arrays.sort(folderContents, sortComparator);
                        File firstItem = folderContents[0];
                        Glide.with(holder.itemView.getContext())
                                .load(firstItem.getPath())
                                .apply(ThumbnailOptions.requestOptions())
                                .into(holder.imageView);
                    } else {
                        holder.imageView.setImageResource(R.drawable.ic_folder_empty);
                    }

                    holder.cardView.setVisibility(View.VISIBLE);
                    holder.titleView.setVisibility(View.VISIBLE);
                    String cleanedName = item.name.replace("444.3.y.z", "");
                    holder.titleView.setText(cleanedName);
                }

                // Photo cells use ItemClickHandler kind 3 and long-click kind 2.
                holder.itemView.setOnClickListener(new ItemClickHandler(this, item, holder, 3));
                holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, 2));
                break;
            }
            case 2: {
                VideoViewHolder holder = (VideoViewHolder) viewHolder;
                FileItem item = (FileItem) items.get(position);


                if (((VideoFakeActivity) activity).selectionMode) {
                    holder.checkView.setVisibility(View.VISIBLE);
                    holder.checkView.setChecked(item.checked);
                } else {
                    holder.checkView.setVisibility(View.GONE);
                }

                // The fake screens set the title for files and folders alike, whereas kinds 0 and
                // 1 show it only for folders.
                String cleanedName = item.name.replace("444.3.y.z", "");
                holder.title.setText(cleanedName);


                if (item.type == 0) {
                    // Handle file item
                    Glide.with(holder.itemView.getContext())
                            .load(item.path)
                            .apply(ThumbnailOptions.requestOptions())
                            .into(holder.thumbnail);
                    holder.cardView.setVisibility(View.GONE);
                } else {
                    // Handle folder item
                    if (new File(item.path).listFiles() != null && new File(item.path).listFiles().length != 0) {
                        File[] folderContents = new File(item.path).listFiles();
                        FileDateComparator sortComparator = new FileDateComparator(6);
                        Arrays.sort(folderContents, sortComparator);
                        File firstItem = folderContents[0];
                        Glide.with(holder.itemView.getContext())
                                .load(firstItem.getPath())
                                .apply(ThumbnailOptions.requestOptions())
                                .into(holder.thumbnail);
                    } else {
                        holder.thumbnail.setImageResource(R.drawable.ic_folder_empty);
                    }

                    holder.cardView.setVisibility(View.VISIBLE);
                }

                // Fake video cells go to FileItemClickListener kind 0 and long-click kind 4; fake
                // photo cells below use 2 and 6.
                holder.itemView.setOnClickListener(new FileItemClickListener(this, item, holder, 0));
                holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, 4));
                break;
            }
            default: {
                // Fake photo cells reuse VideoViewHolder and the fake video layout handling; only
                // the activity class holding the selection flag, the comparator code and the
                // listener codes differ.
                VideoViewHolder holder = (VideoViewHolder) viewHolder;
                FileItem item = (FileItem) items.get(position);


                if (((PhotoFakeActivity) activity).selectionMode) {
                    holder.checkView.setVisibility(View.VISIBLE);
                    holder.checkView.setChecked(item.checked);
                } else {
                    holder.checkView.setVisibility(View.GONE);
                }

                String cleanedName = item.name.replace("444.3.y.z", "");
                holder.title.setText(cleanedName);


                if (item.type == 0) {
                    // Handle file item
                    Glide.with(holder.itemView.getContext())
                            .load(item.path)
                            .apply(ThumbnailOptions.requestOptions())
                            .into(holder.thumbnail);
                    holder.cardView.setVisibility(View.GONE);
                } else {
                    // Handle folder item
                    if (new File(item.path).listFiles() != null && new File(item.path).listFiles().length != 0) {
                        File[] folderContents = new File(item.path).listFiles();
                        FileDateComparator sortComparator = new FileDateComparator(8);
                        Arrays.sort(folderContents, sortComparator);
                        File firstItem = folderContents[0];
                        Glide.with(holder.itemView.getContext())
                                .load(firstItem.getPath())
                                .apply(ThumbnailOptions.requestOptions())
                                .into(holder.thumbnail);
                    } else {
                        holder.thumbnail.setImageResource(R.drawable.ic_folder_empty);
                    }

                    holder.cardView.setVisibility(View.VISIBLE);
                }

                holder.itemView.setOnClickListener(new FileItemClickListener(this, item, holder, 2));
                holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, 6));
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0: {

                View itemView;
                // View type 2 comes only from a one-column grid, per getItemViewType.
                if (viewType == 2) {
                    itemView = ViewInflater.inflate(parent, R.layout.item_big, parent, false);
                } else {
                    itemView = ViewInflater.inflate(parent, R.layout.item_small, parent, false);
                }

                MediaViewHolder holder = new MediaViewHolder(itemView);

                if (viewType == 2) {
                    holder.thumbnail = itemView.findViewById(R.id.image_small);
                    holder.typeIcon = itemView.findViewById(R.id.iv_play_video);
                    holder.titleText = itemView.findViewById(R.id.title_small);
                    holder.cardView = itemView.findViewById(R.id.cardFolder);
                } else {
                    holder.thumbnail = itemView.findViewById(R.id.image_small);
                    holder.titleText = itemView.findViewById(R.id.title_small);
                    holder.cardView = itemView.findViewById(R.id.cardFolder);
                    holder.checkView = itemView.findViewById(R.id.ivCheck);
                    holder.typeIcon = itemView.findViewById(R.id.iv_play_video);
                }

                return holder;
            }
            case 1: {
                View viewItem;
                if (viewType == 2) {
                    viewItem = ViewInflater.inflate(parent, R.layout.item_big, parent, false);
                } else {
                    viewItem = ViewInflater.inflate(parent, R.layout.item_small, parent, false);
                }
                PhotoViewHolder photoViewHolder = new PhotoViewHolder(viewItem);

                if (viewType == 2) {
                    photoViewHolder.imageView = viewItem.findViewById(R.id.image_small);
                    photoViewHolder.titleView = viewItem.findViewById(R.id.title_small);
                    photoViewHolder.cardView = viewItem.findViewById(R.id.cardFolder);
                } else {
                    photoViewHolder.imageView = viewItem.findViewById(R.id.image_small);
                    photoViewHolder.titleView = viewItem.findViewById(R.id.title_small);
                    photoViewHolder.cardView = viewItem.findViewById(R.id.cardFolder);
                    photoViewHolder.checkView = viewItem.findViewById(R.id.ivCheck);
                }
                return photoViewHolder;
            }
            case 2: {


                View view;
                if (viewType == 2) {
                    view = ViewInflater.inflate(parent, R.layout.item_big, parent, false);
                } else {
                    view = ViewInflater.inflate(parent, R.layout.item_small, parent, false);
                }

                // Both fake kinds build a VideoViewHolder with thumbnail, title and folder card.
                VideoViewHolder viewHolder = new VideoViewHolder(view);

                if (viewType == 2) {
                    viewHolder.thumbnail = view.findViewById(R.id.image_small);
                    viewHolder.title = view.findViewById(R.id.title_small);
                    viewHolder.cardView = view.findViewById(R.id.cardFolder);
                } else {
                    viewHolder.thumbnail = view.findViewById(R.id.image_small);
                    viewHolder.title = view.findViewById(R.id.title_small);
                    viewHolder.cardView = view.findViewById(R.id.cardFolder);
                    viewHolder.checkView = view.findViewById(R.id.ivCheck);
                }

                return viewHolder;
            }
            default: {

                View itemView;
                if (viewType == 2) {
                    itemView = ViewInflater.inflate(parent, R.layout.item_big, parent, false);
                } else {
                    itemView = ViewInflater.inflate(parent, R.layout.item_small, parent, false);
                }

                VideoViewHolder photoFakeViewHolder = new VideoViewHolder(itemView);

                if (viewType == 2) {
                    photoFakeViewHolder.thumbnail = itemView.findViewById(R.id.image_small);
                    photoFakeViewHolder.title = itemView.findViewById(R.id.title_small);
                    photoFakeViewHolder.cardView = itemView.findViewById(R.id.cardFolder);
                } else {
                    photoFakeViewHolder.thumbnail = itemView.findViewById(R.id.image_small);
                    photoFakeViewHolder.title = itemView.findViewById(R.id.title_small);
                    photoFakeViewHolder.cardView = itemView.findViewById(R.id.cardFolder);
                    photoFakeViewHolder.checkView = itemView.findViewById(R.id.ivCheck);
                }

                return photoFakeViewHolder;
            }
        }
    }

    /**
     * Same dispatch as moveCheckedToRecycleBin, but passes mode 1 to the worker. Kind 0 again shows progress
     * before the thread starts.
     */
    public void restoreChecked() {
        switch (this.kind) {
            case 0:
                ((VideoActivity) activity).showProgress();
                new Thread(new MoveFilesTask(this, 1)).start();
                return;
            case 1:
                new Thread(new BatchMoveTask(this, 1)).start();
                return;
            case 2:
                new Thread(new VideoSelectedFilesMover(this, 1)).start();
                return;
            default:
                new Thread(new PhotoSelectedFilesMover(this, 1)).start();
                return;
        }
    }
}
