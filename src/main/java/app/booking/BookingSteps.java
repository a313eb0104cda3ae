/*
 * Builds the four pages of the service booking flow once, from the host fragment and the chosen
 * service. getFragments hands them out in a fixed order: time pick, address list, payment method,
 * confirmation. Each call returns a new list holding the same four instances, which keeps their
 * hashCode-based page ids stable in the pager adapter.
 */
package app.booking;

import androidx.fragment.app.Fragment;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.payment4.AppUtils;

import vn.fenmelio.velsaren.model.Service;
import vn.fenmelio.velsaren.view.address.AddressListFragment;
import vn.fenmelio.velsaren.view.getsample.BookingServiceFragmentSteps;

import app.payment5.PaymentMethodFragment;

public final class BookingSteps {
    private final PickTimeFragment infoFragment;
    private final AddressListFragment addressFragment;
    private final PaymentMethodFragment sampleFragment;
    private final ServiceConfirmationFragment confirmationFragment;

    public BookingSteps(BookingServiceFragmentSteps host, Service serviceData) {

        infoFragment = new PickTimeFragment();
        addressFragment = AddressListFragment.Companion.newStandaloneInstance("TakingSample", -1);
        // The payment page gets the service price as its String.valueOf text plus the service id.
        sampleFragment = AppUtils.newPaymentFragment(
                "TakingSample",
                String.valueOf(serviceData.getPrice()),
                serviceData.getId(),
                false,
                null,
                null,
                56
        );
        confirmationFragment = new ServiceConfirmationFragment();

        // The host receives address selections made on the address page.
        addressFragment.setSelectionListener(host);
    }

    public final List<Fragment> getFragments() {
        Fragment[] elements = new Fragment[]{infoFragment, addressFragment, sampleFragment, confirmationFragment};
        return CollectionsKt.listOf(elements);
    }

    public final PaymentMethodFragment getSampleFragment() {
        return sampleFragment;
    }

    public final PickTimeFragment getInfoFragment() {
        return infoFragment;
    }
}
