/*
 * Holds the views of the video pager screen in final fields, each set once by the constructor from
 * views the caller has already found; nothing is looked up or checked here.
 */
package bindings;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.LockLayoutBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of activity_view_video (the video pager). header is the lock overlay's binding
 * under the name the pages' prepared listener reads.
 */
public final class ViewVideoBinding {
    public final FrameLayout root;
    public final Button idButton;
    public final ViewPager2 idVp;
    public final LinearLayout llDelete;
    public final LinearLayout llDetail;
    public final LinearLayout llMenuAction;
    public final LinearLayout llUnlock;
    public final LockLayoutBinding lockScreen;
    public final LockLayoutBinding header;
    /**
     * rootView is stored apart from root; both are FrameLayouts passed in separately.
     */
    public final FrameLayout rootView;
    public final TextView tvPermission;

    public ViewVideoBinding(FrameLayout root, Button idButton, ViewPager2 idVp, LinearLayout llDelete, LinearLayout llDetail,
            LinearLayout llMenuAction, LinearLayout llUnlock, LockLayoutBinding lockScreen, FrameLayout rootView, TextView tvPermission, int mode) {
        this.root = root;
        this.idButton = idButton;
        this.idVp = idVp;
        this.llDelete = llDelete;
        this.llDetail = llDetail;
        this.llMenuAction = llMenuAction;
        this.llUnlock = llUnlock;
        this.lockScreen = lockScreen;
        // header gets the same LockLayoutBinding as lockScreen, so showing or hiding the overlay
        // through either name acts on one object.
        this.header = lockScreen;
        this.rootView = rootView;
        this.tvPermission = tvPermission;
    }
}
