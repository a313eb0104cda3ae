/*
 * Adapter that lists appointments in the same booking-item layout as AppointmentCardAdapter, with
 * no width adjustment. load replaces the owned list; onCreateViewHolder wires each holder's clicks
 * through CategoryClickListener action 0 into handleClick, which hands the item at the holder's
 * current position to the OnAppointmentClickListener. A missing listener is tolerated here: clicks
 * are ignored until setListener is called.
 */
package app.melrevex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

import binding.BookingAppointmentItemBinding;

import vn.fenmelio.velsaren.view.history.history_vaccination.model.AppointmentV2;

import kotlin.text.StringsKt;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentListAdapter
        extends RecyclerView.Adapter {
    /**
     * Owned list; load replaces its contents wholesale.
     */
    private final ArrayList /* <AppointmentV2> */ data;
    private AppointmentListAdapter.OnAppointmentClickListener listener;

    public AppointmentListAdapter() {
        this.data = new ArrayList();
    }

    @Override
    public AppointmentListAdapter.AppointmentListHolder onCreateViewHolder(
            final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final LayoutInflater form = LayoutInflater.from(viewGroup.getContext());
        final BookingAppointmentItemBinding binding = BookingAppointmentItemBinding.inflate(form, viewGroup);
        final AppointmentListAdapter.AppointmentListHolder holder = new AppointmentListAdapter.AppointmentListHolder(binding);
        // Action 0 of CategoryClickListener routes the click back to handleClick with this adapter
        // and holder.
        holder.itemView.setOnClickListener(new CategoryClickListener(0, this, holder));
        return holder;
    }

    public void bindViewHolder(final AppointmentListAdapter.AppointmentListHolder holder, final int n) {
        Intrinsics.checkNotNullParameter((Object) holder, "holder");
        final Object value = this.data.get(n);
        // Unlike the card adapter, a null entry fails this check and throws instead of binding
        // empty texts.
        Intrinsics.checkNotNullExpressionValue(value, "data[position]");
        holder.bind((AppointmentV2) value);
    }

    public final void setListener(final AppointmentListAdapter.OnAppointmentClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final void load(final ArrayList list) {
        Intrinsics.checkNotNullParameter(list, "data");
        this.data.clear();
        // Elements are copied after clearing, so later changes to the passed list do not affect
        // the adapter.
        this.data.addAll(list);
        this.notifyDataSetChanged();
    }

    private static final void handleClick(final AppointmentListAdapter appointmentListAdapter, final AppointmentListAdapter.AppointmentListHolder appointmentListHolder, final View view) {
        Intrinsics.checkNotNullParameter(appointmentListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(appointmentListHolder, "$holder");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ViewHelpers.disableBriefly(view);
        final AppointmentListAdapter.OnAppointmentClickListener listener = appointmentListAdapter.listener;
        // The position is read at click time; NO_POSITION, for a holder with no current adapter
        // position, drops the click just as a missing listener does.
        final int position = appointmentListHolder.getAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            final Object value = appointmentListAdapter.data.get(position);
            Intrinsics.checkNotNullExpressionValue(value, "data[holder.adapterPosition]");
            listener.onAppointmentClick((AppointmentV2) value);
        }
    }

    public static void dispatchClick(AppointmentListAdapter appointmentListAdapter, AppointmentListAdapter.AppointmentListHolder appointmentListHolder, View view) {
        handleClick(appointmentListAdapter, appointmentListHolder, view);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        bindViewHolder((AppointmentListHolder) viewHolder, n);
    }

    public final class AppointmentListHolder extends RecyclerView.ViewHolder {
        private final BookingAppointmentItemBinding binding;

        public AppointmentListHolder(final BookingAppointmentItemBinding binding) {
            super((View) binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Texts are set straight from the getters with no empty-string fallback; only the location
         * line has its visibility switched.
         */
        public final void bind(final AppointmentV2 obj) {
            Intrinsics.checkNotNullParameter(obj, "item");
            this.binding.dateText.setText((CharSequence) obj.getDateDisplay());
            this.binding.dayText.setText((CharSequence) obj.getDayOfWeekDisplay());
            this.binding.serviceTypeText.setText((CharSequence) obj.getServiceTypeDisplay());
            this.binding.timeText.setText((CharSequence) obj.getTimeDisplay());
            this.binding.statusText.setText((CharSequence) obj.getStatusDisplay());
            final String locationName = obj.getLocationName();
            boolean b = locationName == null || StringsKt.isBlank(locationName);

            // Visibility is set in both branches because a recycled holder may carry the previous
            // item's state.
            if (b) {
                this.binding.infoText.setVisibility(View.GONE);
            } else {
                this.binding.infoText.setVisibility(View.VISIBLE);
                this.binding.infoText.setText(obj.getLocationName());
            }
        }
    }

    /**
     * Called only with a non-null item, since handleClick checks the entry before calling.
     */
    public interface OnAppointmentClickListener {
        void onAppointmentClick(AppointmentV2 itemAppointment);
    }
}
