/*
 * Binds vault FileItem rows to grid or list cells. A file row shows an icon chosen by its
 * extension, and a folder row shows a Glide thumbnail of one of its entries. Selection rests on
 * the static selectionMode flag together with each item's checked flag, which selectAll sets on
 * every item at once. Row clicks, check-box clicks and long clicks go to ItemClickHandler,
 * RowClickListener and ItemLongClickListener with codes 2, 3 and 1. openFile shares a single file
 * with another app through a FileProvider URI.
 */
package com.calculator.hidevideo.hidephoto.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.RowClickListener;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewInflater;
import com.bumptech.glide.Glide;
import com.calculator.hidevideo.hidephoto.FileActivity;
import com.calculator.hidevideo.hidephoto.R;
import com.calculator.hidevideo.hidephoto.vault.utils.FileUtils;
import com.zhihu.matisse.internal.ui.widget.CheckView;
import imaging.ThumbnailOptions;
import sorting.FileDateComparator;
import model.FileItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class FileListAdapter extends RecyclerView.Adapter {
    /**
     * Static, so one value is shared by every FileListAdapter and kept across activity instances.
     */
    public static boolean selectionMode = false;

    public final FileActivity activity;
    public final GridLayoutManager layoutManager;
    public final List<FileItem> items;

    public FileListAdapter(ArrayList items, GridLayoutManager layoutManager, FileActivity activity) {
        this.items = items;
        this.layoutManager = layoutManager;
        this.activity = activity;
    }

    public static void openFile(FileActivity activity, File str) throws IOException {
        // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with this
        // authority, packageName + ".provider", covers the file's location.
        String authority = activity.getPackageName() + ".provider";
        Uri uri = FileProvider.getUriForFile(activity, authority, str);
        String extension = str.toString();

        String mimeType;
        if (!extension.contains(".doc") && !extension.contains(".docx")) {
            if (extension.contains(".pdf")) {
                mimeType = "application/pdf";
            } else if (!extension.contains(".ppt") && !extension.contains(".pptx")) {
                if (!extension.contains(".xls") && !extension.contains(".xlsx")) {
                    if (!extension.contains(".zip") && !extension.contains(".rar")) {
                        if (extension.contains(".rtf")) {
                            mimeType = "application/rtf";
                        } else if (!extension.contains(".wav") && !extension.contains(".mp3")) {
                            if (extension.contains(".gif")) {
                                mimeType = "image/gif";
                            } else if (!extension.contains(".jpg") && !extension.contains(".jpeg") && !extension.contains(".png")) {
                                if (extension.contains(".txt")) {
                                    mimeType = "text/plain";
                                } else if (!extension.contains(".3gp") && !extension.contains(".mpg") && !extension.contains(".mpeg") && !extension.contains(".mpe") && !extension.contains(".mp4") && !extension.contains(".avi")) {
                                    mimeType = "*/*";
                                } else {
                                    mimeType = "video/*";
                                }
                            } else {
                                // jpg, jpeg and png are all sent as image/jpeg.
                                mimeType = "image/jpeg";
                            }
                        } else {
                            mimeType = "audio/x-wav";
                        }
                    } else {
                        mimeType = extension.contains(".zip") ? "application/zip" : "application/x-rar-compressed";
                    }
                } else {
                    mimeType = "application/vnd.ms-excel";
                }
            } else {
                mimeType = "application/vnd.ms-powerpoint";
            }
        } else {
            mimeType = "application/msword";
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // setFlags on the line above replaces every earlier flag, so NEW_TASK has to be added
        // after it, not before.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no installed app handles the type, startActivity throws ActivityNotFoundException,
        // which is not an IOException.
        activity.startActivity(intent);
    }

    /**
     * Sets the flag on every item, then redraws the whole list, since any row's check box may
     * change.
     */
    public final void selectAll(boolean isChecked) {
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            ((FileItem) iterator.next()).checked = isChecked;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        return this.layoutManager.getSpanCount() == 1 ? 2 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        FileItem item = this.items.get(position);

        if (selectionMode) {
            // Outside selection mode the check box is GONE, not INVISIBLE, so it takes up no space.
            fileViewHolder.checkView.setVisibility(View.VISIBLE);
            boolean checked = item.checked;
            fileViewHolder.checkView.setChecked(checked);
        } else {
            fileViewHolder.checkView.setVisibility(View.GONE);
        }

        String name = item.name;
        // Removes a marker substring from the displayed name only; item.name and item.path keep
        // it.
        name = name.replace("444.3.y.z", "");
        fileViewHolder.titleView.setText(name);

        TextView descView = fileViewHolder.descView;
        // descView exists only in the big layout and is null in small cells.
        if (descView != null) {
            File file = new File(item.path);
            // length() and lastModified() both give 0 for a missing file, so such a row shows
            // those zero values formatted.
            String formattedSize = FileUtils.formatFileSize(file.length());
            String formattedDate = FileUtils.formatDate(file.lastModified());
            descView.setText(formattedSize + ", " + formattedDate);
        }

        int type = item.type;
        CardView cardView = fileViewHolder.cardView;
        ImageView imageView = fileViewHolder.imageView;

        // Type 0 is a plain file; every other type is treated as a folder.
        if (type == 0) {
            String path = item.path;

            // The tests run in order, and a path matching several gets the first icon; ".docx",
            // ".pptx" and ".xlsx" are already caught by their shorter forms.
            if (path.toString().contains(".doc") || path.contains(".docx") || path.contains(".pdf")) {
                imageView.setImageResource(R.drawable.icon_file_document);
            } else if (path.contains(".ppt") || path.contains(".pptx")) {
                imageView.setImageResource(R.drawable.icon_file_presentation);
            } else if (path.contains(".xls") || path.contains(".xlsx")) {
                imageView.setImageResource(R.drawable.icon_file_statistic);
            } else if (path.contains(".wav") || path.contains(".mp3")) {
                imageView.setImageResource(R.drawable.icon_file_music);
            } else if (path.contains(".txt")) {
                imageView.setImageResource(R.drawable.icon_file_document);
            } else if (path.contains(".apk")) {
                imageView.setImageResource(R.drawable.icon_file_android);
            } else {
                imageView.setImageResource(R.drawable.icon_file_blank);
            }

            // The folder card is hidden for files, so a recycled folder cell loses it.
            cardView.setVisibility(View.GONE);
        } else {
            File dir = new File(item.path);

            // listFiles returns null when the path is not a readable directory; that shows as an
            // empty folder.
            if (dir.listFiles() == null || dir.listFiles().length == 0) {
                imageView.setImageResource(R.drawable.ic_folder_empty);
            } else {
                File dirContent = new File(item.path);
                File[] files = dirContent.listFiles();

                // files[0] after sorting with FileDateComparator(3) becomes the folder's preview
                // image.
                FileDateComparator dateComparator = new FileDateComparator(3);
                Arrays.sort(files, dateComparator);
                String photoUrl = files[0].getPath();
                Glide.with(holder.itemView.getContext())
                        .load(photoUrl)
                        .apply(ThumbnailOptions.requestOptions())
                        .into(imageView);
            }

            cardView.setVisibility(View.VISIBLE);
        }

        // Listeners are rebuilt on each bind and capture this row's item and holder.
        holder.itemView.setOnClickListener(new ItemClickHandler(this, item, fileViewHolder, 2));

        RowClickListener checkClickListener = new RowClickListener(3, this, fileViewHolder);
        fileViewHolder.checkView.setOnClickListener(checkClickListener);

        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, fileViewHolder, 1));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType 2, one span, uses item_big_file, which has the desc view; every other type uses
        // item_small.
        int layoutRes = (viewType == 2) ? R.layout.item_big_file : R.layout.item_small;
        View view = ViewInflater.inflate(parent, layoutRes, parent, false);
        FileViewHolder fileViewHolder = new FileViewHolder(view);

        if (viewType == 2) {
            fileViewHolder.imageView = (ImageView) view.findViewById(R.id.image_small);
            fileViewHolder.titleView = (TextView) view.findViewById(R.id.title_small);
            fileViewHolder.descView = (TextView) view.findViewById(R.id.desc);
        } else {
            fileViewHolder.imageView = (ImageView) view.findViewById(R.id.image_small);
            fileViewHolder.titleView = (TextView) view.findViewById(R.id.title_small);
        }

        fileViewHolder.cardView = (CardView) view.findViewById(R.id.cardFolder);
        // Both layouts must contain cardFolder and ivCheck, because onBindViewHolder uses them
        // without null checks.
        fileViewHolder.checkView = (CheckView) view.findViewById(R.id.ivCheck);

        return fileViewHolder;
    }
}
