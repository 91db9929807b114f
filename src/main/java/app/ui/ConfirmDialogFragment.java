/*
 * Shows a simple alert with an optional title, an optional message and an OK button that only
 * dismisses it. newInstance stores both strings in the arguments, so onCreateDialog can rebuild
 * the same dialog when the fragment is recreated.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.calculator.hidevideo.hidephoto.R;

import androidx.appcompat.app.AlertDialog;

public class ConfirmDialogFragment extends DialogFragment {

    public static ConfirmDialogFragment newInstance(String dialogTitle, String dialogMessage) {
        ConfirmDialogFragment f = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        // The arguments bundle is what survives recreation, which is why the strings are not kept
        // in fields.
        args.putString("extra_title", dialogTitle);
        args.putString("extra_message", dialogMessage);
        f.setArguments(args);
        return f;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        String dialogTitle = getArguments().getString("extra_title");
        String dialogMessage = getArguments().getString("extra_message");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Empty or null strings are skipped, so the dialog has no title or no message bar instead
        // of a blank one.
        if (!TextUtils.isEmpty(dialogTitle)) {
            builder.setTitle(dialogTitle);
        }
        if (!TextUtils.isEmpty(dialogMessage)) {
            builder.setMessage(dialogMessage);
        }
        // OK closes the dialog and nothing else.
        builder.setPositiveButton(R.string.button_ok, new DismissListener());
        return builder.create();
    }
}
