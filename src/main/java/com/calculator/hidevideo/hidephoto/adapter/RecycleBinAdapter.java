/*
 * Binds recycle-bin FileItem rows to grid or list cells. Every file row gets a Glide thumbnail of
 * the file itself, and a folder row previews its first entry after sorting with
 * FileDateComparator(5). Selection mode is read from activity.selectionMode, where 1 shows the
 * check boxes. Clicks go to ItemClickHandler with code 4, RowClickListener with code 4 and
 * ItemLongClickListener with code 3. uiHandler is a MainThreadHandler created with this adapter
 * and code 3.
 */
package com.calculator.hidevideo.hidephoto.adapter;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.RowClickListener;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewInflater;
import app.binding.parts.MainThreadHandler;
import com.bumptech.glide.Glide;
import com.calculator.hidevideo.hidephoto.R;
import com.calculator.hidevideo.hidephoto.RecycleBinActivity;
import com.zhihu.matisse.internal.ui.widget.CheckView;
import imaging.ThumbnailOptions;
import sorting.FileDateComparator;
import model.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class RecycleBinAdapter extends RecyclerView.Adapter {
    public final RecycleBinActivity activity;
    public final List items;
    public final GridLayoutManager layoutManager;
    public final MainThreadHandler uiHandler;

    public RecycleBinAdapter(ArrayList items, GridLayoutManager layoutManager, RecycleBinActivity activity) {
        this.items = items;
        this.layoutManager = layoutManager;
        this.activity = activity;
        // Bound to the main looper, so its messages are handled on the UI thread whichever thread
        // built the adapter.
        this.uiHandler = new MainThreadHandler(this, Looper.getMainLooper(), 3);
    }

    /**
     * Sets every item's flag, then redraws the whole list so each check box matches.
     */
    public final void setAllChecked(boolean isChecked) {
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            ((FileItem) iterator.next()).checked = isChecked;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.layoutManager.getSpanCount() == 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecycleBinViewHolder recycleBinViewHolder = (RecycleBinViewHolder) holder;
        FileItem item = (FileItem) this.items.get(position);

        // Read on every bind; after selectionMode changes, rows show the new state only when
        // rebound, for example after notifyDataSetChanged.
        if (this.activity.selectionMode == 1) {
            recycleBinViewHolder.checkView.setVisibility(View.VISIBLE);
            boolean isSelected = item.checked;
            recycleBinViewHolder.checkView.setChecked(isSelected);
        } else {
            recycleBinViewHolder.checkView.setVisibility(View.GONE);
        }

        String name = item.name;
        // Strips the same marker substring as the file list, for display only.
        name = name.replace("444.3.y.z", "");
        recycleBinViewHolder.titleView.setText(name);

        int type = item.type;
        CardView foldersView = recycleBinViewHolder.cardView;
        ImageView thumbnailView = recycleBinViewHolder.imageView;

        if (type == 0) {
            String filePath = item.path;
            // Any type 0 path is handed straight to Glide, whatever its extension.
            Glide.with(holder.itemView.getContext())
                    .load(filePath)
                    .apply(ThumbnailOptions.requestOptions())
                    .into(thumbnailView);

            foldersView.setVisibility(View.GONE);
        } else {
            String dirPath = item.path;
            File dir = new File(dirPath);

            // listFiles returns null for a missing or unreadable folder, shown as an empty one.
            if (dir.listFiles() == null || dir.listFiles().length == 0) {
                thumbnailView.setImageResource(R.drawable.ic_folder_empty);
            } else {
                dirPath = item.path;
                dir = new File(dirPath);
                File[] files = dir.listFiles();

                // The sort argument here is 5, while FileListAdapter uses 3 for its folder
                // previews.
                Comparator comparator = new FileDateComparator(5);
                Arrays.sort(files, comparator);
                File latestFile = files[0];

                String latestFilePath = latestFile.getPath();
                Glide.with(holder.itemView.getContext())
                        .load(latestFilePath)
                        .apply(ThumbnailOptions.requestOptions())
                        .into(thumbnailView);
            }

            foldersView.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new ItemClickHandler(this, item, recycleBinViewHolder, 4));

        RowClickListener selectionListener = new RowClickListener(4, this, recycleBinViewHolder);
        recycleBinViewHolder.checkView.setOnClickListener(selectionListener);

        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, recycleBinViewHolder, 3));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layoutId;
        if (viewType != 2) {
            layoutId = R.layout.item_small;
        } else {
            // item_big has no desc view, so this holder never shows size or date.
            layoutId = R.layout.item_big;
        }

        View view = ViewInflater.inflate(parent, layoutId, parent, false);

        RecycleBinViewHolder recycleBinViewHolder = new RecycleBinViewHolder(view);
        recycleBinViewHolder.imageView = (ImageView) view.findViewById(R.id.image_small);
        recycleBinViewHolder.titleView = (TextView) view.findViewById(R.id.title_small);
        recycleBinViewHolder.cardView = (CardView) view.findViewById(R.id.cardFolder);
        // Both layouts must contain all four ids, because binding uses these views without null
        // checks.
        recycleBinViewHolder.checkView = (CheckView) view.findViewById(R.id.ivCheck);

        return recycleBinViewHolder;
    }
}
