/*
 * Row holder for one patient. It inflates the item_user layout and looks up the avatar image and
 * name text once in the constructor. bind then fills them from a Patient each time the row is
 * reused.
 */
package app.patientselection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.doctor.Patient;

public final class PatientViewHolder extends RecyclerView.ViewHolder {
    private final View containerView;
    private final ImageView avatarView;
    private final TextView nameView;

    public PatientViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterNotNull(view, "containerView");
        this.containerView = view;

        View findViewById = this.getRootView().findViewById(R.id.imgAvatar);
        Intrinsics.checkNotNullWithDescription(findViewById, "containerView.findViewById(R.id.imgAvatar)");
        avatarView = (ImageView) findViewById;

        findViewById = this.getRootView().findViewById(R.id.tvName);
        Intrinsics.checkNotNullWithDescription(
                findViewById, "containerView.findViewById(R.id.tvName)");
        this.nameView = (TextView) findViewById;
    }

    public final void bind(Patient user) {
        Intrinsics.checkParameterNotNull(user, "item");
        String name = user.getName();
        Intrinsics.loadAvatar(
                this.avatarView, user.getAvatar(), name == null ? "N A" : name, 40, 0, 24);
        this.nameView.setText(user.getName());
    }

    public PatientViewHolder(ViewGroup parent) {
        this(inflateItem(parent));
        // The parent check comes after inflation because this(...) must be the first statement;
        // inflateItem checks parent itself first.
        Intrinsics.checkParameterNotNull(parent, "parent");
    }

    /**
     * Returns the inflated row view that the constructor searches for imgAvatar and tvName.
     */
    public View getRootView() {
        return containerView;
    }

    private static final View inflateItem(ViewGroup parent) {
        Intrinsics.checkParameterNotNull(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches rows itself; parent still supplies
        // the layout params.
        View view = inflater.inflate(R.layout.item_user, parent, false);
        Intrinsics.checkNotNullWithDescription(
                view, "from(parent.context).inf…item_user, parent, false)");
        return view;
    }
}
