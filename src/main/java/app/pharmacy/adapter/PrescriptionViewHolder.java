/*
 * Wraps an ItemYourPrescriptionBinding. Each bind copies an item's customer name, doctor name and
 * date into tvName, tvDoctor and tvDate, and nothing else in the row is updated.
 */
package app.pharmacy.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemYourPrescriptionBinding;

public final class PrescriptionViewHolder extends RecyclerView.ViewHolder {

    private final ItemYourPrescriptionBinding binding;

    public PrescriptionViewHolder(ItemYourPrescriptionBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    public final void bind(PrescriptionItem2 item) {
        binding.tvName.setText(item.getCustomerName());
        binding.tvDoctor.setText(item.getDoctorName());
        binding.tvDate.setText(item.getDate());
    }
}
