/*
 * Shows a list of strings, one item_fake_password row each, with a title and a delete icon. Each
 * bind hands a row click to ActionClickListener with code 4 and a delete-icon click to
 * ItemClickHandler with code 0, both given this adapter. The view type follows the span count, but
 * onCreateViewHolder ignores it, so every row uses the same layout.
 */
package com.calculator.hidevideo.hidephoto.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewInflater;
import app.binding.parts.ActionClickListener;
import com.calculator.hidevideo.hidephoto.FakePasswordActivity;
import com.calculator.hidevideo.hidephoto.R;

import java.util.List;

public final class FakePasswordAdapter extends RecyclerView.Adapter {
    public final FakePasswordActivity activity;
    public final GridLayoutManager layoutManager;
    public final List items;

    public FakePasswordAdapter(List items, GridLayoutManager layoutManager, FakePasswordActivity activity) {
        this.items = items;
        this.layoutManager = layoutManager;
        this.activity = activity;
    }

    @Override
    public final int getItemViewType(int position) {

        // One span gives type 2 and any grid gives type 1; since one layout serves both, only the
        // type number changes.
        if (this.layoutManager.getSpanCount() == 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FakePasswordViewHolder fakePasswordViewHolder = (FakePasswordViewHolder) holder;
        // items must hold Strings; any other element type fails this cast at bind time.
        String item = (String) this.items.get(position);

        fakePasswordViewHolder.titleView.setText(item);
        // New listener objects are made on every bind, so a recycled holder drops the listeners of
        // the row it showed before.
        holder.itemView.setOnClickListener(new ActionClickListener(this, 4));

        // The handler gets the string itself, not the position, so it still refers to the same
        // entry after rows shift.
        ItemClickHandler clickHandler = new ItemClickHandler(this, item, fakePasswordViewHolder, 0);
        fakePasswordViewHolder.deleteButton.setOnClickListener(clickHandler);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = ViewInflater.inflate(parent, R.layout.item_fake_password,
                parent, false);
        FakePasswordViewHolder fakePasswordViewHolder = new FakePasswordViewHolder(view);
        fakePasswordViewHolder.titleView = (TextView) view.findViewById(R.id.title_small);
        fakePasswordViewHolder.deleteButton = (ImageView) view.findViewById(R.id.ivDelete);
        return fakePasswordViewHolder;
    }
}
