/*
 * Holds references to inflated Android views for several screens in one class. inflate fills it
 * from the activity_file layout through the second constructor, while the first and third
 * constructors take views a caller has already found. Every constructor fills the thirteen final
 * fields, which are typed broadly enough to accept each constructor's widgets. The second and
 * third constructors also copy the same views into mutable fields named for the file or settings
 * screen. inflate walks the child ids in a fixed order and stops at the first absent one, so a
 * result it returns has every looked-up view non-null.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calculator.hidevideo.hidephoto.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;


public final class FileActivityBinding {
    /** The file screens' names for the views of activity_file, set by the constructor inflate uses. */
    public FrameLayout rootLayout;
    public FrameLayout adContainer;
    public FloatingActionButton addButton;
    public FrameLayout frontBackFrame;
    public ImageView checkAllIcon;
    public LinearLayout allLayout;
    public LinearLayout deleteLayout;
    public LinearLayout emptyLayout;
    public LinearLayout menuLayout;
    public LinearLayout unlockLayout;
    public LockLayoutBinding lockScreenInclude;
    public RecyclerView recyclerView;
    public TextView titleView;

    /**
     * Each constructor assigns all of these, as final fields require, but from different widgets:
     * ctaButton receives a FloatingActionButton from the first constructor, the llAll LinearLayout
     * from the second and a TextView from the third, which is why most of them are typed as plain
     * View.
     */
    public final FrameLayout bottomBar;
    public final FrameLayout contentFrame;
    public final View ctaButton;
    public final View dropdownIcon;
    public final FrameLayout footerContainer;
    public final View matchesList;
    public final View mediaGrid;
    public final View overlayFrame;
    public final View sendChatButton;
    public final View statusBar;
    public final TextView statusText;
    public final View stickerView;
    public final LockLayoutBinding toolbarInclude;

    /** The settings screen's names for the views the third constructor (activity_setting) stores. */
    public FrameLayout frBack;
    public LockLayoutBinding lockScreen;
    public TextView tvChangeEmail;
    public View tvChangePassword;
    public View tvFakePassword;
    public View tvIntruderSelfie;
    public View tvLanguage;
    public View tvPolicy;
    public View tvRate;
    public View tvShare;

    /**
     * Takes views found elsewhere, including text-input widgets and buttons, and stores them only
     * in the final fields, e.g. floatingActionButton4 lands in overlayFrame and textInputEditText
     * in mediaGrid. The file-screen and settings-screen fields keep their default null, so code
     * that reads rootLayout or frBack must not be given an instance built this way.
     */
    public FileActivityBinding(FrameLayout frameLayout, FloatingActionButton floatingActionButton, FloatingActionButton floatingActionButton2, FloatingActionButton floatingActionButton3, FrameLayout frameLayout2, FrameLayout frameLayout3, LockLayoutBinding includeBinding, TextView textView, ConstraintLayout constraintLayout, RelativeLayout relativeLayout, FloatingActionButton floatingActionButton4, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputEditText textInputEditText) {
        this.bottomBar = frameLayout;
        this.sendChatButton = floatingActionButton;
        this.dropdownIcon = floatingActionButton2;
        this.ctaButton = floatingActionButton3;
        this.footerContainer = frameLayout2;
        this.contentFrame = frameLayout3;
        this.toolbarInclude = includeBinding;
        this.statusText = textView;
        this.matchesList = constraintLayout;
        this.overlayFrame = floatingActionButton4;
        this.stickerView = textInputLayout;
        this.statusBar = textInputLayout2;
        this.mediaGrid = textInputEditText;
    }

    /** Inflates the file screen layout; throws when a required child view is missing. */
    public static FileActivityBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and attachToRoot false, so the returned tree is detached; the
        // root is cast to FrameLayout when the binding is built, so the layout's top element must
        // be one.
        View inflate = layoutInflater.inflate(R.layout.activity_file, (ViewGroup) null, false);
        // i holds the id of the lookup in progress; when a lookup returns null the nested ifs fall
        // through to the throw with i still set, e.g. a layout lacking llEmpty leaves i at
        // R.id.llEmpty and the message names that resource.
        int i = R.id.ad_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.ad_container);
        if (frameLayout != null) {
            i = R.id.add_fab;
            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.add_fab);
            if (floatingActionButton != null) {
                i = R.id.frBack;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frBack);
                if (frameLayout2 != null) {
                    i = R.id.ivCheckAll;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivCheckAll);
                    if (imageView != null) {
                        i = R.id.llAll;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llAll);
                        if (linearLayout != null) {
                            i = R.id.llDelete;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llDelete);
                            if (linearLayout2 != null) {
                                i = R.id.llEmpty;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llEmpty);
                                if (linearLayout3 != null) {
                                    i = R.id.llMenuAction;
                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llMenuAction);
                                    if (linearLayout4 != null) {
                                        i = R.id.llUnlock;
                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llUnlock);
                                        if (linearLayout5 != null) {
                                            i = R.id.lockScreen;
                                            View lockScreenView = ViewBindings.findChildViewById(inflate, R.id.lockScreen);
                                            if (lockScreenView != null) {
                                                // The included lock layout is wrapped into its own
                                                // binding as soon as it is found, before
                                                // recyclerView and the later ids are checked.
                                                LockLayoutBinding lockScreenBinding = LockLayoutBinding.bind(lockScreenView);
                                                i = R.id.recyclerView;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                                                if (recyclerView != null) {
                                                    i = R.id.recyclerViewFolder;
                                                    // Only a presence check: inflate throws if the
                                                    // layout lacks recyclerViewFolder.
                                                    if (((RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerViewFolder)) != null) {
                                                        i = R.id.rlHeader;
                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlHeader);
                                                        if (relativeLayout != null) {
                                                            i = R.id.tvTitle;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                                            if (textView != null) {
                                                                // Arguments follow the second constructor's
                                                                // parameter order; the root view becomes rootLayout
                                                                // and bottomBar, and ad_container becomes
                                                                // adContainer and footerContainer.
                                                                return new FileActivityBinding((FrameLayout) inflate, frameLayout, floatingActionButton, frameLayout2, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, lockScreenBinding, recyclerView, relativeLayout, textView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup above returned null; getResourceName turns the numeric id
        // into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Stores each argument twice, once in a final field and once under its file-screen name, so
     * each pair refers to the same view: floatingActionButton is both sendChatButton and
     * addButton, and recyclerView is both mediaGrid and recyclerView. The settings fields such as
     * frBack stay null.
     */
    public FileActivityBinding(FrameLayout frameLayout, FrameLayout frameLayout2, FloatingActionButton floatingActionButton, FrameLayout frameLayout3, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LockLayoutBinding includeBinding, RecyclerView recyclerView, RelativeLayout relativeLayout, TextView textView) {
        this.bottomBar = frameLayout;
        this.footerContainer = frameLayout2;
        this.sendChatButton = floatingActionButton;
        this.contentFrame = frameLayout3;
        this.dropdownIcon = imageView;
        this.ctaButton = linearLayout;
        this.matchesList = linearLayout2;
        this.overlayFrame = linearLayout3;
        this.stickerView = linearLayout4;
        this.statusBar = linearLayout5;
        this.toolbarInclude = includeBinding;
        this.mediaGrid = recyclerView;
        this.statusText = textView;
        this.rootLayout = frameLayout;
        this.adContainer = frameLayout2;
        this.addButton = floatingActionButton;
        this.frontBackFrame = frameLayout3;
        this.checkAllIcon = imageView;
        this.allLayout = linearLayout;
        this.deleteLayout = linearLayout2;
        this.emptyLayout = linearLayout3;
        this.menuLayout = linearLayout4;
        this.unlockLayout = linearLayout5;
        this.lockScreenInclude = includeBinding;
        this.recyclerView = recyclerView;
        this.titleView = textView;
    }

    /**
     * Built for the settings screen: frameLayout2 is stored as both footerContainer and frBack,
     * and the eight TextViews map in order onto statusText through mediaGrid and onto
     * tvChangeEmail through tvShare, so textView5 is both overlayFrame and tvLanguage. The
     * file-screen fields such as rootLayout stay null.
     */
    public FileActivityBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, LockLayoutBinding includeBinding, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.bottomBar = frameLayout;
        this.footerContainer = frameLayout2;
        this.contentFrame = frameLayout3;
        this.toolbarInclude = includeBinding;
        this.sendChatButton = relativeLayout2;
        this.statusText = textView;
        this.dropdownIcon = textView2;
        this.ctaButton = textView3;
        this.matchesList = textView4;
        this.overlayFrame = textView5;
        this.stickerView = textView6;
        this.statusBar = textView7;
        this.mediaGrid = textView8;
        this.frBack = frameLayout2;
        this.lockScreen = includeBinding;
        this.tvChangeEmail = textView;
        this.tvChangePassword = textView2;
        this.tvFakePassword = textView3;
        this.tvIntruderSelfie = textView4;
        this.tvLanguage = textView5;
        this.tvPolicy = textView6;
        this.tvRate = textView7;
        this.tvShare = textView8;
    }
}
