/*
 * Holds five FrameLayouts and a LockLayoutBinding given by the caller; the constructor stores its
 * arguments in order, so the first frame argument becomes firstFrame and the fifth fifthFrame, and
 * nothing is inflated or looked up here.
 */
package app.ui.binding;

import android.widget.FrameLayout;


public final class FooterBinding {
    public final FrameLayout fifthFrame;
    public final FrameLayout firstFrame;
    public final FrameLayout fourthFrame;
    public final FrameLayout secondFrame;
    public final FrameLayout thirdFrame;
    public final LockLayoutBinding toolbarInclude;

    public FooterBinding(FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, LockLayoutBinding includeBinding) {
        this.firstFrame = frameLayout;
        this.secondFrame = frameLayout2;
        this.thirdFrame = frameLayout3;
        this.fourthFrame = frameLayout4;
        this.fifthFrame = frameLayout5;
        this.toolbarInclude = includeBinding;
    }
}
