/*
 * Holds an EditText, a title TextView, two CardViews and an included LockLayoutBinding, each
 * stored once by the single constructor in a final field; nothing is inflated or looked up here.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class SearchPanelBinding {
    public final EditText editText;
    public final LockLayoutBinding lockScreen;
    public final TextView titleText;
    public final CardView firstCard;
    public final CardView secondCard;

    public SearchPanelBinding(RelativeLayout relativeLayout, EditText editText, LockLayoutBinding includeBinding, TextView textView, CardView cardView, CardView cardView2, int i) {
        this.editText = editText;
        this.lockScreen = includeBinding;
        this.titleText = textView;
        this.firstCard = cardView;
        this.secondCard = cardView2;
    }
}
