/*
 * Shows the outcome of a completed payment. It fills the amount, status, service, payment method
 * and time from a PaymentViewModel that is scoped to the host activity. onCreate must obtain the
 * view model before onViewCreated reads it, and the binding exists only between onCreateView and
 * onDestroyView. The time shown is the device's current time when the view is created, formatted
 * by the app-wide formatter.
 */
package app.homecare.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.event.AppUtils;

import binding.PaymentResultBinding;

import common.Helpers;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import java.text.DateFormat;
import java.util.Date;

import kotlin.text.StringsKt;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;

public final class PaymentResultFragment extends Fragment {
    private PaymentResultBinding binding;
    private PaymentViewModel viewModel;

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        Helpers.requireResult(fragmentActivityRequireActivity, "requireActivity()");
        // Scoping the provider to the activity rather than this fragment returns the activity's
        // shared instance. State that the activity stored there is therefore visible here.
        this.viewModel = (PaymentViewModel) new ViewModelProvider(fragmentActivityRequireActivity).get(PaymentViewModel.class);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Helpers.requireParameter(inflater, "inflater");
        // Inflates with the fragment's own inflater rather than the inflater parameter. It does
        // not attach to container, because the fragment manager attaches the returned view.
        View viewInflate = getLayoutInflater().inflate(R.layout.fragment_homecare_payment_result, container, false);
        // i tracks the id being checked, so the exception below can name the first view that is
        // missing.
        int i = R.id.grLocation;
        // grLocation, grPaymentCost, tvFee, tvPoint and tvReason are only checked for presence;
        // the binding does not keep them.
        if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.grLocation)) != null) {
            i = R.id.grPaymentCost;
            if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.grPaymentCost)) != null) {
                i = R.id.grPoint;
                LinearLayout pointLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.grPoint);
                if (pointLayout != null) {
                    i = R.id.grReason;
                    LinearLayout reasonLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.grReason);
                    if (reasonLayout != null) {
                        i = R.id.tvAmount;
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvAmount);
                        if (textView != null) {
                            i = R.id.tvFee;
                            if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvFee)) != null) {
                                i = R.id.tvLocation;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvLocation);
                                if (textView2 != null) {
                                    i = R.id.tvPoint;
                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvPoint)) != null) {
                                        i = R.id.tvReason;
                                        if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvReason)) != null) {
                                            i = R.id.tvSource;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvSource);
                                            if (textView3 != null) {
                                                i = R.id.tvStatus;
                                                TextView statusView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvStatus);
                                                if (statusView != null) {
                                                    i = R.id.tvTime;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvTime);
                                                    if (textView4 != null) {
                                                        // The binding arguments are the root, the point
                                                        // group and the reason group, then the amount,
                                                        // location, source, status and time text views.
                                                        this.binding = new PaymentResultBinding((LinearLayout) viewInflate, pointLayout, reasonLayout, textView, textView2, textView3, statusView, textView4);
                                                        return (LinearLayout) viewInflate;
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
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id held in i into a
        // readable resource name for the message.
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the view hierarchy be collected while the fragment itself
        // lives on. requireBinding fails from this point until the next onCreateView.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every throwable is rethrown unchanged through sneakyThrow, including the checked
        // ParseException from DateFormat.parse, so the method needs no throws clause.
        try {
            Helpers.requireParameter(view, "view");
            super.onViewCreated(view, savedInstanceState);
            PaymentViewModel paymentViewModel = this.viewModel;
            String methodName = null;
            if (paymentViewModel == null) {
                // The throw null after this call only ends the branch for the compiler's flow
                // analysis.
                Helpers.throwUninitialized("viewModel");
                throw null;
            }
            PaymentMetadata metadata = paymentViewModel.getMetadata();
            // Metadata must already be set on the view model before this fragment's view is
            // created.
            Helpers.requireNotNull(metadata);
            PaymentResultBinding paymentResultBindingRequireBinding = requireBinding();
            // The amount is shown as a debit: display text 150.000 becomes -150.000.
            paymentResultBindingRequireBinding.amountView.setText("-" + metadata.getAmountDisplay());
            String successText = getString(R.string.tv_transaction_success);
            TextView statusView = paymentResultBindingRequireBinding.statusView;
            statusView.setText(successText);
            paymentResultBindingRequireBinding.locationView.setText(metadata.getService());
            PaymentViewModel paymentViewModel3 = this.viewModel;
            if (paymentViewModel3 == null) {
                Helpers.throwUninitialized("viewModel");
                throw null;
            }
            PaymentMethod paymentMethod = paymentViewModel3.getPaymentMethod();
            if (paymentMethod != null) {
                methodName = paymentMethod.getName();
            }
            // When no payment method is selected, methodName stays null and the source view
            // receives null text.
            paymentResultBindingRequireBinding.sourceView.setText(methodName);
            DateFormat appDateFormatter = AppUtils.dateTimeFormat;
            // The current time is formatted to a string. That string is parsed back to a Date to
            // produce the dd/MM/yyyy part, and split on T to produce the time part.
            String dateStr = appDateFormatter.format(new Date());
            Helpers.requireResult(dateStr, "appDateFormatter.format(Date())");
            String date = android.text.format.DateFormat.format("dd/MM/yyyy", appDateFormatter.parse(dateStr)).toString();
            // The time part is the piece after the first T, trimmed. The formatter's pattern must
            // therefore contain a literal T, or get(1) throws IndexOutOfBoundsException.
            String time = StringsKt.trim((String) StringsKt.split(dateStr, new String[]{"T"}, false, 0).get(1)).toString();
            paymentResultBindingRequireBinding.timeView.setText(date + "  \u2022  " + time);
            // The points and reason rows are hidden on this result screen.
            paymentResultBindingRequireBinding.pointLayout.setVisibility(View.GONE);
            paymentResultBindingRequireBinding.reasonLayout.setVisibility(View.GONE);
            // The status always reads as success here and is colored with the secondary accent.
            Helpers.setTextColorRes(statusView, R.color.accentSecondary);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private final PaymentResultBinding requireBinding() {
        PaymentResultBinding paymentResultBinding = this.binding;
        Helpers.requireNotNull(paymentResultBinding);
        return paymentResultBinding;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets the caller write throw; no value is ever
        // returned.
        throw (T) thrown;
    }
}
