/*
 * Shows the outcome of a payment: clinic name, charged amount, payment method, status and time. A
 * caller passes the values to showPaymentResult, which keeps them in fields. updateUi copies each
 * non-null value into its bound text view, either at once when a view exists or later from
 * onViewCreated. onCreateView builds the binding by looking up every required child view, and
 * onDestroyView clears it, so the binding is non-null only between those two callbacks. The home
 * button finishes the hosting activity.
 */
package payment3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.core.content.ContextCompat;

import app.ui.click.BaseFragment;

import binding.FragmentResultPaymentBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import selection.SelectClickListener;

import t7.DateUtils;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.model.Clinic;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse;
import vn.fenmelio.velsaren.payment.model.QrCode;
import vn.fenmelio.velsaren.payment.model.TransactionResponse;

/**
 * Displays the result of a payment transaction.
 */
public final class PaymentResultFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView. Code that reads it through requireBinding
     * must run only while the view exists.
     */
    private FragmentResultPaymentBinding binding;

    /**
     * This field and the four below hold the values from the latest showPaymentResult call. Any of
     * them may be null, and updateUi leaves the matching view as it is for each null one.
     */
    private PreTransInfoResponse preTransInfo;

    private PaymentMethod paymentMethod;

    private QrCode qrCode;

    private String amount;

    private TransactionResponse transaction;

    /**
     * Returns the field with no null check, so a call outside the view's lifetime makes the caller
     * throw NullPointerException when it touches a view.
     */
    private final FragmentResultPaymentBinding requireBinding() {
        FragmentResultPaymentBinding fragmentResultPaymentBinding = this.binding;
        return fragmentResultPaymentBinding;
    }

    /**
     * The values are stored, and drawn at once only when the view exists, because updateUi
     * reads the binding. Values given earlier are applied by onViewCreated.
     */
    public final void showPaymentResult(PreTransInfoResponse preTransInfoResponse, PaymentMethod paymentMethod, QrCode qrCode, String amount, TransactionResponse transaction) {
        this.preTransInfo = preTransInfoResponse;
        this.paymentMethod = paymentMethod;
        this.qrCode = qrCode;
        this.amount = amount;
        this.transaction = transaction;
        if (this.binding != null) {
            updateUi();
        }
    }

    /**
     * Writes each stored value to its view and skips the null ones. It returns Unit only when a
     * transaction was present and null otherwise; the callers shown ignore the result.
     */
    private final Unit updateUi() {
        FragmentResultPaymentBinding viewBinding = requireBinding();
        PreTransInfoResponse preTransInfo = this.preTransInfo;
        Unit result = null;
        if (preTransInfo != null) {
            TextView textView = viewBinding.tvName;
            Clinic clinic = preTransInfo.getClinic();
            // Pre-transaction info without a clinic sets the name view to empty text instead of
            // leaving it unchanged.
            textView.setText(clinic != null ? clinic.getName() : null);
        }
        // The amount appears only when a QR code was given. It gets a minus sign in front and the
        // currency unit after it, so an amount of "150" reads "- 150 " followed by the unit
        // string.
        if (this.qrCode != null) {
            viewBinding.tvAmount.setText("- " + this.amount + " " + getString(R.string.tv_unit_money));
        }
        PaymentMethod paymentMethod = this.paymentMethod;
        if (paymentMethod != null) {
            viewBinding.tvPaymentMethod.setText(paymentMethod.getName());
        }
        TransactionResponse transaction = this.transaction;
        if (transaction != null) {
            // Only the exact status "Completed" counts as success. Any other status, null
            // included, shows the failure text in black.
            if (Intrinsics.areEqual(transaction.getStatus(), "Completed")) {
                viewBinding.tvStatus.setText(getString(R.string.tv_transaction_success));
                viewBinding.tvStatus.setTextColor(ContextCompat.getColor(requireContext(), vn.fenmelio.milatro.R.color.blue));
            } else {
                viewBinding.tvStatus.setText(getString(R.string.tv_transaction_failed));
                viewBinding.tvStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.pure_black));
            }
            // Date and time are cut from the same timestamp and joined with a bullet, in the form
            // "dd/MM/yyyy • HH:mm:ss".
            viewBinding.tvDate.setText(DateUtils.reformatDate(transaction.getTransactionTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy") + " \u2022 " + DateUtils.reformatDate(transaction.getTransactionTime(), "yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss"));
            result = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * Attaches the home button's listener, a shared selector-based listener built with type 21 and
     * this fragment.
     */
    private final void setEvent() {
        requireBinding().btnHome.setOnClickListener(new SelectClickListener(21, this));
    }

    /**
     * Finishing the hosting activity closes this result screen together with everything else in
     * that activity.
     */
    private static final void closeScreen(PaymentResultFragment fragment, View view) {
        fragment.requireActivity().finish();
    }

    /**
     * Public entry point for the home-button click; it delegates to closeScreen.
     */
    public static void onHomeButtonClick(PaymentResultFragment fragment, View view) {
        closeScreen(fragment, view);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated without attaching it to the container because the fragment manager
        // attaches the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_result_payment, viewGroup, false);
        // i2 always holds the ID of the view being looked up, so when a lookup returns null the
        // exception below names that exact view. The guideline and the three numbered text views
        // are only checked for presence and are not kept in the binding.
        int i2 = R.id.btnHome;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnHome);
        if (button != null) {
            i2 = R.id.guideline3;
            if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline3)) != null) {
                i2 = R.id.textView25;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView25)) != null) {
                    i2 = R.id.textView29;
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView29)) != null) {
                        i2 = R.id.textView33;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView33)) != null) {
                            i2 = R.id.tvAmount;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAmount);
                            if (textView != null) {
                                i2 = R.id.tvDate;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDate);
                                if (textView2 != null) {
                                    i2 = R.id.tvName;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvName);
                                    if (textView3 != null) {
                                        i2 = R.id.tvPaymentMethod;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPaymentMethod);
                                        if (textView4 != null) {
                                            i2 = R.id.tvStatus;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvStatus);
                                            if (textView5 != null) {
                                                // The root is cast to ConstraintLayout, so the
                                                // layout's top element must be one. The binding
                                                // keeps the root, the button and the five text views
                                                // that updateUi and setEvent use.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                this.binding = new FragmentResultPaymentBinding(constraintLayout, button, textView, textView2, textView3, textView4, textView5);
                                                return constraintLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. The message gives the full resource name of the ID
        // left in i2.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the binding cleared, later showPaymentResult calls only store their values until
        // the next onViewCreated and don't draw into a destroyed view.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Applies values that arrived before the view existed. It must come after onCreateView
        // because updateUi reads the binding.
        updateUi();
        setEvent();
    }
}
