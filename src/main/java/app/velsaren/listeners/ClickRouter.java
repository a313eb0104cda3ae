/*
 * Lets one click listener class serve many screens: the selector fixed at construction picks one
 * of thirty static handlers in dialogs, fragments, activities and custom views. The target object
 * is cast to the type the chosen handler expects, then passed with the clicked view.
 * SingleAssignConfirmFragment, for example, builds it with selector 2 so its detail link reaches
 * onViewDetailClick. Callers must pair each selector with a target of the matching type.
 */
package app.velsaren.listeners;

import android.view.View;

import app.booking.PickTimeFragment;
import app.ui.dialog.HospitalSearchDialog;
import app.ui.dialog.HospitalSearchFragment;
import app.ui.dialog.ItemPickerDialog;
import app.ui.dialog.LanguageDialogFragment;
import app.ui.dialog.MedicalDomainDialog;
import app.ui.dialog.NotificationDialog;
import app.ui.dialog.NotificationRatingDialog;
import app.ui.dialog.AppointmentRatingDialog;
import app.ui.dialog.PhotoViewDialog;
import app.ui.dialog.ProvinceClinicDialog;
import app.ui.dialog.SimpleDialogFragment;
import app.ui.dialog.TokenExpiredDialog;

import binding.SearchBarBinding;

import homecare.HomeCareDialogFragment;
import homecare2.HomeCareListFragment;

import vn.fenmelio.velsaren.view.chi_dinh_le.DetailServiceOrderActivity;
import vn.fenmelio.velsaren.view.chi_dinh_le.DetailSingleMcTypeActivity;
import vn.fenmelio.velsaren.view.chi_dinh_le.SampleTimelineSheet;
import vn.fenmelio.velsaren.view.chi_dinh_le.detail.DetailIndicationsActivity;
import vn.fenmelio.velsaren.view.custom_services_enterprise.CustomServicesForEnterpriseActivity;
import vn.fenmelio.velsaren.view.customview.AlertInfoView;
import vn.fenmelio.velsaren.view.customview.calendar.FullCalendarView;
import vn.fenmelio.velsaren.view.dialog.consulation_recommendation.PopUpDoctorConsultationRecommendation;
import vn.fenmelio.velsaren.view.doctor.mydoctor.ServiceTransferActivity;
import vn.fenmelio.velsaren.view.get_sample.container.GetSampleLoadingFragment;
import vn.fenmelio.velsaren.view.getsample.BookingServiceFragmentSteps;
import vn.fenmelio.velsaren.view.history.history_vaccination.ZenraVoActivity;
import vn.fenmelio.velsaren.view.home.hotdeal.HotDealToDayView;

/**
 * Holds no state beyond the two final fields, so one instance always takes the same branch for
 * every click.
 */
public final class ClickRouter implements View.OnClickListener {
    public final int selector;

    /**
     * Kept as Object because each case needs a different type; a target that does not match its
     * selector's cast throws ClassCastException on click, not when the listener is built.
     */
    public final Object target;

    public ClickRouter(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        Object target = this.target;
        // Cases 0 to 28 each name one handler. Any other value, negatives included, falls through
        // to the HomeCareListFragment branch, so a mistyped selector ends up there.
        switch (selector) {
            case 0 -> DetailServiceOrderActivity.handleClick((DetailServiceOrderActivity) target, view);
            case 1 -> DetailSingleMcTypeActivity.handleClick((DetailSingleMcTypeActivity) target, view);
            case 2 -> SingleAssignConfirmFragment.onViewDetailClick((SingleAssignConfirmFragment) target, view);
            case 3 -> SampleTimelineSheet.onCloseClick((SampleTimelineSheet) target, view);
            case 4 -> TimeSlotPickerDialog.handleConfirmClick((TimeSlotPickerDialog) target, view);
            case 5 -> DetailIndicationsActivity.handleClick((DetailIndicationsActivity) target, view);
            case 6 -> CustomServicesForEnterpriseActivity.handleClick((CustomServicesForEnterpriseActivity) target, view);
            case 7 -> AlertInfoView.performActionClick((AlertInfoView) target, view);
            case 8 -> FullCalendarView.dispatchDayClick((FullCalendarView) target, view);
            case 9 -> NotificationRatingDialog.dispatchClose((NotificationRatingDialog) target, view);
            case 10 -> AppointmentRatingDialog.dispatchClose((AppointmentRatingDialog) target, view);
            case 11 -> NotificationDialog.onConfirmClick((NotificationDialog) target, view);
            // Unlike the neighbouring cases, this target is a SearchBarBinding, not the dialog
            // instance, so callers must pass the binding for selector 12.
            case 12 -> ItemPickerDialog.onClearClick((SearchBarBinding) target, view);
            case 13 -> LanguageDialogFragment.dispatchClose((LanguageDialogFragment) target, view);
            case 14 -> MedicalDomainDialog.dismissFromBack((MedicalDomainDialog) target, view);
            case 15 -> PhotoViewDialog.onBackClick((PhotoViewDialog) target, view);
            case 16 -> SimpleDialogFragment.handleClick((SimpleDialogFragment) target, view);
            case 17 -> ProvinceClinicDialog.accessBackClick((ProvinceClinicDialog) target, view);
            case 18 -> HospitalSearchFragment.dispatchCloseClick((HospitalSearchFragment) target, view);
            case 19 -> HospitalSearchDialog.onBackClick((HospitalSearchDialog) target, view);
            case 20 -> TokenExpiredDialog.onOkClick((TokenExpiredDialog) target, view);
            case 21 -> PopUpDoctorConsultationRecommendation.onCloseClick((PopUpDoctorConsultationRecommendation) target, view);
            case 22 -> ServiceTransferActivity.handleBackClick((ServiceTransferActivity) target, view);
            case 23 -> GetSampleLoadingFragment.onNavigationClick((GetSampleLoadingFragment) target, view);
            case 24 -> BookingServiceFragmentSteps.onToolbarClick((BookingServiceFragmentSteps) target, view);
            case 25 -> PickTimeFragment.handleHideKeyboardClick((PickTimeFragment) target, view);
            case 26 -> ZenraVoActivity.handleClick((ZenraVoActivity) target, view);
            case 27 -> HotDealToDayView.onViewAllClickStatic((HotDealToDayView) target, view);
            case 28 -> HomeCareDialogFragment.onOutsideSpaceClick((HomeCareDialogFragment) target, view);
            // Reached by selector 29 and by every value outside 0 to 28; the target must then be a
            // HomeCareListFragment.
            default -> HomeCareListFragment.forwardFinishActivity((HomeCareListFragment) target, view);
        }
    }
}
