/*
 * Holder for one RecycleBinAdapter cell; the adapter assigns all four views right after
 * constructing it.
 */
package com.calculator.hidevideo.hidephoto.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.ui.widget.CheckView;

public final class RecycleBinViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleView;
    public CardView cardView;
    public CheckView checkView;

    public RecycleBinViewHolder(View view) {
        super(view);
    }
}
