/*
 * Shows a patient list whose first row is an "add user" entry, followed by one row per patient
 * from the last load call. Row n maps to users[n-1], so the item count is the list size plus one.
 * Each item view gets a ClickAction listener. dispatchItemClick forwards to onItemClick, which
 * reports either the add-user row or the tapped Patient to the listener set through setListener.
 */
package app.patientselection;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Intrinsics;

import vn.fenmelio.velsaren.model.doctor.Patient;

import wh.ClickAction;

import java.util.ArrayList;
import java.util.List;

public final class PatientListAdapter extends RecyclerView.Adapter {
    private PatientSelectionListener listener;
    private final ArrayList<Patient> users = new ArrayList<>();

    private final void onItemClick(int position, RecyclerView.ViewHolder viewHolder, View view) {
        Intrinsics.checkParameterNotNull(viewHolder, "$viewHolder");
        // position 0 là avatar add user (không phải patient)
        if (position == 0) {
            if (listener != null) listener.onAddUserClicked();
        } else if (listener != null) {
            // Uses the holder's current position rather than the captured one. NO_POSITION means
            // the holder has no adapter position, for example during removal, so the click is
            // dropped.
            if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Subtracting one skips the add-user row: adapter position 3 reads users[2].
            Patient patient = users.get((viewHolder.getAdapterPosition() - 1));
            Intrinsics.checkNotNullWithDescription(patient, "users[viewHolder.adapterPosition - 1]");
            Patient user = patient;
            listener.onPatientClicked(user);
        }
    }

    public final void setListener(PatientSelectionListener listener) {
        Intrinsics.checkParameterNotNull(listener, "l");
        this.listener = listener;
    }

    public final void load(List<Patient> users) {
        Intrinsics.checkParameterNotNull(users, "data");
        // Copies the given list into the adapter's own list, then redraws every row.
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterNotNull(holder, "holder");
        // Position 0 is the add-user row and has nothing to bind.
        if (position > 0) {
            PatientViewHolder holderPatient = (PatientViewHolder) holder;
            Patient patient = users.get(position - 1);
            Intrinsics.checkNotNullWithDescription(patient, "users[position - 1]");
            Patient user = patient;
            holderPatient.bind(user);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterNotNull(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // getItemViewType returns the position, so only position 0 has view type 0 and gets the
        // add-user holder; every other row gets a PatientViewHolder.
        if (viewType == 0) {
            viewHolder = new AddUserViewHolder(parent);
        } else {
            viewHolder = new PatientViewHolder(parent);
        }
        View viewHolderItemView = viewHolder.itemView;
        viewHolderItemView.setOnClickListener(new ClickAction(viewType, this, viewHolder));
        return viewHolder;
    }

    public static void dispatchItemClick(int position, PatientListAdapter adapter,
                                         RecyclerView.ViewHolder viewHolder, View view) {
        adapter.onItemClick(position, viewHolder, view);
    }

    @Override
    public int getItemCount() {
        return users.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
