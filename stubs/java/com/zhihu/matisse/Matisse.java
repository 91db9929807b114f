// Stands in for Matisse's Matisse (com.zhihu.android:matisse, not served here), as Matisse.from(activity) makes it:
// the activity a pick starts from and returns to.
package com.zhihu.matisse;

import android.app.Activity;

public final class Matisse {
    public final Activity activity;

    public Matisse(Activity activity, int unused) {
        this.activity = activity;
    }
}
