package l1;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App statics that R8 merged into one class: the view lookup, a mutable list builder, and the last-click time
 * that the click debounce reads.
 */
public final class b_2 {

    public static long d;

    private b_2() {
    }

    public static View s(int id, View root) {
        return ViewFinder.find(id, root);
    }

    public static List P(Object[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
