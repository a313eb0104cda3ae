/*
 * Tests the address book opened as a user would, from the profile tab's address list row in a
 * plain FragmentActivity host. Before each test, the AddressActivity that row starts is kept in
 * book, and the test waits for StubServer's existing address. rows() reads the list's visible
 * texts; form() waits for the resumed AddAddressFragment. addAddress opens the form with "add",
 * types the contact, walks the region chooser and saves. Both tests check the visible row and the
 * addresses collection StubServer holds.
 */
package vn.fenmelio.velsaren.view.address;

import static elrinix.AddressChooserTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import elrinix.AddressDialogFragment;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.address.tab_add_address.AddAddressFragment;
import vn.fenmelio.velsaren.view.home.UserProfileFragment;

/**
 * The address book as the profile tab's address list opens it (AddressActivity): each row shows its
 * contact and place; "add" and a tapped row open the form over the list, whose save reaches the stand-in
 * and brings the user back to the book, which shows the address.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class AddressBookTest {
    private AddressActivity book;

    /** The profile tab (in a plain host, as ProfileSettingsTest has it) and its address list row. */
    @Before
    public void openTheBookFromTheProfileTab() {
        Launcher.signIn("token-1");
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserProfileFragment tab = new UserProfileFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        String label = host.getString(R.string.address_list);
        // The tab fills its rows asynchronously, so the test polls for the label before clicking
        // it.
        until(() -> Launcher.row(tab.requireView(), label) != null);
        Launcher.row(tab.requireView(), label).performClick();
        book = (AddressActivity) Launcher.start(Launcher.nextStarted(app, host));
        // Ready only once the address StubServer already holds shows as "name - phone".
        until(() -> rows().contains("Nguyễn Văn An - 0912345678"));
    }

    private List<String> rows() {
        return Launcher.visibleTexts((RecyclerView) book.findViewById(R.id.rclView));
    }

    /**
     * Waits until the form's views exist, then returns the AddAddressFragment that is resumed, so
     * a form left paused behind the current one is never picked; it throws if none is found.
     */
    private AddAddressFragment form() {
        until(() -> book.findViewById(R.id.edtContactName) != null);
        for (Fragment f : book.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddAddressFragment && f.isResumed()) return (AddAddressFragment) f;
        }
        throw new AssertionError("no address form");
    }

    private static void type(View form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    /** Saves the form and waits for the book to show the row. */
    private void save(View form, String row) {
        form.findViewById(R.id.btnNext).performClick();
        // Up to 5000 ms, because a save goes to StubServer and the list is then loaded again
        // before the row can show.
        until(() -> book.findViewById(R.id.rclView) != null && rows().contains(row), 5000);
        assertTrue(rows().toString(), rows().contains(row));
        // Saving must bring the user back to the book, not close it.
        assertFalse(book.isFinishing());
    }

    private void addAddress(String name, String phone, String street, String... region) {
        book.findViewById(R.id.btnAddNewAddress).performClick();
        AddAddressFragment form = form();
        View view = form.requireView();
        type(view, R.id.edtContactName, name);
        type(view, R.id.edtPhoneNumber, phone);
        type(view, R.id.edtAddress, street);
        view.findViewById(R.id.edtProvince).performClick();
        // Idling lets the click add the chooser, tagged "ItemPicker", to the form's child fragment
        // manager before it is looked up.
        Launcher.idle();
        AddressDialogFragment chooser = (AddressDialogFragment) form.getChildFragmentManager().findFragmentByTag("ItemPicker");
        // The places are picked in turn, one chooser step each: province, then district, then
        // ward.
        for (String place : region) pick(chooser, place);
        save(view, name + " - " + phone);
    }

    @Test
    public void addTwoAddressesTheFirstTryWithoutAName() {
        book.findViewById(R.id.btnAddNewAddress).performClick();
        View blank = form().requireView();
        type(blank, R.id.edtContactName, "");
        blank.findViewById(R.id.btnNext).performClick();
        Launcher.idle();
        // An empty name is stopped with a toast, and StubServer still holds only its one address.
        assertEquals(book.getString(R.string.tv_nhap_ten_nguoi_nhan), ShadowToast.getTextOfLatestToast());
        assertEquals(1, StubServer.collection("addresses").size());
        // Back closes the form and returns to the book, ready for the next "add".
        book.onBackPressed();
        Launcher.idle();

        addAddress("Trần Bình", "0987654321", "5 Hai Bà Trưng", "TP. Hồ Chí Minh", "Quận 1", "Phường Bến Thành");
        addAddress("Lê Chi", "0977111222", "8 Phan Đình Phùng", "Hà Nội", "Ba Đình", "Phường Phúc Xá");
        // A row shows the place as street, ward, district, province.
        assertTrue(rows().contains("8 Phan Đình Phùng, Phường Phúc Xá, Ba Đình, Hà Nội"));
        // The address StubServer held plus the two added makes 3; index 2 is the second one added.
        assertEquals(3, StubServer.collection("addresses").size());
        JsonObject second = StubServer.collection("addresses").get(2).getAsJsonObject();
        assertEquals(1, second.get("customerId").getAsInt());
        // The ward code comes from the ward picked, as StubServer lists it.
        assertEquals("00001", second.get("wardCode").getAsString());
    }

    @Test
    public void editAnAddressFromItsRow() {
        ((RecyclerView) book.findViewById(R.id.rclView)).getChildAt(0).performClick();
        View form = form().requireView();
        // Province, district and ward names each come with their own list: the user confirms once all three show.
        until(() -> Launcher.visibleTexts(form).containsAll(List.of("TP. Hồ Chí Minh", "Quận 1", "Phường Bến Nghé")));
        type(form, R.id.edtContactName, "Nguyễn Thị Hoa");
        type(form, R.id.edtPhoneNumber, "0909888777");
        save(form, "Nguyễn Thị Hoa - 0909888777");
        // An edit updates the address in place: the count stays 1 and index 0 carries the new
        // contact.
        assertEquals(1, StubServer.collection("addresses").size());
        JsonObject edited = StubServer.collection("addresses").get(0).getAsJsonObject();
        assertEquals("Nguyễn Thị Hoa", edited.get("contactName").getAsString());
        assertEquals("26734", edited.get("wardCode").getAsString());
    }
}
