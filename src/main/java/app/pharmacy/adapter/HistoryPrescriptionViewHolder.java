/*
 * Holds one prescription-history row and fills it from a HistoryPrescriptionDisplay: bind copies
 * the item's title, subtitle and date text into the name, doctor and date views of the binding
 * kept from construction.
 */
package app.pharmacy.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.HistoryPrescriptionBinding;

import vn.fenmelio.velsaren.view.pharmacy.model.HistoryPrescriptionDisplay;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryPrescriptionViewHolder extends RecyclerView.ViewHolder {
  private final HistoryPrescriptionBinding binding;

  public HistoryPrescriptionViewHolder(HistoryPrescriptionBinding binding) {
    super(binding.root);
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.binding = binding;
  }

  public final void bind(HistoryPrescriptionDisplay item) {
    Intrinsics.checkNotNullParameter(item, "item");
    this.binding.name.setText(item.getTitle());
    this.binding.doctor.setText(item.getSubtitle());
    this.binding.date.setText(item.getDateDisplay());
  }
}
