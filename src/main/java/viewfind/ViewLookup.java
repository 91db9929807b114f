package viewfind;

import android.view.View;

import l1.ViewFinder;

/**
 * The view lookup under the name these bindings use; hands on to l1.ViewFinder.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static View findChildViewById(int id, View root) {
        return ViewFinder.find(id, root);
    }
}
