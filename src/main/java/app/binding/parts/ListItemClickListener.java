package app.binding.parts;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController$RecycleListView;

/**
 * Keeps the owner's checkedItems array in step with the list before the multi-choice listener is
 * told.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams owner;

    public final AlertController$RecycleListView listView;
    public final DialogController items;

    public ListItemClickListener(DialogParams owner, AlertController$RecycleListView listView, DialogController items) {
        this.owner = owner;
        this.listView = listView;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        boolean[] checkedItems = this.owner.checkedItems;
        AlertController$RecycleListView listView = this.listView;
        if (checkedItems != null) {
            // position must be inside the array; a null array skips the mirror but the listener
            // still runs.
            checkedItems[position] = listView.isItemChecked(position);
        }
        this.owner.multiChoiceListener.onClick(this.items.dialog, position, listView.isItemChecked(position));
    }
}
