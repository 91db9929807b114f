// Stands in for Matisse's Matisse.from(activity) (com.zhihu.android:matisse, not served here) under the name the
// app gives it: the activity a pick starts from and returns to.
package picker;

import android.app.Activity;

public final class PickerSource {
    public final Activity activity;

    public PickerSource(Activity activity, int unused) {
        this.activity = activity;
    }
}
