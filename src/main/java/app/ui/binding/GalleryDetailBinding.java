/*
 * Holds already-found views for several screens; each of three constructors maps a different set
 * of widgets onto the same final fields, so one field can be a collapsing toolbar, an image or a
 * floating button depending on which constructor ran. Nothing here inflates or looks up views; the
 * caller supplies them in parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mediagallery.hashone.gallery.utils.MyTextView;

public final class GalleryDetailBinding {
    /**
     * Typed as View or ViewGroup so every constructor can fill them: bottomSheet is a
     * ConstraintLayout from the first and third constructors but a RecyclerView from the second,
     * and toolbar is either a Toolbar or a RelativeLayout.
     */
    public final ViewGroup bottomSheet;
    public final FrameLayout contentFrame;
    public final View detailDescription;
    public final View detailExtra;
    public final View detailLabel;
    public final View detailValue;
    public final FrameLayout emptyFrame;
    public final View filterOptions;
    public final FloatingActionButton fab;
    /**
     * Non-final because only the second and third constructors set it; after the first it stays
     * null.
     */
    public FrameLayout progressFrame;
    public final FrameLayout rootFrame;
    public final ViewGroup toolbar;
    public final LockLayoutBinding toolbarInclude;
    /**
     * The recycle bin's check-all icon (second constructor) under the name its click listener uses.
     */
    public View collapsingToolbar;

    /**
     * Maps a collapsing-toolbar layout: collapsingToolbarLayout goes to detailDescription, the
     * CardView to detailLabel, and the three MyTextView arguments to detailValue, filterOptions
     * and detailExtra in that order. progressFrame and collapsingToolbar stay null.
     */
    public GalleryDetailBinding(FrameLayout frameLayout, FrameLayout frameLayout2, CollapsingToolbarLayout collapsingToolbarLayout, FloatingActionButton floatingActionButton, FrameLayout frameLayout3, ConstraintLayout constraintLayout, LockLayoutBinding includeBinding, CardView cardView, MyTextView myTextView, MyTextView myTextView2, MyTextView myTextView3, Toolbar toolbar) {
        this.rootFrame = frameLayout;
        this.contentFrame = frameLayout2;
        this.detailDescription = collapsingToolbarLayout;
        this.fab = floatingActionButton;
        this.emptyFrame = frameLayout3;
        this.bottomSheet = constraintLayout;
        this.toolbarInclude = includeBinding;
        this.detailLabel = cardView;
        this.detailValue = myTextView;
        this.filterOptions = myTextView2;
        this.detailExtra = myTextView3;
        this.toolbar = toolbar;
    }

    /**
     * Stores imageView under both detailDescription and collapsingToolbar, so either name reaches
     * the same view; the two RecyclerViews land in filterOptions and bottomSheet.
     */
    public GalleryDetailBinding(FrameLayout frameLayout, FrameLayout frameLayout2, FloatingActionButton floatingActionButton, FrameLayout frameLayout3, FrameLayout frameLayout4, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LockLayoutBinding includeBinding, RecyclerView recyclerView, RecyclerView recyclerView2, RelativeLayout relativeLayout, TextView textView) {
        this.rootFrame = frameLayout;
        this.contentFrame = frameLayout2;
        this.fab = floatingActionButton;
        this.emptyFrame = frameLayout3;
        this.progressFrame = frameLayout4;
        this.detailDescription = imageView;
        this.collapsingToolbar = imageView;
        this.detailExtra = linearLayout;
        this.detailValue = linearLayout2;
        this.toolbarInclude = includeBinding;
        this.filterOptions = recyclerView;
        this.bottomSheet = recyclerView2;
        this.toolbar = relativeLayout;
        this.detailLabel = textView;
    }

    /**
     * Maps a screen with a second floating button, which becomes detailDescription, and a
     * LottieAnimationView stored as detailValue; collapsingToolbar stays null.
     */
    public GalleryDetailBinding(FrameLayout frameLayout, FrameLayout frameLayout2, FloatingActionButton floatingActionButton, TextView textView, FloatingActionButton floatingActionButton2, FrameLayout frameLayout3, FrameLayout frameLayout4, LottieAnimationView lottieAnimationView, LockLayoutBinding includeBinding, ConstraintLayout constraintLayout, RecyclerView recyclerView, LinearLayout linearLayout, RelativeLayout relativeLayout) {
        this.rootFrame = frameLayout;
        this.contentFrame = frameLayout2;
        this.fab = floatingActionButton;
        this.detailLabel = textView;
        this.detailDescription = floatingActionButton2;
        this.emptyFrame = frameLayout3;
        this.progressFrame = frameLayout4;
        this.detailValue = lottieAnimationView;
        this.toolbarInclude = includeBinding;
        this.bottomSheet = constraintLayout;
        this.filterOptions = recyclerView;
        this.detailExtra = linearLayout;
        this.toolbar = relativeLayout;
    }
}
