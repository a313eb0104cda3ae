/*
 * Shows a dialog whose content is an ActionDialogFragment and turns its actions into either a
 * selection callback or the start of the payment screen. HomeCareDialogFragmentFactory.create
 * stores the dialog type's ordinal and the message in the arguments bundle; onViewCreated reads
 * both back to build the child, and confirm and openPaymentScreen read the message again from the
 * same bundle. Both of those actions end by dismissing the dialog.
 */
package homecare;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentManager;

import app.ui.dialog.BaseDialogFragment;

import app.homecare.payment.PaymentMetadata;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.velsaren.listeners.ClickRouter;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.homecare.payment.HomeCarePaymentActivity;

public final class HomeCareDialogFragment extends BaseDialogFragment {
    public static final HomeCareDialogFragmentFactory factory = new HomeCareDialogFragmentFactory();
    /**
     * Null until setListener is called; confirm then still dismisses but reports nothing.
     */
    private HomeCareDialogFragment.SelectionListener listener;

    public static final class HomeCareDialogFragmentFactory {
        private HomeCareDialogFragmentFactory() {
        }

        public HomeCareDialogFragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final HomeCareDialogFragment create(ActionDialogFragment.DialogType dialogType, HomeCareDialogMessage homeCareDialogMessage) {
            Bundle bundle = new Bundle();
            // Stored as an ordinal, so onViewCreated maps it back through DialogType.values();
            // reordering the enum changes which type an index means.
            bundle.putInt("target", dialogType.ordinal());
            bundle.putParcelable("data", homeCareDialogMessage);
            HomeCareDialogFragment homeCareDialogFragment = new HomeCareDialogFragment();
            homeCareDialogFragment.setArguments(bundle);
            return homeCareDialogFragment;
        }
    }

    public interface SelectionListener {
        void onSelected(int i);
    }

    private static final void onOutsideClick(HomeCareDialogFragment homeCareDialogFragment, View view) {
        // Taps outside the content close the dialog only while it is cancelable.
        if (homeCareDialogFragment.isCancelable()) {
            homeCareDialogFragment.dismiss();
        }
    }

    public static void onOutsideSpaceClick(HomeCareDialogFragment homeCareDialogFragment, View view) {
        onOutsideClick(homeCareDialogFragment, view);
    }

    public final void onDismissed() {
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.dialog_fragment, viewGroup, false);
    }

    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so only the inflated layout shows; done in
                // onStart because the dialog and its window exist by then.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        HomeCareDialogMessage homeCareDialogMessage = arguments == null ? null : (HomeCareDialogMessage) arguments.getParcelable("data");
        ActionDialogFragment.DialogType[] values = ActionDialogFragment.DialogType.values();
        Bundle arguments2 = getArguments();
        // Missing arguments fall back to index 0, the first DialogType; an index past the enum's
        // end throws ArrayIndexOutOfBoundsException.
        ActionDialogFragment.DialogType dialogType = values[arguments2 != null ? arguments2.getInt("target", 0) : 0];
        // The message may be null here and is passed on as is.
        ActionDialogFragment create = ActionDialogFragment.Companion.create(dialogType, homeCareDialogMessage);
        FragmentManager childFragmentManager = getChildFragmentManager();
        a_2 transaction = new a_2(childFragmentManager);
        transaction.h(R.id.fragment_container, create, null);
        transaction.k();
        view.findViewById(R.id.outSpace).setOnClickListener(new ClickRouter(28, this));
    }

    public final void setListener(HomeCareDialogFragment.SelectionListener selectionListener) {
        this.listener = selectionListener;
    }

    public final void confirm() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            HomeCareDialogMessage homeCareDialogMessage = (HomeCareDialogMessage) arguments.getParcelable("data");
            if (homeCareDialogMessage != null) {
                // Only a message with an invId reaches the listener; messages from
                // MessageFactory.createForService never carry one.
                Number invId = homeCareDialogMessage.getInvId();
                if (invId != null) {
                    int intValue = invId.intValue();
                    SelectionListener selectionListener = this.listener;
                    if (selectionListener != null) {
                        selectionListener.onSelected(intValue);
                    }
                }
            }
        }
        dismiss();
    }

    public final void openPaymentScreen() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            HomeCareDialogMessage homeCareDialogMessage = (HomeCareDialogMessage) arguments.getParcelable("data");
            if (homeCareDialogMessage != null) {
                PaymentMetadata paymentMetadata = homeCareDialogMessage.getPaymentMetadata();
                if (paymentMetadata != null) {
                    // requireActivity throws if the fragment is not attached; messages from
                    // createForNurse carry no payment metadata, so for them this method only
                    // dismisses.
                    HomeCarePaymentActivity.Companion.start(requireActivity(), paymentMetadata);
                }
            }
        }
        dismiss();
    }
}
