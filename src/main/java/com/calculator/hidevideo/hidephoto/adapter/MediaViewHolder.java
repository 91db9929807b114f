/*
 * Carries references to a media cell's image, title, card, check mark and type icon for the
 * adapter to update. The constructor assigns none of them, so each stays null until set after
 * creation.
 */
package com.calculator.hidevideo.hidephoto.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.ui.widget.CheckView;

public final class MediaViewHolder extends RecyclerView.ViewHolder
{
    public ImageView thumbnail;
    public TextView titleText;
    public CardView cardView;
    public CheckView checkView;
    public ImageView typeIcon;

    public MediaViewHolder(View view) {
        super(view);
    }
}
