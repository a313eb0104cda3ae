/*
 * A single LiveData Observer serves many screens. caseId picks the screen, and target holds that
 * screen. Cases 1 and up cast the new value to the type the screen expects and pass it to a static
 * handler on that screen. Case 0 is handled inline for a ChatFragment. It uses a service
 * availability response to show or hide the first-time layout and stores the response and the chat
 * permission on the fragment. It also sets the activity title and prepares the greeting texts. If
 * caseId does not match the target's type or the value's type, the cast throws ClassCastException.
 */
package chat;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.core.CommonUtils;
import app.event.AppGlobals;
import app.address.AddressOp;
import app.appointment.viewmodel.AppointmentDetailFragment;
import app.cancel.dialog.CancelReasonDialog;
import app.chat.media.ExposureFactorFragment;
import app.homecare.HomeCareDetailFragment;
import app.pharmacy.dialog.ConfirmBookingDialog;
import app.ui.dialog.ConfirmCancelAppointmentDialog;
import unnamed.ChatClickListener;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.chat.model.NextStepInChatEnum;
import vn.fenmelio.velsaren.chat.model.ServiceAvailabilityResponse;
import vn.fenmelio.velsaren.chat.view.ConversationActivity;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.model.homecare.HomeCareProduct;
import vn.fenmelio.velsaren.model.vaccine.VaccinationResponse;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;
import vn.fenmelio.velsaren.view.address.AddOrEditAddressActivity;
import vn.fenmelio.velsaren.view.address.AddressActivity;
import vn.fenmelio.velsaren.view.chi_dinh_le.ItemHistoryDetailSheet;
import vn.fenmelio.velsaren.view.chi_dinh_le.ItemHistoryListener;
import vn.fenmelio.velsaren.view.market_place.book_appointment.MarketPlaceBookingActivity;
import vn.fenmelio.velsaren.view.market_place.model.MarketPlaceObjectResponse;
import vn.fenmelio.velsaren.view.medicalrecord.MedicalRecordExamFragment;
import vn.fenmelio.velsaren.view.new_medicalrecord.PrescriptionFragment;
import vn.fenmelio.velsaren.view.pharmacy.history.DetailPrescriptionActivity;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest;
import vn.fenmelio.velsaren.view.pharmacy.model.PrescriptionResponse;
import vn.fenmelio.velsaren.view.profile_v2.model.NewProfileResponse;
import vn.fenmelio.velsaren.view.vaccination.VaccinationCalendarFragment;
import vn.fenmelio.velsaren.view.vaccination.register.VaccinationPatientFragment;
import vn.fenmelio.milatro.call.IncomingCallActivity;
import vn.fenmelio.milatro.call.OutgoingCallActivity;
import vn.fenmelio.milatro.call.fragment.AudioConversationFragment;
import vn.fenmelio.milatro.call.state.CallSignal;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {
    /**
     * Values 0 to 19 each have their own branch, and any other value is handled as the audio call
     * microphone change.
     */
    public final int caseId;
    public final Object target;

    public LiveDataObserver(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                ServiceAvailabilityResponse serviceAvailabilityResponse = (ServiceAvailabilityResponse) obj;
                int i2 = ChatFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(obj3, "this$0");
                // A null response gives a null step, so neither visibility rule below matches and
                // the first-time layout keeps its current visibility.
                NextStepInChatEnum nextStepInChatEnum = serviceAvailabilityResponse != null ? serviceAvailabilityResponse.getNextStepInChatEnum() : null;
                if (nextStepInChatEnum == NextStepInChatEnum.Activated || nextStepInChatEnum == NextStepInChatEnum.NotActivated) {
                    ChatFragment chatFragment = (ChatFragment) obj3;
                    // messageCount works as a one-time flag. If the first update arrives while it
                    // is 1, the layout is shown and the count becomes -1. Later updates skip this
                    // block because -1 never equals 1.
                    if (chatFragment.messageCount == 1) {
                        View view = chatFragment.firstTimeLayout;
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                        chatFragment.messageCount = -1;
                    }
                }
                // Once either finished step is reported, the welcome layout is hidden, whatever
                // the message count is.
                if (nextStepInChatEnum == NextStepInChatEnum.DorviNorFinished || nextStepInChatEnum == NextStepInChatEnum.CallInstantFinished) {
                    View view2 = ((ChatFragment) obj3).firstTimeLayout;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                }
                ((ChatFragment) obj3).serviceAvailability = serviceAvailabilityResponse;
                ChatFragment chatFragment2 = (ChatFragment) obj3;
                // isInCall takes the response's canChat value, and false when the response is
                // null.
                chatFragment2.isInCall = serviceAvailabilityResponse != null ? serviceAvailabilityResponse.getCanChat() : false;
                ConversationActivity conversationActivity = (ConversationActivity) chatFragment2.getActivity();
                if (conversationActivity != null) {
                    String collaboratorAcronymName = serviceAvailabilityResponse != null ? serviceAvailabilityResponse.getCollaboratorAcronymName() : null;
                    TextView view3 = conversationActivity.titleTextView;
                    if (view3 != null) {
                        view3.setText(collaboratorAcronymName);
                    }
                }
                ConversationActivity conversationActivity2 = (ConversationActivity) chatFragment2.getActivity();
                if (conversationActivity2 != null) {
                    // The title view is made visible even when the name set above is null.
                    View view4 = conversationActivity2.titleTextView;
                    if (view4 != null) {
                        view4.setVisibility(View.VISIBLE);
                    }
                }
                View view5 = ((ChatFragment) obj3).firstTimeLayout;
                TextView subTitleView = null;
                // When firstTimeLayout is absent, all four text lookups give null, and
                // HelloSetupTask receives those nulls.
                TextView textView = view5 != null ? (TextView) view5.findViewById(R.id.tvHello) : null;
                View view6 = ((ChatFragment) obj3).firstTimeLayout;
                TextView textView2 = view6 != null ? (TextView) view6.findViewById(R.id.tvSendHello) : null;
                View view7 = ((ChatFragment) obj3).firstTimeLayout;
                TextView textView3 = view7 != null ? (TextView) view7.findViewById(R.id.tvTitleDoctor) : null;
                View view8 = ((ChatFragment) obj3).firstTimeLayout;
                if (view8 != null) {
                    subTitleView = (TextView) view8.findViewById(R.id.tvSubTitle);
                }
                TextView textView4 = subTitleView;
                CheckUserResponse checkUserResponse = AppGlobals.userInfo;
                ArrayList arrayList = new ArrayList();
                List<ParamsInfo> list = AppGlobals.tagList;
                if (list != null) {
                    // Only params whose object code is CustomerHelloContent are kept. A null tag
                    // list leaves the list empty.
                    for (ParamsInfo paramsInfo : list) {
                        if (Intrinsics.areEqual(paramsInfo.getObjectCode(), "CustomerHelloContent")) {
                            arrayList.add(paramsInfo);
                        }
                    }
                }
                ChatFragment chatFragment3 = (ChatFragment) obj3;
                // The greeting text is filled by HelloSetupTask, which gets the filtered params,
                // the four text views and the fragment.
                CommonUtils.runOnUiThreadIfAttached(chatFragment3, new HelloSetupTask(arrayList, textView, textView2, textView3, chatFragment3, textView4));
                if (textView2 != null) {
                    // The send-hello text gets a ChatClickListener with case 8 on every change,
                    // replacing any listener set before.
                    textView2.setOnClickListener(new ChatClickListener(8, (ChatFragment) obj3));
                    return;
                }
                return;
            // From here on each case only casts the value and target and forwards them. The
            // receiving screen's static method does the work.
            case 1:
                AddOrEditAddressActivity.onViewStateChanged((AddOrEditAddressActivity) obj3, (AddressOp) obj);
                return;
            case 2:
                AddressActivity.onViewStateChanged((AddressActivity) obj3, (AddressOp) obj);
                return;
            case 3:
                AppointmentDetailFragment.onRatingResult((AppointmentDetailFragment) obj3, obj);
                return;
            case 4:
                ItemHistoryListener.onHistoryUpdated((ItemHistoryListener) obj3, obj);
                return;
            case 5:
                ItemHistoryDetailSheet.onCancelSuccess((ItemHistoryDetailSheet) obj3, obj);
                return;
            case 6:
                app.ui.dialog.AppointmentDetailFragment.onRatingSuccess((app.ui.dialog.AppointmentDetailFragment) obj3, obj);
                return;
            case 7:
                ConfirmCancelAppointmentDialog.accessCancelResult((ConfirmCancelAppointmentDialog) obj3, obj);
                return;
            case 8:
                HomeCareDetailFragment.dispatchProduct((HomeCareDetailFragment) obj3, (HomeCareProduct) obj);
                return;
            case 9:
                CancelReasonDialog.onCancelResult((CancelReasonDialog) obj3, (Boolean) obj);
                return;
            case 10:
                MarketPlaceBookingActivity.handleBookingResult((MarketPlaceBookingActivity) obj3, (MarketPlaceObjectResponse) obj);
                return;
            case 11:
                MedicalRecordExamFragment.handleError((MedicalRecordExamFragment) obj3, (Throwable) obj);
                return;
            case 12:
                PrescriptionFragment.invokePrescriptionLoaded((PrescriptionFragment) obj3, (PrescriptionResponse) obj);
                return;
            case 13:
                ConfirmBookingDialog.forwardOrderResult((ConfirmBookingDialog) obj3, (OrderRequest) obj);
                return;
            case 14:
                DetailPrescriptionActivity.handlePrescriptionDetail((DetailPrescriptionActivity) obj3, obj);
                return;
            case 15:
                ExposureFactorFragment.invokeApplyProfile((ExposureFactorFragment) obj3, (NewProfileResponse) obj);
                return;
            case 16:
                VaccinationCalendarFragment.delegateReloadBook((VaccinationCalendarFragment) obj3, obj);
                return;
            case 17:
                VaccinationPatientFragment.handleResponse((VaccinationPatientFragment) obj3, (VaccinationResponse) obj);
                return;
            case 18:
                IncomingCallActivity.handleCallSignal((IncomingCallActivity) obj3, (CallSignal) obj);
                return;
            case 19:
                OutgoingCallActivity.handleCallSignal((OutgoingCallActivity) obj3, (CallSignal) obj);
                return;
            // Any caseId above 19 lands here, and the value must be a Boolean.
            default:
                AudioConversationFragment.onMicEnableChanged((AudioConversationFragment) obj3, (Boolean) obj);
                return;
        }
    }
}
