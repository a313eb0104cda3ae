package app.pharmacy.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.HistoryPrescriptionBinding;

import vn.fenmelio.velsaren.view.pharmacy.model.HistoryPrescriptionDisplay;

/**
 * Binds one order row of OrderAdapter.
 */
public final class HistoryPrescriptionViewHolder extends RecyclerView.ViewHolder {
  private final HistoryPrescriptionBinding binding;

  public HistoryPrescriptionViewHolder(HistoryPrescriptionBinding binding) {
    super(binding.root);
    q7.f_2.m(binding, "binding");
    this.binding = binding;
  }

  /**
   * Only sets text; it never changes visibility, so null fields show as empty rows.
   */
  public final void bind(HistoryPrescriptionDisplay item) {
    q7.f_2.m(item, "item");
    this.binding.name.setText(item.getTitle());
    this.binding.doctor.setText(item.getSubtitle());
    this.binding.date.setText(item.getDateDisplay());
  }
}
