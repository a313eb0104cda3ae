/*
 * Shows clinics in a RecyclerView, each row with its name, its distance from a fixed position, its
 * address, a logo and a favourite star, and lets the list be narrowed by name. The list given to
 * the constructor is never modified by the adapter, while a second list holds the rows shown; the
 * Filter from getFilter and resetList both rebuild that shown list and redraw everything. Star
 * clicks go through ClickHandler kind 0 to a dialog whose answer FavoriteDialogListener passes to
 * the OnClinicActionListener set by the host.
 */
package app.adapter2;

import android.location.Location;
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

import com.google.android.gms.maps.model.LatLng;

import app.ui.dialog.UpdateRatingFavoriteDialog;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;
import binding.HospitalItemRecentBinding;
import app.event.AppUtils;
import app.click2.ClickDispatcher;
import kotlin.text.StringsKt;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.DetailClinic;

public final class ClinicAdapter extends RecyclerView.Adapter implements Filterable {
    private OnClinicActionListener listener;
    private final FragmentManager fragmentManager;
    /**
     * The full list is kept by reference rather than copied; changes the caller makes to it appear
     * only after the next filter run or resetList.
     */
    private final List<DetailClinic> clinics;
    /**
     * The fixed reference point for every distance shown, set once in the constructor.
     */
    private final LatLng location;
    /**
     * The rows actually displayed; getItemCount and bindItem read only this list, so positions
     * handed to listeners are positions in it, not in clinics.
     */
    private ArrayList<DetailClinic> filteredClinics;

    /**
     * Holds the five views of one row, taken once from the binding so that bindItem does not
     * search the layout on each bind.
     */
    public static final class ClinicViewHolder extends RecyclerView.ViewHolder {
        private final ImageView logoView;
        private final ConstraintLayout parentLayout;
        private final TextView nameView;
        private final TextView subNameView;
        private final ImageView ratingView;

        public final ImageView getLogoView() {
            return this.logoView;
        }

        public final ImageView getRatingView() {
            return this.ratingView;
        }

        public final ConstraintLayout getParentLayout() {
            return this.parentLayout;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getSubNameView() {
            return this.subNameView;
        }

        public ClinicViewHolder(HospitalItemRecentBinding item) {
            super(item.rootView);
            Intrinsics.checkNotNullParameter(item, "item");
            ImageView imageView = item.imvLogo;
            Intrinsics.checkNotNullExpressionValue(imageView, "item.imvLogo");
            this.logoView = imageView;
            TextView textView = item.tvNameHospital;
            Intrinsics.checkNotNullExpressionValue(textView, "item.tvNameHospital");
            this.nameView = textView;
            TextView textView2 = item.tvSubNameHospital;
            Intrinsics.checkNotNullExpressionValue(textView2, "item.tvSubNameHospital");
            this.subNameView = textView2;
            ImageView imageView2 = item.imvRating;
            Intrinsics.checkNotNullExpressionValue(imageView2, "item.imvRating");
            this.ratingView = imageView2;
            ConstraintLayout constraintLayout = item.rootLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "item.llParent");
            this.parentLayout = constraintLayout;
        }
    }

    /**
     * Implemented by the host: onClinicSelected receives a clinic id, while onClinicAction
     * receives an action string, the row's layout position and the clinic id, in that order.
     */
    public interface OnClinicActionListener {
        void onClinicAction(String str, int i, int i2);

        void onClinicSelected(int i);
    }

    public ClinicAdapter(FragmentManager fragmentManager, List<DetailClinic> listHospital, LatLng latLng) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(listHospital, "listHospital");
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        this.fragmentManager = fragmentManager;
        this.clinics = listHospital;
        this.location = latLng;
        // The shown list starts as a separate copy of all clinics, so filtering can clear and
        // refill it without touching the caller's list.
        ArrayList<DetailClinic> arrayList = new ArrayList<>();
        this.filteredClinics = arrayList;
        arrayList.addAll(listHospital);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ClinicViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        HospitalItemRecentBinding inflate = HospitalItemRecentBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ClinicViewHolder(inflate);
    }

    /**
     * These static accessors let the anonymous Filter and FavoriteDialogListener reach the private
     * shown list and listener.
     */
    public static final ArrayList<DetailClinic> getFilteredClinics(ClinicAdapter clinicAdapter) {
        return clinicAdapter.filteredClinics;
    }

    public static final OnClinicActionListener getActionListener(ClinicAdapter clinicAdapter) {
        return clinicAdapter.listener;
    }

    @Override // android.widget.Filterable
    public Filter getFilter() {
        // A new Filter is made on each call, so its working list is never shared between two
        // callers.
        return new Filter() {
            private ArrayList<DetailClinic> filtered = new ArrayList<>();

            @Override // android.widget.Filter
            @SuppressWarnings("unchecked")
            public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                ArrayList<DetailClinic> shown = ClinicAdapter.getFilteredClinics(ClinicAdapter.this);
                shown.clear();
                shown.addAll((List<DetailClinic>) filterResults.values);
                ClinicAdapter.this.notifyDataSetChanged();
            }

            @Override // android.widget.Filter
            public FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs off the main thread, so it only builds a fresh list here
                // and leaves changing the shown list to publishResults.
                this.filtered = new ArrayList<>();
                // An empty query, or a null one (it becomes "null", not empty), decides the
                // branch. An empty query restores all clinics.
                if (String.valueOf(charSequence).length() == 0) {
                    this.filtered.addAll(ClinicAdapter.this.getClinics());
                } else {
                    for (DetailClinic detailClinic : ClinicAdapter.this.getClinics()) {
                        String name2 = detailClinic.getName();
                        String name;
                        if (name2 != null) {
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                            name = name2.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String).toLowerCase(locale)");
                        } else {
                            name = null;
                        }
                        // Both name and query are lowercased with the default locale and run
                        // through the same AppUtils.removeDiacritics call before the containment
                        // check, so a query that differs from the name only in letter case still
                        // matches.
                        String normalizedName = AppUtils.removeDiacritics(name);
                        String query = String.valueOf(charSequence);
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        String lowerQuery = query.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase(locale)");
                        // The false argument makes the containment check case-sensitive, which is
                        // why both strings are lowercased first.
                        if (StringsKt.contains(normalizedName, AppUtils.removeDiacritics(lowerQuery), false)) {
                            this.filtered.add(detailClinic);
                        }
                    }
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = this.filtered;
                // Filtering only ever narrows the original clinics, never earlier results, because
                // each run starts from a new list; the shown list is replaced in publishResults.
                return filterResults;
            }
        };
    }

    /**
     * Puts every clinic back in the shown list, dropping any filter, and redraws all rows.
     */
    public final void resetList() {
        this.filteredClinics.clear();
        this.filteredClinics.addAll(this.clinics);
        notifyDataSetChanged();
    }

    public final List<DetailClinic> getClinics() {
        return this.clinics;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.filteredClinics.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ClinicViewHolder) viewHolder, i);
    }

    /**
     * Fills one row from the shown list at position i and sets both click listeners again, since a
     * recycled holder still carries the listeners of the clinic it showed before.
     */
    public void bindItem(ClinicViewHolder holder, int i) {
        String str;
        Double lng;
        Double lat;
        Intrinsics.checkNotNullParameter(holder, "holder");
        DetailClinic detailClinic = this.filteredClinics.get(i);
        Intrinsics.checkNotNullExpressionValue(detailClinic, "currentListHospital[position]");
        DetailClinic detailClinic2 = detailClinic;
        // At most two decimal places are kept, with separators taken from the default locale.
        NumberFormat numberFormatInstance = NumberFormat.getInstance();
        numberFormatInstance.setMaximumFractionDigits(2);
        holder.getNameView().setText(detailClinic2.getName());
        TextView subNameView = holder.getSubNameView();
        StringBuilder builder = new StringBuilder();
        LatLng start = this.location;
        // A missing latitude or longitude becomes 0.0, so such a clinic is measured to the point
        // 0,0 rather than skipped.
        LatLng end = new LatLng((lat = detailClinic2.getLat()) != null ? lat.doubleValue() : 0.0d,
                (lng = detailClinic2.getLong()) != null ? lng.doubleValue() : 0.0d);
        Intrinsics.checkNotNullParameter(start, "start");
        // Distance from the given position to the clinic, shown in kilometres
        Location startLocation = new Location("");
        startLocation.setLatitude(start.latitude);
        startLocation.setLongitude(start.longitude);
        Location endLocation = new Location("");
        endLocation.setLatitude(end.latitude);
        endLocation.setLongitude(end.longitude);
        // distanceTo returns metres, which the next statement divides by 1000; for example,
        // 12345.6 m becomes 12.3456 and, in an English locale, shows as "12.35Km - " followed by
        // the full address.
        Float distance = startLocation.distanceTo(endLocation);
        str = null;
        subNameView.setText(builder.append(numberFormatInstance.format(distance != null ? Float.valueOf(distance.floatValue() / 1000) : null))
                .append("Km - ").append(detailClinic2.getFullAddress()).toString());
        Boolean isFavorite = detailClinic2.isFavorite();
        // checkNotNull throws if isFavorite is null, so every clinic must carry a favourite flag
        // before it is bound.
        Intrinsics.checkNotNull(isFavorite);
        if (isFavorite.booleanValue()) {
            holder.getRatingView().setImageResource(R.drawable.ic_star_rating);
        } else {
            holder.getRatingView().setImageResource(R.drawable.ic_star_unrating);
        }
        String clinicType = detailClinic2.getClinicType();
        if (clinicType != null) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            str = clinicType.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toLowerCase(locale)");
        }
        // The type is compared after lowercasing, so "PK" and "pk" both pass clinic_2 to
        // loadImage; any other type, or none, passes ic_health_bv_default.
        if (Intrinsics.areEqual(str, "pk")) {
            ViewHelpers.loadImage(holder.getLogoView(), detailClinic2.getLogoUrl(), R.drawable.clinic_2);
        } else {
            ViewHelpers.loadImage(holder.getLogoView(), detailClinic2.getLogoUrl(), R.drawable.ic_health_bv_default);
        }
        // Kind 0 makes a star click call dispatchFavoriteClick with this clinic, this adapter and
        // this holder, in the order ClickHandler reads them.
        holder.getRatingView().setOnClickListener(new ClickHandler(detailClinic2, this, holder, 0));
        holder.getParentLayout().setOnClickListener(new ClickDispatcher(15, this, detailClinic2));
    }

    /**
     * Until this is called the listener is null, and both row selection and dialog answers are
     * dropped without notice.
     */
    public final void setActionListener(OnClinicActionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Does nothing when no listener is set; otherwise it passes the clinic id, and a clinic
     * without an id makes checkNotNull throw.
     */
    private static final void notifyClinicSelected(ClinicAdapter this$0, DetailClinic data, View view) {
        OnClinicActionListener onClinicActionListener;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        if (this$0.listener != null && (onClinicActionListener = this$0.listener) != null) {
            Integer id = data.getId();
            Intrinsics.checkNotNull(id);
            onClinicActionListener.onClinicSelected(id.intValue());
        }
    }

    /**
     * The dialog offers the opposite of the current flag: a favourite clinic gets "delete" and any
     * other gets "update". A null name makes checkNotNull throw. The dialog is shown with an empty
     * tag on the adapter's FragmentManager, and its answer goes to a FavoriteDialogListener
     * holding this adapter, holder and clinic.
     */
    private static final void showFavoriteDialog(DetailClinic data, ClinicAdapter this$0, ClinicViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(data, "$data");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Boolean isFavorite = data.isFavorite();
        Intrinsics.checkNotNull(isFavorite);
        String action = isFavorite.booleanValue() ? "delete" : "update";
        UpdateRatingFavoriteDialog.Factory factory = UpdateRatingFavoriteDialog.FACTORY;
        String name = data.getName();
        Intrinsics.checkNotNull(name);
        UpdateRatingFavoriteDialog dialog = factory.newInstance(name, action);
        dialog.setOnActionListener(new FavoriteDialogListener(this$0, holder, data));
        dialog.show(this$0.fragmentManager, "");
    }

    // Entry point for clicks on the whole item
    public static void dispatchItemClick(ClinicAdapter adapter, DetailClinic clinic, View view) {
        notifyClinicSelected(adapter, clinic, view);
    }

    // Entry point for clicks on the favourite star
    public static void dispatchFavoriteClick(DetailClinic clinic, ClinicAdapter adapter, ClinicViewHolder holder, View view) {
        showFavoriteDialog(clinic, adapter, holder, view);
    }
}
