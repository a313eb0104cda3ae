/*
 * Builds the dialog through its factory, which stores the collaborator acronym in the arguments
 * under "name". onCreateView reads that back into the name view and wires the two buttons, and the
 * contact button also fires the listener set through setListener.
 */
package app.dialog3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.dialog.BaseDialogFragment;
import kotlin.jvm.functions.Function0;
import vn.fenmelio.velsaren.ai.R;

/**
 * Shown when the chat's doctor (collaborator acronym in "name") cannot take requests: the
 * contact button dismisses and runs the listener, close just dismisses.
 */
public final class DoctorContactDialog extends BaseDialogFragment {
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        private Factory() { }

        public DoctorContactDialog newInstance(String collaboratorAcronymName) {
            Bundle args = new Bundle();
            args.putString("name", collaboratorAcronymName);
            DoctorContactDialog dialog = new DoctorContactDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    /**
     * Held only as a field and not in the arguments, so it is absent unless setListener ran on
     * this very instance.
     */
    private Function0 listener;

    public void setListener(Function0 listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The name view is then filled from the arguments; requireArguments throws if the dialog
        // was created without any, for example when built without the factory.
        View view = inflater.inflate(R.layout.dialog_doctor_contact, container, false);
        ((TextView) view.findViewById(R.id.tvName)).setText(requireArguments().getString("name"));
        view.findViewById(R.id.btnClose).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btnContact).setOnClickListener(v -> {
            // Dismisses first, then runs the listener; with no listener set the button only
            // dismisses.
            dismiss();
            if (listener != null) listener.invoke();
        });
        return view;
    }
}
