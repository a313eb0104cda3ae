/*
 * Drives what happens when a new prescription arrives, either as a NewPrescription or as
 * notification data. It marks the popup as shown on the server, shows NewPrescriptionDialog, and
 * puts further screens behind the FlowablePin. Each PIN request passes two Kotlin functions: a
 * one-argument one that gets an int result, where 1 shows a toast, and a no-argument one that
 * opens the next activity (pharmacy booking, prescription detail or examination session). Every
 * PIN-gated step skips its request when pin is null.
 */
package app.prescription3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import api2.ApiProvider;

import app.adapter2.ClickHandler;
import app.attrs.ToastUtils;
import app.callbacks.IndexedCallback;
import app.event.AppGlobals;
import app.event.AppUtils;
import app.listeners2.ServiceResultConsumer;

import df.h_2;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.model.NewPrescription;
import vn.fenmelio.velsaren.model.NotificationData;
import vn.fenmelio.velsaren.model.response.MedicalRecordV2;
import vn.fenmelio.velsaren.view.medical_record_v3.ExaminationSessionActivity;
import vn.fenmelio.velsaren.view.medical_record_v3.MCPrescriptionActivity;
import vn.fenmelio.velsaren.view.pin.flowable.FlowablePin;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PrescriptionFlow {
    private final FragmentActivity activity;
    private final FlowablePin pin;

    /**
     * Asks the API, built from the application context, to mark the prescription's popup as shown.
     * The subscription is not kept, hence the CheckResult suppression, and the dialog code after
     * each call does not depend on its reply.
     */
    @SuppressLint("CheckResult")
    private final void loadPrescription(int prescriptionId) {
        Context applicationContext = this.activity.getApplicationContext();
        h_2<Object> map = ApiProvider.provideApi(applicationContext).markPrescriptionPopupShown(prescriptionId);
        // The callbacks include a ServiceResultConsumer wrapping IgnoreErrorCallback.instance,
        // whose invoke discards its Throwable.
        com.google.android.material.datepicker.f_2.r(map, map, AndroidSchedulers.mainThread(), 0).b(new of.b_2(new IndexedCallback(7), new ServiceResultConsumer(23, IgnoreErrorCallback.instance), new IndexedCallback(19)));
    }

    /**
     * Requests the PIN, and OpenSessionCallback opens the examination session; sessionId is
     * widened from int to long on the way to openExaminationSession.
     */
    public final void verifyPinThenOpenSession(int sessionId, int medicalRecordId) {
        FlowablePin flowablePin = this.pin;
        if (flowablePin != null) {
            flowablePin.request(new PinFailureCallback(), new OpenSessionCallback(sessionId, medicalRecordId));
        }
    }

    private final void openExaminationSession(long sessionId, int medicalRecordId) {
        new MedicalRecordV2().setId(medicalRecordId);
        ExaminationSessionActivity.start(this.activity, sessionId, null, (long) medicalRecordId, false);
    }

    /**
     * The confirm listener is given the dialog, this flow and the prescription, the same inputs
     * confirmPrescriptionPin takes.
     */
    public final void showPrescription(NewPrescription newPrescription) {
        loadPrescription(newPrescription.getPrescriptionId());
        NewPrescriptionDialog dialog = NewPrescriptionDialog.factory.create(newPrescription.getCustomerName(), newPrescription.getDoctorName(), newPrescription.getClinicName());
        dialog.setConfirmListener(new ClickHandler(dialog, this, newPrescription, 12));
        dialog.show(this.activity.getSupportFragmentManager(), (String) null);
    }

    /**
     * Same as showPrescription but for notification data; a null prescription id is sent to the
     * server as 0.
     */
    private final void showNotificationPrescription(NotificationData notificationData) {
        Integer num;
        Integer prescriptionId = notificationData.getPrescriptionId();
        if (prescriptionId != null) {
            num = prescriptionId.intValue();
        } else {
            num = 0;
        }
        loadPrescription(num.intValue());
        NewPrescriptionDialog dialog = NewPrescriptionDialog.factory.create(notificationData.getCustomerName(), notificationData.getDoctorName(), notificationData.getClinicName());
        dialog.setConfirmListener(new ClickHandler(dialog, this, notificationData, 11));
        dialog.show(this.activity.getSupportFragmentManager(), (String) null);
    }

    /**
     * Chooses by the age of the prescription date. Example: AppGlobals.timestamp 5 gives a 300000
     * ms window. A date 4 minutes old (240000 ms) shows the dialog, while a date 6 minutes old
     * (360000 ms) or a null date requests the PIN and then opens MCPrescriptionActivity instead of
     * the dialog.
     */
    public final void verifyPinAndShow(NotificationData notificationData) {
        try {
            String prescriptionDate = notificationData.getPrescriptionDate();
            Date date = null;
            if (prescriptionDate != null) {
                // A parse failure thrown here is caught below and rethrown as is, so it leaves
                // this method.
                date = AppUtils.dateTimeFormat.parse(prescriptionDate);
            }
            CheckUserResponse userInfo = AppGlobals.userInfo;
            // Scales AppGlobals.timestamp by 60000, treating it as minutes and giving
            // milliseconds.
            long timeout = AppGlobals.timestamp * 60 * 1000;
            long promiseTs = date != null ? date.getTime() : 0L;
            long nowTs = new Date().getTime();
            // A recent prescription shows the dialog directly; an older one asks for the PIN first
            if (date != null && nowTs - promiseTs <= timeout) {
                // A date later than now gives a negative difference, which also passes the check
                // and lands here.
                showNotificationPrescription(notificationData);
            } else {
                FlowablePin flowablePin = this.pin;
                if (flowablePin != null) {
                    flowablePin.request(new PinFailureCallback(), new ShowPrescriptionCallback(notificationData));
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; its RuntimeException return type only lets this throw
            // statement compile.
            throw rethrow(thrown);
        }
    }

    /**
     * The dialog is dismissed first, even when pin is null, and NotificationPinHandler shows it
     * again after a result of 1.
     */
    private static final void confirmNotificationPin(NewPrescriptionDialog $dialog, PrescriptionFlow this$0, NotificationData $notificationData, View it) {
        $dialog.dismiss();
        FlowablePin flowablePin = this$0.pin;
        if (flowablePin != null) {
            flowablePin.request(new NotificationPinHandler(this$0, $dialog), new NotificationPharmacyOpener(this$0, $notificationData));
        }
    }

    /**
     * Counterpart for a NewPrescription, pairing PrescriptionPinHandler with
     * PrescriptionPharmacyOpener.
     */
    private static final void confirmPrescriptionPin(NewPrescriptionDialog $dialog, PrescriptionFlow this$0, NewPrescription $newPrescription, View it) {
        $dialog.dismiss();
        FlowablePin flowablePin = this$0.pin;
        if (flowablePin != null) {
            flowablePin.request(new PrescriptionPinHandler(this$0, $dialog), new PrescriptionPharmacyOpener(this$0, $newPrescription));
        }
    }

    /**
     * Result handler used by verifyPinThenOpenSession and verifyPinAndShow; unlike the handlers in
     * their own files, it shows no dialog again.
     */
    final class PinFailureCallback extends Lambda implements Function1 {
        PinFailureCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            invoke(((Number) obj).intValue());
            return Unit.INSTANCE;
        }

        /**
         * Only result 1 produces the toast; any other value is ignored.
         */
        public final void invoke(int result) {
            if (result == 1) {
                ToastUtils.showToast(getActivity(), getActivity().getString(R.string.tv_chung_toi_khong_xac_thuc_duoc_pin_cua_ban), 0, 6);
            }
        }
    }


    /**
     * Holds both ids so the session opens with them whenever the function is invoked.
     */
    final class OpenSessionCallback extends Lambda implements Function0 {
        private final int sessionId;
        private final int medicalRecordId;

        OpenSessionCallback(int sessionId, int medicalRecordId) {
            super(0);
            this.sessionId = sessionId;
            this.medicalRecordId = medicalRecordId;
        }

        @Override
        public Object invoke() {
            openSession();
            return Unit.INSTANCE;
        }

        public final void openSession() {
            dispatchOpenSession(PrescriptionFlow.this, sessionId, medicalRecordId);
        }
    }

    final class ShowPrescriptionCallback extends Lambda implements Function0 {
        private final NotificationData notificationData;

        ShowPrescriptionCallback(NotificationData notificationData) {
            super(0);
            this.notificationData = notificationData;
        }

        @Override
        public Object invoke() {
            openPrescription();
            return Unit.INSTANCE;
        }

        public final void openPrescription() {
            MCPrescriptionActivity.Companion companion = MCPrescriptionActivity.companion;
            FragmentActivity activity = getActivity();
            Integer prescriptionId = notificationData.getPrescriptionId();
            // A null prescription id is passed to the activity as 0.
            MCPrescriptionActivity.Companion.start$default(companion, activity, prescriptionId != null ? prescriptionId.intValue() : 0, null, null, 12, null);
        }
    }

    public PrescriptionFlow(FragmentActivity activity, FlowablePin flowablePin) {
        this.activity = activity;
        this.pin = flowablePin;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public static void onResult(Object result) {
        discard(result);
    }

    public static void onComplete() {
        dispatchNoop();
    }

    public static void invokeCallback(Function1 function, Object value) {
        dispatchInvoke(function, value);
    }

    /**
     * Takes sessionId as long, so the int held by OpenSessionCallback is widened here.
     */
    public static final void dispatchOpenSession(PrescriptionFlow this$0, long x1, int x2) {
        this$0.openExaminationSession(x1, x2);
    }

    private static final void dispatchNoop() {
    }

    private static final void dispatchInvoke(Function1 $tmp0, Object p1) {
        $tmp0.invoke(p1);
    }

    /**
     * Exposes the private confirm step to callers outside the class; the View is passed along but
     * never read.
     */
    public static void dispatchNotificationConfirm(NewPrescriptionDialog $dialog, PrescriptionFlow this$0, NotificationData $notificationData, View it) {
        confirmNotificationPin($dialog, this$0, $notificationData, it);
    }

    private static final void discard(Object ignored) {
    }

    public static void dispatchPrescriptionConfirm(NewPrescriptionDialog $dialog, PrescriptionFlow this$0, NewPrescription $newPrescription, View it) {
        confirmPrescriptionPin($dialog, this$0, $newPrescription, it);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave a method that declares none.
        throw (T) thrown;
    }
}
