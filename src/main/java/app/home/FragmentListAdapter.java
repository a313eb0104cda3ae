/*
 * Serves a fixed list of fragments to a ViewPager2 pager: the page count is the list size, and
 * each position returns the fragment stored at that index.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentListAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public FragmentListAdapter(List<? extends Fragment> data, FragmentActivity fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The given list is stored as is, so its order sets the page order.
        this.fragments = (List<Fragment>) data;
    }

    @Override
    public Fragment createFragment(int position) { return this.fragments.get(position); }

    @Override
    public int getItemCount() { return this.fragments.size(); }
}
