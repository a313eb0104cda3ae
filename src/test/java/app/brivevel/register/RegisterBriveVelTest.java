/*
 * Walks the instant-consultation flow screen by screen under Robolectric, doing each activity
 * hand-off by hand. Every started intent is taken from the shadow and launched, and each result is
 * fed back with receiveResult, because nothing delivers results otherwise. The helpers
 * paymentPageFor, pick and pay must run in that order: they share the register and payment fields,
 * so pay can return the payment page's result to the screen that started it. Setup seeds two
 * doctors into the collaborators collection, one with specialty id 4 and one with specialty id 6.
 * The tests assert which of them, if any, takes the order.
 */
package app.brivevel.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.event.EventBus2;
import app.event.EventLoginSuccess;
import app.payment5.PaymentMethodFragment;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.brivevel.PopupCallInstantStatus;
import vn.fenmelio.velsaren.view.brivevel.after.BriveVelAfterSubmitActivity;
import vn.fenmelio.velsaren.view.brivevel.after.BriveVelStatusView;
import vn.fenmelio.velsaren.view.brivevel.payment.PaymentDueDialog;
import vn.fenmelio.velsaren.view.brivevel.start.RegisterBriveVelActivity;
import vn.fenmelio.velsaren.view.camera.CameraActivity;

/**
 * An instant consultation from its first screen (RegisterBriveVelActivity): the specialties picked and the question go
 * to the payment page (BriveVelPaymentActivity), whose method row opens the method picker; the call paid for is taken
 * by a free doctor of a chosen specialty, and the screen after it (BriveVelAfterSubmitActivity) shows the call.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class RegisterBriveVelTest {
    /**
     * JUnit makes a new instance for each test, so this field is read afresh every time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by paymentPageFor and read by pay. receiveResult needs both the register activity and
     * the exact intent it started for the payment page.
     */
    private RegisterBriveVelActivity register;
    private Intent payment;

    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // Two doctors of the test's own: an ear-nose-throat doctor and an eye doctor.
        StubServer.collection("collaborators").add(JsonParser.parseString("{'id': 21, 'name': 'BS. Phạm Minh Khoa', 'doctorMilatroUserId':"
                + " 'doctor-21', 'shortMedicalDomainTypes': [{'medicalDomainTypeId': 4, 'medicalDomainName': 'Tai mũi họng'}]}"));
        // Ids 21 and 22 are the collaboratorId values the assertions later expect. Only doctor 21
        // covers specialty 4.
        StubServer.collection("collaborators").add(JsonParser.parseString("{'id': 22, 'name': 'BS. Đỗ Lan Anh', 'doctorMilatroUserId':"
                + " 'doctor-22', 'shortMedicalDomainTypes': [{'medicalDomainTypeId': 6, 'medicalDomainName': 'Mắt'}]}"));
    }

    /** Picks the specialties on the first screen, writes the question and goes on: the payment page, its options loaded. */
    private FragmentActivity paymentPageFor(String question, String... specialties) {
        register = (RegisterBriveVelActivity) Launcher.start(new Intent(app, RegisterBriveVelActivity.class));
        RecyclerView grid = register.findViewById(R.id.rclSpecialtyList);
        for (String specialty : specialties) {
            // The grid fills only after the specialties load, so each row is waited for; tapping
            // earlier would find no row.
            until(() -> Launcher.row(grid, specialty) != null);
            Launcher.row(grid, specialty).performClick();
            // Idling after each tap lets the selection's posted updates run before the next row is
            // looked up.
            ShadowLooper.idleMainLooper();
        }
        ((EditText) register.findViewById(R.id.edtDescription)).setText(question);
        register.findViewById(R.id.btnNext).performClick();
        // This is the intent the register screen started for the payment page. It is kept in the
        // field so pay can answer it.
        payment = Launcher.nextStarted(app, register);
        FragmentActivity page = (FragmentActivity) Launcher.start(payment);
        // preTransInfo becoming non-null marks the payment options as loaded. Callers read the
        // method row only after that.
        until(() -> fragment(page).getViewModel().preTransInfo != null);
        return page;
    }

    private static PaymentMethodFragment fragment(FragmentActivity page) {
        // The method fragment sits in paymentContainer; the cast fails if any other fragment is
        // hosted there.
        return (PaymentMethodFragment) page.getSupportFragmentManager().findFragmentById(R.id.paymentContainer);
    }

    /** Opens the picker from the page's method row and taps the method; the picker, once it has answered. */
    public static Activity pick(FragmentActivity page, String method) {
        page.findViewById(R.id.viewPaymentMethod).performClick();
        Intent open = Launcher.nextStarted(RuntimeEnvironment.getApplication(), page);
        Activity picker = Launcher.start(open);
        Launcher.row(picker.getWindow().getDecorView(), method).performClick();
        Launcher.idle();
        // Only a finishing picker has a result to hand back. When the tap opens something on the
        // picker instead, such as the payment-due notice, the picker stays open and is returned so
        // the caller can inspect it.
        if (picker.isFinishing()) {
            Shadows.shadowOf(page).receiveResult(open, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
            Launcher.idle();
        }
        return picker;
    }

    /** Pays on the page; the register screen gets its answer and opens the call's screen, once it shows its state. */
    private BriveVelAfterSubmitActivity pay(FragmentActivity page) {
        page.findViewById(R.id.btnConfirm).performClick();
        // The page's result code and intent are read only once the page is finishing, when its
        // result is settled.
        until(page::isFinishing);
        Shadows.shadowOf(register).receiveResult(payment, Shadows.shadowOf(page).getResultCode(), Shadows.shadowOf(page).getResultIntent());
        // The register screen answers the result by starting the after-submit screen, which is
        // launched here by hand.
        BriveVelAfterSubmitActivity call = (BriveVelAfterSubmitActivity) Launcher.start(Launcher.nextStarted(app, register));
        // A non-null state means the status view has received the order's status, so callers can
        // assert on it right away.
        until(() -> ((BriveVelStatusView) call.findViewById(R.id.statusView)).getCurrentState() != null);
        return call;
    }

    @Test
    public void aFreeDoctorOfAChosenSpecialtyTakesThePaidCall() {
        register = (RegisterBriveVelActivity) Launcher.start(new Intent(app, RegisterBriveVelActivity.class));
        // Tapping Next with no specialty picked stays on the screen and only shows a toast.
        register.findViewById(R.id.btnNext).performClick();
        assertEquals("Vui lòng chọn ít nhất một chuyên khoa", ShadowToast.getTextOfLatestToast());

        FragmentActivity page = paymentPageFor("Đau tai hai ngày", "Tai mũi họng", "Mắt");
        TextView row = page.findViewById(R.id.viewPaymentMethod);
        assertEquals(page.getString(R.string.select_payment_method), row.getHint().toString());
        // A zero height would mean the row is laid out but cannot be seen or tapped, even if its
        // hint is correct.
        assertTrue("the method row has no height", row.getHeight() > 0);
        // Paying with no method chosen: the page asks for one.
        page.findViewById(R.id.btnConfirm).performClick();
        assertEquals(page.getString(R.string.select_payment_method), ShadowToast.getTextOfLatestToast());
        // The row text changes only after pick feeds the picker's result back into the page.
        pick(page, "Ví MoMo");
        assertEquals("Ví MoMo", row.getText().toString());

        BriveVelAfterSubmitActivity call = pay(page);
        assertEquals(PopupCallInstantStatus.CollaboratorAccepted, ((BriveVelStatusView) call.findViewById(R.id.statusView)).getCurrentState());
        assertTrue(Launcher.visibleTexts(call).toString(), Launcher.visibleTexts(call).containsAll(java.util.List.of("Gọi bác sĩ ngay",
                "BS. Phạm Minh Khoa", "150.000đ")));
        JsonObject order = StubServer.collection("briveVelOrders").get(0).getAsJsonObject();
        assertEquals("Đau tai hai ngày", order.get("symptom").getAsString());
        // The ids follow the order the two rows were tapped in: the ear-nose-throat row (4), then
        // the eye row (6).
        assertEquals("[4,6]", order.get("medicalDomainTypeIds").toString());
        // The order carries the method's code, MOMO, not the display text shown in the row.
        assertEquals("MOMO", order.get("paymentMethodCode").getAsString());
        // Doctor 21 is the one seeded with specialty 4. The eye doctor 22 also matches a chosen
        // specialty, so this checks which free doctor is assigned.
        assertEquals(21, order.get("collaboratorId").getAsInt());
    }

    @Test
    public void anUnpaidTransferIsDueAndWithTheDoctorBusyNoneTakesTheNextCall() {
        // An earlier call, taken by the ear-nose-throat doctor and still to be paid by transfer.
        StubServer.collection("briveVelOrders").add(JsonParser.parseString("{'id': 1, 'mkServiceInvId': 501, 'customerId': 1, 'isCurrent': true,"
                + " 'paymentMethodCode': 'Transfer', 'collaboratorId': 21, 'popupCallInstantStatusCode': 'CollaboratorAccepted'}"));
        // The seeded order leaves doctor 21 in an accepted call, so the only doctor with specialty
        // 4 is busy when the new order comes in.
        FragmentActivity page = paymentPageFor("Ù tai", "Tai mũi họng");
        // The method last used comes chosen.
        assertEquals("Chuyển khoản / VietQR", ((TextView) page.findViewById(R.id.viewPaymentMethod)).getText().toString());

        // Choosing transfer while an earlier transfer is still unpaid makes the picker show a
        // payment-due notice instead of finishing. pick therefore returns the picker still open.
        Activity picker = pick(page, "Chuyển khoản / VietQR");
        DialogFragment due = null;
        // The notice is found by its type among the picker's fragments; no tag is relied on.
        for (Fragment f : ((FragmentActivity) picker).getSupportFragmentManager().getFragments()) {
            if (f instanceof PaymentDueDialog) due = (DialogFragment) f;
        }
        assertTrue("no payment-due notice", due != null);
        due.requireView().findViewById(R.id.btnOK).performClick();
        // OK on the notice starts the earlier call's after-submit screen, with the seeded invoice
        // id 501 as the long extra id.
        Intent earlier = Shadows.shadowOf(picker).getNextStartedActivity();
        assertEquals(BriveVelAfterSubmitActivity.class.getName(), earlier.getComponent().getClassName());
        assertEquals(501L, earlier.getLongExtra("id", 0));

        // A different method finishes the picker normally, and that method is the one paid with.
        pick(page, "ShopeePay");
        BriveVelAfterSubmitActivity call = pay(page);
        // Doctor 21 is busy and no other doctor has specialty 4, so no collaborator is found and
        // the find-doctor button is offered instead.
        assertEquals(PopupCallInstantStatus.CollaboratorNotFound, ((BriveVelStatusView) call.findViewById(R.id.statusView)).getCurrentState());
        assertEquals(View.VISIBLE, call.findViewById(R.id.btnFindDoctor).getVisibility());
    }

    /**
     * The camera screen itself needs a device: CameraView (com.otaliastudios 2.7.2, engine Camera1) binds the camera
     * only once its GL preview surface exists, which Robolectric can't make; so no photo is taken here.
     */
    @Test
    public void theAddPhotoButtonOpensTheCameraForSixPhotosAndDoneComesBackWithNone() {
        // This local variable shadows the register field. pay is not used in this test, so the
        // field stays unset.
        Activity register = Launcher.start(new Intent(app, RegisterBriveVelActivity.class));
        register.findViewById(R.id.btnAddPhoto).performClick();
        Activity camera = Launcher.start(Launcher.nextStarted(app, register));
        assertEquals(CameraActivity.class, camera.getClass());
        // The counter starts at zero out of a six-photo limit.
        assertEquals("0/6", ((TextView) camera.findViewById(R.id.tvCount)).getText().toString());

        camera.findViewById(R.id.btnDone).performClick();
        // Done finishes the camera at once with no photos. After idling, the register screen still
        // shows its add button and hides the empty photo list.
        assertTrue(camera.isFinishing());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, register.findViewById(R.id.btnAddPhoto).getVisibility());
        assertEquals(View.GONE, register.findViewById(R.id.rclPhoto).getVisibility());
    }

    @Test
    public void nextTappedTwiceSignedOutChecksTheRequestOnceAfterLogin() {
        // While signed out, each Next tap waits for login. The login event must then start the
        // check screen once, not once per tap.
        Launcher.signOut();
        register = (RegisterBriveVelActivity) Launcher.start(new Intent(app, RegisterBriveVelActivity.class));
        register.findViewById(R.id.btnNext).performClick();
        register.findViewById(R.id.btnNext).performClick();
        EventBus2.onNext(new EventLoginSuccess(0));
        Launcher.idle();
        int checks = 0;
        // Drains every started intent and counts only those whose class name is the check screen;
        // any other started screen is skipped.
        for (Intent next; (next = Shadows.shadowOf(register).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().endsWith(".CheckBriveVelActivity")) checks++;
        }
        assertEquals(1, checks);
    }
}
