/*
 * Inflates a recent-hospital list item and binds its logo, rating image and two hospital name
 * texts. inflate creates the item without attaching it, and bind fetches each child by ID. bind
 * stops at the first missing child with a NullPointerException that names it. The root
 * ConstraintLayout is stored twice, as rootView and rootLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class HospitalItemRecentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imvLogo;

    @NonNull
    public final ImageView imvRating;

    /**
     * rootLayout is the item's root itself, not a child; bind passes the same view for it and for
     * rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvNameHospital;

    @NonNull
    public final TextView tvSubNameHospital;

    public HospitalItemRecentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvLogo,
            @NonNull ImageView imvRating, @NonNull ConstraintLayout rootLayout, @NonNull TextView tvNameHospital,
            @NonNull TextView tvSubNameHospital) {
        this.rootView = rootView;
        this.imvLogo = imvLogo;
        this.imvRating = imvRating;
        this.rootLayout = rootLayout;
        this.tvNameHospital = tvNameHospital;
        this.tvSubNameHospital = tvSubNameHospital;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HospitalItemRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With attachToRoot false, the parent only lends layout parameters, and whoever calls
        // inflate must add the returned root to a container.
        View view = inflater.inflate(R.layout.item_hospital_list_recently, parent, false);
        return bind(view);
    }

    @NonNull
    private static HospitalItemRecentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imvLogo;
            ImageView imvLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imvLogo);
            if (imvLogo == null) {
                break missingId;
            }
            id = R.id.imvRating;
            ImageView imvRating = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imvRating);
            if (imvRating == null) {
                break missingId;
            }

            // The cast happens between lookups, so a non-ConstraintLayout root fails with
            // ClassCastException only after imvLogo and imvRating were found. It needs no null
            // check because rootView is @NonNull.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tvNameHospital;
            TextView tvNameHospital = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNameHospital);
            if (tvNameHospital == null) {
                break missingId;
            }
            id = R.id.tvSubNameHospital;
            TextView tvSubNameHospital = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubNameHospital);
            if (tvSubNameHospital == null) {
                break missingId;
            }

            // rootLayout is passed as both the first and the fourth argument, which keeps rootView
            // and rootLayout identical.
            return new HospitalItemRecentBinding(rootLayout, imvLogo, imvRating, rootLayout,
                    tvNameHospital, tvSubNameHospital);
        }
        // Reached only through a break, with id holding the ID whose lookup returned null. For
        // example, it names tvSubNameHospital if the earlier checks all passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
