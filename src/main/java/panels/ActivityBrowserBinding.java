package panels;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.z_2;
import androidx.cardview.widget.CardView;

/**
 * Binding of activity_feedback (mode 2): the text field, back button, send card and lock overlay.
 */
public final class ActivityBrowserBinding {
    public final int mode;
    public final FrameLayout root;
    public final EditText edtContent;
    public final FrameLayout frBack;
    public final FrameLayout frEdit;
    public final z_2 lockScreen;
    public final RelativeLayout rlHeader;
    public final TextView tvQuestion;
    public final CardView tvSend;
    public final TextView tvTitle;

    public ActivityBrowserBinding(FrameLayout root, EditText edtContent, FrameLayout frBack, FrameLayout frEdit, z_2 lockScreen, RelativeLayout rlHeader, TextView tvQuestion, CardView tvSend, TextView tvTitle, int mode) {
        this.mode = mode;
        this.root = root;
        this.edtContent = edtContent;
        this.frBack = frBack;
        this.frEdit = frEdit;
        this.lockScreen = lockScreen;
        this.rlHeader = rlHeader;
        this.tvQuestion = tvQuestion;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
    }

    public FrameLayout getRoot() {
        return this.root;
    }
}
