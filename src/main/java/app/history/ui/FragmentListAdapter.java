/*
 * Supplies a fixed list of already-created fragments to a ViewPager2 through FragmentStateAdapter,
 * with page i showing element i.
 */
package app.history.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentListAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public FragmentListAdapter(final List<? extends Fragment> list, final FragmentActivity fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(list, "data");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Keeps a reference to the caller's list through an unchecked cast, so the page count
        // follows that list's size.
        this.fragments = (List<Fragment>) list;
    }

    @Override
    public Fragment createFragment(final int index) {
        return fragments.get(index);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
