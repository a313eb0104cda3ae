/*
 * Shows the outcome of a deposit. After its view is created, it subscribes to EventStatusDeposit
 * events on EventBus2 and writes each event's amount, funding source, timestamp and status into a
 * view binding. onCreateView builds that binding only after checking that every required child
 * view exists; otherwise it throws, naming the missing view's resource. The view lifecycle and the
 * event callback share the binding field: onDestroyView clears it, and the callback reads it
 * through getBinding and skips events while it is null. Stream errors go to a callback that
 * ignores them.
 */
package app.view.deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import app.ui.click.BaseFragment;
import app.vaccination.viewmodel.ActionConsumer;

import binding.FragmentDepositResultBinding;

import app.event.AppUtils;
import app.event.EventBus2;
import app.event.EventStatusDeposit;

import df.l_2;

import java.text.DateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ObjectLocalPayment;

public final class DepositResultFragment extends BaseFragment {

    /**
     * Non-null only between onCreateView and onDestroyView, so every reader must handle null.
     */
    private FragmentDepositResultBinding binding;

    /**
     * Each call adds a new subscription. It is called from onViewCreated, so once per view
     * creation.
     */
    private final void observeTransaction() {
        l_2 observable = EventBus2.observe(EventStatusDeposit.class);
        final class TransactionCallback extends Lambda implements Function1 {
            /**
             * Fills the whole screen from one event. If an exception is thrown partway through,
             * the fields already set keep their new values.
             */
            public final void bindTransaction(EventStatusDeposit event) {
                try {
                    FragmentDepositResultBinding binding = DepositResultFragment.getBinding(DepositResultFragment.this);
                    // A null binding means the view was destroyed before the event arrived, and
                    // the event is dropped.
                    if (binding != null) {
                        Fragment fragment = DepositResultFragment.this;
                        // Amount 200 becomes "+ 200" followed directly by the unit text.
                        String text = "+ " + event.localPayment.getMoney() + fragment.getString(R.string.tv_unit_money);
                        binding.tvTotalMoney.setText(text);
                        ObjectLocalPayment payment = event.localPayment;
                        String sourceMoney = payment.getSourceMoney();
                        binding.tvNguontien.setText(sourceMoney);
                        String time = payment.getTime();
                        // A null time makes checkNotNull throw a NullPointerException before any
                        // date text is set.
                        Intrinsics.checkNotNull(time);
                        DateFormat dateFormat = AppUtils.dateTimeFormat;
                        // The raw time string is parsed with the shared AppUtils.dateTimeFormat
                        // and rendered as dd/MM/yyyy. The parse is repeated below to get the HH:mm
                        // part.
                        String dateText = android.text.format.DateFormat.format("dd/MM/yyyy", dateFormat.parse(time)).toString();
                        String timeOfDay = payment.getTime();
                        Intrinsics.checkNotNull(timeOfDay);
                        // The result is the date, two spaces, a bullet, the HH:mm time and a
                        // trailing space.
                        String dateTimeText = dateText + "  • " + android.text.format.DateFormat.format("HH:mm", dateFormat.parse(timeOfDay)).toString() + " ";
                        binding.tvTime.setText(dateTimeText);
                        boolean success = payment.isSuccess();
                        TextView statusView = binding.tvStatusMessage;
                        // A success shows "processing" when the method is exactly "Transfer" and
                        // "success" for any other method. A failure shows "failed", plus a reason
                        // card when there is a message.
                        if (success) {
                            if (Intrinsics.areEqual(payment.getPaymentMethod(), "Transfer")) {
                                statusView.setText(fragment.getString(R.string.status_processing));
                            } else {
                                statusView.setText(fragment.getString(R.string.tv_transaction_success));
                            }
                        } else {
                            statusView.setText(fragment.getString(R.string.tv_transaction_failed));
                            String message = payment.getMessage();
                            // The ternary gives 0 only for a non-null, non-empty message, so the
                            // reason card is revealed only then. Otherwise the card keeps the
                            // visibility set in the layout.
                            if ((message != null && message.length() != 0 ? 0 : 1) == 0) {
                                binding.cvFailTransaction.setVisibility(View.VISIBLE);
                                String message1 = payment.getMessage();
                                binding.tvReasonFailed.setText(message1);
                            }
                        }
                    }
                } catch (Throwable undeclared) {
                    // DateFormat.parse declares a checked ParseException; rethrow passes it on to
                    // whatever called invoke without wrapping it.
                    throw rethrow(undeclared);
                }
            }

            TransactionCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                bindTransaction((EventStatusDeposit) o);
                return Unit.INSTANCE;
            }

            // Rethrows checked exceptions (such as date parsing errors) without declaring them
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The unchecked cast to the type parameter lets any Throwable leave a method that
                // declares no checked exceptions.
                throw (T) thrown;
            }
        }
        // A new callback per subscription, holding this fragment as its enclosing instance.
        TransactionCallback transactionCallback = new TransactionCallback();
        ActionConsumer onNext = new ActionConsumer(18, transactionCallback);
        DepositResultErrorCallback errorCallback = DepositResultErrorCallback.INSTANCE;
        // The subscription handle goes to BaseFragment's addSubscription.
        addSubscription(observable.subscribe(onNext, new ActionConsumer(19, errorCallback)));
    }

    private static final void invokeErrorCallback(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    private static final void invokeTransactionCallback(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_deposit_result, container, false);
        // viewId always holds the ID being checked, so the exception below names the first view
        // found missing.
        int viewId = R.id.cvFailTransaction;
        CardView failTransactionCard = (CardView) ViewBindings.findChildViewById(view, R.id.cvFailTransaction);
        if (failTransactionCard != null) {
            viewId = R.id.llRedeemPoint;
            // llRedeemPoint, tvSodiem and tvTotalPoint are only checked for presence; they are not
            // passed to the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llRedeemPoint) != null) {
                viewId = R.id.tvNguontien;
                TextView sourceMoneyView = (TextView) ViewBindings.findChildViewById(view, R.id.tvNguontien);
                if (sourceMoneyView != null) {
                    viewId = R.id.tvReasonFailed;
                    TextView reasonFailedView = (TextView) ViewBindings.findChildViewById(view, R.id.tvReasonFailed);
                    if (reasonFailedView != null) {
                        viewId = R.id.tvSodiem;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvSodiem) != null) {
                            viewId = R.id.tvStatusMessage;
                            TextView statusMessageView = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatusMessage);
                            if (statusMessageView != null) {
                                viewId = R.id.tvTime;
                                TextView timeView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                                if (timeView != null) {
                                    viewId = R.id.tvTotalMoney;
                                    TextView totalMoneyView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTotalMoney);
                                    if (totalMoneyView != null) {
                                        viewId = R.id.tvTotalPoint;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTotalPoint) != null) {
                                            LinearLayout root;
                                            // The inflated root must itself be a LinearLayout, or
                                            // this cast throws ClassCastException.
                                            LinearLayout rootLayout = root = (LinearLayout) view;
                                            binding = new FragmentDepositResultBinding(root, failTransactionCard, sourceMoneyView, reasonFailedView, statusMessageView, timeView, totalMoneyView);
                                            return rootLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message gives the full resource name for
        // viewId.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
        throw new NullPointerException(s);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes events that arrive later see null and leave the released
        // views alone.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // By now onCreateView has set the binding, so the first event can be displayed.
        observeTransaction();
    }

    /**
     * Static helpers that apply a Function1 to a value after checking that the function is
     * non-null.
     */
    public static void dispatchTransaction(Function1 function, Object o) {
        invokeTransactionCallback(function, o);
    }

    public static void dispatchError(Function1 function, Object o) {
        invokeErrorCallback(function, o);
    }

    /**
     * Static accessor the local callback class uses to read this fragment's private binding.
     */
    public static final FragmentDepositResultBinding getBinding(DepositResultFragment fragment) {
        return fragment.binding;
    }
}
