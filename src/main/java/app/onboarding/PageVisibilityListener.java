/*
 * Callback a pager page receives, with its position, once it is selected.
 */
package app.onboarding;

public interface PageVisibilityListener {

    void onPageVisible(int pageNumber);
}
