/*
 * Feeds a ViewPager2 a single page, a new ServiceListFragment on each request, and ignores the
 * position.
 */
package app.divider;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import vn.fenmelio.velsaren.view.get_sample.ServiceListFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ServicePagerAdapter extends FragmentStateAdapter {
    public ServicePagerAdapter(Fragment host) {
        super(host);
        Intrinsics.checkNotNullParameter(host, "host");
    }

    public int getItemCount() {
        // Fixed at one, so only position 0 is ever requested.
        return 1;
    }

    public Fragment createFragment(int position) {
        return new ServiceListFragment();
    }
}
