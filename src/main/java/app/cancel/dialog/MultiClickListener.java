/*
 * Dispatches a click, chosen by an integer kind, to one of many static click handlers across the
 * app, passing along a target object and the clicked view. The target's real type depends on the
 * kind. Most kinds take the screen, dialog or adapter that owns the handler, while kinds 0 and 5
 * take a view binding. Within this document, only kind 0 is used, by CancelReasonDialog with its
 * binding.
 */
package app.cancel.dialog;

import android.view.View;

import binding.CancelReasonBinding;
import binding.FilterDialogBinding;

import app.intro.IntroPageFragment;
import app.deeplink.AppUpdateController;
import app.deeplink.CallPermissionChecker;
import app.location.province.FilterDialogFragment;
import app.location.province.ProvinceDialogFragment;
import app.location.province.TimePickerDialog;
import app.marketplace2.PaymentGuidelineFragment;
import app.pharmacy.dialog.BookingSuccessDialog;
import app.pharmacy.dialog.BookingWaitingDialog;
import app.pharmacy.order.TutorialBookMedicineSheet;
import app.prescription2.PrescriptionHistoryFragment;

import marketplace.buyproduct.BuyProductDialog;
import vn.CalendarDialogFragment;

import vn.fenmelio.velsaren.view.intro.IntroActivity;
import vn.fenmelio.velsaren.view.market_place.order_history.OrderHistoryAllProductFragment;
import vn.fenmelio.velsaren.view.market_place.order_history.AllProductDetailFragment;
import vn.fenmelio.velsaren.view.market_place.order_history.PendingPayFragment;
import vn.fenmelio.velsaren.view.market_place.order_history.UsedHistoryFragment;
import vn.fenmelio.velsaren.view.medical_record_chart.MedicalIndexActivity;
import vn.fenmelio.velsaren.view.medical_record_v3.DetailExamSessionActivity;
import vn.fenmelio.velsaren.view.medicalrecord.DependentMCFragment;
import vn.fenmelio.velsaren.view.medicalrecord.DetailGeneralExamFragment;
import vn.fenmelio.velsaren.view.medicalrecord.DetailMedicalRecordFragment;
import vn.fenmelio.velsaren.view.medicalrecord.MedicalRecordFragment;
import vn.fenmelio.velsaren.view.new_medicalrecord.task_assign.TaskAssignFragment;

import app.pharmacy.adapter.OrderAdapter;
import app.pharmacy.adapter.PrescriptionAdapter2;

public final class MultiClickListener implements View.OnClickListener
{
    /**
     * Fixed at construction; it selects the switch branch on every click.
     */
    public final int kind;
    /**
     * Cast in onClick to the type the chosen branch needs, so a target of the wrong type throws
     * ClassCastException when the view is clicked, not when the listener is built.
     */
    public final Object target;

    public MultiClickListener(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Each branch returns right after its handler, so exactly one handler runs per click.
     */
    public final void onClick(View view)
    {

        int kind = this.kind;
        final Object target = this.target;
        switch (kind)
        {
        // Switches the cancel-reason dialog to its second panel; the target is that dialog's
        // binding.
        case 0:
            CancelReasonDialog.showOtherReasonInput((CancelReasonBinding)target, view);
            return;
        case 1:
            IntroActivity.onIntroViewClick((IntroActivity)target, view);
            return;
        case 2:
            IntroPageFragment.handleContinueClick((IntroPageFragment)target, view);
            return;
        case 3:
            CallPermissionChecker.handleSettingsClick((CallPermissionChecker)target, view);
            return;
        case 4:
            AppUpdateController.dispatchCompleteClick((AppUpdateController)target, view);
            return;
        // Like case 0, this handler takes a binding rather than a fragment.
        case 5:
            FilterDialogFragment.onFilterBindingClick((FilterDialogBinding)target, view);
            return;
        case 6:
            FilterDialogFragment.onFilterViewClick((FilterDialogFragment)target, view);
            return;
        case 7:
            ProvinceDialogFragment.onProvinceViewClick((ProvinceDialogFragment)target, view);
            return;
        case 8:
            TimePickerDialog.handleConfirm((TimePickerDialog)target, view);
            return;
        case 9:
            CalendarDialogFragment.handleClose((CalendarDialogFragment)target, view);
            return;
        // There is no case 11, so kind 11 falls through to the default branch.
        case 10:
            BuyProductDialog.onBookingViewClick((BuyProductDialog)target, view);
            return;
        case 12:
            OrderHistoryAllProductFragment.onBackClick((OrderHistoryAllProductFragment)target, view);
            return;
        case 13:
            AllProductDetailFragment.onRefreshClick((AllProductDetailFragment)target, view);
            return;
        case 14:
            PendingPayFragment.onReloadClick((PendingPayFragment)target, view);
            return;
        case 15:
            UsedHistoryFragment.onReloadClick((UsedHistoryFragment)target, view);
            return;
        case 16:
            PaymentGuidelineFragment.handlePaymentCodeCopyClick((PaymentGuidelineFragment)target, view);
            return;
        case 17:
            MedicalIndexActivity.onMedicalIndexViewClick((MedicalIndexActivity)target, view);
            return;
        case 18:
            DetailExamSessionActivity.onExamSessionViewClick((DetailExamSessionActivity)target, view);
            return;
        case 19:
            DependentMCFragment.goBackStatic((DependentMCFragment)target, view);
            return;
        case 20:
            DetailGeneralExamFragment.onGeneralExamViewClick((DetailGeneralExamFragment)target, view);
            return;
        case 21:
            DetailMedicalRecordFragment.onMedicalRecordViewClick((DetailMedicalRecordFragment)target, view);
            return;
        case 22:
            MedicalRecordFragment.onViewCreated$lambda$10((MedicalRecordFragment)target, view);
            return;
        case 23:
            TaskAssignFragment.performBackClick((TaskAssignFragment)target, view);
            return;
        case 24:
            OrderAdapter.dispatchMoreClick((OrderAdapter)target, view);
            return;
        case 25:
            PrescriptionAdapter2.dispatchViewAllClick((PrescriptionAdapter2)target, view);
            return;
        case 26:
            BookingSuccessDialog.dispatchClose((BookingSuccessDialog)target, view);
            return;
        case 27:
            BookingWaitingDialog.dispatchClose((BookingWaitingDialog)target, view);
            return;
        case 28:
            PrescriptionHistoryFragment.handleBackClick((PrescriptionHistoryFragment)target, view);
            return;
        // Every kind without its own case, including 11, negative values and values above 28, runs
        // this handler.
        default:
            TutorialBookMedicineSheet.handleDropDownClick((TutorialBookMedicineSheet)target, view);
            return;
        }

    }
}
