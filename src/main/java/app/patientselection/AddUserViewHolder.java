/*
 * Holds the "create user" row shown at the top of the patient list. It binds no data, so it only
 * keeps the inflated root view.
 */
package app.patientselection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class AddUserViewHolder extends RecyclerView.ViewHolder {
    private final View rootView;

    public AddUserViewHolder(View containerView) {
        super(containerView);
        Intrinsics.checkParameterNotNull(containerView, "containerView");
        this.rootView = containerView;
    }

    /**
     * The parent null check runs after inflation because Java needs this(...) as the first
     * statement; inflateItem checks parent itself before using it.
     */
    public AddUserViewHolder(ViewGroup parent) {
        this(inflateItem(parent));
        Intrinsics.checkParameterNotNull(parent, "parent");
    }

    private static final View inflateItem(ViewGroup parent) {
        Intrinsics.checkParameterNotNull(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds item views to itself.
        View inflate = inflater.inflate(R.layout.item_create_user, parent, false);
        Intrinsics.checkNotNullWithDescription(
                inflate, "from(parent.context).inf…eate_user, parent, false)");
        return inflate;
    }
}
