/*
 * Shows the medicines of one order from a list held by reference, so changes to that list need the
 * matching notify call. Each row shows the name, the quantity with its unit, and quantity times
 * price. editable, fixed at construction, decides whether rows get a click listener, which reports
 * the row position and its medicine.
 */
package medicinelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.List;

import listener.OnItemClickListener;

import t7.DateUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pharmacy.model.Medicine;

/**
 * Medicines of an order: name, quantity with its unit, and line price. Rows are clickable (to edit
 * the quantity) only when the order is editable.
 */
public final class MedicineAdapter extends RecyclerView.Adapter<MedicineAdapter.MedicineViewHolder> {
    private final List<Medicine> items;
    private final boolean editable;
    /**
     * May be set after rows are bound: it is read at click time, and a null listener ignores
     * clicks.
     */
    private OnItemClickListener<Object> listener;

    public MedicineAdapter(List<Medicine> items, boolean editable) {
        this.items = items;
        this.editable = editable;
    }

    public void setOnItemClickListener(OnItemClickListener<Object> listener) {
        this.listener = listener;
    }

    @Override
    public MedicineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MedicineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_medicine, parent, false));
    }

    @Override
    public void onBindViewHolder(MedicineViewHolder holder, int position) {
        Medicine medicine = items.get(position);
        holder.tvName.setText(medicine.getMedicineDisplay());
        String unit = medicine.getQuantityUnitDisplay();
        // The #.## pattern keeps at most two decimals and drops trailing zeros, so 2.0 shows as 2
        // and 1.5 as 1.5. A null unit adds nothing; otherwise a space and the unit follow, as in 2
        // box.
        holder.tvQuantity.setText(new DecimalFormat("#.##").format(medicine.getQuantity()) + (unit != null ? " " + unit : ""));
        // Line total: for example, price 25000 and quantity 2 pass 50000 to formatVnd.
        holder.tvPrice.setText(DateUtils.formatVnd(medicine.getPrice() * medicine.getQuantity()));
        if (editable) {
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // The medicine is the one captured at bind time; the position is read when
                    // clicked.
                    listener.onItemClick(holder.getAdapterPosition(), medicine);
                }
            });
        } else {
            // Cleared explicitly so rows of a read-only list never carry a click listener.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class MedicineViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvQuantity;
        final TextView tvPrice;

        MedicineViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder, then reused on every bind.
            tvName = itemView.findViewById(R.id.tvName);
            tvQuantity = itemView.findViewById(R.id.tvQuantity);
            tvPrice = itemView.findViewById(R.id.tvPrice);
        }
    }
}
