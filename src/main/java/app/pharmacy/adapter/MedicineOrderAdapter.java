/*
 * Shows a list of medicines as order rows with name, quantity, line price and an optional edit
 * button. The caller's list is read by position on each bind. A click on the edit button goes from
 * the listener set in bindItem through dispatchItemClick to handleItemClick, which passes the
 * position and its Medicine to the OnItemClickListener if one is set.
 */
package app.pharmacy.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter2.ClickDispatcher;
import app.adapter2.Helpers;
import listener.OnItemClickListener;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pharmacy.model.Medicine;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class MedicineOrderAdapter
    extends RecyclerView.Adapter {
  /**
   * Held by reference, not copied, so bindItem and getItemCount see whatever the caller's list
   * holds at that moment.
   */
  private final List<Medicine> medicines;
  /**
   * Fixed at construction; decides on every bind whether the edit button is shown.
   */
  private final boolean showEditButton;
  private OnItemClickListener onItemClickListener;

  public MedicineOrderAdapter(List<Medicine> list, boolean showEditButton) {
    super();
    Intrinsics.checkNotNullParameter(list, "data");
    this.medicines = list;
    this.showEditButton = showEditButton;
  }

  @Override
  public MedicineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = Helpers.inflateLayout(parent, "parent", R.layout.item_medical_order, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    return new MedicineViewHolder(view);
  }

  /**
   * position is the holder's current adapter position, read when the click happens.
   */
  private static final void handleItemClick(MedicineOrderAdapter adapter, int position, View it) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullExpressionValue(it, "it");
    ViewHelpers.disableBriefly(it);
    // A null listener means clicks are ignored, though the view has still been passed to
    // ViewHelpers.disableBriefly first.
    OnItemClickListener onItemClickListener = adapter.onItemClickListener;
    if (onItemClickListener != null) {
      onItemClickListener.onItemClick(position, adapter.medicines.get(position));
    }
  }

  // Entry point for the edit button listener created in bindItem.
  public static void dispatchItemClick(MedicineOrderAdapter adapter, int position, View view) {
    handleItemClick(adapter, position, view);
  }

  public void bindItem(MedicineViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Medicine medicine = (Medicine) this.medicines.get(position);
    holder.getNameView().setText(medicine.getMedicineDisplay());
    holder.getEditView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The position is read at click time rather than captured at bind time, so a row that has
        // moved since binding reports its current index; NO_POSITION, as while the row is being
        // removed, is dropped.
        int current = holder.getAdapterPosition();
        if (current != RecyclerView.NO_POSITION) {
          dispatchItemClick(MedicineOrderAdapter.this, current, v);
        }
      }
    });
    if (this.showEditButton) {
      holder.getEditView().setVisibility(android.view.View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the button's space, so rows with and without the button
      // keep the same layout.
      holder.getEditView().setVisibility(android.view.View.INVISIBLE);
    }
    TextView priceView = holder.getPriceView();
    double quantity = medicine.getQuantity();
    // The shown price is the line total, unit price times quantity: price 20000 and quantity 1.5
    // give 30000.0, which is passed to toPrice as a Double.
    priceView.setText(t7.DateUtils.toPrice(Double.valueOf(medicine.getPrice() * quantity)));
    holder.getQuantityView().setText(medicine.getQuantityUnitDisplay());
  }

  @Override
  public int getItemCount() {
    return this.medicines.size();
  }

  public final void setOnItemClickListener(OnItemClickListener listener) {
    this.onItemClickListener = listener;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((MedicineViewHolder) holder, position);
  }

  public static final class MedicineViewHolder extends RecyclerView.ViewHolder {
    private final TextView nameView;
    private final TextView priceView;
    private final TextView quantityView;
    private final TextView editView;

    public MedicineViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      this.nameView = (TextView) itemView.findViewById(R.id.tvName);
      this.priceView = (TextView) itemView.findViewById(R.id.tvPrice);
      this.quantityView = (TextView) itemView.findViewById(R.id.tvQuantity);
      this.editView = (TextView) itemView.findViewById(R.id.tvEdit);
    }

    public final TextView getEditView() {
      return this.editView;
    }

    public final TextView getNameView() {
      return this.nameView;
    }

    public final TextView getPriceView() {
      return this.priceView;
    }

    public final TextView getQuantityView() {
      return this.quantityView;
    }
  }
}
