/*
 * Exposes one SharedHelper instance as an implicitly public static final constant.
 */
package app.shared;

import app.helpers.SharedHelper;

public interface AppGlobals {
    SharedHelper helper = new SharedHelper();
}
