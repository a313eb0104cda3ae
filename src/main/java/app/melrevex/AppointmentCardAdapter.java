/*
 * Adapter that shows appointments as booking cards from a list it owns and can drop single entries
 * from. setItems replaces the whole list and stores the context and full-width flag; removeItem
 * drops the first entry whose order id or id matches. Each holder's click goes through
 * CategoryClickListener action 1 to handleClick, which takes the item at the holder's current
 * position and passes it to the listener, so setListener must run before any non-null card is
 * clicked. The inner holder reads the full-width flag and item count through static accessors to
 * size each card.
 */
package app.melrevex;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import binding.BookingAppointmentItemBinding;

import vn.fenmelio.velsaren.view.history.history_vaccination.model.AppointmentV2;

import kotlin.text.StringsKt;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentCardAdapter extends RecyclerView.Adapter {
    /**
     * Owned copy of the shown appointments; entries may be null, and bind and removeItem both
     * handle that.
     */
    private final ArrayList /* <AppointmentV2> */ items;
    private Context context;
    /**
     * Receives the clicked item; while unset, a click on a non-null item throws
     * UninitializedPropertyAccessException.
     */
    private Function1 listener;
    /**
     * When true and more than one item is shown, bind narrows each card relative to the screen
     * width.
     */
    private boolean fullWidth;

    public AppointmentCardAdapter() {
        this.items = new ArrayList();
    }

    /**
     * The caller's elements are copied in after clearing, so later changes to the passed list do
     * not reach the adapter; notifyDataSetChanged then rebinds every visible card.
     */
    public final void setItems(final ArrayList items, final Context context, final boolean fullWidth) {
        Intrinsics.checkNotNullParameter(items, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        this.items.clear();
        this.context = context;
        this.items.addAll(items);
        this.fullWidth = fullWidth;
        this.notifyDataSetChanged();
    }

    @Override
    public AppointmentCardAdapter.AppointmentCardHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final LayoutInflater form = LayoutInflater.from(viewGroup.getContext());
        final BookingAppointmentItemBinding binding = BookingAppointmentItemBinding.inflate(form, viewGroup);
        final AppointmentCardAdapter.AppointmentCardHolder appointmentCardHolder = new AppointmentCardAdapter.AppointmentCardHolder(binding);
        // The listener is attached once per holder, not per bind; the item is resolved from the
        // holder's position at click time, so a recycled holder reports its current item.
        appointmentCardHolder.itemView.setOnClickListener(new CategoryClickListener(
                1,
                this,
                appointmentCardHolder));
        return appointmentCardHolder;
    }

    public void bindViewHolder(final AppointmentCardAdapter.AppointmentCardHolder appointmentCardHolder, final int n) {
        Intrinsics.checkNotNullParameter((Object) appointmentCardHolder, "holder");
        // A null entry is passed on as null, and bind shows empty texts for it.
        appointmentCardHolder.bind((AppointmentV2) this.items.get(n));
    }

    /**
     * Default-argument bridge: bit 0x2 of the mask n3 means the mode was omitted, so it becomes 0
     * and matching is by order id. For example mask 2 with n2 = 5 still calls removeItem(n, 0).
     */
    public static void removeItemDefaults(final AppointmentCardAdapter appointmentCardAdapter, final Integer n, final int n2, final int n3, final Object o) {
        appointmentCardAdapter.removeItem(n, (n3 & 0x2) != 0x0 ? 0 : n2);
    }

    // Removes the item whose order id (mode 0) or id (other modes) matches
    public final void removeItem(final Integer n, final int n2) {
        // The flag is 1 only for mode 0; any other mode, negatives included, matches by id. A null
        // entry gives a null key, so it matches only when n is null.
        final int orderId_orId = (n2 == 0) ? 1 : 0;
        int n4 = -1;
        if (orderId_orId != 0) {
            final Iterator iterator = this.items.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                final Object next = iterator.next();
                if (Intrinsics.areEqual(((next != null) ? Integer.valueOf(((AppointmentV2) next).getOrderId()) : null), n)) {
                    n4 = i;
                    break;
                }
                ++i;
            }
        } else {
            final Iterator iterator2 = this.items.iterator();
            int j = 0;
            while (iterator2.hasNext()) {
                final Object next2 = iterator2.next();
                if (Intrinsics.areEqual(((next2 != null) ? Integer.valueOf(((AppointmentV2) next2).getId()) : null), n)) {
                    n4 = j;
                    break;
                }
                ++j;
            }
        }
        // n4 stays -1 when nothing matched, so an unknown id changes nothing. Example: order ids
        // [3, 7, 9] and removeItem(7, 0) give n4 = 1; that entry goes, row 1 is reported removed,
        // and rows from 1 on are rebound so the ones that moved up refresh.
        if (n4 != -1) {
            this.items.remove(this.items.get(n4));
            this.notifyItemRemoved(n4);
            this.notifyItemRangeChanged(n4, this.items.size());
        }
    }

    public final void setListener(final Function1 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    // The names the activity-history tab calls these by.
    public final void setData(final ArrayList items, final Context context, final boolean fullWidth) {
        setItems(items, context, fullWidth);
    }

    public final void removeAppointment(final Integer id, final int mode) {
        removeItem(id, mode);
    }

    /**
     * Always matches by order id, since it passes mode 0.
     */
    public final void removeOrder(final Integer orderId) {
        removeItem(orderId, 0);
    }

    /**
     * Wraps the typed callback in an untyped one that casts each item to AppointmentV2 before
     * invoking it.
     */
    public final void setAppointmentClickListener(final kotlin.jvm.functions.Function1<? super AppointmentV2, kotlin.Unit> listener) {
        setListener((Function1) item -> listener.invoke((AppointmentV2) item));
    }

    private static final void handleClick(final AppointmentCardAdapter appointmentCardAdapter, final AppointmentCardHolder appointmentCardHolder, final View view) {
        Intrinsics.checkNotNullParameter(appointmentCardAdapter, "this$0");
        Intrinsics.checkNotNullParameter(appointmentCardHolder, "$holder");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ViewHelpers.disableBriefly(view);
        // NO_POSITION means the holder has no current adapter position, for example while it is
        // being removed; the click is dropped then.
        final int position = appointmentCardHolder.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final Object value = appointmentCardAdapter.items.get(position);
        // Null entries are skipped, so the listener is never called with null.
        if (value != null) {
            final Function1 listener = appointmentCardAdapter.listener;
            if (listener == null) {
                // This call throws, so the throw null after it is not reached.
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            listener.invoke(value);
        }
    }

    /**
     * Static accessors through which the inner holder reads the adapter's list and flag during
     * bind.
     */
    public static final ArrayList getItems(final AppointmentCardAdapter appointmentCardAdapter) {
        return appointmentCardAdapter.items;
    }

    public static final boolean isFullWidth(final AppointmentCardAdapter appointmentCardAdapter) {
        return appointmentCardAdapter.fullWidth;
    }

    /**
     * Entry point reached from CategoryClickListener action 1.
     */
    public static void dispatchClick(final AppointmentCardAdapter appointmentCardAdapter, final AppointmentCardHolder appointmentCardHolder, final View view) {
        handleClick(appointmentCardAdapter, appointmentCardHolder, view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((AppointmentCardHolder) holder, position);
    }

    /**
     * Inner class, so bind can reach the enclosing adapter through AppointmentCardAdapter.this.
     */
    public final class AppointmentCardHolder extends RecyclerView.ViewHolder {
        private final BookingAppointmentItemBinding binding;

        public AppointmentCardHolder(final BookingAppointmentItemBinding binding) {

            super(binding.root);

            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Every view is reset on each bind, since holders are recycled: a null item or null field
         * gives an empty text instead of leaving the previous card's text.
         */
        public final void bind(final AppointmentV2 appointmentV2) {
            // In this adapter the sub-display line is always hidden and the time line always
            // shown.
            this.binding.subDisplayText.setVisibility(View.GONE);
            final TextView service_typeText = this.binding.serviceTypeText;
            String str;
            if (appointmentV2 == null || (str = appointmentV2.getServiceTypeDisplay()) == null) {
                str = "";
            }
            service_typeText.setText(str);

            this.binding.timeText.setVisibility(View.VISIBLE);
            final TextView timeText = this.binding.timeText;
            String str2;
            if (appointmentV2 == null || (str2 = appointmentV2.getTimeDisplay()) == null) {
                str2 = "";
            }
            timeText.setText(str2);


            boolean b;
            // The location line is hidden when the item is null or its location name is null,
            // empty or whitespace only.
            if (appointmentV2 != null) {
                final String locationName = appointmentV2.getLocationName();
                b = locationName == null || StringsKt.isBlank(locationName);
            } else {
                b = true;
            }

            if (b) {
                this.binding.infoText.setVisibility(View.GONE);
            } else {

                this.binding.infoText.setVisibility(View.VISIBLE);
                final TextView infoText = this.binding.infoText;
                String str3;
                if (appointmentV2 == null || (str3 = appointmentV2.getLocationName()) == null) {
                    str3 = "";
                }

                infoText.setText(str3);
            }


            final TextView statusText = this.binding.statusText;
            String str4;
            if (appointmentV2 == null || (str4 = appointmentV2.getStatusDisplay()) == null) {
                str4 = "";
            }
            statusText.setText(str4);


            final TextView dateText = this.binding.dateText;
            String str5;
            if (appointmentV2 == null || (str5 = appointmentV2.getDateDisplay()) == null) {
                str5 = "";
            }

            dateText.setText(str5);

            final TextView dayText = this.binding.dayText;
            String str6;
            if (appointmentV2 != null) {
                final String dayOfWeekDisplay = appointmentV2.getDayOfWeekDisplay();
                if ((dayOfWeekDisplay) != null) {
                    str6 = dayOfWeekDisplay;
                } else {
                    str6 = "";
                }
            } else {
                str6 = "";
            }
            dayText.setText(str6);

            // With several items in full-width mode, the card is 300 px narrower than the screen
            if (AppointmentCardAdapter.isFullWidth(AppointmentCardAdapter.this)
                    && AppointmentCardAdapter.getItems(AppointmentCardAdapter.this).size() > 1) {
                // Example: on a screen 1080 px wide each card becomes 780 px wide.
                final ViewGroup.LayoutParams layoutParams = this.binding.root.getLayoutParams();
                final Resources resources = this.binding.root.getContext().getResources();
                layoutParams.width = resources.getDisplayMetrics().widthPixels - 300;
            }
        }
    }
}
