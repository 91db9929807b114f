package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;

import com.calculator.hidevideo.hidephoto.ButtonClickListener;
import com.calculator.hidevideo.hidephoto.databinding.DialogRateAppBinding;

/**
 * The rate-the-app prompt of the vault home and of Settings; its button opens the store page, then goes to clickListener.
 */
public final class RateAppDialog {
    public Activity activity;
    /**
     * When this is set, the dialog stays open after the button and closing it is up to the
     * listener.
     */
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
        // The button opens this app's store page (the web link, else the market link), then goes to
        // the listener; Settings opens the prompt without one, and there the button only closes it.
        binding.btnRate.setOnClickListener(v -> {
            // For a package named com.example.app this gives details?id=com.example.app, after
            // either prefix.
            String page = "details?id=" + activity.getPackageName();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + page)));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + page)));
            }
            if (clickListener != null) {
                clickListener.onButtonClick(binding, this);
            } else {
                dismiss();
            }
        });
        dialog.show();
    }

    /**
     * dialog is created in show(), so this is only valid after show().
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
