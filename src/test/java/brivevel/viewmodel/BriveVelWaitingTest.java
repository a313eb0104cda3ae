/*
 * Drives BriveVelViewModel against order records seeded into StubServer's briveVelOrders
 * collection. Fetching the order detail sets the init result, and findDoctor moves the stored
 * order's popupCallInstantStatusCode from CollaboratorNotFound to AssigningCollaborator. Once the
 * record gains a doctor id and name, a second fetch builds the call model. Every step is
 * asynchronous, so each check first polls with until and only then asserts.
 */
package brivevel.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.app.Application;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.event.UserPreferences;
import app.result.EmptyResult;
import app.result.ErrorResult;
import app.result.SuccessResult;
import stubserver.StubServer;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;

/**
 * After the order is paid (BriveVelAfterSubmitActivity / the waiting sheet): the order shows, a doctor
 * is looked for, and once one accepts the call can be placed to them.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class BriveVelWaitingTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
        // Seeds order 1 with service invoice id 501, the id the tests fetch by. Its status
        // CollaboratorNotFound is the state before any doctor is sought.
        StubServer.collection("briveVelOrders").add(JsonParser.parseString("{\"id\": 1, \"mkServiceInvId\": 501, \"customerId\": 1,"
                + " \"isCurrent\": true, \"mkProductName\": \"Gọi bác sĩ ngay\", \"popupCallInstantStatusCode\": \"CollaboratorNotFound\"}"));
    }

    @Test
    public void waitForADoctorThenCallThem() {
        BriveVelViewModel vm = new BriveVelViewModel(RuntimeEnvironment.getApplication());
        vm.fetchOrderDetail(501);
        until(() -> vm.getInitResult().getValue() instanceof SuccessResult);
        assertTrue(String.valueOf(vm.getInitResult().getValue()), vm.getInitResult().getValue() instanceof SuccessResult);
        // No doctor is attached to the seeded order yet, so no call model exists.
        assertEquals(null, vm.getCallModel());

        vm.findDoctor();
        // The assign call answers no value: done is EmptyResult (a failure would be an ErrorResult).
        until(() -> vm.getFindDoctorResult().getValue() == EmptyResult.INSTANCE);
        assertEquals(EmptyResult.INSTANCE, vm.getFindDoctorResult().getValue());
        // Checks the server side of the request: the assign call rewrote the stored record's
        // status.
        assertEquals("AssigningCollaborator", StubServer.collection("briveVelOrders").get(0).getAsJsonObject()
                .get("popupCallInstantStatusCode").getAsString());

        // Editing the stored JSON in place represents a doctor accepting. The view model only sees
        // it through the refetch three lines down.
        StubServer.collection("briveVelOrders").get(0).getAsJsonObject().addProperty("doctorMilatroUserId", "doc-1");
        StubServer.collection("briveVelOrders").get(0).getAsJsonObject().addProperty("collaboratorName", "BS. Lê Thu Hà");
        vm.fetchOrderDetail(501);
        until(() -> vm.getCallModel() != null);
        assertEquals("doc-1", vm.getCallModel().getMilatroId());
        assertEquals("BS. Lê Thu Hà", vm.getCallModel().getName());
    }

    @Test
    public void anUnknownOrderGivesTheServersError() {
        BriveVelViewModel vm = new BriveVelViewModel(RuntimeEnvironment.getApplication());
        vm.fetchOrderDetail(999);
        until(() -> vm.getInitResult().getValue() instanceof ErrorResult);
        // No record has invoice id 999, so the server answers 404, and that code comes through
        // unchanged in ErrorResult.code.
        assertEquals("404", ((ErrorResult) vm.getInitResult().getValue()).code);
    }
}
