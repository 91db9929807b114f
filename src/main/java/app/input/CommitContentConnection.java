/*
 * Offers rich content that a keyboard commits through this input connection to a listener first,
 * and passes only content the listener declines on to the wrapped connection. The platform content
 * info becomes the compat type only on API 25 and up with a non-null value, so in every other case
 * the listener is handed null.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Wraps InputConnection to expose commitContent capabilities
 */
public final class CommitContentConnection extends InputConnectionWrapper {

    public final OnCommitContentListener commitListener;

    public CommitContentConnection(InputConnection inputConnection, OnCommitContentListener commitListener) {
        // Passing false marks the wrapper as not mutable, so its target cannot be swapped later
        // through setTarget.
        super(inputConnection, false);
        this.commitListener = commitListener;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        final InputContentInfoCompat content;
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            content = InputContentInfoCompat.wrap(inputContentInfo);
        } else {
            content = null;
        }
        // A true return from the listener consumes the commit, and the wrapped connection never
        // sees it.
        if (commitListener.onCommitContent(content, flags, opts)) return true;
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
