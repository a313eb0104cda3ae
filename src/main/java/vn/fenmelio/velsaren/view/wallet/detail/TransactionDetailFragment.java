/*
 * Shows the details of one wallet transaction and offers a toolbar back action and a return
 * button. onCreateView binds the required views. onViewCreated takes the Transaction from the
 * "transaction" argument that Companion.newInstance puts there; if that is absent, it resolves a
 * WalletViewModel through NavArgsLazy and reads both the transaction and a source type from it.
 * The status, the transaction type and the sign of the amount decide which texts and groups
 * appear. The source type is held in an IntRef shared with the return handler and decides whether
 * the button is hidden and whether it pops the back stack or finishes the activity.
 */
package vn.fenmelio.velsaren.view.wallet.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.click.BaseFragment;

import binding.FragmentTransactionDetailBinding;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;

import navigation.NavArgsLazy;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.enums.AppScreen;

import t7.DateUtils;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Transaction;

import wallet.WalletViewModel;

public final class TransactionDetailFragment extends BaseFragment {

    public static final TransactionDetailFragment.Companion Companion = new TransactionDetailFragment.Companion((DefaultConstructorMarker) null);
    /**
     * Set in onCreateView; onViewCreated reads it through requireBinding.
     */
    private FragmentTransactionDetailBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child is looked up in turn. id holds the one being checked, so the thrown
        // message names the first missing view.
        View view = this.getLayoutInflater().inflate(R.layout.fragment_transaction_detail, container, false);
        int id = R.id.btnReturn;
        MaterialButton btnReturn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnReturn);
        if (btnReturn != null) {
            id = R.id.grLocation;
            LinearLayout grLocation = (LinearLayout) ViewBindings.findChildViewById(view, R.id.grLocation);
            if (grLocation != null) {
                id = R.id.grPaymentCost;
                LinearLayout grPaymentCost = (LinearLayout) ViewBindings.findChildViewById(view, R.id.grPaymentCost);
                if (grPaymentCost != null) {
                    id = R.id.grPoint;
                    LinearLayout grPoint = (LinearLayout) ViewBindings.findChildViewById(view, R.id.grPoint);
                    if (grPoint != null) {
                        id = R.id.grReason;
                        LinearLayout grReason = (LinearLayout) ViewBindings.findChildViewById(view, R.id.grReason);
                        if (grReason != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                id = R.id.tvAmount;
                                TextView tvAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tvAmount);
                                if (tvAmount != null) {
                                    id = R.id.tvFee;
                                    TextView tvFee = (TextView) ViewBindings.findChildViewById(view, R.id.tvFee);
                                    if (tvFee != null) {
                                        id = R.id.tvLocation;
                                        TextView tvLocation = (TextView) ViewBindings.findChildViewById(view, R.id.tvLocation);
                                        if (tvLocation != null) {
                                            id = R.id.tvPoint;
                                            TextView tvPoint = (TextView) ViewBindings.findChildViewById(view, R.id.tvPoint);
                                            if (tvPoint != null) {
                                                id = R.id.tvReason;
                                                TextView tvReason = (TextView) ViewBindings.findChildViewById(view, R.id.tvReason);
                                                if (tvReason != null) {
                                                    id = R.id.tvSource;
                                                    TextView tvSource = (TextView) ViewBindings.findChildViewById(view, R.id.tvSource);
                                                    if (tvSource != null) {
                                                        id = R.id.tvStatus;
                                                        TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                                                        if (tvStatus != null) {
                                                            id = R.id.tvTime;
                                                            TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                                                            if (tvTime != null) {
                                                                id = R.id.tvTitle;
                                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                                if (tvTitle != null) {
                                                                    LinearLayout root = (LinearLayout) view;
                                                                    this.binding = new FragmentTransactionDetailBinding(root, btnReturn, grLocation, grPaymentCost, grReason, toolbar, tvAmount, tvFee, tvLocation, tvReason, tvSource, tvStatus, tvTime, tvTitle);
                                                                    return root;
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
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Boxed in an IntRef so the return-button lambda reads the value chosen here. It stays 1
        // unless the WalletViewModel path replaces it with getSourceType.
        IntRef caseFollow = new IntRef();
        caseFollow.element = 1;
        Bundle arguments = this.getArguments();
        Parcelable parcelable;
        if (arguments != null) {
            parcelable = arguments.getParcelable("transaction");
        } else {
            parcelable = null;
        }

        // Anything that is not a Transaction, including a missing key or null arguments, counts as
        // absent.
        Transaction transaction = parcelable instanceof Transaction ? (Transaction) parcelable : null;
        // Without a transaction in the bundle, read it from the navigation arguments
        if (transaction == null) {
            // ArgumentsProvider supplies getArguments() and throws if the fragment has none, so
            // this path needs a non-null arguments Bundle.
            NavArgsLazy viewModel$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(WalletViewModel.class), new ArgumentsProvider(this));
            transaction = resolveViewModel(viewModel$delegate).getTransaction();
            // Only this path can change caseFollow; a transaction taken from the bundle keeps the
            // default of 1.
            caseFollow.element = resolveViewModel(viewModel$delegate).getSourceType();
        }

        // Types 1 and 3 hide the location, payment-cost and reason groups. That happens after the
        // status block, so for those types the reason group ends up hidden even when the status is
        // 4.
        boolean hideDetails = this.shouldHideDetails(transaction.getTransactionType());
        FragmentTransactionDetailBinding detailBinding = this.requireBinding();
        Integer status = transaction.getStatus();
        // Status 3 gets the accent colour, the success text and a hidden reason group. Status 4
        // gets the failed text and a visible reason group. Any other value, or null, shows
        // getStatusDisplay as given.
        if (status != null && status == 3) {
            TextView tvStatus = detailBinding.tvStatus;
            ViewHelpers.applyTextColor(tvStatus, R.color.accentSecondary);
            detailBinding.grReason.setVisibility(8);
            tvStatus = detailBinding.tvStatus;
            String successText = this.getString(R.string.tv_transaction_success);
            tvStatus.setText(successText);
        } else {
            if (status != null && status == 4) {
                detailBinding.tvStatus.setText(this.getString(R.string.tv_transaction_failed));
                detailBinding.grReason.setVisibility(View.VISIBLE);
            } else {
                detailBinding.tvStatus.setText(transaction.getStatusDisplay());
            }
        }

        if (hideDetails) {
            detailBinding.grLocation.setVisibility(View.GONE);
            detailBinding.grPaymentCost.setVisibility(View.GONE);
            detailBinding.grLocation.setVisibility(View.GONE);
            detailBinding.grReason.setVisibility(View.GONE);
        }

        detailBinding.tvTitle.setText(transaction.getTransactionTypeDisplay());
        // Negative amounts keep whatever sign the formatter gives; zero and positive amounts get a
        // "+ " prefix. Commas become dots, so a formatted "1,500,000" for a positive amount shows
        // as "+ 1.500.000".
        if (transaction.getAmount() < 0) {
            detailBinding.tvAmount.setText(StringsKt.replace(DateUtils.format(Double.valueOf(transaction.getAmount())), ",", ".", false));
        } else {
            detailBinding.tvAmount.setText("+ ".concat(StringsKt.replace(DateUtils.format(Double.valueOf(transaction.getAmount())), ",", ".", false)));
        }

        detailBinding.tvLocation.setText(transaction.getObjectSourceTypeDisplay());
        detailBinding.tvSource.setText(transaction.getSourceMoney());
        String feeText;
        // A fee of exactly 0.0 shows the R.string.tv_mien_phi text; any other fee shows the
        // literal "...".
        if (transaction.getTransactionFee() == 0.0F) {
            feeText = this.getString(R.string.tv_mien_phi);
        } else {
            feeText = "...";
        }

        detailBinding.tvFee.setText(feeText);
        detailBinding.tvTime.setText(transaction.getTimeDisplay());
        detailBinding.tvReason.setText(transaction.getTransactionMessage());
        detailBinding.toolbar.setNavigationOnClickListener(v -> handleBackButtonClick(this, v));
        // Source type 0 hides the return button. The click listener below is still attached, and
        // its handler checks the same value.
        if (caseFollow.element == 0) {
            detailBinding.btnReturn.setVisibility(View.GONE);
        }

        // The lambda captures the same IntRef, so the handler sees the source type resolved above.
        detailBinding.btnReturn.setOnClickListener(v -> handleReturnButtonClick(caseFollow, this, v));
    }

    /**
     * Hands the toolbar's back arrow to the activity's back handling.
     */
    private static final void handleBackButtonClick(TransactionDetailFragment this$0, View it) {
        this$0.requireActivity().onBackPressed();
    }

    /**
     * Source type 0 calls popBackStack on the object obtained from com.bumptech.glide.c_2.b for
     * this fragment and stays in the activity; any other value finishes the whole activity.
     */
    private static final void handleReturnButtonClick(IntRef $caseFollow, TransactionDetailFragment this$0, View it) {
        if ($caseFollow.element == 0) {
            com.bumptech.glide.c_2.b(this$0).popBackStack();
        } else {
            this$0.requireActivity().finish();
        }

    }

    /** Toolbar back in static form (selection.SelectClickListener 17). */
    public static void onBackButtonClick(TransactionDetailFragment fragment, View view) {
        handleBackButtonClick(fragment, view);
    }

    /** Return button with the case captured as an ObjectRef (pin.ClickDispatcher 15). */
    public static void onReturnButtonClick(ObjectRef<?> caseFollow, TransactionDetailFragment fragment, View view) {
        // Converts the ObjectRef into the IntRef that the handler expects. A null or non-Integer
        // element falls back to 1, which finishes the activity.
        IntRef ref = new IntRef();
        ref.element = caseFollow.element instanceof Integer ? (Integer) caseFollow.element : 1;
        handleReturnButtonClick(ref, fragment, view);
    }

    private final FragmentTransactionDetailBinding requireBinding() {
        return this.binding;
    }

    private final boolean shouldHideDetails(int type) {
        // Returns true only for types 1 and 3. Type 2, for example, leaves the groups as the
        // status block set them.
        return type == 1 || type == 3;
    }

    private static final WalletViewModel resolveViewModel(NavArgsLazy lazy) {
        // Casts whatever the lazy delegate yields; a value of another class fails with
        // ClassCastException.
        return (WalletViewModel) lazy.getValue();
    }

    @Override
    public AppScreen trackingAction() {
        // Returns the same AppScreen value whatever transaction is shown.
        return AppScreen.DETAIL_TRANSACTION;
    }

    public static final class Companion {
        /**
         * Stores the transaction under the "transaction" key that onViewCreated reads first. A
         * null transaction sends onViewCreated down the WalletViewModel path.
         */
        public final TransactionDetailFragment newInstance(Transaction transaction) {
            Bundle args = new Bundle();
            TransactionDetailFragment fragment = new TransactionDetailFragment();
            args.putParcelable("transaction", transaction);
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
