/*
 * Fills the activity-scoped MarketPlaceBookingViewModel and AddressViewModel, then adds
 * BookingConfirmationFragment and reads the summary's text views and the booking's address. Both
 * view models come from ViewModelProvider(host), so they are the host's shared instances, which
 * the fragment is expected to read. The values are set before the fragment is added, so they are
 * present when its view is made and its observers first fire.
 */
package vn;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.address.AddressViewModel;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.model.doctor.Patient;

/**
 * The booking summary (BookingConfirmationFragment, in an activity whose booking view model the earlier steps
 * filled; no screen hosts it yet): the patient, the day and time and the note show, and the address picked on the
 * address step goes into the booking.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class BookingConfirmationTest {

    @Test
    public void theSummaryShowsTheChoicesAndTakesThePickedAddress() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Gson gson = new Gson();
        // Taken through the host so that it is the activity's one instance, not a fresh one the
        // fragment would never see.
        MarketPlaceBookingViewModel booking = new ViewModelProvider(host).get(MarketPlaceBookingViewModel.class);
        booking.getPatient().setValue(gson.fromJson("{\"id\":1,\"name\":\"Nguyễn Văn An\"}", Patient.class));
        booking.getSelectedDate().setValue("2026-12-20");
        booking.getSelectedTime().setValue("09:00");
        booking.getNote().setValue("Gọi trước khi đến");
        // The address object is kept, because the last assertion compares the booking's address
        // with this same value.
        CustomerAddress address = gson.fromJson("{\"id\":1,\"customerId\":1,\"fullAddress\":\"12 Lê Lợi, Quận 1\"}", CustomerAddress.class);
        // The address is only left pending on the address view model; the last assertion checks
        // that the fragment moved it into the booking.
        new ViewModelProvider(host).get(AddressViewModel.class).setPendingAddress(address);

        // commitNow attaches the fragment synchronously, and idling the looper then lets posted
        // LiveData updates reach the views before they are read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BookingConfirmationFragment()).commitNow();
        ShadowLooper.idleMainLooper();

        assertEquals("Nguyễn Văn An", ((TextView) host.findViewById(R.id.tvName)).getText().toString());
        // The day and the time are joined by a bullet (U+2022) with a space on each side, so
        // "09:00" gives "<day> • 09:00".
        assertEquals("2026-12-20 \u2022 09:00", ((TextView) host.findViewById(R.id.tvDateTime)).getText().toString());
        // The note is expected in the view whose id is tvPaymentMethod.
        assertEquals("Gọi trước khi đến", ((TextView) host.findViewById(R.id.tvPaymentMethod)).getText().toString());
        assertEquals(address, booking.getAddress().getValue());
    }
}
