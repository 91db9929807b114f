/*
 * Turns a long press on a list or grid row into the start of multi-select. It marks the pressed
 * row's FileItem as checked, refreshes the adapter and switches the owning screen into selection
 * mode. One listener class serves several adapter, holder and screen combinations, chosen by the
 * type code. The adapter and holder passed in must be the classes that code casts them to, or the
 * cast fails when the press happens.
 */
package com.calculator.hidevideo.hidephoto.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calculator.hidevideo.hidephoto.PhotoActivity;
import com.calculator.hidevideo.hidephoto.PhotoFakeActivity;
import com.calculator.hidevideo.hidephoto.RecycleBinActivity;
import com.calculator.hidevideo.hidephoto.VideoActivity;
import com.calculator.hidevideo.hidephoto.VideoFakeActivity;

import model.FileItem;

public final class ItemLongClickListener implements View.OnLongClickListener {
    // Selects which adapter/holder pair this listener serves
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ItemLongClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int type){
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Each branch returns true, so the press is consumed and no ordinary click is reported for it.
     */
    @Override
    public boolean onLongClick(View view) {
        switch (type) {
            case 0:
                MediaGridAdapter mediaAdapter = (MediaGridAdapter) adapter;
                MediaViewHolder mediaHolder = (MediaViewHolder) holder;

                ((FileItem) mediaAdapter.items.get(mediaHolder.getLayoutPosition())).checked = true;
                // If the screen is already selecting, only this row needs a redraw to show its
                // check. When selection is just starting, every row is rebound so each can reflect
                // the new mode.
                if (((VideoActivity) mediaAdapter.activity).selectionMode) {
                    mediaAdapter.notifyItemChanged(mediaHolder.getLayoutPosition());
                } else {
                    mediaAdapter.notifyDataSetChanged();
                }
                ((VideoActivity) mediaAdapter.activity).setSelectionMode(true);
                return true;
            case 1:
                FileListAdapter listAdapter = (FileListAdapter) adapter;
                FileViewHolder listHolder = (FileViewHolder) holder;

                listAdapter.items.get(listHolder.getLayoutPosition()).checked = true;
                // For this adapter the mode flag is a static field shared by every FileListAdapter
                // instance, so it is set here as well as on the screen.
                if (FileListAdapter.selectionMode) {
                    listAdapter.notifyItemChanged(listHolder.getLayoutPosition());
                } else {
                    listAdapter.notifyDataSetChanged();
                }
                FileListAdapter.selectionMode = true;
                listAdapter.activity.setSelectionMode(true);
                return true;
            case 2:
                MediaGridAdapter photoAdapter = (MediaGridAdapter) adapter;
                PhotoViewHolder photoHolder = (PhotoViewHolder) holder;

                ((FileItem) photoAdapter.items.get(photoHolder.getLayoutPosition())).checked = true;
                // Photo screens keep the same flag under the name mSelectionMode.
                if (((PhotoActivity) photoAdapter.activity).mSelectionMode) {
                    photoAdapter.notifyItemChanged(photoHolder.getLayoutPosition());
                } else {
                    photoAdapter.notifyDataSetChanged();
                }
                ((PhotoActivity) photoAdapter.activity).setSelectionMode(true);
                return true;
            case 3:
                RecycleBinAdapter recycleBinAdapter = (RecycleBinAdapter) adapter;
                ((FileItem) recycleBinAdapter.items.get(((RecycleBinViewHolder) holder).getLayoutPosition())).checked = true;
                // The recycle bin stores its mode as an int, with 1 meaning selecting, and it is
                // written directly before setSelectionMode is called.
                if (recycleBinAdapter.activity.selectionMode == 1) {
                    recycleBinAdapter.notifyItemChanged(holder.getLayoutPosition());
                } else {
                    recycleBinAdapter.notifyDataSetChanged();
                }
                RecycleBinActivity recycleBinActivity = recycleBinAdapter.activity;
                recycleBinActivity.selectionMode = 1;
                recycleBinActivity.setSelectionMode(true);
                return true;
            case 4:
                MediaGridAdapter mediaGridAdapter = (MediaGridAdapter) adapter;
                ((FileItem) mediaGridAdapter.items.get(((app.filelist.VideoViewHolder) holder).getLayoutPosition())).checked = true;
                if (((VideoFakeActivity) mediaGridAdapter.activity).selectionMode) {
                    mediaGridAdapter.notifyItemChanged(holder.getLayoutPosition());
                } else {
                    mediaGridAdapter.notifyDataSetChanged();
                }
                ((VideoFakeActivity) mediaGridAdapter.activity).setSelectionMode(true);
                return true;
            case 5:
                app.filelist.FileAdapter fileAdapter = (app.filelist.FileAdapter) adapter;
                ((FileItem) fileAdapter.files.get(((app.filelist.FileViewHolder) holder).getLayoutPosition())).checked = true;
                // As in case 1, this static flag is shared across all FileAdapter instances and is
                // set here.
                if (app.filelist.FileAdapter.selectionMode) {
                    fileAdapter.notifyItemChanged(holder.getLayoutPosition());
                } else {
                    fileAdapter.notifyDataSetChanged();
                }
                app.filelist.FileAdapter.selectionMode = true;
                fileAdapter.activity.setSelectionMode(true);
                return true;
            default:
                MediaGridAdapter gridAdapter = (MediaGridAdapter) adapter;
                ((FileItem) gridAdapter.items.get(((app.filelist.VideoViewHolder) holder).getLayoutPosition())).checked = true;
                if (((PhotoFakeActivity) gridAdapter.activity).selectionMode) {
                    gridAdapter.notifyItemChanged(holder.getLayoutPosition());
                } else {
                    gridAdapter.notifyDataSetChanged();
                }
                ((PhotoFakeActivity) gridAdapter.activity).setSelectionMode(true);
                return true;
        }
    }
}
