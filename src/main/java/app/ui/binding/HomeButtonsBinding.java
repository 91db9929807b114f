/*
 * Holds direct references to the twenty keys of a calculator keypad layout: nineteen TextViews and
 * one CardView. Callers can then reach each key without looking it up by id. The static bind
 * method looks up each key by resource id in a fixed order and calls the constructor only when
 * every lookup has found its view. The constructor stores the views as given. The first id that is
 * not found ends the chain, and a NullPointerException names that id, so bind never returns a
 * binding with a null key.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calculator.hidevideo.hidephoto.R;


/**
 * Every field is final and set once in the constructor. Apart from these references the class has
 * no state, and bind is its only method.
 */
public final class HomeButtonsBinding {
	public final TextView button0;
	public final TextView button1;
	public final TextView button2;
	public final TextView button3;
	public final TextView button4;
	public final TextView button5;
	public final TextView button6;
	public final TextView button7;
	public final TextView button8;
	public final TextView button9;
	public final TextView buttonAc;
	/**
	 * This is the one key typed as a CardView rather than a TextView. The btn_del element in the
	 * layout must be a CardView or a subclass, or the cast in bind throws ClassCastException.
	 */
	public final CardView deleteButton;
	public final TextView buttonDiv;
	public final TextView buttonDot;
	public final TextView buttonEqual;
	public final TextView buttonMinus;
	public final TextView buttonMul;
	public final TextView buttonPerc;
	public final TextView buttonPlus;
	public final TextView buttonPlusMinus;

	/**
	 * Arguments are stored without null checks, in the same order as the fields, with deleteButton
	 * twelfth between buttonAc and buttonDiv. Swapping two TextView arguments still compiles but
	 * wires the wrong keys, so keep this order and the call in bind in step.
	 */
	public HomeButtonsBinding(final TextView button0, final TextView button1, final TextView button2, final TextView button3, final TextView button4, final TextView button5, final TextView button6, final TextView button7, final TextView button8, final TextView button9, final TextView buttonAc, final CardView deleteButton, final TextView buttonDiv, final TextView buttonDot, final TextView buttonEqual, final TextView buttonMinus, final TextView buttonMul, final TextView buttonPerc, final TextView buttonPlus, final TextView buttonPlusMinus) {
		this.button0 = button0;
		this.button1 = button1;
		this.button2 = button2;
		this.button3 = button3;
		this.button4 = button4;
		this.button5 = button5;
		this.button6 = button6;
		this.button7 = button7;
		this.button8 = button8;
		this.button9 = button9;
		this.buttonAc = buttonAc;
		this.deleteButton = deleteButton;
		this.buttonDiv = buttonDiv;
		this.buttonDot = buttonDot;
		this.buttonEqual = buttonEqual;
		this.buttonMinus = buttonMinus;
		this.buttonMul = buttonMul;
		this.buttonPerc = buttonPerc;
		this.buttonPlus = buttonPlus;
		this.buttonPlusMinus = buttonPlusMinus;
	}

	/**
	 * The view passed in should be the inflated keypad root. Each findChildViewById call returns
	 * null when it finds no view with that id, and each cast throws ClassCastException if it finds
	 * a view of another type.
	 */
	public static HomeButtonsBinding bind(final View view) {
		// id1 always holds the id of the lookup tried most recently, so once the nested checks
		// fall through it names the view that was missing. For example, if btn_0 to btn_4 are
		// found but btn_5 is not, id1 is R.id.btn_5 and the exception message names that view.
		int id1;
		id1 = R.id.btn_0;
		final TextView btn0 = (TextView) ViewBindings.findChildViewById(view, id1);
		if (btn0 != null) {
			id1 = R.id.btn_1;
			final TextView btn1 = (TextView) ViewBindings.findChildViewById(view, id1);
			if (btn1 != null) {
				id1 = R.id.btn_2;
				final TextView btn2 = (TextView) ViewBindings.findChildViewById(view, id1);
				if (btn2 != null) {
					id1 = R.id.btn_3;
					final TextView btn3 = (TextView) ViewBindings.findChildViewById(view, id1);
					if (btn3 != null) {
						id1 = R.id.btn_4;
						final TextView btn4 = (TextView) ViewBindings.findChildViewById(view, id1);
						if (btn4 != null) {
							id1 = R.id.btn_5;
							final TextView btn5 = (TextView) ViewBindings.findChildViewById(view, id1);
							if (btn5 != null) {
								id1 = R.id.btn_6;
								final TextView btn6 = (TextView) ViewBindings.findChildViewById(view, id1);
								if (btn6 != null) {
									id1 = R.id.btn_7;
									final TextView btn7 = (TextView) ViewBindings.findChildViewById(view, id1);
									if (btn7 != null) {
										id1 = R.id.btn_8;
										final TextView btn8 = (TextView) ViewBindings.findChildViewById(view, id1);
										if (btn8 != null) {
											id1 = R.id.btn_9;
											final TextView btn9 = (TextView) ViewBindings.findChildViewById(view, id1);
											if (btn9 != null) {
												id1 = R.id.btn_ac;
												final TextView btnAc = (TextView) ViewBindings.findChildViewById(view, id1);
												if (btnAc != null) {
													id1 = R.id.btn_del;
													// The delete key is fetched as a CardView to match
													// the deleteButton field.
													final CardView btnDel = (CardView) ViewBindings.findChildViewById(view, id1);
													if (btnDel != null) {
														id1 = R.id.btn_div;
														final TextView btnDiv = (TextView) ViewBindings.findChildViewById(view, id1);
														if (btnDiv != null) {
															id1 = R.id.btn_dot;
															final TextView btnDot = (TextView) ViewBindings.findChildViewById(view, id1);
															if (btnDot != null) {
																id1 = R.id.btn_equal;
																final TextView btnEqual = (TextView) ViewBindings.findChildViewById(view, id1);
																if (btnEqual != null) {
																	id1 = R.id.btn_minus;
																	final TextView btnMinus = (TextView) ViewBindings.findChildViewById(view, id1);
																	if (btnMinus != null) {
																		id1 = R.id.btn_mul;
																		final TextView btnMul = (TextView) ViewBindings.findChildViewById(view, id1);
																		if (btnMul != null) {
																			id1 = R.id.btn_perc;
																			final TextView btnPerc = (TextView) ViewBindings.findChildViewById(view, id1);
																			if (btnPerc != null) {
																				id1 = R.id.btn_plus;
																				final TextView btnPlus = (TextView) ViewBindings.findChildViewById(view, id1);
																				if (btnPlus != null) {
																					id1 = R.id.btn_plus_minus;
																					final TextView btnPlusMinus = (TextView) ViewBindings.findChildViewById(view, id1);
																					if (btnPlusMinus != null) {
																						final RelativeLayout root = (RelativeLayout) view;
																						return new HomeButtonsBinding(btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnAc, btnDel, btnDiv, btnDot, btnEqual, btnMinus, btnMul, btnPerc, btnPlus, btnPlusMinus);
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// This is reached only when some lookup returned null. getResourceName turns the numeric
		// id into its full resource name so the message is readable.
		final String missingId = view.getResources().getResourceName(id1);
		// bind reports a missing key by throwing, not by returning null, so callers never need a
		// null check on the result.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
