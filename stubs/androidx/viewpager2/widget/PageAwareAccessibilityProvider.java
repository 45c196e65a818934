// Stands in for ViewPager2's PageAwareAccessibilityProvider: the pager it serves.
package androidx.viewpager2.widget;

public class PageAwareAccessibilityProvider {
    public ViewPager2 pager;
}
