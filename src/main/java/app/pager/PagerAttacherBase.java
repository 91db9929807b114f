package app.pager;

import app.support.DataChangeCallback;

/**
 * Attaches to one kind of pager: watches its adapter, counts its items and returns its adapter.
 */
public abstract class PagerAttacherBase {
    public abstract void attach(Object pager, Object adapter, DataChangeCallback onChanged);

    public abstract PagerItemCounter createAdapter(Object pager, Object adapter);

    /**
     * Typed Object so that one base serves different pager kinds; subclasses cast.
     */
    public abstract Object getAdapter(Object pager);
}
