// Library code that R8 merged into CommonUtils: a second copy of RxJava (QueueDrainHelper), Firebase Messaging
// (MessagingAnalytics) and kotlinx-coroutines internals; the served library holds the working copy.
// Kept out of the build (excluded-sources.txt).
package app.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import app.analytics.AnalyticsConnector;
import app.analytics.AnalyticsConnectorImpl;
import io.reactivex.disposables.Disposable;
import app.firebase.FirebaseApp;
import app.functiontypes.FunctionTypes;
import app.lambdas.HistoryClickHandler;
import app.notifications.NotificationPayload;
import app.observers.QueueDrainObserver;
import app.queues.PlainQueue;
import app.queues.SimpleQueue;
import io.reactivex.Observer;
import app.suspension.CoroutineSingletons;

/**
 * Static helpers with no state of their own: a queue drain loop for an observer, an analytics
 * event builder for messaging bundles, and two ways to start a suspendable block.
 */
final class CommonUtilsLibraryCopy {
    /**
     * Returns true once the drain must stop: on cancel, on an error, or when done and the queue is
     * empty. A pending error is delivered before the remaining items.
     */
    public static boolean checkTerminated(boolean done, boolean empty, Observer s, SimpleQueue sq,
                                   Disposable d, QueueDrainObserver qd) {
        // On cancel d is disposed without a null check, so callers must pass a non-null d here.
        if (qd.cancelled) {
            // On cancel, queued items are dropped, so the queue holds nothing once the stream has
            // stopped.
            sq.clear();
            d.dispose();
            return true;
        }
        // Once done, a set error clears the queue first, so items still queued are never
        // delivered.
        if (done) {
            Throwable e = qd.error;
            if (e != null) {
                sq.clear();
                if (d != null) {
                    d.dispose();
                }
                s.onError(e);
                return true;
            } else if (empty) {
                if (d != null) {
                    d.dispose();
                }
                s.onComplete();
                return true;
            }
        }
        // Reached while not done, or when done with items still queued and no error; in either
        // case draining goes on.
        return false;
    }

    /**
     * Serialised drain loop: missed counts the work requests that came in while draining, and the
     * loop repeats until leave reports none left.
     */
    public static void drainLoop(PlainQueue q, Observer a,
                          Disposable upstream, QueueDrainObserver qd) {
        // missed starts at 1, standing for this call's own entry into the loop.
        int missed = 1;

        for (; ; ) {
            // This check runs before any poll, so a cancel or a finished, empty stream ends the
            // loop at once.
            if (checkTerminated(qd.done, q.isEmpty(), a, q, upstream, qd)) {
                return;
            }

            for (; ; ) {
                // done is read before poll so that an empty poll together with done really means
                // the stream is complete.
                boolean done = qd.done;
                Object o = q.poll();

                boolean empty = o == null;

                if (checkTerminated(done, empty, a, q, upstream, qd)) {
                    return;
                }

                if (empty) {
                    break;
                }

                // Each polled item is handed to accept together with the observer, and the inner
                // loop keeps polling until the queue is empty.
                qd.accept(a, o);
            }

            // Subtracts the requests handled in this pass; a nonzero result means more arrived, so
            // draining continues.
            missed = qd.leave(-missed);
            // For example, if two more drain requests arrive during a pass that began with missed
            // 1, leave(-1) gives 2 and another pass runs with missed 2; the next leave(-2) then
            // gives 0 and the loop ends.
            if (missed == 0) {
                break;
            }
        }
    }

    /**
     * Copies the messaging metadata into the analytics event bundle. It returns early when no
     * default app exists, and a null bundle is treated as empty.
     */
    public static void logEventToAnalytics(Bundle origBundle, String fcmEventName) {
        // getInstance is called here only as a check: it throws IllegalStateException when no
        // default app exists.
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException exc) {
            Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.");
            return;
        }

        if (origBundle == null) {
            origBundle = new Bundle();
        }

        // Keys are copied into a new bundle, so the incoming bundle is never written to.
        Bundle scionBundle = new Bundle();

        String messageId = origBundle.getString("google.c.a.c_id");
        // The message id and composer name need only be non-null, while the label and channel
        // below must also be non-empty.
        if (messageId != null) {
            scionBundle.putString("_nmid", messageId);
        }

        String composerName = origBundle.getString("google.c.a.c_l");
        if (composerName != null) {
            scionBundle.putString("_nmn", composerName);
        }

        String serviceName = origBundle.getString("google.c.a.m_l");
        if (!TextUtils.isEmpty(serviceName)) {
            scionBundle.putString("label", serviceName);
        }

        String icon = origBundle.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(icon)) {
            scionBundle.putString("message_channel", icon);
        }

        String from = origBundle.getString("from");
        // Only topic senders are recorded; any other sender is dropped.
        if (from == null || !from.startsWith("/topics/")) {
            from = null;
        }
        if (from != null) {
            scionBundle.putString("_nt", from);
        }

        // The value must fit an int, so a digit string above 2147483647 also fails to parse and is
        // left out.
        String timestampMillis = origBundle.getString("google.c.a.ts");
        if (timestampMillis != null) {
            try {
                // A timestamp that does not parse is logged and left out, and the event is still
                // sent.
                scionBundle.putInt("_nmt", Integer.parseInt(timestampMillis));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e);
            }
        }

        String udt = null;
        // udt is read only when the key is present, and a present key holding a non-string value
        // gives null from getString.
        if (origBundle.containsKey("google.c.a.udt")) {
            udt = origBundle.getString("google.c.a.udt");
        }

        if (udt != null) {
            try {
                scionBundle.putInt("_ndt", Integer.parseInt(udt));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e);
            }
        }

        String messageType = NotificationPayload.isNotification(origBundle) ? "display" : "data";
        // The message type is attached only to receive and foreground events.
        if ("_nr".equals(fcmEventName) || "_nf".equals(fcmEventName)) {
            scionBundle.putString("_nmc", messageType);
        }

        // 3 is Log.DEBUG, so the payload is printed only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Logging to scion event=" + fcmEventName + " scionPayload=" + scionBundle);
        }

        // The connector comes from the default app's component lookup, and a non-null result must
        // be an AnalyticsConnectorImpl or the cast throws.
        AnalyticsConnector analytics = (AnalyticsConnector) FirebaseApp.getInstance().get(AnalyticsConnector.class);
        if (analytics != null) {
            ((AnalyticsConnectorImpl) analytics).logEvent("fcm", fcmEventName, scionBundle);
        } else {
            Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing");
        }
    }

    /**
     * Runs block at once with completion; a thrown error resumes completion as a failure, and a
     * suspended result leaves completion to be resumed later.
     */
    public static final void invokeSelectBlock(Object receiver, kotlinx.coroutines.selects.c_2 completion, kotlinx.coroutines.flow.l_2 block) {
        Object result;
        try {
            FunctionTypes.checkArity(2, block);
            // block gets receiver and then completion, so after suspending it can resume
            // completion itself.
            result = block.invoke(receiver, completion);
        } catch (Throwable e) {
            // A throw becomes a failure result, so the error reaches completion through resumeWith
            // and is not thrown from here.
            completion.resumeWith(ResultUnwrapper.createFailure(e));
            return;
        }

        // A result that is not the suspended marker goes straight to resumeWith, so the call
        // completes synchronously.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            completion.resumeWith(result);
        }

    }

    /**
     * Starts block without dispatching. It returns the suspended marker when the block suspends or
     * the launcher state is still pending, otherwise it unboxes the result or throws the failure
     * it holds.
     */
    public static final Object startUndispatched(kotlinx.coroutines.internal.t_2 launcher, kotlinx.coroutines.internal.t_2 launcher2, HistoryClickHandler block) {
        try {
            Object mj;
            try {
                FunctionTypes.checkArity(2, block);
                // The arguments go in the reverse of the parameter order: launcher2 first, then
                // launcher.
                mj = block.invoke(launcher2, launcher);
            } catch (Throwable e) {
                // A thrown error is wrapped as a completed failure state and not rethrown here.
                mj = new kotlinx.coroutines.q_2(e, false);
            }
            Object state;
            // The || short-circuits, so a suspended block never reaches launcher.G, and state
            // stays unassigned on that path.
            if (mj == CoroutineSingletons.COROUTINE_SUSPENDED || (state = launcher.G(mj)) == CompletionStates.PENDING) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }

            if (state instanceof kotlinx.coroutines.q_2) {
                throw ((kotlinx.coroutines.q_2) state).a;
            }

            // Any other state is unboxed and returned as the block's value.
            return CompletionStates.unbox(state);
        }
        catch (Throwable throwable) {
            throw CommonUtils.rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrow(e); the method never
        // returns normally.
        throw (T) thrown;
    }
}
