/*
 * Holds the ViewPager2 it serves, fixed at construction and public.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

/** Page-aware accessibility of a ViewPager2. */
public final class PagerAccessibility {
    public final ViewPager2 viewPager;

    public PagerAccessibility(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
