package app.support;

import app.functions.VoidAction;

/**
 * What a pager attacher runs whenever the attached adapter's data changes.
 */
public interface DataChangeCallback extends VoidAction {
}
