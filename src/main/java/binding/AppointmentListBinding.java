/*
 * Inflates the appointment list tab and keeps typed references to its root ConstraintLayout, its
 * no-data container and text, and its RecyclerView. inflate builds the view tree without attaching
 * it, then hands it to bind. bind looks up the three children by ID in a fixed order. It builds
 * the binding only if every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first ID it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class AppointmentListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout containerNoData;

    @NonNull
    public final RecyclerView rcvAppointment;

    @NonNull
    public final TextView txtNoData;

    public AppointmentListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout containerNoData,
            @NonNull RecyclerView rcvAppointment, @NonNull TextView txtNoData) {
        this.rootView = rootView;
        this.containerNoData = containerNoData;
        this.rcvAppointment = rcvAppointment;
        this.txtNoData = txtNoData;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppointmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Because attachToRoot is false, the parent only supplies layout parameters, and the
        // caller must add getRoot() to a container itself.
        View view = inflater.inflate(R.layout.tab_appointment_list, parent, false);
        return bind(view);
    }

    @NonNull
    private static AppointmentListBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup. When a lookup returns null, the break leaves id
        // naming that view, so the code after the block reports exactly the ID that was missing.
        missingId: {
            id = R.id.container_no_data;
            LinearLayout containerNoData = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container_no_data);
            if (containerNoData == null) {
                break missingId;
            }
            id = R.id.rcvAppointment;
            RecyclerView rcvAppointment = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcvAppointment);
            if (rcvAppointment == null) {
                break missingId;
            }
            id = R.id.txt_no_data;
            TextView txtNoData = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_no_data);
            if (txtNoData == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a layout whose top view is not a
            // ConstraintLayout fails here with ClassCastException.
            return new AppointmentListBinding((ConstraintLayout) rootView, containerNoData, rcvAppointment, txtNoData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
