/*
 * Receives the answer of the favourite dialog opened from a ClinicAdapter row and forwards it,
 * with the row position and the clinic id, to that adapter's OnClinicActionListener.
 */
package app.adapter2;

import app.ui.dialog.UpdateRatingFavoriteDialog;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.DetailClinic;

public final class FavoriteDialogListener implements UpdateRatingFavoriteDialog.OnActionListener {
    final ClinicAdapter clinicAdapter;
    final ClinicAdapter.ClinicViewHolder holder;
    final DetailClinic clinic;

    public FavoriteDialogListener(ClinicAdapter clinicAdapter, ClinicAdapter.ClinicViewHolder clinicViewHolder, DetailClinic detailClinic) {
        this.clinicAdapter = clinicAdapter;
        this.holder = clinicViewHolder;
        this.clinic = detailClinic;
    }

    /**
     * Only "update" and "delete" are forwarded; any other action, or a missing listener, does
     * nothing. The position is read from the holder when the dialog answers, not when it opened. A
     * clinic without an id makes checkNotNull throw.
     */
    @Override // app.ui.dialog.UpdateRatingFavoriteDialog.OnActionListener
    public void onAction(String action) {
        Intrinsics.checkNotNullParameter(action, "case");
        if (Intrinsics.areEqual(action, "update")) {
            ClinicAdapter.OnClinicActionListener actionListener = ClinicAdapter.getActionListener(this.clinicAdapter);
            if (actionListener != null) {
                int layoutPosition = this.holder.getLayoutPosition();
                Integer id = this.clinic.getId();
                Intrinsics.checkNotNull(id);
                actionListener.onClinicAction("update", layoutPosition, id.intValue());
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(action, "delete")) {
            ClinicAdapter.OnClinicActionListener actionListener2 = ClinicAdapter.getActionListener(this.clinicAdapter);
            if (actionListener2 != null) {
                int layoutPosition2 = this.holder.getLayoutPosition();
                Integer id2 = this.clinic.getId();
                Intrinsics.checkNotNull(id2);
                actionListener2.onClinicAction("delete", layoutPosition2, id2.intValue());
            }
        }
    }
}
