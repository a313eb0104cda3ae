/*
 * A RecyclerView adapter that shows BloodDonation rows and reports taps to a Listener by adapter
 * position. It keeps the caller's list itself, not a copy, so changes to that list show only after
 * the caller notifies the adapter. Each bind fills one Holder's three text views and sets its
 * click listener.
 */
package vn.fenmelio.velsaren.view.blood_donation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter2.Helpers;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.BloodDonation;

/**
 * BloodDonationFragment's list of donations: one row a donation (date, place, amount); a tap hands
 * the row's position to the listener.
 */
public final class OnClickAction extends RecyclerView.Adapter<OnClickAction.Holder> {
    public interface Listener {
        void onItemClick(int position);
    }

    private final ArrayList<BloodDonation> items;
    private final Listener listener;

    public OnClickAction(ArrayList<BloodDonation> items, Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(Helpers.inflate(parent, "parent", R.layout.item_blood_donation, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BloodDonation item = items.get(position);
        // The prefixed date is preferred; when it is null, the plain display date is shown.
        holder.date.setText(item.getDonationDateDisplayWithPrefix() != null
                ? item.getDonationDateDisplayWithPrefix() : item.getDonationDateDisplay());
        holder.place.setText(item.getBloodDonationAddressName());
        holder.amount.setText(item.getAmountDisplay());
        // The position is read at tap time, not bind time, so a row moved after binding reports
        // where it is now. It can be RecyclerView.NO_POSITION (-1) while an update is pending.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView place;
        final TextView amount;

        /**
         * The three views are looked up once per holder, so later binds do not search the view
         * tree again.
         */
        Holder(View view) {
            super(view);
            date = view.findViewById(R.id.tvDonationDate);
            place = view.findViewById(R.id.tvDonationPlace);
            amount = view.findViewById(R.id.tvDonationAmount);
        }
    }
}
