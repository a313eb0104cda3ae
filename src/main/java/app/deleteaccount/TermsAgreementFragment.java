/*
 * Account-deletion step that lists terms in a RecyclerView and keeps an accept check that must be
 * selected to pass. Terms come from the activity-scoped DeleteAccountViewModel: the fetch result's
 * terms list is loaded into the adapter only on a SuccessResult. Tapping the confirm row flips the
 * check icon's selected state and background, and validateTermsAccepted reads that selected state,
 * showing a toast when it is false. The binding lives between onCreateView and onDestroyView.
 */
package app.deleteaccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import binding.StepTermsBinding;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import decoration.SpacingItemDecoration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.result.PaymentState;
import app.result.SuccessResult;

import vn.fenmelio.velsaren.ai.R;

/**
 * Delete-account step that shows the terms list (loaded from
 * {@link DeleteAccountViewModel}) and a checkbox that must be checked before
 * the user is allowed to advance.
 */
public final class TermsAgreementFragment extends BaseStepFragment {

    private StepTermsBinding binding;
    private final Lazy termsViewModel;
    /**
     * Created with the fragment, so it outlives view recreation; each new view attaches it to the
     * new RecyclerView and it is reloaded when the LiveData delivers its latest value to the new
     * observer.
     */
    private final TermsAdapter adapter = new TermsAdapter();

    public TermsAgreementFragment() {
        final class TermsViewModelInit extends Lambda implements Function0 {
            public TermsViewModelInit() {
                super(0);
            }

            @Override
            public final DeleteAccountViewModel invoke() {
                FragmentActivity requireActivity = TermsAgreementFragment.this.requireActivity();
                // Scoped to the activity rather than this fragment, so this is the same instance
                // any other fragment of that activity gets, and the fetch result survives this
                // fragment's view.
                return (DeleteAccountViewModel) new ViewModelProvider(requireActivity).get(DeleteAccountViewModel.class);
            }
        }
        this.termsViewModel = LazyKt.lazy(new TermsViewModelInit());
    }

    @Override
    public String getFlowKey() {
        return "step2";
    }

    @Override
    public String getStepName() {
        return "step1";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dell_acc_step2, container, false);
        // missingId tracks the view being looked up, so the exception names the first required
        // child that is absent.
        int missingId = R.id.icCheck;
        AppCompatImageView icCheck = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icCheck);
        if (icCheck != null) {
            missingId = R.id.llConfirm;
            LinearLayout llConfirm = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llConfirm);
            if (llConfirm != null) {
                missingId = R.id.rclTerms;
                RecyclerView rclTerms = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rclTerms);
                if (rclTerms != null) {
                    LinearLayout root;
                    this.binding = new StepTermsBinding(root = (LinearLayout) view, icCheck, llConfirm, rclTerms);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that validateTermsAccepted reports false instead of reading a destroyed view.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StepTermsBinding it = this.binding;
        if (it != null) {
            // Each new view starts unselected, regardless of what was chosen before the view was
            // recreated.
            it.icCheck.setSelected(false);
            it.llConfirm.setOnClickListener(clicked -> toggleTermsCheck(it, clicked));
        }
        StepTermsBinding it2 = this.binding;
        if (it2 != null) {
            RecyclerView rclTerms = it2.rclTerms;
            rclTerms.setAdapter(this.adapter);
            Context context = requireContext();
            // The spacing decoration is appended at the end of the decoration list (index -1).
            rclTerms.addItemDecoration(new SpacingItemDecoration(context, 16, 16), -1);
        }
        LiveData fetchResultLive = getTermsViewModel().getFetchResultLive();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class TermsObserver extends Lambda implements Function1 {
            public TermsObserver() {
                super(1);
            }

            public final void invoke(PaymentState paymentState) {
                // Other PaymentState values leave the current list untouched.
                if (paymentState instanceof SuccessResult) {
                    // The success value is cast to ReasonsAndTerms; only its terms list is used
                    // here.
                    TermsAgreementFragment.this.adapter.load(((ReasonsAndTerms) ((SuccessResult) paymentState).value).getTerms());
                }
            }

            @Override
            public Object invoke(Object obj) {
                invoke((PaymentState) obj);
                return Unit.INSTANCE;
            }
        }
        fetchResultLive.observe(viewLifecycleOwner, new TermsFunctionObserver(new TermsObserver()));
    }

    /** toggleTermsCheck under the name DeleteAccountClickListener uses. */
    public static void onTermsCheckClickedAccess(StepTermsBinding binding, View it) { toggleTermsCheck(binding, it); }

    /**
     * Selection and background are kept in step: the state is flipped first, then the drawable is
     * chosen from the new state, so a tap on an unselected icon selects it and shows the selected
     * checkbox.
     */
    private static final void toggleTermsCheck(StepTermsBinding stepTermsBinding, View it) {
        ViewHelpers.disableBriefly(it);
        AppCompatImageView icCheck = stepTermsBinding.icCheck;
        icCheck.setSelected(!icCheck.isSelected());
        if (icCheck.isSelected()) {
            icCheck.setBackgroundResource(R.drawable.ic_checkbox_selected);
        } else {
            icCheck.setBackgroundResource(R.drawable.ic_checkbox_default);
        }
    }

    @Override
    public boolean validateTermsAccepted() {
        // False when the view is gone, so the step can't pass without a live, selected icon.
        boolean z;
        StepTermsBinding it = this.binding;
        if (it != null) {
            View icCheck = it.icCheck;
            if (icCheck != null) {
                z = icCheck.isSelected();
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        if (!z) {
            Toast.makeText(requireContext(), "Vui l\u00f2ng \u0111\u1ed3ng \u00fd v\u1edbi \u0111i\u1ec1u kho\u1ea3n", Toast.LENGTH_SHORT).show();
        }
        return z;
    }

    /**
     * The first call creates the view model through TermsViewModelInit, which needs the fragment
     * attached to an activity.
     */
    private final DeleteAccountViewModel getTermsViewModel() {
        return (DeleteAccountViewModel) this.termsViewModel.getValue();
    }
}
