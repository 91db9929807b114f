package app.functions;

/**
 * A callback with no argument and no result.
 */
public interface VoidAction {
    /**
     * Used by DataSetChangeObserver and, through DataChangeCallback, by the pager attachers.
     */
    void invoke();
}
