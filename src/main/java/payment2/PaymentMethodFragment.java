/*
 * Builds the payment-method list screen and starts the fee request for a chosen transaction.
 * onCreateView inflates the layout, tints the spinner with the theme's primary colour and fills
 * the ListView with a PaymentAdapter over the session items. It then sets the list's height to fit
 * every row, and when the session transaction's reference is "BANK_CARD" it puts an
 * AddressViewModel into the select-method container. requestPayment shows the loading dialog and
 * then hands the session's method and the record to MultiTypeHolder.fetchFee, with two callbacks
 * that both hold this fragment. The static loading flag is true from view creation until
 * onDestroy.
 */
package payment2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.f3_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.apps.payment3.ContextHelper;
import app.bank.PaymentAdapter;
import app.clipboard.PaymeController;
import app.common.MultiTypeHolder;
import app.payment.PaymentMethod;
import app.payment.TransactionRecord;
import app.payment5.GenericResultCallback;
import callbacks.PaymentResultCallback;
import config.AppSettings;
import helpers.ParcelHelper;
import kotlin.jvm.internal.Intrinsics;
import vn.fenmelio.velsaren.ai.R;

public final class PaymentMethodFragment extends Fragment {
    public static final ContextHelper spacing = new ContextHelper(15, 0);
    /**
     * Static, so every instance shares it: onCreateView sets it true and onDestroy sets it false.
     */
    public static boolean loading;
    public ListView listView;
    public PaymentAdapter adapter;
    /**
     * Created once per fragment in the constructor, so requestPayment shows the same dialog on
     * every call.
     */
    public final LoadingDialogFragment loadingDialog;

    public PaymentMethodFragment() {
        this.loadingDialog = new LoadingDialogFragment();
    }

    public static final void requestPayment(PaymentMethodFragment paymentMethodFragment, TransactionRecord transactionRecord) {
        paymentMethodFragment.getClass();
        new MultiTypeHolder(27);
        FragmentManager parentFragmentManager = paymentMethodFragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        // The dialog is shown before the session method is checked, so a null method throws while
        // the dialog is already up.
        paymentMethodFragment.loadingDialog.show(parentFragmentManager, (String) null);
        PaymentMethod paymentMethod = AppSettings.session.method;
        // Throws if no payment method is stored in the session, and fetchFee is then never called.
        Intrinsics.checkNotNull(paymentMethod);
        PaymentResultCallback callback = new PaymentResultCallback(5, paymentMethodFragment, transactionRecord);
        // Results come back only through these two callbacks, and both receive this fragment so
        // they can act on it.
        MultiTypeHolder.fetchFee(paymentMethod, transactionRecord, callback, new GenericResultCallback(7, paymentMethodFragment));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View inflate = ParcelHelper.inflate(layoutInflater, "inflater", R.layout.payme_payment_list_method_payme_fragment, viewGroup, false,
                "inflater?.inflate(R.layo…agment, container, false)");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ContextHelper.init(requireContext);
        View findViewById = inflate.findViewById(R.id.recipe_list_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.recipe_list_view)");
        this.listView = (ListView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.loadingListMethodPayment);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.loadingListMethodPayment)");
        ProgressBar progressBar = (ProgressBar) findViewById2;
        loading = true;
        // mutate() gives this ProgressBar its own drawable state, so the colour filter does not
        // tint other views that share the drawable, and parseColor throws if primaryColor is not a
        // valid colour string.
        progressBar.getIndeterminateDrawable().mutate().setColorFilter(Color.parseColor((String) AppSettings.style.theme.primaryColor), PorterDuff.Mode.SRC_ATOP);
        Context context = PaymeController.context;
        if (context != null) {
            // The adapter uses the static PaymeController.context rather than this fragment's
            // context, and a null value there ends in the exception at the bottom of the method.
            PaymentAdapter paymentAdapter = new PaymentAdapter(context, AppSettings.session.items, 0);
            this.adapter = paymentAdapter;
            ListView listView2 = this.listView;
            if (listView2 != null) {
                listView2.setAdapter(paymentAdapter);
                ListView listView3 = this.listView;
                if (listView3 != null) {
                    Adapter adapter2 = listView3.getAdapter();
                    Intrinsics.checkNotNullExpressionValue(adapter2, "listView.adapter");
                    // Size the list to the summed height of all its rows
                    int count = adapter2.getCount();
                    int totalHeight = 0;
                    for (int i = 0; i < count; i++) {
                        View view = adapter2.getView(i, (View) null, listView3);
                        Intrinsics.checkNotNullExpressionValue(view, "mAdapter.getView(i, null, listView)");
                        // Both specs are mode UNSPECIFIED with size 0, so each row measures at its
                        // natural height.
                        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                        totalHeight += view.getMeasuredHeight();
                    }
                    ViewGroup.LayoutParams layoutParams = listView3.getLayoutParams();
                    // Row heights plus one divider between each pair of rows; for example three
                    // rows of 100 px with 2 px dividers give 300 + 2 × 2 = 304 px.
                    layoutParams.height = totalHeight + (listView3.getDividerHeight() * (adapter2.getCount() - 1));
                    listView3.setLayoutParams(layoutParams);
                    listView3.requestLayout();
                    TransactionRecord transaction = AppSettings.session.transaction;
                    // A null transaction yields a null reference, which fails the comparison, so
                    // no replacement happens.
                    if (Intrinsics.areEqual(transaction != null ? transaction.reference : null, "BANK_CARD")) {
                        FragmentManager childFragmentManager = getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        // The child manager goes into a shared static field, while the replace
                        // below runs on the manager this fragment is attached to.
                        PaymeController.fragmentManager = childFragmentManager;
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction fragmentTransaction = null;
                        // When the fragment has no manager the transaction stays null and both the
                        // replace and the commit are skipped.
                        if (fragmentManager != null) {
                            fragmentTransaction = fragmentManager.beginTransaction();
                        }
                        if (fragmentTransaction != null) {
                            fragmentTransaction.replace(R.id.frame_container_select_method, new AddressViewModel(), "inputFragment");
                        }
                        if (fragmentTransaction != null) {
                            fragmentTransaction.commit();
                        }
                    }
                    ListView listView4 = this.listView;
                    if (listView4 != null) {
                        listView4.setOnItemClickListener(new f3_2(3, this));
                        return inflate;
                    }
                }
                // Throws the uninitialized-property exception, so the following throw null is
                // never reached.
                Intrinsics.throwUninitializedPropertyAccessException("listView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("listView");
            throw null;
        }
        // Reached only when PaymeController.context is null.
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared in onDestroy, not onDestroyView, so it stays true while the view is torn down
        // and rebuilt.
        loading = false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
