/*
 * Tests AddOrEditAddressActivity started with no address, so it shows an empty AddAddressFragment.
 * fillContact types the contact and street, and form() waits for Next and returns the form
 * fragment. Next with no region must leave the activity open. The province click opens the
 * chooser, where a province, a district and a ward are picked in turn. After the ward the chooser
 * closes and the district shows in the form. Next then saves through StubServer and finishes with
 * RESULT_OK, returning a CustomerAddress whose codes and joined address are checked.
 */
package vn.fenmelio.velsaren.view.address;

import static elrinix.AddressChooserTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.event.UserPreferences;
import elrinix.AddressDialogFragment;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.view.address.tab_add_address.AddAddressFragment;

/**
 * A new address as the address book's "add" opens it (AddOrEditAddressActivity with no address):
 * Next without a region keeps the form; the province, district and ward picked in turn in
 * AddressDialogFragment's steps (the stand-in's lists) fill the form, and Next saves the address and returns it.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class NewAddressFormTest {
    @Before
    public void signedIn() {
        // The save needs a signed-in session, so every test starts with one.
        Launcher.signIn("token-1");
    }

    /** Types the contact's name, phone number and street address into the form. */
    public static void fillContact(View view) {
        ((EditText) view.findViewById(R.id.edtContactName)).setText("Trần Bình");
        ((EditText) view.findViewById(R.id.edtPhoneNumber)).setText("0987654321");
        ((EditText) view.findViewById(R.id.edtAddress)).setText("5 Hai Bà Trưng");
    }

    /** The form that AddOrEditAddressActivity shows, once its Next button is there. */
    public static AddAddressFragment form(FragmentActivity activity) {
        // Next is the last thing the form shows, so once it exists the fragment is in the manager.
        until(() -> activity.findViewById(R.id.btnNext) != null);
        AddAddressFragment form = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // If several AddAddressFragments are attached, the last one in the manager's list is
            // kept.
            if (f instanceof AddAddressFragment) form = (AddAddressFragment) f;
        }
        assertNotNull(form);
        return form;
    }

    @Test
    public void pickTheRegionAndReturnTheNewAddress() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity activity = (FragmentActivity) Launcher.start(new Intent(app, AddOrEditAddressActivity.class));
        AddAddressFragment form = form(activity);
        View view = form.requireView();
        fillContact(view);

        view.findViewById(R.id.btnNext).performClick();
        ShadowLooper.idleMainLooper();
        // With no region picked, Next neither saves nor closes the activity.
        assertFalse(activity.isFinishing());

        view.findViewById(R.id.edtProvince).performClick();
        ShadowLooper.idleMainLooper();
        // The chooser lives in the form's child fragment manager under the "ItemPicker" tag, not
        // in the activity's.
        AddressDialogFragment picker = (AddressDialogFragment) form.getChildFragmentManager().findFragmentByTag("ItemPicker");
        pick(picker, "TP. Hồ Chí Minh");
        pick(picker, "Quận 1");
        pick(picker, "Phường Bến Nghé");
        // Picking the ward is the last step: the chooser removes itself.
        assertFalse(picker.isAdded());
        assertEquals("Quận 1", ((TextView) view.findViewById(R.id.edtDistrict)).getText().toString());

        view.findViewById(R.id.btnNext).performClick();
        until(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // StubServer held one address already, so the save makes 2.
        assertEquals(2, StubServer.collection("addresses").size());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        CustomerAddress address = Shadows.shadowOf(activity).getResultIntent().getParcelableExtra("customerAddress");
        assertEquals("79", address.getProvinceCode());
        assertEquals("760", address.getDistrictCode());
        assertEquals("26734", address.getWardCode());
        // The returned address joins street, ward, district and province, in that order, with ",
        // ".
        assertEquals("5 Hai Bà Trưng, Phường Bến Nghé, Quận 1, TP. Hồ Chí Minh", address.getAddress());
    }
}
