// Stands in for the com.mediagallery.hashone gallery picker's item adapter (not served here): one row per image or
// video (its name and a tick); a tap goes to click.ItemClickListener, which ticks it (several-item picks) or
// returns it (one-item picks).
package galleryadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mediagallery.hashone.gallery.MediaActivity;

import java.util.ArrayList;
import java.util.List;

import app.gallery.FragmentWrapper;
import click.ItemClickListener;
import model.ImageItem;
import picker.PickerConfig;

public final class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<ImageItem> items;
    public final FragmentWrapper fragmentWrapper;
    public final boolean isMultiSelect;
    public final int maxSelection;

    public ImageGridAdapter(MediaActivity context, ArrayList<ImageItem> items, FragmentWrapper fragmentWrapper) {
        this.context = context;
        this.items = items;
        this.fragmentWrapper = fragmentWrapper;
        this.isMultiSelect = PickerConfig.defaultConfig.selectionMode == 2;
        this.maxSelection = PickerConfig.defaultConfig.maxCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(32, 24, 32, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(parent.getContext());
        name.setTextColor(Color.BLACK);
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        CheckBox check = new CheckBox(parent.getContext());
        check.setClickable(false);
        row.addView(check);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        ImageItem item = items.get(position);
        row.setTag(item.path);
        ((TextView) row.getChildAt(0)).setText(item.name);
        bindCheck(holder, item);
        row.setOnClickListener(new ItemClickListener(this, item, position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindCheck(holder, items.get(position));
        }
    }

    private void bindCheck(RecyclerView.ViewHolder holder, ImageItem item) {
        CheckBox check = (CheckBox) ((LinearLayout) holder.itemView).getChildAt(1);
        check.setVisibility(isMultiSelect ? CheckBox.VISIBLE : CheckBox.GONE);
        check.setChecked(((MediaActivity) context).indexOfImage(item) != -1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
