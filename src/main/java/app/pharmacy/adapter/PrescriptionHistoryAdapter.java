/*
 * Shows a customer's past prescriptions as cards with customer name, doctor and finish date, and
 * reports which Prescriptions was tapped. replaceItems copies a new list into the adapter's own
 * list. onCreateViewHolder builds each card's binding and attaches a row listener, and a tap ends
 * in handleItemClick, which looks up the item at the holder's current position and passes it to
 * the Kotlin function listener.
 */
package app.pharmacy.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.Helpers;
import app.melrevex.CategoryClickListener;
import binding.PrescriptionHistoryBinding;
import kotlin.jvm.functions.Function1;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pharmacy.model.Prescriptions;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionHistoryAdapter
    extends RecyclerView.Adapter {
  /**
   * The adapter's own list: replaceItems copies into it, so the caller's list can change
   * afterwards without affecting the rows.
   */
  private ArrayList<Prescriptions> prescriptions;
  private Function1 onItemClickListener;

  public PrescriptionHistoryAdapter() {
    prescriptions = new ArrayList();
  }

  @Override
  public PrescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = Helpers.inflateLayout(parent, "parent", R.layout.item_history_prescription_v2, parent, false);

    // i tracks the ID currently being looked up, so a null lookup reports the first missing view
    // by its resource name.
    int i = R.id.dateBooking;
    TextView dateBooking = (TextView) ViewBindings.findChildViewById(view, R.id.dateBooking);
    if (dateBooking  != null) {
      i = R.id.doctor_name;
      TextView doctorName = (TextView) ViewBindings.findChildViewById(view, R.id.doctor_name);
      if (doctorName  != null) {
        i = R.id.nameUserPrescription;
        TextView nameUserPrescription = (TextView) ViewBindings.findChildViewById(view, R.id.nameUserPrescription);
        if (nameUserPrescription  != null) {
          // The item layout's root must be a CardView.
          PrescriptionViewHolder vh = new PrescriptionViewHolder(new PrescriptionHistoryBinding((CardView) view, dateBooking, doctorName,  nameUserPrescription));
          vh.itemView.setOnClickListener(new CategoryClickListener(24, this, vh));
          return vh;
        }
      }
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  private static final void handleItemClick(PrescriptionHistoryAdapter adapter, PrescriptionViewHolder holder, View it) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(holder, "$vh");
    Intrinsics.checkNotNullExpressionValue(it, "it");
    ViewHelpers.disableBriefly(it);
    Function1 function1 = adapter.onItemClickListener;
    // The position is read when the tap happens; NO_POSITION, as while the row is being removed,
    // is skipped so the list is never indexed with -1.
    int position = holder.getAbsoluteAdapterPosition();
    if (function1 != null && position != RecyclerView.NO_POSITION) {
      Object obj = adapter.prescriptions.get(position);
      Intrinsics.checkNotNullExpressionValue(obj, "data[vh.absoluteAdapterPosition]");
      function1.invoke(obj);
    }
  }

  // Entry point for the item click listener created in onCreateViewHolder.
  public static void dispatchItemClick(PrescriptionHistoryAdapter adapter, PrescriptionViewHolder holder, View view) {
    handleItemClick(adapter, holder, view);
  }

  @Override
  public int getItemViewType(int position) {
    // Each position gets its own view type, so RecyclerView only reuses a holder for the same
    // position it was built for.
    return position;
  }

  public final void replaceItems(List<Prescriptions> list) {
    Intrinsics.checkNotNullParameter(list, "list");
    // Full replacement followed by a whole-list refresh; an empty list clears every row.
    this.prescriptions.clear();
    this.prescriptions.addAll(list);
    notifyDataSetChanged();
  }

  public void bindItem(PrescriptionViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Object obj = this.prescriptions.get(position);
    Intrinsics.checkNotNullExpressionValue(obj, "data[position]");
    holder.bind((Prescriptions) obj);
  }

  @Override
  public int getItemCount() {
    return this.prescriptions.size();
  }

  /**
   * A later call replaces the listener; until one is set, taps are ignored.
   */
  public final void setOnItemClickListener(Function1 listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.onItemClickListener = listener;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((PrescriptionViewHolder) holder, position);
  }

  public final class PrescriptionViewHolder extends RecyclerView.ViewHolder {
    private final PrescriptionHistoryBinding binding;

    public PrescriptionViewHolder(PrescriptionHistoryBinding binding) {
      super(binding.root);
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    public final void bind(Prescriptions itemHistory) {
      Intrinsics.checkNotNullParameter(itemHistory, "itemHistory");
      // The customer name is placed inside an HTML fragment with a bold label and a coloured span,
      // then rendered by HtmlCompat.
      binding.nameUserPrescription.setText(HtmlCompat.fromHtml("<b>Toa thuốc của: </b> <font color=#3370bc>" + itemHistory.getCustomerName() + "</font>", 63));
      // Doctor and date views are hidden when their value is null and shown again otherwise, since
      // a reused card may carry GONE from an earlier item; an empty but non-null string still
      // shows the view.
      if (itemHistory.getCollaboratorName() == null) {
        binding.doctorName.setVisibility(View.GONE);
      } else {
        binding.doctorName.setVisibility(View.VISIBLE);
      }
      if (itemHistory.getFinishedDateDisplay() == null) {
        binding.dateBooking.setVisibility(View.GONE);
      } else {
        binding.dateBooking.setVisibility(View.VISIBLE);
      }
      binding.doctorName.setText(itemHistory.getCollaboratorName());
      binding.dateBooking.setText(itemHistory.getFinishedDateDisplay());
    }
  }
}
