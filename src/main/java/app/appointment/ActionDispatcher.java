/*
 * Forwards callbacks from several Android, RxJava and library interfaces to static helper methods
 * on screens and view models, passing the stored target as the first argument. The int kind fixed
 * at construction picks the helper in the callbacks that switch on it: refresh, activity results,
 * completion actions and h. The other callbacks ignore kind and always go to one fixed helper. The
 * target is kept as Object and cast only when a callback fires, so each instance must pair a kind
 * with a target of the class that kind's branch expects, or the call fails with
 * ClassCastException.
 */
package app.appointment;

import android.graphics.Bitmap;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;

import app.booking.ServiceConfirmationViewModel;
import app.cancel.dialog.CancelReasonViewModel;
import app.homecare.HomeCareDetailFragment;
import app.medicalrecord.MedicalRecordCallback;
import app.medicalrecord.history.HomeMcViewModel;
import app.pharmacy.order.OrderMedicineViewModel;
import app.pharmacy2.HistoryOrderRequestViewModel;
import app.prescription2.PrescriptionHistoryFragment;
import app.retail.historydetail.RetailOrderDetailFragment;
import app.retail.historydetail.RetailOrderViewModel;
import app.ui.PharmacyFragment;

import df.b0_2;
import df.o_2;

import brivevel.check.ActivityResultData;

import java.util.List;

import market.picker.ClinicSheet;

import androidx.core.widget.NestedScrollView.OnScrollChangeListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import qf.c1_2;

import vn.fenmelio.velsaren.view.getsample.BookingServiceFragmentSteps;
import vn.fenmelio.velsaren.view.homecare.payment.HomeCarePaymentActivity;
import vn.fenmelio.velsaren.view.brivevel.after.BriveVelAfterSubmitActivity;
import vn.fenmelio.velsaren.view.brivevel.payment.BriveVelPaymentActivity;
import vn.fenmelio.velsaren.view.market_place.detail.model.CallBackPaymentData;
import vn.fenmelio.velsaren.view.market_place.order_history.AllProductDetailFragment;
import vn.fenmelio.velsaren.view.market_place.payment.MarketPlacePaymentActivity;
import vn.fenmelio.velsaren.view.medical_record_v3.DetailExamSessionActivity;
import vn.fenmelio.velsaren.view.medical_record_v3.history.ExamSessionAllHistoryActivity;
import vn.fenmelio.velsaren.view.medicalrecord.DependentMCFragment;
import vn.fenmelio.velsaren.view.medicalrecord.home.HomeMcFragment;
import vn.fenmelio.velsaren.view.medicalrecord.pick.PickTopIndexFragment;
import vn.fenmelio.velsaren.view.pharmacy.TakePrescriptionPhotoActivity;
import vn.fenmelio.velsaren.view.pharmacy.TakePrescriptionPhotoActivity$BitmapCallback;
import vn.fenmelio.velsaren.view.private_client.DoctorForPrivateClientActivity;
import vn.fenmelio.velsaren.view.private_custom_service.PrivateCustomServiceDetailActivity;
import vn.fenmelio.velsaren.view.private_doctor.view.ResultSearchDorviNorActivity;
import vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product.BookingOrderProductActivity;
import com.otaliastudios.cameraview.BitmapCallback;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;

/** Routes each callback to the target selected by kind. */
public final class ActionDispatcher implements Action, ActivityResultCallback, b0_2, OnScrollChangeListener, sq.c_2, o_2, OnRefreshListener, p4.c_2, BiFunction, BitmapCallback {
    /**
     * Selects the branch in each switching callback. Any value not named in a case falls to that
     * method's default branch, so a wrong kind is not rejected but sent to the default class.
     */
    public final int kind;
    /**
     * Receiver handed to the chosen helper; it is cast per branch to the class that branch
     * expects, with no check beforehand.
     */
    public final Object target;

    /**
     * Both fields are final, so one instance keeps one kind and target pairing for its whole life.
     */
    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // Ignores kind: every instance casts target to TakePrescriptionPhotoActivity here, so only
        // instances built with that activity can serve as a bitmap callback.
        TakePrescriptionPhotoActivity$BitmapCallback.handleBitmap(
                (TakePrescriptionPhotoActivity) ActionDispatcher.this.target, bitmap);
    }

    @Override
    public final Object apply(Object first, Object second) {
        // Both raw arguments are cast to List with no element checks, and the view model's
        // combined value is returned unchanged to the RxJava operator that invoked this
        // BiFunction.
        return HomeMcViewModel.combineGroupsFor(
                (HomeMcViewModel) ActionDispatcher.this.target,
                (List) first,
                (List) second);
    }

    @Override
    public final void onRefresh() {
        // Kinds 10, 13 and 14 have explicit refresh targets. Any other kind, including those meant
        // for other callbacks, is treated as a PrescriptionHistoryFragment.
        switch (kind) {
            case 10:
                AllProductDetailFragment.refreshProducts(
                        (AllProductDetailFragment) ActionDispatcher.this.target);
                return;
            case 13:
                DetailExamSessionActivity.onRefreshRequested(
                        (DetailExamSessionActivity) ActionDispatcher.this.target);
                return;
            case 14:
                ExamSessionAllHistoryActivity.onRefreshRequested(
                        (ExamSessionAllHistoryActivity) ActionDispatcher.this.target);
                return;
            default:
                PrescriptionHistoryFragment.onRefreshRequested(
                        (PrescriptionHistoryFragment) ActionDispatcher.this.target);
        }
    }

    @Override
    public final float c(s4.c_2 dataSet, r4.c_2 provider) {
        // Ignores kind; the data set and provider pass through unchanged and the fragment helper's
        // float is returned as is.
        return vn.fenmelio.velsaren.view.medical_record_chart.MedicalIndexChartFragment.calcAxisLeftMinimum(
                (vn.fenmelio.velsaren.view.medical_record_chart.MedicalIndexChartFragment) ActionDispatcher.this.target,
                dataSet,
                provider);
    }

    @Override
    public final void d(c1_2 emitter) {
        // Ignores kind; the emitter is passed straight to ClinicSheet together with the cast
        // target.
        ClinicSheet.onEmitterCreated((ClinicSheet) ActionDispatcher.this.target, emitter);
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Ignores kind and passes the view plus the current and previous scroll offsets through
        // unchanged.
        HomeCareDetailFragment.dispatchScrollChanged(
                (HomeCareDetailFragment) ActionDispatcher.this.target,
                view,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY);
    }

    @Override
    public final void h(rf.a_2 result) {
        // Only kind 2 goes to the service confirmation view model; every other kind reaches
        // PickTopIndexFragment.
        switch (kind) {
            case 2:
                ServiceConfirmationViewModel.handleResult((ServiceConfirmationViewModel) ActionDispatcher.this.target, result);
                return;
            default:
                PickTopIndexFragment.accessEmitFilteredItems(
                        (PickTopIndexFragment) ActionDispatcher.this.target,
                        result);
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        // Each case casts the untyped result to the payload its branch expects: Boolean for most,
        // Integer for kind 5, MedicalRecordCallback for 15, ActivityResultData for 24, and
        // CallBackPaymentData for 25 and 26. A result of another type throws ClassCastException,
        // while a null result passes every cast.
        switch (kind) {
            case 1:
                BookingServiceFragmentSteps.notifyAvailability(
                        (BookingServiceFragmentSteps) ActionDispatcher.this.target,
                        (Boolean) result);
                return;
            case 4:
                HomeCarePaymentActivity.handleActivityResult(
                        (HomeCarePaymentActivity) ActionDispatcher.this.target,
                        (Boolean) result);
                return;
            case 5:
                BriveVelAfterSubmitActivity.handleActivityResult(
                        (BriveVelAfterSubmitActivity) ActionDispatcher.this.target,
                        (Integer) result);
                return;
            case 7:
                BriveVelPaymentActivity.handleActivityResult(
                        (BriveVelPaymentActivity) ActionDispatcher.this.target,
                        (Boolean) result);
                return;
            case 11:
                MarketPlacePaymentActivity.handleActivityResult(
                        (MarketPlacePaymentActivity) ActionDispatcher.this.target,
                        (Boolean) result);
                return;
            case 15:
                DependentMCFragment.handleRefreshStatic(
                        (DependentMCFragment) ActionDispatcher.this.target,
                        (MedicalRecordCallback) result);
                return;
            case 16:
                HomeMcFragment.handleActivityResult(
                        (HomeMcFragment) ActionDispatcher.this.target,
                        (Boolean) result);
                return;
            case 20:
                PharmacyFragment.onLoadingBridge(
                        (PharmacyFragment) ActionDispatcher.this.target,
                        (Boolean) result);
                return;
            case 24:
                DoctorForPrivateClientActivity.handleActivityResult(
                        (DoctorForPrivateClientActivity) ActionDispatcher.this.target,
                        (ActivityResultData) result);
                return;
            case 25:
                PrivateCustomServiceDetailActivity.handleActivityResult(
                        (PrivateCustomServiceDetailActivity) ActionDispatcher.this.target,
                        (CallBackPaymentData) result);
                return;
            case 26:
                ResultSearchDorviNorActivity.onPaymentResult(
                        (ResultSearchDorviNorActivity) ActionDispatcher.this.target,
                        (CallBackPaymentData) result);
                return;
            case 28:
                RetailOrderDetailFragment.reloadChangedBridge(
                        (RetailOrderDetailFragment) ActionDispatcher.this.target,
                        (Boolean) result);
                return;
            default:
                // Every kind not listed above lands here with a Boolean result.
                BookingOrderProductActivity.handleActivityResult(
                        (BookingOrderProductActivity) ActionDispatcher.this.target,
                        (Boolean) result);
        }
    }

    @Override
    public final void run() {
        // Completion actions take no argument beyond the target. Kinds 0, 8, 22 and 23 are
        // explicit, and the default sends any other kind to RetailOrderViewModel.
        switch (kind) {
            case 0:
                ManagerSamplingDetailViewModel.notifyTrueResult(
                        (ManagerSamplingDetailViewModel) ActionDispatcher.this.target);
                return;
            case 8:
                CancelReasonViewModel.onActionComplete(
                        (CancelReasonViewModel) ActionDispatcher.this.target);
                return;
            case 22:
                OrderMedicineViewModel.publishSuccessBridge(
                        (OrderMedicineViewModel) ActionDispatcher.this.target);
                return;
            case 23:
                HistoryOrderRequestViewModel.forwardOnCancelComplete(
                        (HistoryOrderRequestViewModel) ActionDispatcher.this.target);
                return;
            default:
                RetailOrderViewModel.onActionComplete(
                        (RetailOrderViewModel) ActionDispatcher.this.target);
        }
    }
}
