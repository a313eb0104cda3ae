/*
 * Runs the customer's call flows end to end against ChatServer and StubServer: each test rings,
 * answers, declines or dials, then drives the call screens by clicks and polls with until.
 * connectedChat signs in, starts the chat, sets the remote view, connects MyMilatro and binds
 * CallService's binder, so every call screen finds a service. stop disconnects the doctor's
 * client, clears the remote view, stops the chat, and puts back VelsaRenApplication.instance and
 * AppInitializer.isIncomingCall. The doctor's side is a second MilatroClient, made by
 * doctorOnline, whose invites land in doctorRinging through a proxy listener. ring dials from that
 * client and hands the customer's copy of the call to MilatroEventHandler.
 */
package vn.fenmelio.milatro.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.fenmelio.velsaren.Settle.until;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;
import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall2;
import com.milatro.listener.MilatroConnectionListener;
import com.milatro.video.MilatroVideoTrack;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.call.tasks.MilatroEventHandler;
import app.calllog.CallLogTest;
import app.calllog.CommunicationLog;
import app.core.AppInitializer;
import app.payment4.AppUtils;
import chat.OpenChatKt;
import stubserver.ChatServer;
import stubserver.StubServer;
import vn.fenmelio.milatro.CallStarter;
import vn.fenmelio.milatro.MilatroPrefManager;
import vn.fenmelio.milatro.MilatroEvent;
import vn.fenmelio.milatro.MyMilatro;
import vn.fenmelio.milatro.MyMilatroKt;
import vn.fenmelio.milatro.call.fragment.AudioConversationFragment;
import vn.fenmelio.milatro.call.fragment.ConnectingCallFragment;
import vn.fenmelio.milatro.call.fragment.IncomingCallFragment;
import vn.fenmelio.milatro.call.fragment.VideoConversationFragment;
import vn.fenmelio.milatro.call.state.StreamState;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.VelsaRenApplication;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.chat.view.ConversationActivity;
import vn.fenmelio.velsaren.view.market_place.order_history.OrderHistoryActivity;
import vn.fenmelio.velsaren.view.market_place.order_history.OrderHistoryTest;

/**
 * Calls with a doctor, against the chat server stand-in. A doctor's call, made from the doctor's app through the
 * server, reaches the signed-in customer (the chat client's event goes to the app's MilatroEventHandler): the ringing
 * screen's remote view names the caller, accepting shows the audio or video conversation, whose notices name the caller, and
 * hanging up there ends the call; declining closes the screen; a call the doctor ends before the answer closes it and
 * is a missed call in the call log; without the microphone the ringing screen asks for it (CallPermissionsActivity),
 * and a refusal for good is not asked again. From the chat, the call button (once the backend says the service allows calls) rings
 * the doctor until hang-up; so does a doctor's service sheet's (once the backend says the service calls through Milatro),
 * and its connecting screen names the doctor. A call from the app rings the doctor's client
 * through the server; the doctor answers, each side gets the other's track through the call's room on the server,
 * each side's mute reaches the other, and the customer's hang-up ends the call on both sides. A call whose room
 * the server does not know ends once accepted, with a notice.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class CallScreensTest {
    /**
     * The Robolectric application. It is the context for both clients, and its shadow holds the
     * permissions and the started activities and services.
     */
    private Application app;
    /** The doctor's app, online once a test needs it, and the calls the server's invites ring on it. */
    private MilatroClient doctor;
    /**
     * Copy-on-write lists, so a callback that adds an entry while the test iterates or polls
     * cannot cause a ConcurrentModificationException.
     */
    private final List<MilatroCall2> doctorRinging = new CopyOnWriteArrayList<>();
    /** The calls the doctor's app made. */
    private final List<MilatroCall2> doctorCalls = new CopyOnWriteArrayList<>();
    /**
     * The instance found before the test. stop() restores it, because the constructor in
     * velsaRen() replaces it.
     */
    private VelsaRenApplication before;

    /** The app's own Application, made on the test's one (its constructor sets instance, which stop() puts back). */
    private VelsaRenApplication velsaRen() {
        VelsaRenApplication velsaRen = new VelsaRenApplication();
        try {
            // attachBaseContext is protected on ContextWrapper, so reflection is used. Attaching
            // the test application as base context gives the new instance resources and system
            // services without running its onCreate.
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(velsaRen, app);
        } catch (ReflectiveOperationException e) {
            // A reflection failure is turned into an unchecked exception, so the test fails at
            // once.
            throw new IllegalStateException(e);
        }
        return velsaRen;
    }

    @Before
    public void connectedChat() {
        app = RuntimeEnvironment.getApplication();
        before = VelsaRenApplication.instance;
        Launcher.signIn("token-1");
        Launcher.startChat();
        // What VelsaRenApplication.onCreate sets after the signature check.
        MyMilatro.setCallRemoteView(new AppUtils());
        // As the sign-in connects the chat with the token the backend gives (PhoneAuthViewModel.checkUser).
        MyMilatro.connect(ChatServer.token("customer-1"), null);
        until(() -> MyMilatro.isConnected, 10000);
        // Runs last, so the service binding is in place before any test opens a call screen.
        callService();
    }

    /** The system binds BaseCallActivity to a CallService it starts for the call; here the service's own binder is handed over. */
    private void callService() {
        CallService service = Robolectric.buildService(CallService.class).create().get();
        // Every bindService for CallService's component now connects to this service's binder, so
        // a call screen's getCallService() returns this live service.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CallService.class), service.onBind(null));
    }

    @After
    public void stop() throws Exception {
        // Only tests that brought the doctor online have set doctor.
        if (doctor != null) doctor.disconnect();
        MyMilatro.setCallRemoteView(null);
        Launcher.stopChat();
        // Puts back the instance that velsaRen()'s constructor replaced, so later tests see the
        // earlier one.
        VelsaRenApplication.instance = before;
        // Reset after each test, because a ring in this test may have set the shared static flag.
        AppInitializer.isIncomingCall = false;
    }

    private void doctorOnline() {
        doctor = new MilatroClient(app);
        // The proxy records only onIncomingCall2, adding each ringing call; every other callback
        // is ignored.
        doctor.setConnectionListener(listener(MilatroConnectionListener.class, (name, args) -> {
            if (name.equals("onIncomingCall2")) doctorRinging.add((MilatroCall2) args[0]);
        }));
        doctor.connect(ChatServer.token("doctor-7"));
        // Waits up to 10 s for the doctor's client to connect, so nothing is dialled before it is
        // online.
        until(doctor::isConnected, 10000);
    }

    /**
     * The doctor's call from the doctor's app, which sends the caller's name (none: null); the chat client makes it from
     * the server's invite, and the app takes it (MilatroEventHandler, which VelsaRenApplication.onCreate sets on the chat's
     * events after the check; its VelsaRenApplication here is made as MainShellTest's, onCreate not run).
     */
    private IncomingCallActivity ring(boolean video, String name) {
        // Brings the doctor online on the first ring of a test only, so repeated rings in one test
        // reuse one client.
        if (doctor == null) doctorOnline();
        // The doctor's phone has its microphone and camera, whatever the customer's phone has.
        boolean granted = app.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // As the app dials (CallService.startCall).
        MilatroCall2 dialled = new MilatroCall2(doctor, "doctor-7", "customer-1");
        dialled.setVideoCall(video);
        // A name is sent as a small JSON object in the call's custom data. With null nothing is
        // set, and the screen then calls the caller "User", as the video test expects.
        if (name != null) dialled.setCustom("{\"name\": \"" + name + "\"}");
        dialled.makeCall(null);
        doctorCalls.add(dialled);
        // Waits up to 5 s until the server has given the dial a room and the customer's client
        // holds a call with the same id; that call is looked up next.
        until(() -> dialled.room != null && MyMilatro.getClient().getCall2sByCallId().containsKey(dialled.getCallId()), 5000);
        assertTrue(dialled.room != null);
        // Denies again only if the customer lacked the microphone at the start; a test that
        // granted it beforehand keeps the grant.
        if (!granted) Shadows.shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        MilatroCall2 call = MyMilatro.getClient().getCall2sByCallId().get(dialled.getCallId());
        assertEquals(video, call.isVideoCall());
        // Calling the handler directly delivers the incoming-call event. It must start both the
        // ringing activity and CallService, and the next two lines take them from the shadow in
        // that order.
        new MilatroEventHandler(velsaRen()).invoke(new MilatroEvent.IncomingCall(call));
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(CallService.class.getName(), Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Builds and starts the ringing activity from the intent that the handler started.
        return (IncomingCallActivity) Launcher.start(started);
    }

    private static Fragment shown(FragmentActivity screen) {
        // The call screens swap their state fragments (ringing, connecting, audio, video) in
        // fragment_container, so this is how each test reads which state is shown.
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** What the call screen's remote view (AppUtils, in the remote container) shows, once it is laid out to be read. */
    private static List<String> remote(Activity screen) {
        View container = screen.findViewById(R.id.remote_fragment_container);
        // A height of 0 or 1 means the remote view is not laid out, so its texts would not yet
        // count as visible.
        assertTrue("remote view height " + container.getHeight(), container.getHeight() > 1);
        return Launcher.visibleTexts(container);
    }

    @Test
    public void acceptTheCallTalkThenHangUp() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        IncomingCallActivity screen = ring(false, "BS. Vũ Thanh Tùng");
        assertTrue(shown(screen) instanceof IncomingCallFragment);
        // The ringing screen names the doctor who calls.
        assertEquals(List.of("BS. Vũ Thanh Tùng"), remote(screen));
        // The screen has bound to the service registered by callService(), so the later steps that
        // go through the service can run.
        assertTrue(screen.getCallService() != null);

        // Accepting replaces the ringing fragment with the audio conversation only once the call
        // connects, so the test polls for up to 4 s.
        screen.findViewById(R.id.button_accept_call).performClick();
        until(() -> shown(screen) instanceof AudioConversationFragment, 4000);
        assertTrue(String.valueOf(shown(screen)), shown(screen) instanceof AudioConversationFragment);
        // The doctor mutes: the notice names the caller.
        TextView micOff = screen.findViewById(R.id.text_mic_off);
        // Auto-send is turned on before muting, so the doctor's mute goes out as a media-state
        // event to the customer's call.
        doctorCalls.get(0).setAutoSendTrackMediaStateChangeEvent(true);
        doctorCalls.get(0).mute(true);
        until(micOff::isShown, 5000);
        // The notice is the caller's name, from the call's custom data, followed by "đang tắt
        // Micro".
        assertEquals("BS. Vũ Thanh Tùng đang tắt Micro", micOff.getText().toString());

        screen.findViewById(R.id.button_hangup_call).performClick();
        // Runs the hang-up's posted work. Afterwards the screen is finishing and CallService no
        // longer reports a call.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertFalse(CallService.Companion.getInCall());
    }

    @Test
    public void acceptAVideoCallShowsTheVideoConversation() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // The phones' front camera (camera2), which the video calls capture.
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        Shadows.shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        Shadows.shadowOf(front).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        Shadows.shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", front);
        // The doctor's app sends no name: the caller is "User".
        IncomingCallActivity screen = ring(true, null);
        assertEquals(List.of("User"), remote(screen));
        screen.findViewById(R.id.button_accept_call).performClick();
        until(() -> shown(screen) instanceof VideoConversationFragment, 4000);
        assertTrue(String.valueOf(shown(screen)), shown(screen) instanceof VideoConversationFragment);
        // The camera notice is already filled when the video screen appears, using the fallback
        // caller name.
        assertEquals("User đang tắt Camera", ((TextView) screen.findViewById(R.id.text_cam_off)).getText().toString());
        // The doctor's video takes its view once the customer's call has the doctor's track.
        ViewGroup remote = screen.findViewById(R.id.remote_video_view);
        // The remote view gets a child only after the doctor's track arrives, so the test waits up
        // to 5 s and then expects exactly one.
        until(() -> remote.getChildCount() > 0, 5000);
        assertEquals(1, remote.getChildCount());
        screen.findViewById(R.id.button_hangup_call).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void callTheDoctorFromTheChatRingsUntilHangUp() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The customer's service with the doctor, which the chat asks about (v1/MarketPlaces/check-mkService-available).
        StubServer.collection("doctorServices").add(JsonParser.parseString("{\"customerOwnerId\": 1, \"collaboratorId\": 7,"
                + " \"doctorMilatroUserId\": \"doctor-7\", \"currentMKServiceInvId\": 5, \"canCall\": true, \"canChat\": true, \"canVideo\": true}"));
        // The chat with the doctor, as the app opens it; it asks the server what the service allows.
        OpenChatKt.openChat(MyMilatro.getClient(), app, "doctor-7", intent -> Unit.INSTANCE);
        Intent[] started = new Intent[1];
        // The chat activity starts only after the server answers, so the next started activity is
        // polled for up to 5 s. The one-element array carries the value out of the lambda.
        until(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null, 5000);
        ConversationActivity chat = (ConversationActivity) Launcher.start(started[0]);
        // The call button is clicked only after the availability has arrived, since
        // serviceAvailability is null until then.
        until(() -> chat.chatFragment.serviceAvailability != null, 5000);
        assertEquals("doctor-7", chat.chatFragment.serviceAvailability.getDoctorMilatroUserId());

        chat.findViewById(R.id.imvCallAudio).performClick();
        // The click must start CallService before the outgoing screen, and the screen's intent
        // carries the doctor's id as "opponent".
        assertEquals(CallService.class.getName(), Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent call = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("doctor-7", call.getStringExtra("opponent"));
        OutgoingCallActivity screen = (OutgoingCallActivity) Launcher.start(call);
        assertTrue(shown(screen) instanceof ConnectingCallFragment);
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.element_set_audio_buttons).getVisibility());
        // The status text begins with the ringing phrase once the dial is under way; polled for up
        // to 2 s.
        until(() -> ((TextView) screen.findViewById(R.id.hanging_text)).getText().toString().startsWith("Đang đổ chuông"), 2000);
        assertTrue(((TextView) screen.findViewById(R.id.hanging_text)).getText().toString().startsWith("Đang đổ chuông"));
        screen.findViewById(R.id.button_hangup_call_audio).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertFalse(CallService.Companion.getInCall());
    }

    @Test
    public void callTheDoctorFromTheirServiceSheetNamesThemWhileItConnects() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        doctorOnline();
        // A paid service of the test's own with doctor-7, whose service (v1/MarketPlaces/check-mkService-available)
        // is called through Milatro.
        StubServer.collection("mkOrders").add(JsonParser.parseString("{'mkServiceInvId': 41, 'customerId': 1, 'mkProductName':"
                + " 'Gói tư vấn tiểu đường', 'supplierUserName': 'BS. Phan Quốc Bảo', 'milatroUserId': 'doctor-7', 'statusCode': 'New',"
                + " 'orderStatus': 'New', 'isUsed': false, 'isPaid': true, 'isActive': true, 'paymentMethodCode': 'MOMO'}"));
        // nextStepInChatEnum CALL_MILATRO is the backend's answer that the service calls through
        // the chat client. The string '41' names the same order as the order's mkServiceInvId 41.
        StubServer.collection("doctorServices").add(JsonParser.parseString("{'customerOwnerId': 1, 'doctorMilatroUserId': 'doctor-7',"
                + " 'currentMKServiceInvId': '41', 'nextStepInChatEnum': 'CALL_MILATRO', 'canCall': true, 'canChat': true, 'canVideo': true}"));
        Activity history = Launcher.start(new Intent(app, OrderHistoryActivity.class).putExtra("pageIndex", 0).putExtra("pageSize", 10));
        View sheet = OrderHistoryTest.open(history, "Gói tư vấn tiểu đường");

        // The sheet's row labelled action_call dials. Launcher.nextStarted returns the intent that
        // the history screen started.
        Launcher.row(sheet, history.getString(R.string.action_call)).performClick();
        Intent call = Launcher.nextStarted(app, history);
        assertEquals("doctor-7", call.getStringExtra("opponent"));
        OutgoingCallActivity screen = (OutgoingCallActivity) Launcher.start(call);
        assertTrue(shown(screen) instanceof ConnectingCallFragment);
        // The connecting screen names the doctor called; the call rings the doctor, for this service.
        assertEquals(List.of("BS. Phan Quốc Bảo"), remote(screen));
        until(() -> !doctorRinging.isEmpty(), 5000);
        assertEquals("customer-1", doctorRinging.get(0).getFrom());
        // The doctor's invite carries the order's id, 41, as objectSourceId in its custom data,
        // which ties the call to this service.
        assertEquals(41, JsonParser.parseString(doctorRinging.get(0).getCustomDataFromYourServer()).getAsJsonObject().get("objectSourceId").getAsInt());
        // hangUp is called on the screen directly to end the dial.
        screen.hangUp();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
    }

    /** The permission screen the ringing screen opens (1 s after it shows) while the microphone is not granted. */
    private CallPermissionsActivity askedForTheMicrophone(IncomingCallActivity screen) {
        // The ringing screen opens the permission screen about a second after it shows, so the
        // next activity it starts is polled for up to 3 s.
        Intent[] ask = new Intent[1];
        until(() -> (ask[0] = Shadows.shadowOf(screen).getNextStartedActivity()) != null, 3000);
        assertEquals(CallPermissionsActivity.class.getName(), ask[0].getComponent().getClassName());
        CallPermissionsActivity gate = (CallPermissionsActivity) Launcher.start(ask[0]);
        // The permission screen's first requested permission must be the microphone.
        assertEquals(Manifest.permission.RECORD_AUDIO, Shadows.shadowOf(gate).getLastRequestedPermission().requestedPermissions[0]);
        return gate;
    }

    @Test
    public void withoutTheMicrophoneTheRingingScreenAsksForIt() {
        CallPermissionsActivity gate = askedForTheMicrophone(ring(false, "BS. Lê Thu Hà"));
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A result of 0 is PERMISSION_GRANTED, so the permission screen finishes with RESULT_OK.
        gate.onRequestPermissionsResult(CallPermissionActivityKt.PERMISSION_CODE, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{0});
        assertTrue(gate.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(gate).getResultCode());
    }

    @Test
    public void anInterruptedMicrophoneRequestIsNoGrant() {
        // Not refused for good yet (the shared MilatroPrefManager keeps another test's refusal).
        MilatroPrefManager.getInstance(app).save(Manifest.permission.RECORD_AUDIO, true);
        IncomingCallActivity screen = ring(false, "BS. Lê Thu Hà");
        CallPermissionsActivity gate = askedForTheMicrophone(screen);
        // Empty arrays are what Android delivers when the request is interrupted. The permission
        // screen treats this as no grant and finishes with RESULT_CANCELED.
        gate.onRequestPermissionsResult(CallPermissionActivityKt.PERMISSION_CODE, new String[0], new int[0]);
        assertTrue(gate.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(gate).getResultCode());
        // Declined, so that no call is left ringing (CallService.inCall) for the tests after.
        screen.findViewById(R.id.button_reject_call).performClick();
        until(screen::isFinishing, 3000);
    }

    @Test
    public void aMicrophoneRefusedForGoodIsAskedNoMore() {
        CallPermissionsActivity gate = askedForTheMicrophone(ring(false, "BS. Lê Thu Hà"));
        // A result of -1 is PERMISSION_DENIED. This denial is the refusal for good that the next
        // ring must respect.
        gate.onRequestPermissionsResult(CallPermissionActivityKt.PERMISSION_CODE, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{-1});
        assertTrue(gate.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(gate).getResultCode());

        IncomingCallActivity next = ring(false, "BS. Lê Thu Hà");
        // Waits out 1.5 s, longer than the ringing screen's one-second delay before it would ask.
        until(() -> false, 1500);
        // Drains every activity the new ringing screen started and fails if any of them is the
        // permission screen.
        for (Intent started; (started = Shadows.shadowOf(next).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(started), started.getComponent() != null
                    && CallPermissionsActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void callsTheDoctorEndsWhileTheyRingAreMissedCallsInTheLog() {
        // Sets up the application's work through CallLogTest before any call is logged, so the
        // sync at the end can read the log.
        CallLogTest.workManager(app);
        for (int call = 0; call < 2; call++) {
            // The first call's service stopped with it: the next call has a new one.
            if (call > 0) callService();
            IncomingCallActivity screen = ring(false, "BS. Lê Thu Hà");
            // CallService reports a call in progress once the ringing starts; the test waits up to
            // 3 s.
            until(() -> CallService.Companion.getInCall(), 3000);
            // Back does not leave the ringing screen.
            screen.onBackPressed();
            assertFalse(screen.isFinishing());
            // The doctor hangs up the latest dial before the customer answers, which is what makes
            // each ring a missed call.
            doctorCalls.get(doctorCalls.size() - 1).hangup(null);
            until(screen::isFinishing, 5000);
            assertTrue(screen.isFinishing());
            assertFalse(CallService.Companion.getInCall());
        }
        // The log as the app syncs it on its next start in the foreground.
        CallLogTest.sync(app);
        // After two loops, the log holds a single entry for doctor-7, with 2 in the position the
        // two missed calls fill and 0 in the others.
        assertEquals(List.of(new CommunicationLog("doctor-7", 2, 0, 0)), CallLogTest.logs(app));
    }

    @Test
    public void declineTheCall() {
        IncomingCallActivity screen = ring(false, "BS. Lê Thu Hà");
        screen.findViewById(R.id.button_reject_call).performClick();
        until(screen::isFinishing, 3000);
        assertTrue(screen.isFinishing());
        // Declining must also clear CallService's in-call flag, or a later test would start with a
        // call still ringing.
        assertFalse(CallService.Companion.getInCall());
    }

    @Test
    public void aCallFromTheAppRingsTheDoctorWhoAnswersEachHearsTheOthersMuteAndTheHangUpEndsItOnBothSides() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The doctor's app, online: the server's invite rings it, and its call's states are kept.
        doctorOnline();
        // Filled by the listener on the doctor's call: the states that call goes through, and the
        // customer's audio on/off values it hears.
        List<MilatroCall2.SignalingState> doctorStates = new CopyOnWriteArrayList<>();
        List<Boolean> customerAudio = new CopyOnWriteArrayList<>();

        // The customer calls the doctor as the doctor's page does (CallStarter.startCall): the call screen dials.
        CallStarter.startCall(app, "doctor-7", false, null, null);
        // CallStarter starts the outgoing screen. Its intent is taken from the shadow and
        // launched, and the screen dials on start.
        OutgoingCallActivity screen = (OutgoingCallActivity) Launcher.start(Shadows.shadowOf(app).getNextStartedActivity());
        // The invite reaches the doctor's client through the server, so the test polls for up to 5
        // s.
        until(() -> !doctorRinging.isEmpty(), 5000);
        MilatroCall2 call = doctorRinging.get(0);
        assertEquals("customer-1", call.getFrom());
        assertEquals("doctor-7", call.getTo());
        assertTrue(CallService.Companion.getInCall());

        // The doctor answers: the customer's screen shows the conversation, and each side's call gets the other's
        // track through the call's room on the server. The customer hangs up: the end reaches the doctor's call too.
        call.setCallListener(listener(MilatroCall2.MilatroCallListener.class, (name, args) -> {
            // onSignalingStateChange passes the new state at index 1. onTrackMediaStateChange
            // passes the media type at index 1 and the enabled flag at index 2, and only audio
            // values are kept.
            if (name.equals("onSignalingStateChange")) doctorStates.add((MilatroCall2.SignalingState) args[1]);
            if (name.equals("onTrackMediaStateChange") && args[1] == MilatroVideoTrack.MediaType.AUDIO) customerAudio.add((Boolean) args[2]);
        }));
        // The listener is set before answering, so the ANSWERED state cannot be missed.
        call.answer(null);
        until(() -> doctorStates.contains(MilatroCall2.SignalingState.ANSWERED), 5000);
        until(() -> shown(screen) instanceof AudioConversationFragment, 5000);
        assertTrue(String.valueOf(shown(screen)), shown(screen) instanceof AudioConversationFragment);
        // Waits up to 10 s for two things: the customer's service reports the remote stream on,
        // and the doctor's call holds the customer's track.
        until(() -> screen.getCallService().getStreamState().getValue() == StreamState.RemoteOn.INSTANCE && call.remoteTrack != null, 10000);
        assertEquals(StreamState.RemoteOn.INSTANCE, screen.getCallService().getStreamState().getValue());
        assertEquals("customer-1", call.remoteTrack.getUserId());

        // The customer turns the microphone off: the doctor's call hears the audio disabled. The doctor mutes (the
        // doctor's app sends its media states): the customer's screen says the doctor's microphone is off.
        TextView micOff = screen.findViewById(R.id.text_mic_off);
        assertFalse(micOff.isShown());
        screen.findViewById(R.id.toggle_mic).performClick();
        // (The screen's restored mic state, on at its start, may reach the doctor before.)
        until(() -> customerAudio.contains(false), 5000);
        // Only the last value must be off, whatever earlier "on" values arrived.
        assertEquals(Boolean.FALSE, customerAudio.get(customerAudio.size() - 1));
        call.setAutoSendTrackMediaStateChangeEvent(true);
        call.mute(true);
        until(micOff::isShown, 5000);
        assertTrue(micOff.isShown());
        assertEquals(Boolean.FALSE, screen.getCallService().getMicMediaState().getValue());
        screen.hangUp();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertFalse(CallService.Companion.getInCall());
        // The customer's hang-up must reach the doctor's call as ENDED. The exact list shows that
        // no other state came between ANSWERED and ENDED.
        until(() -> doctorStates.contains(MilatroCall2.SignalingState.ENDED), 5000);
        assertEquals(List.of(MilatroCall2.SignalingState.ANSWERED, MilatroCall2.SignalingState.ENDED), doctorStates);
    }

    @Test
    public void aCallWhoseRoomTheServerDoesNotKnowEndsOnceAcceptedWithANotice() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A call the server never made: once it is answered, the server refuses to let the customer into its room.
        MyMilatroKt.receiveIncomingCall(app, new MilatroCall2(MyMilatro.getClient(), "call-1", "doctor-7", "customer-1"));
        IncomingCallActivity screen = (IncomingCallActivity) Launcher.start(Shadows.shadowOf(app).getNextStartedActivity());
        screen.findViewById(R.id.button_accept_call).performClick();
        until(screen::isFinishing, 5000);
        assertTrue(screen.isFinishing());
        // The refusal shows this toast text and removes the call from the client's map of calls by
        // id.
        assertEquals("không thể kết nối dịch vụ", ShadowToast.getTextOfLatestToast());
        assertFalse(CallService.Companion.getInCall());
        assertFalse(MyMilatro.getClient().getCall2sByCallId().containsKey("call-1"));
    }

    /** A listener of the given kind that hands each call (its method's name and arguments) to calls. */
    private static <T> T listener(Class<T> kind, BiConsumer<String, Object[]> calls) {
        // A dynamic proxy implements the listener interface. Object's methods are answered here:
        // equals compares identity, hashCode uses the identity hash, and toString returns
        // "listener".
        return kind.cast(Proxy.newProxyInstance(kind.getClassLoader(), new Class<?>[]{kind}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "listener";
            }
            // Every interface method is reported by its name and argument array and returns null,
            // which suits void callbacks.
            calls.accept(method.getName(), args);
            return null;
        }));
    }
}
