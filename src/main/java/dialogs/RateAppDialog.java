package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.calculator.hidevideo.hidephoto.ButtonClickListener;
import com.calculator.hidevideo.hidephoto.databinding.DialogRateAppBinding;

/**
 * The rate-the-app prompt of the vault home and of Settings; its button goes to clickListener.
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
        // Settings opens the prompt without a listener; there the button only closes it.
        binding.btnRate.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onButtonClick(binding, this);
            } else {
                dismiss();
            }
        });
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
