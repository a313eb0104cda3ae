/*
 * Inflates a collapsible indications item whose LinearLayout root contains a RelativeLayout title
 * card, an expand icon, a title text and a RecyclerView of suggestions. inflate builds the view
 * tree unattached and hands it to bind. bind finds the four children by ID in order and either
 * builds the binding or throws a NullPointerException naming the first one not found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class IndicationsCollapseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout cardTitle;

    @NonNull
    public final ImageView imvExpand;

    @NonNull
    public final RecyclerView rvSuggestion;

    @NonNull
    public final TextView tvTitle;

    public IndicationsCollapseBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cardTitle,
            @NonNull ImageView imvExpand, @NonNull RecyclerView rvSuggestion, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cardTitle = cardTitle;
        this.imvExpand = imvExpand;
        this.rvSuggestion = rvSuggestion;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicationsCollapseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Because attachToRoot is false, the caller adds getRoot() to its container. parent, if
        // given, only supplies layout parameters, and null is allowed.
        View view = inflater.inflate(R.layout.item_indications_collapse_v2, parent, false);
        return bind(view);
    }

    @NonNull
    private static IndicationsCollapseBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still identifies the absent view. For
        // example, if cardTitle and imvExpand exist but rvSuggestion does not, the message names
        // rvSuggestion's resource.
        missingId: {
            id = R.id.cardTitle;
            RelativeLayout cardTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.cardTitle);
            if (cardTitle == null) {
                break missingId;
            }
            id = R.id.imvExpand;
            ImageView imvExpand = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imvExpand);
            if (imvExpand == null) {
                break missingId;
            }
            id = R.id.rvSuggestion;
            RecyclerView rvSuggestion = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvSuggestion);
            if (rvSuggestion == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check, which throws ClassCastException if
            // the layout's top view is another type.
            return new IndicationsCollapseBinding((LinearLayout) rootView, cardTitle, imvExpand, rvSuggestion, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
