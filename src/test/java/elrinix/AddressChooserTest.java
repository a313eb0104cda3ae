/*
 * Opens AddOrEditAddressActivity as a real activity, finds its AddAddressFragment, and reaches the
 * region chooser by clicking one of the form's region fields. That click shows
 * AddressDialogFragment in the fragment's child manager under the tag "ItemPicker". The chooser's
 * steps are pages of one ViewPager (0 province, 1 district, 2 ward), so page() reads which step is
 * open and shown() returns the view of that page's fragment. openForm stores the form and its
 * fragment in fields that the other helpers read, so it must run before chooser. Rows load from
 * the server, so each test waits with until before it clicks them.
 */
package elrinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.view.address.AddOrEditAddressActivity;
import vn.fenmelio.velsaren.view.address.tab_add_address.AddAddressFragment;

/**
 * The region chooser (AddressDialogFragment) as the address form's province, district and ward fields open
 * it: ProvinceStepFragment's search, DistrictStepFragment and AddressSelectionFragment (the ward step) opened
 * on their own tab for an address being edited, and the tabs (AddressClickListener kinds 0 close, 1 province,
 * 2 district, 3 ward) that open a step only after the one before it is chosen.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class AddressChooserTest {
    /**
     * Root view of the address form, set by openForm and searched by chooser and openEditForm.
     */
    private View form;
    /**
     * The form's fragment, whose child fragment manager hosts the chooser.
     */
    private AddAddressFragment formFragment;

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    /** The address form, blank or for the address being edited (as the address list opens it). */
    private void openForm(CustomerAddress address) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AddOrEditAddressActivity.class);
        if (address != null) intent.putExtra("address", address);
        FragmentActivity activity = (FragmentActivity) Launcher.start(intent);
        // The form fragment is looked up only once btnNext exists, so the fragment is attached and
        // has a view.
        until(() -> activity.findViewById(R.id.btnNext) != null);
        // If more than one AddAddressFragment is found, the last one is kept. If none is attached,
        // formFragment stays null and the next line throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddAddressFragment) formFragment = (AddAddressFragment) f;
        }
        form = formFragment.requireView();
    }

    /** The form of an address being edited, once it shows the address's region (until its lists answer, its labels). */
    private void openEditForm() {
        // Codes and names come in pairs: "79" with "TP. Hồ Chí Minh", "760" with "Quận 1", and
        // "26734" with "Phường Bến Nghé".
        openForm(new CustomerAddress(1, 1, "Nguyễn Văn An", "12 Lê Lợi", "0912345678", "79", "TP. Hồ Chí Minh",
                "760", "Quận 1", "26734", "Phường Bến Nghé", null, true, null));
        until(() -> Launcher.visibleTexts(form).containsAll(List.of("TP. Hồ Chí Minh", "Quận 1", "Phường Bến Nghé")));
    }

    private AddressDialogFragment chooser(int field) {
        form.findViewById(field).performClick();
        // Idling lets the dialog's show transaction commit, so the tag lookup finds the fragment
        // instead of null.
        Launcher.idle();
        return (AddressDialogFragment) formFragment.getChildFragmentManager().findFragmentByTag("ItemPicker");
    }

    private static int page(AddressDialogFragment chooser) {
        return ((ViewPager) chooser.requireView().findViewById(R.id.vpMain)).getCurrentItem();
    }

    /** The view of the step the chooser shows. */
    private static View shown(AddressDialogFragment chooser) {
        ViewPager pager = chooser.requireView().findViewById(R.id.vpMain);
        // Takes the fragment from the adapter at the current index instead of searching the whole
        // chooser view, because another attached page can hold the same row texts.
        return ((AddressDialogFragment.AddressPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();
    }

    /**
     * Clicks the row in the shown step only: for a new address the district step opens on a province with a
     * blank code, whose answer (the province list) it holds behind the province step until a province is picked.
     */
    public static void pick(AddressDialogFragment chooser, String name) {
        // The rows arrive from the server after the step opens, so this polls for the row and then
        // looks it up again in the shown step to click it.
        until(() -> Launcher.row(shown(chooser), name) != null);
        Launcher.row(shown(chooser), name).performClick();
        // Idling lets the pager move or the dismissal caused by the pick finish before the caller
        // checks page or isAdded.
        Launcher.idle();
    }

    @Test
    public void theProvinceSearchNarrowsTheListAndThePickMovesOnToItsDistricts() {
        openForm(null);
        AddressDialogFragment chooser = chooser(R.id.edtProvince);
        View provinces = shown(chooser);
        until(() -> Launcher.row(provinces, "Hà Nội") != null);
        ((EditText) provinces.findViewById(R.id.edtInputKeyWord)).setText("Hà");
        Launcher.idle();
        assertNull(Launcher.row(provinces, "TP. Hồ Chí Minh"));
        pick(chooser, "Hà Nội");
        // A province pick moves the pager to index 1, and a district pick then moves it to index
        // 2.
        assertEquals(1, page(chooser));
        pick(chooser, "Ba Đình");
        assertEquals(2, page(chooser));
    }

    @Test
    public void theDistrictFieldOpensTheEditedProvincesDistricts() {
        openEditForm();
        AddressDialogFragment chooser = chooser(R.id.edtDistrict);
        // For an edited address, the district field opens straight on page 1, using the province
        // already shown on the form.
        assertEquals(1, page(chooser));
        pick(chooser, "Quận 3");
        assertEquals(2, page(chooser));
    }

    @Test
    public void theWardFieldOpensTheEditedDistrictsWardsAndThePickFillsTheForm() {
        openEditForm();
        AddressDialogFragment chooser = chooser(R.id.edtWard);
        assertEquals(2, page(chooser));
        pick(chooser, "Phường Bến Thành");
        // The ward is the last step: picking it dismisses the chooser and writes the ward's name
        // into the form's ward field.
        assertFalse(chooser.isAdded());
        assertEquals("Phường Bến Thành", ((TextView) form.findViewById(R.id.edtWard)).getText().toString());
    }

    @Test
    public void aTabOpensOnlyAfterTheStepBeforeIsChosen() {
        openForm(null);
        Application app = RuntimeEnvironment.getApplication();
        AddressDialogFragment chooser = chooser(R.id.edtProvince);
        View tabs = chooser.requireView();
        tabs.findViewById(R.id.llDistrict).performClick();
        // The district tab with no province chosen shows the empty-city toast and does not move.
        // The ward tab likewise keeps page 0.
        assertEquals(app.getString(R.string.txt_error_empty_city), ShadowToast.getTextOfLatestToast());
        tabs.findViewById(R.id.llWard).performClick();
        assertEquals(0, page(chooser));

        pick(chooser, "TP. Hồ Chí Minh");
        assertEquals(1, page(chooser));
        tabs.findViewById(R.id.llWard).performClick();
        assertEquals(app.getString(R.string.txt_error_empty_district), ShadowToast.getTextOfLatestToast());
        // The ward tab with no district chosen shows the empty-district toast and stays on the
        // district page.
        assertEquals(1, page(chooser));
        tabs.findViewById(R.id.llProvince).performClick();
        assertEquals(0, page(chooser));
        // Picking a province again after going back leads to page 1, so "Quận 1" is found on the
        // shown step.
        pick(chooser, "TP. Hồ Chí Minh");
        pick(chooser, "Quận 1");
        // Once both province and district are chosen, the tabs move freely in either direction.
        tabs.findViewById(R.id.llDistrict).performClick();
        assertEquals(1, page(chooser));
        tabs.findViewById(R.id.llWard).performClick();
        assertEquals(2, page(chooser));

        ((Toolbar) tabs.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        Launcher.idle();
        assertFalse(chooser.isAdded());
    }
}
