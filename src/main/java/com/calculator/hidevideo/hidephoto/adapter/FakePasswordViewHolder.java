/*
 * A plain holder for a fake-password row; FakePasswordAdapter assigns both views right after
 * constructing it.
 */
package com.calculator.hidevideo.hidephoto.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FakePasswordViewHolder extends RecyclerView.ViewHolder {
    public ImageView deleteButton;
    public TextView titleView;

    public FakePasswordViewHolder(View view) {
        super(view);
    }
}
