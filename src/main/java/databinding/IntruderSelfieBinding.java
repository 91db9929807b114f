/*
 * Holds the intruder screen's views as final fields under generic names; the constructor takes
 * them by layout id and renames them as it stores them.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.LockLayoutBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding of activity_intruder_selfie: back button, the last intruder picture and its time, the lock overlay and the
 * take-photo row with its switch.
 */
public final class IntruderSelfieBinding {
    public final FrameLayout rootView;
    public final FrameLayout topContainer;
    public final FrameLayout editButton;
    public final ImageView checkIcon;
    public final LockLayoutBinding selectionInclude;
    public final RelativeLayout bottomContainer;
    public final SwitchMaterial switchView;
    public final TextView titleText;
    public final TextView counterText;

    /**
     * Mapping from parameter to field: frBack to topContainer, frEdit to editButton, img to
     * checkIcon, lockScreen to selectionInclude, rlTakePhoto to bottomContainer, swTakePhoto to
     * switchView, tvChangePassword to titleText, tvTimeWrong to counterText. The two TextViews
     * share a type, so their order must match this list.
     */
    public IntruderSelfieBinding(FrameLayout rootView, FrameLayout frBack, FrameLayout frEdit, ImageView img, LockLayoutBinding lockScreen, RelativeLayout rlTakePhoto, SwitchMaterial swTakePhoto, TextView tvChangePassword, TextView tvTimeWrong) {
        this.rootView = rootView;
        this.topContainer = frBack;
        this.editButton = frEdit;
        this.checkIcon = img;
        this.selectionInclude = lockScreen;
        this.bottomContainer = rlTakePhoto;
        this.switchView = swTakePhoto;
        this.titleText = tvChangePassword;
        this.counterText = tvTimeWrong;
    }
}
