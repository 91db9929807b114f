/*
 * Turns RecyclerView adapter change notifications into a no-argument callback. Every change,
 * insert, move or remove event invokes it, whatever its positions, counts or payload.
 */
package app.pager;

import androidx.recyclerview.widget.RecyclerView;

import app.functions.VoidAction;
import app.support.DataChangeCallback;

public final class AdapterChangeForwarder extends RecyclerView.AdapterDataObserver {
    /**
     * The DataChangeCallback given to the constructor is kept and used only through invoke().
     */
    public final VoidAction callback;

    public AdapterChangeForwarder(DataChangeCallback onDataChanged) {
        this.callback = onDataChanged;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onChanged() {
        this.callback.invoke();
    }

    public final void onItemRangeChanged(int positionStart, int itemCount) {
        this.callback.invoke();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        this.callback.invoke();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        this.callback.invoke();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        this.callback.invoke();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // The two-argument version already invokes the callback, so a change with a payload
        // invokes it twice.
        onItemRangeChanged(positionStart, itemCount);
        this.callback.invoke();
    }
}
