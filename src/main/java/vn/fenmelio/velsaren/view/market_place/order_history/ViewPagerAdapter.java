/*
 * Backs a ViewPager2 with a list of ready fragments. The page count is the list size and each
 * position returns the fragment stored there, so the tabs follow list order.
 */
package vn.fenmelio.velsaren.view.market_place.order_history;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages of the order history tabs: the fragments the caller built, in its order.
 */
public final class ViewPagerAdapter extends FragmentStateAdapter {
    /**
     * Kept by reference, not copied.
     */
    private final ArrayList<Fragment> pages;

    public ViewPagerAdapter(ArrayList<Fragment> pages, FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return this.pages.get(position);
    }
}
