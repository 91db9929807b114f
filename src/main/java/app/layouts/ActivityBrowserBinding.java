/*
 * Holds the views of one inflated layout for whichever of three screens built it. The constructor
 * picked by its parameter types decides which field group is set, and the fields of the other two
 * groups stay null. Callers should read only the group that matches mode and use getRoot to get
 * the root typed for their layout.
 */
package app.layouts;

import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * One view binding shared by three layouts; mode says which one it holds: 1 activity_browser,
 * 2 activity_feedback, 4 activity_view_recycle_bin. Each constructor fills only its layout's
 * fields. lockScreen is the lock_layout include's binding in every mode.
 */
public final class ActivityBrowserBinding {
    /**
     * Typed as View so one field can hold the LinearLayout of mode 1 and the FrameLayout of the
     * other two modes.
     */
    public final View root;
    /**
     * The caller passes this and it is not derived from the constructor used, so it has to match
     * the layout the fields came from.
     */
    public final int mode;
    /**
     * Typed as Object; each screen casts it to the lock layout binding it expects.
     */
    public final Object lockScreen;

    // mode 1: activity_browser
    public View browserToolbar;
    public View btnHome;
    public View btnSearch;
    public View btnSearchCancel;
    public View btnSettings;
    public View searchBar;
    public View webView;

    // mode 2: activity_feedback
    public View edtContent;
    public View frBack;
    public View frEdit;
    public View rlHeader;
    public View tvQuestion;
    public View tvSend;
    public View tvTitle;

    // mode 4: activity_view_recycle_bin
    public View idButton;
    public View idVp;
    public View llDelete;
    public View llMenuAction;
    public View llRestore;
    public View rootView;
    public View tvPermission;

    /**
     * Used for activity_browser; every feedback and recycle-bin field stays null.
     */
    public ActivityBrowserBinding(LinearLayout root, RelativeLayout browserToolbar, ImageView btnHome, ImageView btnSearch,
            ImageView btnSearchCancel, ImageView btnSettings, AutoCompleteTextView searchBar, Object lockScreen,
            WebView webView, int mode) {
        this.root = root;
        this.mode = mode;
        this.lockScreen = lockScreen;
        this.browserToolbar = browserToolbar;
        this.btnHome = btnHome;
        this.btnSearch = btnSearch;
        this.btnSearchCancel = btnSearchCancel;
        this.btnSettings = btnSettings;
        this.searchBar = searchBar;
        this.webView = webView;
    }

    /**
     * Told apart from the recycle-bin constructor by parameter types alone: an EditText in second
     * place selects this one. The browser and recycle-bin fields stay null.
     */
    public ActivityBrowserBinding(FrameLayout root, EditText edtContent, FrameLayout frBack, FrameLayout frEdit,
            Object lockScreen, RelativeLayout rlHeader, TextView tvQuestion, CardView tvSend, TextView tvTitle, int mode) {
        this.root = root;
        this.mode = mode;
        this.lockScreen = lockScreen;
        this.edtContent = edtContent;
        this.frBack = frBack;
        this.frEdit = frEdit;
        this.rlHeader = rlHeader;
        this.tvQuestion = tvQuestion;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
    }

    /**
     * Used for the recycle-bin viewer. root and rootView are both FrameLayouts and are stored
     * separately.
     */
    public ActivityBrowserBinding(FrameLayout root, Button idButton, ViewPager2 idVp, LinearLayout llDelete,
            LinearLayout llMenuAction, LinearLayout llRestore, Object lockScreen, FrameLayout rootView,
            TextView tvPermission, int mode) {
        this.root = root;
        this.mode = mode;
        this.lockScreen = lockScreen;
        this.idButton = idButton;
        this.idVp = idVp;
        this.llDelete = llDelete;
        this.llMenuAction = llMenuAction;
        this.llRestore = llRestore;
        this.rootView = rootView;
        this.tvPermission = tvPermission;
    }

    /** The layout's root, typed as the caller needs it (LinearLayout in mode 1, else FrameLayout). */
    @SuppressWarnings("unchecked")
    public <T extends View> T getRoot() {
        // The cast is unchecked, so the type is only checked where the caller assigns the result.
        // Asking for a LinearLayout in mode 2 or 4 throws ClassCastException at that call site.
        return (T) root;
    }
}
