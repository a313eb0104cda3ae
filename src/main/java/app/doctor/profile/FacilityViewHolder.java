/*
 * Builds and fills one facility row. inflateBinding inflates item_facility and collects its views
 * into an ItemFacilityBinding, failing if any view is absent, and bind copies a Facility's three
 * strings into the row's text views.
 */
package app.doctor.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemFacilityBinding;
import app.adapter2.Helpers;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class FacilityViewHolder extends RecyclerView.ViewHolder {
    private final ItemFacilityBinding binding;

    public FacilityViewHolder(ItemFacilityBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    // Inflates the item layout and binds its views, failing on the first missing one.
    private static ItemFacilityBinding inflateBinding(ViewGroup parent) {
        View view = Helpers.inflateLayout(parent, "parent", R.layout.item_facility, parent, false);
        // missingId is moved forward before each lookup, so if a view is absent the exception
        // names the first ID that failed. imvIcon is only checked for presence and is not kept in
        // the binding.
        int missingId = R.id.imvIcon;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.imvIcon) != null) {
            missingId = R.id.tvDate;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
            if (tvDate != null) {
                missingId = R.id.tvNameDegree;
                TextView tvNameDegree = (TextView) ViewBindings.findChildViewById(view, R.id.tvNameDegree);
                if (tvNameDegree != null) {
                    missingId = R.id.tvNameHospital;
                    TextView tvNameHospital = (TextView) ViewBindings.findChildViewById(view, R.id.tvNameHospital);
                    if (tvNameHospital != null) {
                        // The layout root must be a CardView; otherwise this cast fails.
                        return new ItemFacilityBinding((CardView) view, tvDate, tvNameDegree, tvNameHospital);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public FacilityViewHolder(ViewGroup viewGroup) {
        // inflateBinding is static because it has to run before this object exists, to supply the
        // view for the super call.
        this(inflateBinding(viewGroup));
    }

    public final void bind(Facility facility) {
        Intrinsics.checkNotNullParameter(facility, "facility");
        ItemFacilityBinding itemFacilityBinding = this.binding;
        // tvNameDegree receives the name, tvNameHospital the faculty and tvDate the period, so any
        // layout change must keep these three IDs.
        itemFacilityBinding.tvNameDegree.setText(facility.getName());
        itemFacilityBinding.tvNameHospital.setText(facility.getFaculty());
        itemFacilityBinding.tvDate.setText(facility.getPeriod());
    }
}
