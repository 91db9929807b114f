package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.z_2;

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
    public final z_2 selectionInclude;
    public final RelativeLayout bottomContainer;
    public final SwitchMaterial switchView;
    public final TextView titleText;
    public final TextView counterText;

    public IntruderSelfieBinding(FrameLayout rootView, FrameLayout frBack, FrameLayout frEdit, ImageView img, z_2 lockScreen, RelativeLayout rlTakePhoto, SwitchMaterial swTakePhoto, TextView tvChangePassword, TextView tvTimeWrong) {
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
