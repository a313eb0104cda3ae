/*
 * Serves ViewPager2 pages from a list of fragments built ahead of time, with the page count equal
 * to the list size.
 */
package obnotia;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import vn.fenmelio.velsaren.view.appointment_group_health_check.AppointmentGroupHealthCheckPaymentActivity;

public final class PaymentFragmentAdapter extends FragmentStateAdapter {
    private ArrayList<Fragment> items;

    public int getItemCount() {
        return this.items.size();
    }

    public PaymentFragmentAdapter(ArrayList<Fragment> arrayList, AppointmentGroupHealthCheckPaymentActivity appointmentGroupHealthCheckPaymentActivity) {
        super(appointmentGroupHealthCheckPaymentActivity);
        this.items = arrayList;
    }

    public Fragment createFragment(int i) {
        // Returns the stored instance itself rather than a new fragment; an index outside the list
        // throws IndexOutOfBoundsException.
        Object obj = this.items.get(i);
        return (Fragment) obj;
    }
}
