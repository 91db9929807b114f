package l1;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App statics that R8 merged into one class: the view lookup, a mutable list builder, the last-click time
 * that the click debounce reads, and a coroutine step's failure check.
 */
public final class b_2 {

    public static long d;

    private b_2() {
    }

    public static View s(int id, View root) {
        return ViewFinder.find(id, root);
    }

    // Kotlin's ResultKt.throwOnFailure: a coroutine step rethrows the failure it resumes with.
    public static void c0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static List P(Object[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
