/*
 * Reacts to each Milatro client event by comparing it against the Connected and Disconnected
 * singletons and then by type. Connected starts a reconnect schedule, initializes AppInitializer
 * and marks the connection as up. IncomingCall fills AppInitializer's static caller fields and
 * then hands the call to receiveIncomingCall. CallEnded is passed to the nested CallEndedHandler,
 * which works out the call direction and whether it was missed, posts both flags to the
 * application's liveData, sends a call summary message for outgoing calls and may start dialog
 * coroutines. Every path returns Unit.
 */
package app.call.tasks;

import android.util.Log;

import app.core.AppInitializer;
import app.core.JsonUtils;
import app.dialog2.BoolPair;
import app.brivevel.waiting.BriveVelWaitingSheet;
import app.ui.dialog.CallNotReachableDialog;

import com.google.gson.Gson;
import com.milatro.call.MilatroCall2;

import connection.ConnectionStatus;

import kotlin.Unit;

import incoming.IncomingCallHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import app.attrs.ToastUtils;

import vn.fenmelio.velsaren.VelsaRenApplication;
import vn.fenmelio.velsaren.chat.model.MetaDataCall;
import vn.fenmelio.velsaren.chat.model.PackageMedicalServiceChat;
import vn.fenmelio.velsaren.chat.model.PackageMedicalServiceChatKt;
import vn.fenmelio.milatro.MyMilatro;
import vn.fenmelio.milatro.MyMilatroKt;
import vn.fenmelio.milatro.MilatroEvent;

/**
 * Handles Milatro client events: connection state, incoming calls and ended calls. Any other
 * event is ignored.
 */
public final class MilatroEventHandler extends Lambda implements Function1 {
    /**
     * The application passed into every action. It is never replaced, so all events from one
     * handler act on the same application.
     */
    public final VelsaRenApplication application;

    public MilatroEventHandler(VelsaRenApplication application) {
        super(1);
        this.application = application;
    }

    @Override
    public Object invoke(Object obj) {
        MilatroEvent event = (MilatroEvent) obj;
        // Connected is matched by equality with its singleton instance, and the other events are
        // tested only when this fails.
        boolean areEqual = Intrinsics.areEqual(event, MilatroEvent.Connected.INSTANCE);

        if (!areEqual) {
            VelsaRenApplication application = this.application;

            // A disconnect is only logged. ConnectionStatus is not reset here.
            if (Intrinsics.areEqual(event, MilatroEvent.Disconnected.INSTANCE)) {
                Log.d("CallDebug", "milatro event: Disconnected");
            } else if (event instanceof MilatroEvent.IncomingCall) {
                MilatroEvent.IncomingCall incomingCall = (MilatroEvent.IncomingCall) event;
                // An incoming call whose state is already ENDED is dropped silently, and none of
                // the static caller fields change.
                if (incomingCall.getCall().getState() != MilatroCall2.SignalingState.ENDED) {
                    // Caller details come from the custom data sent by the server; missing or bad data falls back to defaults
                    JSONObject customData;
                    try {
                        customData = new JSONObject(incomingCall.getCall().getCustomDataFromYourServer());
                    } catch (Exception e) {
                        customData = new JSONObject();
                    }
                    String name = JsonUtils.getStringOrNull("name", customData);
                    // A missing or non-string name becomes "User". A missing avatar is replaced by
                    // a fixed image URL in the same way.
                    String callerName = name == null ? "User" : name;
                    String avatar = JsonUtils.getStringOrNull("avatar", customData);
                    String callerAvatar = avatar == null
                            ? "https://previews.123rf.com/images/yupiramos/yupiramos1607/yupiramos160705616/59613224-doctor-avatar-profile-isolated-icon-vector-illustration-graphic-.jpg"
                            : avatar;
                    // These static fields are all set before receiveIncomingCall runs, so anything
                    // it opens can read this caller's name, avatar and video flag.
                    AppInitializer.callerName = callerName;
                    // The call screens name this caller while the flag is set (AppUtils.opponentName).
                    AppInitializer.isIncomingCall = true;
                    AppInitializer.callerAvatar = callerAvatar;
                    AppInitializer.isVideoCall = incomingCall.getCall().isVideoCall();
                    Log.d("CallDebug", "milatro event: receive IncomingCall");
                    IncomingCallHandler.Companion.setCallDialogShown(true);
                    MyMilatroKt.receiveIncomingCall(application, incomingCall.getCall());
                }
            } else if (event instanceof MilatroEvent.CallEnded) {
                Intrinsics.checkNotNullExpressionValue(event, "it");
                MilatroEvent.CallEnded callEnded = (MilatroEvent.CallEnded) event;
                CallEndedHandler.invoke(application, callEnded);
            }

        } else {
            Log.d("CallDebug", "milatro event: Connected");
            VelsaRenApplication app = this.application;
            // Passes 7000 to scheduleReconnect, and this happens before AppInitializer.initialize
            // and before the connection is marked as up.
            app.scheduleReconnect(7000);
            AppInitializer.initialize(app);
            ConnectionStatus.setConnected(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Static entry point for a finished call. The application and the ended-call event are its
     * only inputs.
     */
    public static final class CallEndedHandler {
        public static final void invoke(VelsaRenApplication application, MilatroEvent.CallEnded callEnded) {
            VelsaRenApplication app = application;

            boolean isOutgoing;
            MyMilatro milatro = MyMilatro.INSTANCE;
            // The call is outgoing unless the local client's user id equals the callee id. If this
            // device was the callee, the call counts as incoming.
            isOutgoing = !Intrinsics.areEqual(milatro.getClient().getUserId(), callEnded.getCalleeId());

            // Outgoing call that was rejected, or that never started more than 10 s after its start time
            boolean isMissed = isOutgoing && (callEnded.isRejected() || !callEnded.isStarted() && System.currentTimeMillis() - callEnded.getStartTime() > 10000L);

            if (!isOutgoing) {
                // The waiting sheet's call id is reset to 0 only for incoming calls.
                BriveVelWaitingSheet.Companion.setCallId(0L);
            }

            CallNotReachableDialog.Companion.setConfirmed(false);
            // Observers of liveData receive the direction first and the missed flag second.
            // postValue allows this to run off the main thread.
            app.liveData.postValue(new BoolPair(
                    isOutgoing,
                    isMissed

            ));


            CoroutineScope scope = GlobalScope.INSTANCE;

            MetaDataCall metaData;

            if (isOutgoing) {
                PackageMedicalServiceChat chat = new PackageMedicalServiceChat(
                        (new Gson()).toJson(metaData = new MetaDataCall(
                                callEnded.isVideoCall(),
                                callEnded.isStarted(),
                                (new SimpleDateFormat("HH:mm", Locale.US)).format(new Date(callEnded.getStartTime())),

                                callEnded.getDuration()
                        )),
                        (metaData).isVideo() ? "CALL_VIDEO_INIT" : "CALL_AUDIO_INIT",
                        "", null, null
                );
                // The summary message goes to the callee's conversation, which is why only
                // outgoing calls send one.
                milatro.sendJsonMessageToConversation(callEnded.getCalleeId(), PackageMedicalServiceChatKt.createMessageServiceChat(chat));
                if (isMissed && !AppInitializer.isReady) {
                    // Runs only for a missed outgoing call while AppInitializer.isReady is false.
                    // DelayedDialogShower is handed to ToastUtils.B with the main dispatcher.
                    ToastUtils.B(scope, MainDispatcherLoader.dispatcher, new DelayedDialogShower(app, null), 2);
                }
            }

            if (callEnded.isStarted()) {
                // Runs for any started call, incoming or outgoing, and is independent of the
                // missed-call branch above.
                ToastUtils.B(scope, MainDispatcherLoader.dispatcher, new CallEndedDialogShower(app, callEnded, isOutgoing, null), 2);
            }

        }

    }
}
