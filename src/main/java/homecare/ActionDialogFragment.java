/*
 * A child page of a host dialog. Companion.create stores the page kind's ordinal and the message
 * in the arguments. onCreateView reads them back and builds the view through HomeCareDialogPage.
 * The static forward methods send button taps to the parent fragment, which must be a
 * HomeCareDialogFragment.
 */
package homecare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import unnamed.HomeCareDialogPage;

/**
 * Page shown inside HomeCareDialogFragment: the payment, received or thank-you layout, filled from
 * the message; its submit button is routed by DialogClickListener back to the host dialog.
 */
public final class ActionDialogFragment extends Fragment {
    public static final Companion Companion = new Companion();

    // HomeCareDialogFragment stores the ordinal; it is also the HomeCareDialogPage kind and the
    // DialogClickListener action.
    public enum DialogType {
        PAYMENT,
        RECEIVED,
        THANK
    }

    public static final class Companion {
        private Companion() {
        }

        public final ActionDialogFragment create(DialogType dialogType, HomeCareDialogMessage homeCareDialogMessage) {
            Bundle bundle = new Bundle();
            // The ordinal, not the enum, is stored, so reordering DialogType changes which page an
            // existing argument bundle selects.
            bundle.putInt("target", dialogType.ordinal());
            bundle.putParcelable("data", homeCareDialogMessage);
            ActionDialogFragment actionDialogFragment = new ActionDialogFragment();
            actionDialogFragment.setArguments(bundle);
            return actionDialogFragment;
        }
    }

    private HomeCareDialogFragment host() {
        // Throws IllegalStateException when there is no parent fragment, and ClassCastException
        // when the parent is of another type.
        return (HomeCareDialogFragment) requireParentFragment();
    }

    public static void forwardPay(ActionDialogFragment actionDialogFragment, View view) {
        actionDialogFragment.host().openPaymentScreen();
    }

    public static void forwardReceived(ActionDialogFragment actionDialogFragment, View view) {
        actionDialogFragment.host().dismiss();
    }

    public static void forwardThanks(ActionDialogFragment actionDialogFragment, View view) {
        actionDialogFragment.host().confirm();
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle arguments = requireArguments();
        // Missing arguments default to kind 0, which is PAYMENT.
        int kind = arguments.getInt("target", 0);
        HomeCareDialogMessage message = arguments.getParcelable("data");
        if (message == null) {
            // A missing message becomes an all-null one, so the page still builds.
            message = new HomeCareDialogMessage(null, null, null, null, null, null);
        }
        HomeCareDialogPage page = new HomeCareDialogPage(host(), message, kind);
        View view = page.createView(layoutInflater, viewGroup);
        page.setSubmitClickListener(new DialogClickListener(this, kind));
        return view;
    }
}
