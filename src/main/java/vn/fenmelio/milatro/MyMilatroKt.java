/*
 * Stores an incoming call and its video flag on CallService's companion before starting the
 * service, then opens IncomingCallActivity with the same video flag as the "videoCall" extra.
 */
package vn.fenmelio.milatro;

import android.content.Context;
import android.content.Intent;

import com.milatro.call.MilatroCall2;

import vn.fenmelio.milatro.call.CallService;
import vn.fenmelio.milatro.call.IncomingCallActivity;

/** MyMilatro's top-level helpers. */
public final class MyMilatroKt {
    private MyMilatroKt() {
    }

    /** Hands an incoming call to CallService (which rings it) and opens the incoming-call screen. */
    public static void receiveIncomingCall(Context context, MilatroCall2 call) {
        CallService.Companion.setIncomingCall(call);
        CallService.Companion.setVideoCall(call.isVideoCall());
        CallService.Companion.start(context, true, 0);
        Intent intent = new Intent(context, IncomingCallActivity.class);
        intent.putExtra("videoCall", call.isVideoCall());
        // Needed because the context passed in need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
