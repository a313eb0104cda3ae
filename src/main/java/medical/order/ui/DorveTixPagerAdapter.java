/*
 * Supplies the fragments for a ViewPager2 whose page count is fixed at construction. Position 0
 * gets a WaitingPaymentFragment and position 1 a CompletePaymentFragment, each built by its
 * factory with arguments 0 and 50. Any higher position gets a WaitingPaymentFragment built with
 * its no-argument constructor.
 */
package medical.order.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.dorvetix.finished.CompletePaymentFragment;
import app.dorvetix.finished.WaitingPaymentFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DorveTixPagerAdapter extends FragmentStateAdapter {
    private int pageCount;

    @Override
    public int getItemCount() {
        return this.pageCount;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment
                fragment;
        switch (position) {
            case 0:
                fragment = WaitingPaymentFragment.Companion.newInstance(0, 50);
                break;
            case 1:
                fragment = CompletePaymentFragment.factory.newInstance(0, 50);
                break;
            // Reached only when pageCount is greater than 2.
            default:
                fragment = new WaitingPaymentFragment();
        }

        return fragment;
    }

    public DorveTixPagerAdapter(FragmentManager fm, Lifecycle lifecycle, int pageCount) {
        super(fm, lifecycle);
        // These checks run only after super has already received both values.
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.pageCount = pageCount;
    }
}
