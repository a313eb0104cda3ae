/*
 * Shows each clinic's name as one row of a RecyclerView and reports taps to an optional callback.
 * Row views are built in onCreateViewHolder from the favorite-hospital layout, and bindItem fills
 * in the name. It also attaches a ClickDispatcher built from this adapter and the holder. Taps
 * arrive through the public dispatchClick, which forwards to notifyItemClicked. That method calls
 * the listener, if one was set through setListener, with the holder's current position.
 */
package app.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import binding.ItemHospitalAppointmentFavoriteBinding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.DetailClinic;

import app.click2.ClickDispatcher;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class HospitalAdapter extends RecyclerView.Adapter {
    private final List<DetailClinic> hospitals;
    private final FragmentManager fragmentManager;
    /**
     * Stays null until setListener is called; taps before that are dropped.
     */
    private Function1 listener;

    public HospitalAdapter(FragmentManager fragmentManager, List<DetailClinic> listHospital) {
        super();
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(listHospital, "listHospital");
        this.fragmentManager = fragmentManager;
        // The caller's list is kept by reference, so changes the caller makes to it show up here.
        // Those changes show on screen only once the RecyclerView is notified.
        this.hospitals = listHospital;
    }

    private static final void notifyItemClicked(HospitalAdapter adapter, HospitalViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Function1 fun = adapter.listener;
        if (fun != null) {
            // The position is read at tap time, not captured at bind time, so it stays current
            // after rows move; the callback gets it as an Integer unchecked.
            fun.invoke(holder.getAbsoluteAdapterPosition());
        }
    }

    public void bindItem(HospitalViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DetailClinic detailClinic = this.hospitals.get(position);
        holder.getNameView().setText(detailClinic.getName());
        // A new click dispatcher is attached on every bind, replacing the previous one for a
        // recycled holder.
        holder.getContainer().setOnClickListener(new ClickDispatcher(14, this, holder));
    }

    @Override
    public int getItemCount() {
        return this.hospitals.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((HospitalViewHolder) holder, position);
    }

    @Override
    public HospitalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = Helpers.inflateLayout(parent, "parent", R.layout.item_hospital_appointment_favorite, parent, false);
        // The layout's root must be a LinearLayout, or this cast throws.
        LinearLayout llParent = (LinearLayout) rootView;
        TextView tvNameHospital = (TextView) ViewBindings.findChildViewById(rootView, R.id.nameHospital);
        if (tvNameHospital != null) {
            // The same root view fills both the root and rootLayout slots of the binding.
            ItemHospitalAppointmentFavoriteBinding binding = new ItemHospitalAppointmentFavoriteBinding(llParent, llParent, tvNameHospital);
            return new HospitalViewHolder(binding);
        }
        // Fails fast with the resource name if the layout lacks the name view, instead of failing
        // later on a null TextView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.nameHospital)));
    }

    public final void setListener(Function1 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    // Public entry point for the item click listener.
    public static void dispatchClick(HospitalAdapter adapter, HospitalViewHolder holder, View view) {
        notifyItemClicked(adapter, holder, view);
    }

    public static final class HospitalViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final LinearLayout container;

        public HospitalViewHolder(ItemHospitalAppointmentFavoriteBinding item) {
            super(item.rootView);
            Intrinsics.checkNotNullParameter(item, "item");
            TextView tvNameHospital = item.nameHospital;
            Intrinsics.checkNotNullExpressionValue(tvNameHospital, "item.nameHospital");
            this.nameView = tvNameHospital;
            LinearLayout llParent = item.rootLayout;
            Intrinsics.checkNotNullExpressionValue(llParent, "item.llParent");
            this.container = llParent;
        }

        public final LinearLayout getContainer() {
            return this.container;
        }

        public final TextView getNameView() {
            return this.nameView;
        }
    }
}
