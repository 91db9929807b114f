/*
 * Holds the photo viewer's views as final fields; it has no inflate, so the caller finds each view
 * and passes it in.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.LockLayoutBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the photo viewer (activity_view_photo), bound by ViewPhotoActivity.
 */
public final class ActivityViewPhotoBinding {
    /**
     * rootView and root_view are two different FrameLayouts: the inflated root and a child with
     * that id.
     */
    public final FrameLayout rootView;
    public final FrameLayout adContainer;
    public final FrameLayout frbackButton;
    public final Button idButton;
    public final TextView idTvVideoTitle;
    public final ViewPager2 idVp;
    public final LinearLayout llDelete;
    public final LinearLayout llDetail;
    public final LinearLayout llMenuAction;
    public final LinearLayout llUnlock;
    /**
     * The lock overlay include, already wrapped as its own binding.
     */
    public final LockLayoutBinding lockScreen;
    public final RelativeLayout photoBar;
    public final FrameLayout root_view;
    public final TextView tvPermission;

    /**
     * Arguments are stored in order with no checks. Four parameters share the LinearLayout type,
     * so swapping llDelete and llDetail at a call site still compiles and quietly wires the wrong
     * views.
     */
    public ActivityViewPhotoBinding(FrameLayout rootView, FrameLayout adContainer, FrameLayout frbackButton, Button idButton,
            TextView idTvVideoTitle, ViewPager2 idVp, LinearLayout llDelete, LinearLayout llDetail, LinearLayout llMenuAction,
            LinearLayout llUnlock, LockLayoutBinding lockScreen, RelativeLayout photoBar, FrameLayout root_view, TextView tvPermission) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.frbackButton = frbackButton;
        this.idButton = idButton;
        this.idTvVideoTitle = idTvVideoTitle;
        this.idVp = idVp;
        this.llDelete = llDelete;
        this.llDetail = llDetail;
        this.llMenuAction = llMenuAction;
        this.llUnlock = llUnlock;
        this.lockScreen = lockScreen;
        this.photoBar = photoBar;
        this.root_view = root_view;
        this.tvPermission = tvPermission;
    }
}
