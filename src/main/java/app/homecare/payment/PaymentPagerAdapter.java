/*
 * Feeds a ViewPager2 the pages of the payment activity from a fragment list supplied by the
 * caller. The list is stored by reference, so the page count and each page follow its current
 * contents.
 */
package app.homecare.payment;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import common.Helpers;
import vn.fenmelio.velsaren.view.homecare.payment.HomeCarePaymentActivity;

public final class PaymentPagerAdapter extends FragmentStateAdapter {
    private final ArrayList<Fragment> fragments;

    public PaymentPagerAdapter(HomeCarePaymentActivity fragmentActivity, ArrayList<Fragment> fragments) {
        super(fragmentActivity);
        Helpers.requireParameter(fragmentActivity, "fragmentActivity");
        Helpers.requireParameter(fragments, "fragments");
        this.fragments = fragments;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        // An index outside the list throws IndexOutOfBoundsException from ArrayList.get. A null
        // entry is rejected by the result check.
        Fragment fragment = this.fragments.get(position);
        Helpers.requireResult(fragment, "fragments[position]");
        return fragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.fragments.size();
    }
}
