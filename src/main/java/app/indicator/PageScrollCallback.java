package app.indicator;

/**
 * Told of scroll progress: the offset within the page, then the page position.
 */
public interface PageScrollCallback {
    /**
     * The offset comes first, the reverse of ViewPager's onPageScrolled order.
     */
    void onScrolled(float positionOffset, int position);
}
