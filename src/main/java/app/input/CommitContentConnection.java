package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.listeners.ConsentDialogHelper;
import app.prefs.PrefsManager;

/**
 * Wraps InputConnection to expose commitContent capabilities
 */
public final class CommitContentConnection extends InputConnectionWrapper {

    public final ConsentDialogHelper commitListener;

    public CommitContentConnection(InputConnection inputConnection, ConsentDialogHelper commitListener) {
        super(inputConnection, false);
        this.commitListener = commitListener;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        final PrefsManager content;
        // InputContentInfo exists only from API 25, so on older devices, or when no info is given,
        // the listener receives null.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            content = new PrefsManager(new InputContentInfoWrapper(inputContentInfo), 9);
        } else {
            content = null;
        }
        // If the listener returns true, the commit is consumed. Otherwise the wrapped connection
        // handles it.
        if (commitListener.onCommitContent(content, flags, opts)) return true;
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
