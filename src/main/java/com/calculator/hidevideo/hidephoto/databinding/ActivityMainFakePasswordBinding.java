/*
 * Holds the root and the lock overlay binding of the decoy vault home, built in one step by
 * inflate.
 */
package com.calculator.hidevideo.hidephoto.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.LockLayoutBinding;

import com.calculator.hidevideo.hidephoto.R;


/**
 * Views of the decoy vault home (activity_main_fake_password): the tile grid and the lock overlay include.
 */
public final class ActivityMainFakePasswordBinding {
    public final FrameLayout root;
    public final LockLayoutBinding lockScreen;

    public ActivityMainFakePasswordBinding(FrameLayout root, LockLayoutBinding lockScreen) {
        this.root = root;
        this.lockScreen = lockScreen;
    }

    public static ActivityMainFakePasswordBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main_fake_password, null, false);
        // Inflating with a null parent and no attach means the caller must pass root to
        // setContentView; the lock include is looked up among the root's children and wrapped as a
        // LockLayoutBinding.
        return new ActivityMainFakePasswordBinding((FrameLayout) root, LockLayoutBinding.bind(ViewBindings.findChildViewById(root, R.id.lockScreen)));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
