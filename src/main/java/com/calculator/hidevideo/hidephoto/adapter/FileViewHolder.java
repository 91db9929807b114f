/*
 * Holder for one FileListAdapter cell; its views are assigned by the adapter after construction
 * instead of in this constructor.
 */
package com.calculator.hidevideo.hidephoto.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.ui.widget.CheckView;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleView;
    public TextView descView; // size and date, only in the big layout
    /**
     * The folder decoration, shown only on rows whose type is not 0.
     */
    public CardView cardView;
    /**
     * Visible only while FileListAdapter.selectionMode is set, and then mirrors the item's checked
     * flag.
     */
    public CheckView checkView;

    public FileViewHolder(View itemView) {
        super(itemView);
    }
}
