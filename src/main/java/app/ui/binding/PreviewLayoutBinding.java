/*
 * Holds views for several layouts through four constructors that map different widgets onto the
 * same nine final fields. inflate builds the home screen through the third constructor, and the
 * getters expose its views under home-screen names. footerContainer is typed Object because three
 * constructors put a LockLayoutBinding there and the fourth a MyTextView, so getLockScreen has to
 * cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calculator.hidevideo.hidephoto.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mediagallery.hashone.gallery.utils.MyTextView;
import com.zhihu.matisse.internal.ui.widget.CheckView;
import com.zhihu.matisse.internal.ui.widget.PreviewViewPager;

public final class PreviewLayoutBinding {
    public final ViewGroup bottomToolbar;
    public final View checkButton;
    public final View checkView;
    public final ViewGroup footerConatiner;
    /**
     * Object, not View: it holds the included LockLayoutBinding from the first three constructors
     * or a MyTextView from the fourth.
     */
    public final Object footerContainer;
    public final TextView pagerContainer;
    public final View selectedCheckBox;
    public final View selectedCountText;
    public final FrameLayout topToolbar;

    /**
     * Here the SwitchMaterial becomes selectedCheckBox, the ImageView checkButton and the third
     * FrameLayout checkView.
     */
    public PreviewLayoutBinding(FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, ImageView imageView, LockLayoutBinding includeBinding, RelativeLayout relativeLayout, SwitchMaterial switchMaterial, TextView textView, TextView textView2) {
        this.topToolbar = frameLayout;
        this.bottomToolbar = frameLayout2;
        this.checkView = frameLayout3;
        this.checkButton = imageView;
        this.footerContainer = includeBinding;
        this.footerConatiner = relativeLayout;
        this.selectedCheckBox = switchMaterial;
        this.selectedCountText = textView;
        this.pagerContainer = textView2;
    }

    /**
     * Takes selection-preview widgets: the CheckView is stored as checkButton and the
     * PreviewViewPager as selectedCheckBox.
     */
    public PreviewLayoutBinding(FrameLayout frameLayout, FrameLayout frameLayout2, TextView textView, TextView textView2, CheckView checkView, LockLayoutBinding includeBinding, LinearLayout linearLayout, PreviewViewPager previewViewPager, FrameLayout frameLayout3) {
        this.topToolbar = frameLayout;
        this.bottomToolbar = frameLayout2;
        this.selectedCountText = textView;
        this.pagerContainer = textView2;
        this.checkButton = checkView;
        this.footerContainer = includeBinding;
        this.footerConatiner = linearLayout;
        this.selectedCheckBox = previewViewPager;
        this.checkView = frameLayout3;
    }

    public PreviewLayoutBinding(FrameLayout frameLayout, CardView cardView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LockLayoutBinding includeBinding, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.topToolbar = frameLayout;
        this.bottomToolbar = cardView;
        this.checkButton = imageView;
        this.checkView = imageView2;
        this.footerConatiner = linearLayout;
        this.footerContainer = includeBinding;
        this.selectedCheckBox = constraintLayout;
        this.selectedCountText = textView;
        this.pagerContainer = textView2;
    }

    /**
     * The only constructor without a LockLayoutBinding; footerContainer gets myTextView2 instead,
     * and the ProgressBar and RecyclerView become selectedCheckBox and selectedCountText.
     */
    public PreviewLayoutBinding(ConstraintLayout constraintLayout, MyTextView myTextView, FrameLayout frameLayout, ConstraintLayout constraintLayout2, MyTextView myTextView2, LinearLayoutCompat linearLayoutCompat, ProgressBar progressBar, RecyclerView recyclerView, MyTextView myTextView3) {
        this.bottomToolbar = constraintLayout;
        this.checkView = myTextView;
        this.topToolbar = frameLayout;
        this.checkButton = constraintLayout2;
        this.footerContainer = myTextView2;
        this.footerConatiner = linearLayoutCompat;
        this.selectedCheckBox = progressBar;
        this.selectedCountText = recyclerView;
        this.pagerContainer = myTextView3;
    }

    /**
     * The vault home screen (activity_main), bound through the third constructor.
     */
    public static PreviewLayoutBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // Uses plain findViewById, so an id absent from activity_main reaches the constructor as
        // null instead of raising the missing-view exception. The casts select the third
        // constructor, whose second parameter is a CardView. cardAd becomes bottomToolbar,
        // btCloseTip becomes checkButton, ivTip becomes checkView and relativeLayout becomes
        // selectedCheckBox.
        return new PreviewLayoutBinding((FrameLayout) root, (CardView) root.findViewById(R.id.cardAd),
                (ImageView) root.findViewById(R.id.btCloseTip), (ImageView) root.findViewById(R.id.ivTip),
                (LinearLayout) root.findViewById(R.id.bottomContainer), LockLayoutBinding.bind(root.findViewById(R.id.lockScreen)),
                (ConstraintLayout) root.findViewById(R.id.relativeLayout), (TextView) root.findViewById(R.id.tvTip),
                (TextView) root.findViewById(R.id.tvTitle));
    }

    // The home screen's names for the views of the third constructor.
    public FrameLayout getRoot() {
        return topToolbar;
    }

    public LockLayoutBinding getLockScreen() {
        // Valid only for instances from the first three constructors; on one from the fourth the
        // cast throws ClassCastException.
        return (LockLayoutBinding) footerContainer;
    }

    public View getRelativeLayout() {
        // When built by inflate, this is the ConstraintLayout found by R.id.relativeLayout.
        return selectedCheckBox;
    }

    public View getBtCloseTip() {
        return checkButton;
    }
}
