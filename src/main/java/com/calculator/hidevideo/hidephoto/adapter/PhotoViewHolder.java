/*
 * A holder with image, title, folder card and check views; the constructor leaves all four null
 * for the owning adapter to assign after inflating.
 */
package com.calculator.hidevideo.hidephoto.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.ui.widget.CheckView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleView;
    public CardView cardView;
    public CheckView checkView;

    public PhotoViewHolder(View view) {
        super(view);
    }
}
