// Library code that R8 merged into PaymentCallback: a second copy of androidx.navigation 2.4+ internals (case 0:
// Navigator.navigate over back-stack entries; case 1: FragmentNavigator.attachObservers; the served library holds
// the working copy) and of PayMe wallet SDK internals (handleResponse and cases 6 up: e-wallet detect, credit-card
// 3-D Secure link, fee query; no registry serves PayMe, its stand-ins in stubs/java answer unpaid). Nothing makes
// these kinds. Kept out of the build (excluded-sources.txt).
package app.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.chat.action.ChatActionController;
import app.clipboard.ModalBottomSheet;
import app.clipboard.PaymeController;
import app.clipboard.PaymeLauncher;
import app.payment.PaymentDetail;
import app.payment.TransactionRecord;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import camera.tasks.ActionRunnable;
import com.google.android.material.datepicker.EventPosting;
import events.FeeEvent;
import flows.PaymentFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import functions.ErrorCallback;
import payment2.LoadingDialogFragment;
import settings.AppSettings;
import upload.ReturnUrlWebViewClient;
import java.util.Objects;
import java.util.Set;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Both entry points switch on kind. invoke sends kinds 0 and 1 to navigation and lifecycle
 * handling and every other kind to handleResponse. The fields payload, target and context are cast
 * to different types per kind, so each kind needs the matching objects stored, or a
 * ClassCastException follows.
 */
final class PaymentCallbackLibraryCopy {
    /**
     * Picks the parser by kind: 6 reads OpenEWallet.Payment.Detect and may start a payment flow, 7
     * reads CreditCardLink.AuthCreditCard and may load its HTML form, and any other kind reads
     * Utility.GetFee. Each path either returns nothing or throws.
     */
    public final void handleResponse(JSONObject jsonObject) {
        try {
            switch (kind) {
                case 6:
                    {
                        // For kind 6, payload must be a LoadingDialogFragment. It is dismissed
                        // before parsing, so it closes even when the reply is malformed.
                        DialogFragment loadingDialog = (LoadingDialogFragment) payload;
                        loadingDialog.dismiss();
                        // A missing object makes the chained calls throw NullPointerException,
                        // which is rethrown unchanged below.
                        JSONObject detect = jsonObject.optJSONObject("OpenEWallet").optJSONObject("Payment")
                                .optJSONObject("Detect");
                        // The opt getters fall back to defaults instead of throwing: an absent
                        // string becomes empty, amount and storeId become 0, and a missing
                        // succeeded becomes false, which leads to the failure branch.
                        String action = detect.optString("action");
                        detect.optString("message");
                        String note = detect.optString("note");
                        int amount = detect.optInt("amount");
                        String orderId = detect.optString("orderId");
                        long storeId = detect.optLong("storeId");
                        String userName = detect.optString("userName");
                        boolean succeeded = detect.optBoolean("succeeded");
                        String type = detect.optString("type");
                        // On failure the bottom sheet is shown on the FragmentManager held in
                        // target, and no payment starts.
                        if (!succeeded) {
                            loadingDialog.dismiss();
                            new ModalBottomSheet().show((FragmentManager) target, "ModalBottomSheet");
                        } else {
                            // optLong returns 0 for an absent storeId, so 0 is treated as no
                            // store.
                            Long storeIdOrNull = storeId == 0 ? null : Long.valueOf(storeId);
                            String accountId = AppSettings.session.accountId;
                            // optString yields the text "null" for a JSON null, so that text is
                            // mapped back to null.
                            String userNameOrNull = Objects.equals(userName, "null") ? null : userName;
                            // Absent values end up as null for storeId and userName but stay 0 for
                            // amount. Example: storeId 0 and userName "null" give a detail with
                            // both as null.
                            PaymentDetail detail = new PaymentDetail(action, amount, note, orderId, storeIdOrNull, type,
                                    accountId, userNameOrNull);
                            new PaymeLauncher();
                            FragmentManager fragmentManager = (FragmentManager) target;
                            // For kind 6, target must be a FragmentManager and context the
                            // pay-code String handed to the flow.
                            String payCode = (String) context;
                            PaymentFlow flow = new PaymentFlow(27);
                            // The flag is set before the flow starts.
                            AppSettings.state.paymentStarted = true;
                            // Success and error go to the shared static handlers of
                            // PaymeController, so every flow started here reports to the same
                            // callbacks.
                            Function1 onSuccess = PaymeController.onSuccess;
                            ErrorCallback onError = PaymeController.onError;
                            flow.start(fragmentManager, detail, true, payCode, onSuccess, onError);
                        }
                        return;
                    }
                // Kind 7 has three outcomes: success with isAuth opens the returned HTML in a
                // WebView, success without isAuth calls target with null, and failure posts the
                // message.
                case 7:
                    {
                        // A missing object throws NullPointerException, which is rethrown
                        // unchanged below.
                        JSONObject auth = jsonObject.optJSONObject("CreditCardLink").optJSONObject("AuthCreditCard");
                        boolean succeeded = auth.optBoolean("succeeded");
                        String html = auth.optString("html");
                        String message = auth.optString("message");
                        String referenceId = auth.optString("referenceId");
                        boolean isAuth = auth.optBoolean("isAuth");
                        if (succeeded) {
                            if (isAuth) {
                                // The no-argument Handler uses the calling thread's Looper, so
                                // this must run on a Looper thread. The runnable fires 7 seconds
                                // later with the reference id.
                                new Handler().postDelayed(new ActionRunnable(this, referenceId, 29), 7000L);
                                // For kind 7, context must be a Context because the WebView is
                                // built from it, and target must be a Function1 for the branch
                                // without isAuth.
                                Context webContext = (Context) context;
                                WebView view = new WebView(webContext);
                                WebSettings settings = view.getSettings();
                                // JavaScript must be enabled, or the onload handler that submits
                                // the form would not run.
                                settings.setJavaScriptEnabled(true);
                                // The returned form is submitted as soon as the page loads.
                                String page = "<html><body onload=\"document.forms[0].submit();\">" + html + "</html>,";
                                // The content is loaded from a string, not a URL. The base URL
                                // only gives the page an origin.
                                view.loadDataWithBaseURL("x-data://base", page, "text/html", "UTF-8", null);
                                WebSettings settings1 = view.getSettings();
                                settings1.setDomStorageEnabled(true);
                                // The client receives this object and the same referenceId as the
                                // delayed runnable.
                                view.setWebViewClient(new ReturnUrlWebViewClient(this, referenceId));
                            } else {
                                ((Function1) target).invoke(null);
                            }
                        } else {
                            // On failure the server message is posted on the default EventBus.
                            EventPosting.post(4, message, EventBus.getDefault());
                        }
                        return;
                    }
                // Any kind other than 6 and 7 is treated as a fee reply, so an unexpected kind
                // also lands here.
                default:
                    {
                        // Unlike the other kinds, get* throws JSONException on missing fields, and
                        // it is rethrown unchanged.
                        JSONObject feeResponse = jsonObject.getJSONObject("Utility").getJSONObject("GetFee");
                        boolean succeeded = feeResponse.getBoolean("succeeded");
                        String message = feeResponse.getString("message");
                        // On success, target (a Function0) is called only after the sticky event
                        // is posted, so it can read the new fee. On failure, the ErrorCallback in
                        // context gets the fee object, the fixed code -6 and the message.
                        if (succeeded) {
                            // The fee is required and nested as fee.fee. state and the second
                            // message read are optional and default to empty strings.
                            int fee = feeResponse.getJSONObject("fee").getInt("fee");
                            String state = feeResponse.optString("state");
                            String message1 = feeResponse.optString("message");
                            // Requires a sticky FeeEvent posted earlier. Without one,
                            // getStickyEvent returns null and this throws.
                            int previousAmount = EventBus.getDefault().getStickyEvent(FeeEvent.class).amount;
                            // For WALLET payments the total is the fee itself. Otherwise the
                            // previous sticky amount is carried over.
                            int total = Objects.equals(((TransactionRecord) payload).paymentType, "WALLET") ? fee : previousAmount;
                            // For this kind, payload must be a TransactionRecord. Example: type
                            // WALLET with fee 15 builds FeeEvent(state, 15, 15, message). Any
                            // other type with a previous amount of 200 builds FeeEvent(state, 15,
                            // 200, message).
                            EventBus bus = EventBus.getDefault();
                            // Replaces the sticky event, so later reads see the new fee and total.
                            bus.postSticky(new FeeEvent(state, fee, total, message1));
                            ((Function0) target).invoke();
                        } else {
                            ((ErrorCallback) context).onError(feeResponse, -6, message);
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions as they are, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 0 returns a BackStackEntry or null, and every other kind returns Unit. Kinds 6 and up
     * pass the argument on as a JSONObject.
     */
    public final Object invoke(Object state) {
        switch (kind) {
            case 0:
                {
                    // For kind 0, payload is the navigator and target the navigation options, and
                    // context is handed to EventPosting.accept just before navigating.
                    BackStackEntry entry = (BackStackEntry) state;
                    BackStackEntry result = null;
                    Destination destination = entry.destination;
                    // The instanceof test is false for null too, so an entry with no destination
                    // gives null instead of a failed cast.
                    if (!(destination instanceof Destination)) {
                        destination = null;
                    }
                    // Without a destination, null is returned and neither EventPosting.accept nor
                    // the navigator is called.
                    if (destination != null) {
                        DestinationNavigator navigator = (DestinationNavigator) payload;
                        Bundle arguments = entry.getArguments();
                        NavigationOptions options = (NavigationOptions) target;
                        EventPosting.accept(context);
                        Destination navigated = navigator.navigate(destination, arguments, options);
                        // A null result from navigate leaves the result null.
                        if (navigated != null) {
                            // If navigation lands on the same destination, the existing entry is
                            // reused. Otherwise a new entry is made with merged arguments.
                            result = Objects.equals(navigated, destination)
                                    ? entry
                                    : navigator.getState().createBackStackEntry(navigated, navigated.mergeArguments(entry.getArguments()));
                        }
                    }
                    return result;
                }
            // Kind 1 acts only for a non-null lifecycle owner. payload is the controller, target
            // the fragment, and context the back-stack entry given to the observer factory.
            case 1:
                if ((LifecycleOwner) state != null) {
                    ChatActionController controller = ((ChatActionController) payload);
                    Set activeTags = controller.getActiveTags();
                    Fragment fragment = ((Fragment) target);
                    // Skips fragments whose tag is already active, so an observer is not added
                    // twice.
                    if (!CollectionsKt.contains(activeTags, fragment.getTag())) {
                        // getViewLifecycleOwner throws when the fragment has no view, so this path
                        // needs the fragment's view to exist.
                        Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
                        // Adds the observer only in CREATED, STARTED or RESUMED.
                        if (((LifecycleRegistry) lifecycle).getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
                            lifecycle.addObserver((LifecycleObserver) controller.observerFactory.invoke(((BackStackEntry) context)));
                        }
                    }
                }
                return Unit.INSTANCE;
            // Kinds 6, 7 and the rest all go to handleResponse, which switches on kind again to
            // choose the parser. An argument that is not a JSONObject throws ClassCastException.
            case 6:
                handleResponse(((JSONObject) state));
                return Unit.INSTANCE;
            case 7:
                handleResponse(((JSONObject) state));
                return Unit.INSTANCE;
            default:
                handleResponse(((JSONObject) state));
                return Unit.INSTANCE;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
