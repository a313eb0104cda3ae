/*
 * Feeds a fixed list of fragments to a ViewPager2. The page count and each page come straight from
 * that list.
 */
package app.address;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddressPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public AddressPagerAdapter(List<? extends Fragment> data, FragmentActivity fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The caller's list is kept by reference, not copied, so later changes to it change what
        // the pager reports.
        this.fragments = (List<Fragment>) data;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance for that position. A position outside 0 to size minus 1
        // throws from List.get.
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
