/*
 * Pager adapter that serves fragments from a list given at construction, one page per element in
 * list order.
 */
package app.view.shared;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public FragmentListPagerAdapter(List<? extends Fragment> data, FragmentManager fragmentManager) {
        // Behavior 0 is FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT.
        super(fragmentManager, 0);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNull(fragmentManager);
        // Only the reference is stored, so getCount and getItem always reflect the list's current
        // contents.
        this.fragments = (List<Fragment>) data;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to size-1 makes List.get throw.
        return fragments.get(position);
    }
}
