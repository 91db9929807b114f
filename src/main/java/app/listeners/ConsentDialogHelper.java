package app.listeners;

/**
 * Told when the consent form has gone away.
 */
public interface ConsentDialogHelper {
    /**
     * Takes no arguments, so the form's outcome is not passed on.
     */
    void onFormDismissed();
}
