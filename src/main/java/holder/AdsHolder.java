package holder;

import android.content.Context;

/**
 * The process-wide ads slot MyApplication creates once, holding the application context.
 */
public final class AdsHolder {
    /**
     * Null until MyApplication assigns it, so reading it earlier gives null.
     */
    public static AdsHolder instance;

    public final Context context;

    public AdsHolder(Context context) {
        this.context = context;
    }
}
