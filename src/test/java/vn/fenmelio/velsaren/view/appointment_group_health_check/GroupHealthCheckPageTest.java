/*
 * Covers the group health check booking page end to end. The page is reached through the home
 * navigator's banner handling. Its package, clinic, day and time are changed through their sheets,
 * and the order built from those choices is checked in the stub server. A second test recreates
 * the activity after a package change and checks that the choice survives through the
 * activity-scoped view model. Sheets are found as child fragments of the page fragment. Every
 * click that changes the view model is followed by an idle, so the views have updated before the
 * assertions.
 */
package vn.fenmelio.velsaren.view.appointment_group_health_check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.click.BookingHealthCheckFragment;
import app.home.ScreenNameNavigator;
import app.result.SuccessResult;
import app.sheets.ChangePackageSheet;
import app.sheets.ClinicPickerDialog;
import app.velsaren.listeners.TimeSlotPickerDialog;
import kotlin.Unit;
import obnotia.AppointmentGroupHealthCheckViewModel;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ScreenMetaData;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen;

/**
 * A group health check banner (ScreenNameNavigator, GroupHealthCheckPayment) opens the booking page for its
 * clinic id: the package is changed in ChangePackageSheet, the clinic in ClinicPickerDialog, tomorrow and a slot
 * in TimeSlotPickerDialog, and the order then carries what was picked.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class GroupHealthCheckPageTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // One free slot, 08:00-09:00. The order's start and end times come from it.
        StubServer.collection("timeSlots").add(JsonParser.parseString("{\"startTimeName\": \"08:00\", \"endTimeName\": \"09:00\", \"isFull\": false}"));
        // Adds a second package whose clinic list starts with Ba Đình and also holds Quận 1 with
        // addressMappingId 4. Picking the package switches to its first clinic, and picking Quận 1
        // afterwards is what makes the order carry mapping 4.
        StubServer.collection("providerServices").add(JsonParser.parseString("{\"serviceId\": 2, \"serviceCode\": \"KSK2\", \"serviceName\": \"Gói nâng cao\", \"salePrice\": 2000000, \"salePriceDisplay\": \"2.000.000đ\", \"clinics\": ["
                + "{\"clinicId\": 2, \"clinicCode\": \"CL002\", \"clinicName\": \"Phòng khám VelsaRen Ba Đình\", \"fullAddress\": \"5 Phan Đình Phùng, Ba Đình\", \"salePrice\": 2000000, \"salePriceDisplay\": \"2.000.000đ\"},"
                + "{\"clinicId\": 1, \"clinicCode\": \"CL001\", \"clinicName\": \"Phòng khám VelsaRen Quận 1\", \"fullAddress\": \"12 Lê Lợi, Quận 1\", \"addressMappingId\": 4, \"salePrice\": 2000000, \"salePriceDisplay\": \"2.000.000đ\"}]}"));
    }

    /**
     * Runs pending work first so a sheet just opened by a click is attached. It then returns the
     * first child fragment of the page with the given type. When none is open it throws an
     * AssertionError naming the type, so the test fails here rather than on a null later.
     */
    private static <T extends Fragment> T sheet(Fragment page, Class<T> type) {
        Launcher.idle();
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " open");
    }

    @Test
    public void pickAPackageAClinicAndATimeThenBook() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Handles a home top banner for GroupHealthCheckPayment with 1 as its id, which the test
        // expects to arrive as the clinicId extra. The callback returns Unit.INSTANCE because it
        // is a Kotlin function type.
        new ScreenNameNavigator(home).handleScreen(ScreenMetaData.Companion.caseHomeTopBanner(ServiceScreen.GroupHealthCheckPayment, false, "", 1),
                Collections.emptySet(), null, null, null, null, null, (screen, data) -> Unit.INSTANCE);
        // The navigator only starts an intent. The intent is read back and launched by hand so the
        // page runs with exactly what the navigator put in it.
        Intent intent = Launcher.nextStarted(RuntimeEnvironment.getApplication(), home);
        assertNotNull("no page started", intent);
        assertEquals(AppointmentGroupHealthCheckPaymentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("clinicId", -1));
        AppointmentGroupHealthCheckPaymentActivity activity = (AppointmentGroupHealthCheckPaymentActivity) Launcher.start(intent);
        AppointmentGroupHealthCheckViewModel vm = new ViewModelProvider(activity).get(AppointmentGroupHealthCheckViewModel.class);
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(page instanceof BookingHealthCheckFragment);
        TextView clinicName = activity.findViewById(R.id.txtClinicName);
        // Waits for the initial load. The page starts on clinic Quận 1 with package id 1, before
        // any sheet is used.
        until(() -> "Phòng khám VelsaRen Quận 1".equals(clinicName.getText().toString()));
        assertEquals("the examination package", 1, activity.getExaminationService().getServiceId());

        // The package: the sheet lists both, the second one is picked.
        activity.findViewById(R.id.txtChangePackage).performClick();
        ChangePackageSheet packages = sheet(page, ChangePackageSheet.class);
        Launcher.row(packages.requireView(), "Gói nâng cao").performClick();
        Launcher.idle();
        assertEquals(2, vm.getSelectedServiceItem().getServiceId());
        assertEquals("Gói nâng cao", ((TextView) activity.findViewById(R.id.txtServiceName)).getText().toString());
        // Changing the package resets the clinic to the new package's first clinic, Ba Đình, which
        // is why Quận 1 has to be picked again below.
        assertEquals("Phòng khám VelsaRen Ba Đình", clinicName.getText().toString());

        // The clinic: the picker lists the package's two clinics, Quận 1 is picked.
        activity.findViewById(R.id.containerAddress).performClick();
        ClinicPickerDialog clinics = sheet(page, ClinicPickerDialog.class);
        Launcher.row(clinics.requireView(), "Phòng khám VelsaRen Quận 1").performClick();
        Launcher.idle();
        // The clinic is checked both in the view model and on screen, since createOrder below
        // reads the clinic's ids from the view model's LiveData.
        assertEquals("CL001", vm.getSelectedClinicLive().getValue().getClinicCode());
        assertEquals("Phòng khám VelsaRen Quận 1", clinicName.getText().toString());

        // Tomorrow, then the time: the picker confirms the slot.
        activity.findViewById(R.id.llTomorrow).performClick();
        String tomorrow = tomorrow();
        // The date is compared as a yyyy-MM-dd string. The time slots are loaded for that day
        // afterwards, so the time picker is opened only once getTimeSlots holds a value.
        assertEquals(tomorrow, vm.getSelectedDate().getValue());
        until(() -> vm.getTimeSlots().getValue() != null);
        activity.findViewById(R.id.containerPickTime).performClick();
        TimeSlotPickerDialog picker = sheet(page, TimeSlotPickerDialog.class);
        // With no row tapped, the test expects confirming to leave the only slot, 08:00, selected.
        picker.requireView().findViewById(R.id.btnConfirm).performClick();
        Launcher.idle();
        assertEquals("08:00", vm.getSelectedTimeSlot().getValue().getStartTimeName());
        assertEquals("08:00", ((TextView) activity.findViewById(R.id.tvPickTime)).getText().toString());

        // The booking as the payment step makes it from the page's choices.
        vm.setSelectedPaymentMethod(new Gson().fromJson("{\"code\": \"COMPANY\", \"parentCode\": \"COMPANY\"}", PaymentMethod.class));
        vm.createOrder(vm.getSelectedServiceItem().getServiceId(), vm.getSelectedClinicLive().getValue().getAddressMappingId(),
                vm.getSelectedClinicLive().getValue().getClinicId(), 0);
        // The result arrives asynchronously. The assertion message prints it, so a failure shows
        // which result came back.
        until(() -> vm.getCreateOrderResult().getValue() != null);
        assertTrue(String.valueOf(vm.getCreateOrderResult().getValue()), vm.getCreateOrderResult().getValue() instanceof SuccessResult);
        // The newest order is the last element of the collection, so orders stored earlier do not
        // affect the checks.
        JsonObject order = StubServer.collection("serviceOrders").get(StubServer.collection("serviceOrders").size() - 1).getAsJsonObject();
        assertEquals(2, order.get("serviceId").getAsInt());
        assertEquals(1, order.get("headClinicId").getAsInt());
        assertEquals(4, order.get("addressMappingId").getAsInt());
        // Start and end join the picked day with the slot's times and no seconds, for example
        // tomorrow + "T08:00" to tomorrow + "T09:00".
        assertEquals(tomorrow + "T08:00", order.get("appStartTime").getAsString());
        assertEquals(tomorrow + "T09:00", order.get("appEndTime").getAsString());
    }

    @Test
    public void thePackagePickedStaysWhenTheScreenTurns() {
        // The page is built directly with the clinicId extra, and it is kept under a controller so
        // it can be recreated.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppointmentGroupHealthCheckPaymentActivity.class).putExtra("clinicId", 1);
        ActivityController<AppointmentGroupHealthCheckPaymentActivity> controller =
                Robolectric.buildActivity(AppointmentGroupHealthCheckPaymentActivity.class, intent).setup();
        AppointmentGroupHealthCheckPaymentActivity activity = controller.get();
        TextView clinicName = activity.findViewById(R.id.txtClinicName);
        until(() -> "Phòng khám VelsaRen Quận 1".equals(clinicName.getText().toString()));
        assertEquals("the examination package's first clinic", "Phòng khám VelsaRen Quận 1", clinicName.getText().toString());
        activity.findViewById(R.id.txtChangePackage).performClick();
        Launcher.row(sheet(activity.getSupportFragmentManager().findFragmentById(R.id.container), ChangePackageSheet.class).requireView(), "Gói nâng cao").performClick();
        Launcher.idle();

        // recreate() simulates a configuration change. The new instance shares the same ViewModel
        // store, so the package and clinic must be shown again from the view model rather than
        // from the old views.
        AppointmentGroupHealthCheckPaymentActivity turned = controller.recreate().get();
        Launcher.idle();
        assertEquals(2, new ViewModelProvider(turned).get(AppointmentGroupHealthCheckViewModel.class).getSelectedServiceItem().getServiceId());
        assertEquals("Gói nâng cao", ((TextView) turned.findViewById(R.id.txtServiceName)).getText().toString());
        assertEquals("Phòng khám VelsaRen Ba Đình", ((TextView) turned.findViewById(R.id.txtClinicName)).getText().toString());
    }

    /**
     * Adds one day to the current date. DAY_OF_YEAR carries over at year end, for example from 31
     * December to 1 January. Locale.US keeps the digits ASCII.
     */
    private static String tomorrow() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }
}
