package app.indicator;

/**
 * Reports how many pages an attached pager has.
 */
public interface ItemCountSource {
    /**
     * The page count at the moment of the call.
     */
    int getItemCount();
}
