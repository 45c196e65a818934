// Stands in for ViewPager2's PageAwareAccessibilityProvider (renamed); f is its pager.
package androidx.viewpager2.widget;

public class l_2 {
    public ViewPager2 f;
}
