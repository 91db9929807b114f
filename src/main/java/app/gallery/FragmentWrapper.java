/*
 * Holds one final reference to a ProgressFragment and adds no behaviour of its own.
 */
package app.gallery;

public final class FragmentWrapper {

    public final ProgressFragment fragment;

    public FragmentWrapper(ProgressFragment progressFragment) {
        this.fragment = progressFragment;
    }
}
