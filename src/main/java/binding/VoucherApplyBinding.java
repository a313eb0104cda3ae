/*
 * Binds the views of an already inflated voucher and promotion panel whose root is a LinearLayout.
 * bind walks a fixed list of ids under the given root, stops at the first missing one and throws a
 * NullPointerException naming it; otherwise it builds the binding from the found views. The
 * lookups for containerTotalAmount, icPromo and panelApply must succeed, but those views are not
 * kept in the binding. No layout is inflated here, so the view tree comes from the caller.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.widget.SpinView;

public final class VoucherApplyBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final MaterialButton btnApply;

    public final MaterialButton btnCancelVoucher;

    public final CardView cardContainer;

    public final LinearLayout containerAddCode;

    public final LinearLayout containerApplyPromo;

    public final LinearLayout containerSpinView;

    public final RelativeLayout containerTempAmount;

    public final View dividerTop;

    public final EditText edtVoucher;

    public final ImageView icNext;

    public final RelativeLayout panelVoucherAmount;

    public final SpinView spinView;

    public final TextView tvPromotion;

    public final RelativeLayout tvScan;

    public final TextView tvTempAmount;

    public final TextView tvTotalAmount;

    public final TextView tvVoucherAmount;

    public final TextView txtNotePromo;

    /**
     * The constructor does no checking; only bind guarantees that each field is non-null.
     */
    public VoucherApplyBinding(LinearLayout rootView, MaterialButton btnApply,
                               MaterialButton btnCancelVoucher, CardView cardContainer,
                               LinearLayout containerAddCode, LinearLayout containerApplyPromo,
                               LinearLayout containerSpinView,
                               RelativeLayout containerTempAmount, View dividerTop,
                               EditText edtVoucher, ImageView icNext,
                               RelativeLayout panelVoucherAmount, SpinView spinView,
                               TextView tvPromotion, RelativeLayout tvScan,
                               TextView tvTempAmount, TextView tvTotalAmount,
                               TextView tvVoucherAmount, TextView txtNotePromo) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnCancelVoucher = btnCancelVoucher;
        this.cardContainer = cardContainer;
        this.containerAddCode = containerAddCode;
        this.containerApplyPromo = containerApplyPromo;
        this.containerSpinView = containerSpinView;
        this.containerTempAmount = containerTempAmount;
        this.dividerTop = dividerTop;
        this.edtVoucher = edtVoucher;
        this.icNext = icNext;
        this.panelVoucherAmount = panelVoucherAmount;
        this.spinView = spinView;
        this.tvPromotion = tvPromotion;
        this.tvScan = tvScan;
        this.tvTempAmount = tvTempAmount;
        this.tvTotalAmount = tvTotalAmount;
        this.tvVoucherAmount = tvVoucherAmount;
        this.txtNotePromo = txtNotePromo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * bind takes a finished view tree rather than inflating one; rootView must be a LinearLayout
     * for the final cast, and every child id below must exist somewhere under it.
     */
    public static VoucherApplyBinding bind(View rootView) {
        int id;
        missingId:
        {
            // id is overwritten before each lookup, so after a break it identifies exactly the
            // view that failed.
            id = R.id.btnApply;
            MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btnCancelVoucher;
            MaterialButton btnCancelVoucher = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelVoucher == null) {
                break missingId;
            }

            id = R.id.cardContainer;
            CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.containerAddCode;
            LinearLayout containerAddCode = ViewBindings.findChildViewById(rootView, id);
            if (containerAddCode == null) {
                break missingId;
            }

            id = R.id.containerApplyPromo;
            LinearLayout containerApplyPromo = ViewBindings.findChildViewById(rootView, id);
            if (containerApplyPromo == null) {
                break missingId;
            }

            id = R.id.containerSpinView;
            LinearLayout containerSpinView = ViewBindings.findChildViewById(rootView, id);
            if (containerSpinView == null) {
                break missingId;
            }

            id = R.id.containerTempAmount;
            RelativeLayout containerTempAmount = ViewBindings.findChildViewById(rootView, id);
            if (containerTempAmount == null) {
                break missingId;
            }

            // containerTotalAmount must be present, yet it is neither stored nor passed on; its
            // lookup serves only as a check.
            id = R.id.containerTotalAmount;
            RelativeLayout containerTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (containerTotalAmount == null) {
                break missingId;
            }

            // dividerTop is looked up as a plain View, so a view of any type with this id passes.
            id = R.id.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.edtVoucher;
            EditText edtVoucher = ViewBindings.findChildViewById(rootView, id);
            if (edtVoucher == null) {
                break missingId;
            }

            id = R.id.icNext;
            ImageView icNext = ViewBindings.findChildViewById(rootView, id);
            if (icNext == null) {
                break missingId;
            }

            // icPromo and the panelApply lookup after it are also checked and then dropped, like
            // containerTotalAmount.
            id = R.id.icPromo;
            ImageView icPromo = ViewBindings.findChildViewById(rootView, id);
            if (icPromo == null) {
                break missingId;
            }

            id = R.id.panelApply;
            LinearLayout panelApply = ViewBindings.findChildViewById(rootView, id);
            if (panelApply == null) {
                break missingId;
            }

            id = R.id.panelVoucherAmount;
            RelativeLayout panelVoucherAmount = ViewBindings.findChildViewById(rootView, id);
            if (panelVoucherAmount == null) {
                break missingId;
            }

            // The result is assigned to a SpinView, so a view with this id of another class raises
            // ClassCastException rather than the missing-view error.
            id = R.id.spinView;
            SpinView spinView = ViewBindings.findChildViewById(rootView, id);
            if (spinView == null) {
                break missingId;
            }

            id = R.id.tvPromotion;
            TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
            if (tvPromotion == null) {
                break missingId;
            }

            id = R.id.tvScan;
            RelativeLayout tvScan = ViewBindings.findChildViewById(rootView, id);
            if (tvScan == null) {
                break missingId;
            }

            id = R.id.tvTempAmount;
            TextView tvTempAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTempAmount == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvVoucherAmount;
            TextView tvVoucherAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherAmount == null) {
                break missingId;
            }

            id = R.id.txtNotePromo;
            TextView txtNotePromo = ViewBindings.findChildViewById(rootView, id);
            if (txtNotePromo == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed; eighteen of the found children
            // plus the root are passed on, in the constructor's parameter order.
            return new VoucherApplyBinding((LinearLayout) rootView, btnApply, btnCancelVoucher,
                    cardContainer, containerAddCode, containerApplyPromo, containerSpinView,
                    containerTempAmount, dividerTop, edtVoucher, icNext, panelVoucherAmount, spinView,
                    tvPromotion, tvScan, tvTempAmount, tvTotalAmount, tvVoucherAmount, txtNotePromo);
        }
        // Any break lands here with id holding the failed lookup; for example, if edtVoucher is
        // absent, every earlier view was found and the message names edtVoucher's resource, read
        // through rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
