/*
 * Routes clicks from many unrelated screens through one View.OnClickListener, choosing the handler
 * by an integer id fixed at construction. Each numbered case casts target to one specific type and
 * calls a static handler with that target and the clicked view. Because of this, the id and the
 * target's type must be paired correctly, or the click throws ClassCastException. Any id outside 0
 * to 24, including negative ones, falls to the default branch, which treats target as a
 * ScanActivityImpl and closes it.
 */
package selection;

import android.content.Intent;
import android.view.View;

import app.vaccine.ui.ModifyInjectionDateDialog;
import app.vaccine.ui.InjectionScreen;

import dialogs.ErrorQrDialog;

import binding.ConsultantBinding;
import binding.ProductBinding;


import vn.fenmelio.velsaren.view.private_custom_service.customView.SelectableView;
import vn.fenmelio.velsaren.view.private_doctor.view.MyDorviNorActivity;
import vn.fenmelio.velsaren.view.recommend_consultant.RecommendHealthConsultantActivity;
import vn.fenmelio.velsaren.view.recommend_consultant.detail.DetailPathologicalActivity;
import vn.fenmelio.velsaren.view.retail.product.ProductFragment;
import vn.fenmelio.velsaren.view.retail.product.ProductInCartDialog;
import vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product.OrderSuccessDialog;
import vn.fenmelio.velsaren.view.vaccination.DetailVaccinationActivity;
import vn.fenmelio.velsaren.view.vaccination.IntroVaccineActivity;
import vn.fenmelio.velsaren.view.vaccination.register.VaccinationPatientFragment;
import vn.fenmelio.velsaren.view.wallet.detail.TransactionDetailFragment;
import vn.fenmelio.velsaren.view.wallet.history.TransactionHistoryFragment;
import vn.fenmelio.velsaren.view.wallet.payment.pay.PaymentActivity;
import vn.fenmelio.milatro.call.BaseCallActivity;
import vn.fenmelio.milatro.call.fragment.AudioConversationFragment;
import vn.fenmelio.milatro.call.fragment.VideoConversationFragment;
import vn.elsatra.sdk.cardmodules.ScanActivityImpl;

import app.melvanix.MelvaNixDialog;
import app.melvanix.BriveVelRatingDialog;

import cart.viewmodel.AddProductDialogFragment;

public final class SelectClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; being final, it never changes after construction.
     */
    public final int id;
    /**
     * Object handed to the chosen handler; its runtime type has to match what that branch casts
     * to.
     */
    public final Object target;

    public SelectClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    /**
     * Each case returns right after its handler, so exactly one handler runs per click.
     */
    public final void onClick(View view) {
        switch (id) {
            case 0:
                SelectableView.onSelectableClick((SelectableView) target, view);
                return;
            case 1:
                MyDorviNorActivity.onDorviNorClick((MyDorviNorActivity) target, view);
                return;
            case 2:
                MelvaNixDialog.handleCloseClick((MelvaNixDialog) target, view);
                return;
            case 3:
                BriveVelRatingDialog.handleCloseClick((BriveVelRatingDialog) target, view);
                return;
            case 4:
                RecommendHealthConsultantActivity.onConsultantClick((RecommendHealthConsultantActivity) target, view);
                return;
            case 5:
                // Same screen class as case 4, but here the target is a ConsultantBinding rather
                // than the activity.
                RecommendHealthConsultantActivity.onConsultantBindingClick((ConsultantBinding) target, view);
                return;
            case 6:
                DetailPathologicalActivity.onPathologicalClick((DetailPathologicalActivity) target, view);
                return;
            case 7:
                // The target is a ProductBinding, not the fragment, even though the handler lives
                // on ProductFragment.
                ProductFragment.onClearSearch((ProductBinding) target, view);
                return;
            case 8:
                ProductInCartDialog.forwardCartClick((ProductInCartDialog) target, view);
                return;
            case 9:
                AddProductDialogFragment.dispatchClose((AddProductDialogFragment) target, view);
                return;
            case 10:
                OrderSuccessDialog.onCloseClick((OrderSuccessDialog) target, view);
                return;
            case 11:
                DetailVaccinationActivity.onDetailVaccinationClick((DetailVaccinationActivity) target, view);
                return;
            case 12:
                IntroVaccineActivity.onIntroClick((IntroVaccineActivity) target, view);
                return;
            case 13:
                vn.fenmelio.velsaren.view.vaccination.VaccinationScreen.onVaccinationClick((vn.fenmelio.velsaren.view.vaccination.VaccinationScreen) target, view);
                return;
            case 14:
                ModifyInjectionDateDialog.onCancel((ModifyInjectionDateDialog) target, view);
                return;
            case 15:
                InjectionScreen.onInjectionClick((InjectionScreen) target, view);
                return;
            case 16:
                VaccinationPatientFragment.onAddRelativeClick((VaccinationPatientFragment) target, view);
                return;
            case 17:
                TransactionDetailFragment.onBackButtonClick((TransactionDetailFragment) target, view);
                return;
            case 18:
                TransactionHistoryFragment.onNavigationClick((TransactionHistoryFragment) target, view);
                return;
            case 19:
                ErrorQrDialog.dispatchRetryClick((ErrorQrDialog) target, view);
                return;
            case 20:
                PaymentActivity.onPaymentClick((PaymentActivity) target, view);
                return;
            case 21:
                payment3.PaymentResultFragment.onHomeButtonClick((payment3.PaymentResultFragment) target, view);
                return;
            case 22:
                BaseCallActivity.onPermissionSettingsClick((BaseCallActivity) target, view);
                return;
            case 23:
                AudioConversationFragment.onHangUpClicked((AudioConversationFragment) target, view);
                return;
            case 24:
                VideoConversationFragment.onHangUpClicked((VideoConversationFragment) target, view);
                return;
            // The default covers every id not listed above, so a new handler needs its own case,
            // or its id will be treated as a scan screen click.
            default:
                ScanActivityImpl scanActivityImpl = (ScanActivityImpl) target;
                // The value in field C is the only data returned to the caller.
                String cardNumber = scanActivityImpl.C;
                // When C is null no result is set here, so the caller receives whatever result was
                // set earlier, or RESULT_CANCELED if none was.
                if (cardNumber != null) {
                    Intent intent = new Intent();
                    intent.putExtra("cardNumber", cardNumber);
                    // -1 is Activity.RESULT_OK, and the intent carries the value under the key
                    // cardNumber.
                    scanActivityImpl.setResult(-1, intent);
                }
                // finish runs in both cases, so the screen closes after this click whether or not
                // a result was set.
                scanActivityImpl.finish();
                return;
        }
    }
}
