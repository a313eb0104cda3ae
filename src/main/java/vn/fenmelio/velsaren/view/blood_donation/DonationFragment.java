/*
 * Opens DetailBloodDonationActivity for a tapped row. Each ItemViewHolder keeps the donation it
 * was last bound to, and dispatchItemClick reads that donation's id from the holder and puts it in
 * the intent.
 */
package vn.fenmelio.velsaren.view.blood_donation;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import vn.fenmelio.velsaren.model.BloodDonation;

/**
 * A list of blood donations; a tap on a row (IndexedClickListener kind 10) opens the donation's
 * detail, its id under "detail.blood" as DetailBloodDonationActivity reads it.
 */
public final class DonationFragment extends Fragment {

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set only by bind, so it stays null until the holder is first bound.
         */
        private BloodDonation donation;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public final void bind(BloodDonation donation) {
            this.donation = donation;
        }
    }

    public static void dispatchItemClick(DonationFragment fragment, ItemViewHolder holder, View view) {
        // An unbound row has no donation to open.
        if (holder.donation != null) {
            Intent intent = new Intent(fragment.requireContext(), DetailBloodDonationActivity.class);
            // The key must match the one DetailBloodDonationActivity reads; that screen falls back
            // to 0 when the key is absent.
            intent.putExtra("detail.blood", holder.donation.getId());
            fragment.startActivity(intent);
        }
    }
}
