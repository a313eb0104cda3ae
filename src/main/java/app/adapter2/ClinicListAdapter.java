/*
 * Lists clinics in a RecyclerView with a name search and a favorite star. It holds the caller's
 * full list and a separate list of what is shown. getItemCount and binding read only the shown
 * list, which the Filter rebuilds, publishResults refills and resetList restores in full.
 * showFavoriteDialog sends the dialog's chosen action, with the row's position, to the registered
 * ClinicClickListener, and dispatchClinicClick hands the clinic to that listener. Until
 * setClickListener is called, both listener calls are skipped, though the dialog still opens.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.HospitalItemRecentBinding;

import app.click2.ClickDispatcher;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.ui.dialog.UpdateRatingFavoriteDialog;
import kotlin.text.StringsKt;
import app.event.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.DetailClinic;

public final class ClinicListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Caller's list, kept by reference rather than copied; the filter searches it and resetList
     * copies from it, so edits to it show up only after one of those runs.
     */
    private final List<DetailClinic> clinics;
    private final FragmentManager fragmentManager;
    /**
     * Rows on screen come from this list, not from clinics; it starts as a full copy and is
     * refilled by publishResults and resetList.
     */
    private ArrayList<DetailClinic> filteredClinics;
    /**
     * Stays null until setClickListener; every use checks for null, so earlier clicks reach no
     * listener.
     */
    private ClinicClickListener clickListener;

    public ClinicListAdapter(FragmentManager fragmentManager, List<DetailClinic> clinics) {
        super();
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(clinics, "listHospital");
        this.fragmentManager = fragmentManager;
        this.clinics = clinics;
        this.filteredClinics = new ArrayList<>();
        filteredClinics.addAll(clinics);
    }

    public final void setClickListener(ClinicClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        clickListener = listener;
    }

    public interface ClinicClickListener {
        void onClinicInfoClick(DetailClinic selectedClinic);
        void onActionSelected(String action, int position, DetailClinic clinic);
    }

    /**
     * Looks up the five row views from the binding once, so each bind reuses them instead of
     * searching again.
     */
    public static final class ClinicViewHolder extends RecyclerView.ViewHolder {
        private final ImageView logo;
        private final TextView name;
        private final TextView address;
        private final ImageView rating;
        private final ConstraintLayout parentLayout;
        
        public ClinicViewHolder(HospitalItemRecentBinding item) {
            super(item.rootView);
            Intrinsics.checkNotNullParameter(item, "item");
            ImageView imageView = item.imvLogo;
            Intrinsics.checkNotNullExpressionValue(imageView, "item.imvLogo");
            this.logo = imageView;
            TextView textView = item.tvNameHospital;
            Intrinsics.checkNotNullExpressionValue(textView, "item.tvNameHospital");
            this.name = textView;
            textView = item.tvSubNameHospital;
            Intrinsics.checkNotNullExpressionValue(textView, "item.tvSubNameHospital");
            this.address = textView;
            imageView = item.imvRating;
            Intrinsics.checkNotNullExpressionValue(imageView, "item.imvRating");
            this.rating = imageView;
            ConstraintLayout layout = item.rootLayout;
            Intrinsics.checkNotNullExpressionValue(layout, "item.llParent");
            this.parentLayout = layout;
        }

        public final ImageView getLogo() {
            return this.logo;
        }

        public final ImageView getRating() {
            return this.rating;
        }

        public final ConstraintLayout getParentLayout() {
            return this.parentLayout;
        }

        public final TextView getName() {
            return this.name;
        }

        public final TextView getAddress() {
            return this.address;
        }
    }

    @Override
    public int getItemCount() {
        return filteredClinics.size();
    }

    /**
     * position indexes filteredClinics, so after a search it refers to the row among the matches,
     * not to the clinic's place in the full list.
     */
    public void onBindViewHolder(ClinicViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DetailClinic clinic = filteredClinics.get(position);
        Intrinsics.checkNotNullExpressionValue(clinic, "currentListHospital[position]");
        DetailClinic detailHospital = clinic;
        holder.getName().setText(detailHospital.getName());
        holder.getAddress().setText(detailHospital.getFullAddress());
        // Comparing with true makes a null favorite flag count as not favorite, giving the empty
        // star.
        boolean isFavorite = Intrinsics.areEqual(detailHospital.isFavorite(), true);
        if (isFavorite) {
            holder.getRating().setImageResource(R.drawable.ic_star_rating);
        } else {
            holder.getRating().setImageResource(R.drawable.ic_star_unrating);
        }
        String clinicType = detailHospital.getClinicType();
        // The type is lowercased before the test, so "PK" and "Pk" both pick clinic_2; a null type
        // stays null, never equals "pk", and gets the hospital default image.
        String clinicTypeLc = clinicType != null ? clinicType.toLowerCase(Locale.getDefault()) : null;
        boolean isPkType = Intrinsics.areEqual(clinicTypeLc, "pk");


        if (isPkType) {
            ViewHelpers.loadImage(holder.getLogo(), detailHospital.getLogoUrl(), R.drawable.clinic_2);
        } else {
            ViewHelpers.loadImage(holder.getLogo(), detailHospital.getLogoUrl(), R.drawable.ic_health_bv_default);
        }
        // Listeners are set again on every bind because holders are recycled; the new ones replace
        // those holding the previous row's clinic.
        holder.getRating().setOnClickListener(new ClickHandler(detailHospital, this, holder, 2));
        holder.getParentLayout().setOnClickListener(new ClickDispatcher(16, this, detailHospital));
    }

    /**
     * Offers "delete" when the clinic is already a favorite and "update" otherwise. The answer
     * comes back through the dialog's listener, and only the strings "update" and "delete" are
     * passed on; any other action is ignored.
     */
    private static final void showFavoriteDialog(DetailClinic clinic, ClinicListAdapter adapter, ClinicViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(clinic, "$data");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        String action = Intrinsics.areEqual(clinic.isFavorite(), true) ? "delete" : "update";

        UpdateRatingFavoriteDialog dialog = UpdateRatingFavoriteDialog.FACTORY.newInstance(clinic.getName(), action);
        dialog.setOnActionListener(new UpdateRatingFavoriteDialog.OnActionListener() {
            @Override
            public void onAction(String action) {
                Intrinsics.checkNotNullParameter(action, "case");
                if (Intrinsics.areEqual(action, "update")) {
                    ClinicListAdapter.ClinicClickListener listener = adapter.clickListener;
                    if (listener != null) {
                        // The layout position is read when the user answers, not at bind time, so
                        // it reflects where the row sits at that moment.
                        listener.onActionSelected("update", holder.getLayoutPosition(), clinic);
                    }
                } else if (Intrinsics.areEqual(action, "delete")) {
                    ClinicListAdapter.ClinicClickListener listener = adapter.clickListener;
                    if (listener != null) {
                        listener.onActionSelected("delete", holder.getLayoutPosition(), clinic);
                    }
                }
            }
        });
        // Shown with the adapter's FragmentManager and an empty tag.
        dialog.show(adapter.fragmentManager, "");
    }

    /**
     * Passes the clinic object it receives rather than a position, so the listener does not need
     * to index any list.
     */
    private static final void dispatchClinicClick(ClinicListAdapter adapter, DetailClinic detailClinic, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(detailClinic, "$data");
        ClinicClickListener listener = adapter.clickListener;
        if (listener != null) {
            listener.onClinicInfoClick(detailClinic);
        }
    }

    /**
     * Public entry points that let code outside the class reach the private click handlers.
     */
    public static void onRatingClick(DetailClinic clinic, ClinicListAdapter adapter, ClinicViewHolder holder, View view) {
        showFavoriteDialog(clinic, adapter, holder, view);
    }

    public static void onClinicClick(ClinicListAdapter adapter, DetailClinic clinic, View view) {
        dispatchClinicClick(adapter, clinic, view);
    }

    @Override
    public ClinicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        HospitalItemRecentBinding binding = HospitalItemRecentBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ClinicViewHolder(binding);
    }

    /**
     * Bridges the untyped adapter callback to the typed overload; the cast holds because
     * onCreateViewHolder only builds ClinicViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.onBindViewHolder((ClinicViewHolder)holder, position);
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter, so its matches list belongs to that Filter alone;
        // performFiltering runs on a worker thread and reads only clinics, never filteredClinics.
        return new Filter() {
            // Reused across calls to this Filter instance; its matches are copied into the results.
            private final ArrayList<DetailClinic> matches = new ArrayList<>();
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                final ArrayList<DetailClinic> shown = new ArrayList<>();
                matches.clear();
                // String.valueOf turns a null constraint into the text "null", which is not empty,
                // so a null query searches for that word instead of showing everything.
                final boolean isSearchQueryEmpty = String.valueOf(constraint).length() == 0;
                if (isSearchQueryEmpty) {
                    // With an empty query every clinic is shown, while matches stays empty.
                    shown.addAll(getClinics());
                } else {
                    // Name and query are both lowercased with the default locale and passed
                    // through AppUtils.removeDiacritics before the substring test, so a query that
                    // differs from a name only in letter case still matches.
                    for (DetailClinic clinic : getClinics()) {
                        String clinicNameLc = clinic.getName();
                        String clinicName = AppUtils.removeDiacritics(clinicNameLc != null ? clinicNameLc.toLowerCase(Locale.getDefault()) : null);
                        String queryStr = String.valueOf(constraint).toLowerCase(Locale.getDefault());
                        queryStr = AppUtils.removeDiacritics(queryStr);
                        if (StringsKt.contains(clinicName, queryStr, false)) {
                            matches.add(clinic);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                // publishResults copies this list into filteredClinics on the main thread and
                // tells the view to redraw.
                shown.addAll(matches);
                // Only values is set; count stays at its default.
                results.values = shown;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Clearing first means null results leave the list empty rather than keeping the
                // old rows.
                filteredClinics.clear();
                if (results != null && results.values != null) {
                    filteredClinics.addAll((List<DetailClinic>) results.values);
                }
                notifyDataSetChanged(); // Notify the adapter of the changes
            }
        };
    }

    /**
     * Shows the full list again without going through the Filter; any later filter run replaces
     * it.
     */
    public final void resetList() {
        filteredClinics.clear();
        filteredClinics.addAll(clinics);
        notifyDataSetChanged();
    }

    /**
     * Static accessors returning the live private fields; changes made through the returned list
     * alter the displayed data and need a notify call to appear.
     */
    public static final ArrayList access$getFilteredClinics(ClinicListAdapter adapter) {
        return adapter.filteredClinics;
    }

    public static final ClinicClickListener access$getClickListener(ClinicListAdapter adapter) {
        return adapter.clickListener;
    }

    /**
     * Returns the caller's list itself, which the Filter iterates.
     */
    public final List<DetailClinic> getClinics() {
        return clinics;
    }
}
