package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.calculator.hidevideo.hidephoto.ButtonClickListener;
import com.calculator.hidevideo.hidephoto.databinding.DialogRateAppBinding;

/**
 * The rate-the-app prompt of the vault home; its button goes to clickListener.
 */
public final class RateAppDialog {
    public Activity activity;
    public ButtonClickListener clickListener;
    public Dialog dialog;

    public RateAppDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        DialogRateAppBinding binding = DialogRateAppBinding.inflate(activity.getLayoutInflater());
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.root);
        binding.btnRate.setOnClickListener(v -> clickListener.onButtonClick(binding, this));
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
