/*
 * Binds an OTP entry layout. The static bind method looks up five views by id in a fixed order and
 * keeps the root, the OtpView, the notice text and the reset card. At the first missing id it
 * throws a NullPointerException that names the id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calculator.hidevideo.hidephoto.R;
import com.mukeshsolanki.OtpView;


public final class SetPasswordBinding {
	/**
	 * bind always passes 1 here, and nothing in this class reads the value back.
	 */
	public final int mode;
	public final RelativeLayout rootView;
	/**
	 * root and rootView are set from the same argument and refer to the same RelativeLayout.
	 */
	public final RelativeLayout root;
	public final OtpView otpView;
	public final TextView textNotice;
	public final CardView resetButton;

	/**
	 * Binds the views of the OTP lock layout rooted at the given view.
	 *
	 * @throws java.lang.NullPointerException
	 *             if a required view is missing from the layout.
	 */
	public static SetPasswordBinding bind(final View view) {
		int id1;
		id1 = R.id.input_text;
		// input_text and output_text must exist for bind to succeed, though the binding stores
		// neither of them.
		final TextView inputText = (TextView) ViewBindings.findChildViewById(view, id1);
		if (inputText != null) {
			id1 = R.id.otp_view;
			final OtpView otpView = (OtpView) ViewBindings.findChildViewById(view, id1);
			if (otpView != null) {
				id1 = R.id.output_text;
				final TextView outputText = (TextView) ViewBindings.findChildViewById(view, id1);
				if (outputText != null) {
					id1 = R.id.text_notice;
					final TextView textNotice = (TextView) ViewBindings.findChildViewById(view, id1);
					if (textNotice != null) {
						id1 = R.id.tvReset;
						final CardView tvReset = (CardView) ViewBindings.findChildViewById(view, id1);
						if (tvReset != null) {
							// The view passed to bind must be a RelativeLayout for this cast to
							// succeed.
							return new SetPasswordBinding((RelativeLayout) view, otpView, textNotice, tvReset, 1);
						}
					}
				}
			}
		}
		final String missingId = view.getResources().getResourceName(id1);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public SetPasswordBinding(final RelativeLayout rootView, final OtpView otpView, final TextView textNotice, final CardView resetButton, final int mode) {
		this.mode = mode;
		this.rootView = rootView;
		this.root = rootView;
		this.otpView = otpView;
		this.textNotice = textNotice;
		this.resetButton = resetButton;
	}
}
