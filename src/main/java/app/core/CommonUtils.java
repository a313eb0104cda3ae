package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsConnector;
import app.analytics.AnalyticsConnectorImpl;
import app.checks.Intrinsics;
import app.disposables.Disposable;
import app.firebase.FirebaseApp;
import app.functiontypes.FunctionTypes;
import kotlin.jvm.functions.Function0;
import app.lambdas.HistoryClickHandler;
import app.notifications.NotificationPayload;
import app.observers.QueueDrainObserver;
import app.queues.PlainQueue;
import app.queues.SimpleQueue;
import app.reactive.Observer;
import app.common.ExecuteTask;
import app.suspension.CoroutineSingletons;
import vn.fenmelio.velsaren.ai.R;

/**
 * Mixed static helpers: byte packing, queue draining, messaging analytics and coroutine start
 * helpers.
 */
public abstract class CommonUtils {
    public final static int[] FINDER_ATTRS;
    public final static int[] VIEWFINDER_ATTRS;
    public final static int[] BARCODE_VIEW_ATTRS;

    static {
        // Order matters because styled attribute lookups read these arrays by index.
        FINDER_ATTRS = new int[]{R.attr.zxing_framing_rect_height, R.attr.zxing_framing_rect_width, R.attr.zxing_preview_scaling_strategy, R.attr.zxing_use_texture_view};
        VIEWFINDER_ATTRS = new int[]{R.attr.zxing_possible_result_points, R.attr.zxing_result_view, R.attr.zxing_viewfinder_laser, R.attr.zxing_viewfinder_laser_visibility, R.attr.zxing_viewfinder_mask};
        BARCODE_VIEW_ATTRS = new int[]{R.attr.zxing_scanner_layout};
    }

    /**
     * Writes four bytes at pos, lowest byte first; for example 0x01020304 becomes 04 03 02 01. The
     * caller must leave room for four bytes.
     */
    public static void writeIntLittleEndian(final byte[] data, final int value, int pos) {
        data[pos++] = (byte) value;
        data[pos++] = (byte) (value >>> 8);
        data[pos++] = (byte) (value >>> 16);
        data[pos++] = (byte) (value >>> 24);
    }

    public static int readIntLittleEndian(final byte[] data, int pos) {
        // Each byte is masked so sign extension does not spill into higher bits; the top byte
        // needs no mask because the shift by 24 drops the extra bits.
        return data[pos++] & 255 | data[pos++] << 8 & 65280 | data[pos++] << 16 & (255 << 16) | data[pos] << 24;
    }

    /**
     * Returns true once the drain must stop: on cancel, on an error, or when done and the queue is
     * empty. A pending error is delivered before the remaining items.
     */
    public static boolean checkTerminated(boolean done, boolean empty, Observer s, SimpleQueue sq,
                                   Disposable d, QueueDrainObserver qd) {
        // On cancel d is disposed without a null check, so callers must pass a non-null d here.
        if (qd.cancelled) {
            sq.clear();
            d.dispose();
            return true;
        }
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
        return false;
    }

    /**
     * Serialised drain loop: missed counts the work requests that came in while draining, and the
     * loop repeats until leave reports none left.
     */
    public static void drainLoop(PlainQueue q, Observer a,
                          Disposable upstream, QueueDrainObserver qd) {
        int missed = 1;

        for (; ; ) {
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

                qd.accept(a, o);
            }

            // Subtracts the requests handled in this pass; a nonzero result means more arrived, so
            // draining continues.
            missed = qd.leave(-missed);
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
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException exc) {
            Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.");
            return;
        }

        if (origBundle == null) {
            origBundle = new Bundle();
        }

        Bundle scionBundle = new Bundle();

        String messageId = origBundle.getString("google.c.a.c_id");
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

        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Logging to scion event=" + fcmEventName + " scionPayload=" + scionBundle);
        }

        AnalyticsConnector analytics = (AnalyticsConnector) FirebaseApp.getInstance().get(AnalyticsConnector.class);
        if (analytics != null) {
            ((AnalyticsConnectorImpl) analytics).logEvent("fcm", fcmEventName, scionBundle);
        } else {
            Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing");
        }
    }

    /**
     * Posts block to the UI thread only while the fragment is shown and attached and its activity
     * is alive; in any other state the call does nothing.
     */
    public static final void runOnUiThreadIfAttached(Fragment fragment, Function0 block) {
        Intrinsics.checkNotNull(fragment, "<this>");
        if (!fragment.isDetached() && !fragment.isRemoving() && !fragment.isHidden()) {
            final Activity activity = fragment.getActivity();
            if (activity != null) {
                final ExecuteTask task = new ExecuteTask(29, fragment, block);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(task);
                }
            }
        }
    }

    /**
     * Returns true only when the extras set the analytics flag to "1"; direct boot deliveries
     * never count.
     */
    public static boolean hasAnalyticsFlag(Intent intent) {
        boolean enabled = false;
        if (intent == null) {
            return false;
        }

        if ("com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            return false;
        }

        final Bundle bundle = intent.getExtras();
        if (bundle != null) {
            return "1".equals(bundle.getString("google.c.a.e"));
        }

        return enabled;
    }

    /**
     * Runs block at once with completion; a thrown error resumes completion as a failure, and a
     * suspended result leaves completion to be resumed later.
     */
    public static final void invokeSelectBlock(Object receiver, kotlinx.coroutines.selects.c_2 completion, kotlinx.coroutines.flow.l_2 block) {
        Object result;
        try {
            FunctionTypes.checkArity(2, block);
            result = block.invoke(receiver, completion);
        } catch (Throwable e) {
            completion.resumeWith(ResultUnwrapper.createFailure(e));
            return;
        }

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
                mj = block.invoke(launcher2, launcher);
            } catch (Throwable e) {
                // A thrown error is wrapped as a completed failure state and not rethrown here.
                mj = new kotlinx.coroutines.q_2(e, false);
            }
            Object state;
            if (mj == CoroutineSingletons.COROUTINE_SUSPENDED || (state = launcher.G(mj)) == CompletionStates.PENDING) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }

            if (state instanceof kotlinx.coroutines.q_2) {
                throw ((kotlinx.coroutines.q_2) state).a;
            }

            return CompletionStates.unbox(state);
        }
        catch (Throwable throwable) {
            throw CommonUtils.rethrow(throwable);
        }
    }

    /**
     * Null sorts before any value, and two nulls compare equal.
     */
    public static final int compareNullable(Comparable a, Comparable b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }

    /**
     * Maps the orientation codes 3 to 8 to rotation in degrees; any other code gives 0. The paired
     * codes are the mirrored forms of the same rotation.
     */
    public static int orientationToDegrees(int orientation) {
        switch (orientation) {
            case 3:
            case 4:
                return 180;
            case 5:
            case 6:
                return 90;
            case 7:
            case 8:
                return 270;
        }
        return 0;
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
