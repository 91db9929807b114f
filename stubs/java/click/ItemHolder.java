// Stands in for the Unicorn file picker's row holder (com.github.abhishekti7:UnicornFilePicker, not served
// here; beside the click listener that drives it): the row, its type mark, name and tick.
package click;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final View overlay;
    public final View typeIcon;
    public final TextView nameView;
    public final View checkIcon;

    public ItemHolder(View overlay, View typeIcon, TextView nameView, View checkIcon) {
        super(overlay);
        this.overlay = overlay;
        this.typeIcon = typeIcon;
        this.nameView = nameView;
        this.checkIcon = checkIcon;
    }
}
