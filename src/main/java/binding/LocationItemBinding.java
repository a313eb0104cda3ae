/*
 * Inflates the item_location layout into a FrameLayout and binds its check icon and location text.
 * The inflate factory looks up each required child in turn, and the first one missing ends the
 * labelled block. Its resource id is then turned into a name for the NullPointerException message.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class LocationItemBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final ImageView checkIcon;

    public final TextView locationText;

    public LocationItemBinding(FrameLayout rootView, ImageView checkIcon,
                               TextView locationText) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.locationText = locationText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LocationItemBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent) {
        // attachToRoot is false, so parent only lends layout parameters and the returned root is
        // not added to it.
        View rootView = inflater.inflate(R.layout.item_location, parent, false);
        int id;
        missingId:
        {
            id = R.id.icCheck;
            ImageView icCheck = ViewBindings.findChildViewById(rootView, id);
            if (icCheck == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            return new LocationItemBinding((FrameLayout) rootView, icCheck, tvLocation);
        }
        // id still holds the last id tried, so a missing tvLocation is named here rather than
        // icCheck, which was already found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
