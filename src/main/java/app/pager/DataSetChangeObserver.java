package app.pager;

import android.database.DataSetObserver;

import app.functions.VoidAction;

/**
 * Data-set observer; mode 3 (the only one in use) runs the VoidAction target on every change.
 */
public final class DataSetChangeObserver extends DataSetObserver {
    public final Object target;
    public final int mode;

    public DataSetChangeObserver(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    /**
     * mode is never checked: target is always cast to VoidAction, so a target of another type
     * throws on the first change.
     */
    @Override
    public void onChanged() {
        ((VoidAction) target).invoke();
    }
}
