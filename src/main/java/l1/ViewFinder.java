package l1;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a view by id below a binding's root (the generated bindings' lookup), arguments as the app passes them.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View find(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findChildViewById(int id, View root) {
        return find(id, root);
    }
}
