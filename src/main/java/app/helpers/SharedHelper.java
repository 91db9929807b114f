package app.helpers;

/**
 * The one instance app.shared.AppGlobals holds; it carries no state.
 */
public final class SharedHelper {
}
