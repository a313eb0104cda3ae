/*
 * Shows at most three prescription-history rows, optionally followed by a single "more" row. load
 * replaces the contents, getItemViewType picks the row kind from each item's isMoreItem flag, and
 * onCreateViewHolder builds either a HistoryPrescriptionViewHolder with a row click listener or a
 * MoreItemViewHolder with a button listener. Clicks end in handleItemClick or handleMoreClick,
 * which call the Kotlin function listeners if they are set.
 */
package app.pharmacy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.cancel.dialog.MultiClickListener;
import kotlin.collections.CollectionsKt;
import app.melrevex.CategoryClickListener;
import binding.HistoryPrescriptionBinding;
import binding.MoreItemBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.pharmacy.model.HistoryPrescriptionDisplay;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class OrderAdapter extends RecyclerView.Adapter {
  /**
   * Receives the clicked row's absolute adapter position as an Integer, not the item; the receiver
   * looks the item up itself.
   */
  private Function1 onItemClickListener;

  private Function0 onMoreClickListener;

  /**
   * Fixed at construction; when false, load never appends the "more" row.
   */
  private final boolean showMoreItem;

  private final ArrayList<HistoryPrescriptionDisplay> items  = new ArrayList();

  public OrderAdapter(boolean showMoreItem) {
    this.showMoreItem = showMoreItem;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    Intrinsics.checkNotNullParameter(parent, "parent");
    Context context = parent.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "parent.context");

    LayoutInflater inflater = LayoutInflater.from(context);
    Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");

    // View type 1 is a prescription row; any other value, in practice 0 from getItemViewType,
    // builds the more row.
    if (viewType == 1) {
      view = inflater.inflate(R.layout.history_prescription_v3, parent, false);

      // i always holds the ID of the view being looked up, so when a lookup returns null the
      // exception below names the first missing view.
      int i = R.id.arrow;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow);
      // arrow and icon_prescription must exist in the layout but are not kept in the binding.
      if (imageView != null) {
        i = R.id.icon_prescription;
        ImageView prescription = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_prescription);
        if (prescription != null) {
          i = R.id.tvDate;
          TextView date = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
          if (date != null) {
            i = R.id.tvDoctor;
            TextView doctor = (TextView) ViewBindings.findChildViewById(view, R.id.tvDoctor);
            if (doctor != null) {
              i = R.id.tvName;

              TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
              if (name != null) {
                // The layout's root must be a ConstraintLayout; the row click listener is put on
                // the whole row.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                HistoryPrescriptionBinding binding = new HistoryPrescriptionBinding(constraintLayout, date, doctor, name);

                RecyclerView.ViewHolder orderViewHolder = new HistoryPrescriptionViewHolder(binding);
                constraintLayout.setOnClickListener(new CategoryClickListener(25, this, orderViewHolder));
                return orderViewHolder;
              }
            }
          }
        }
      }
      String resourceName = view.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } else {
      MoreItemBinding binding2 = MoreItemBinding.inflate(inflater, parent);
      binding2.moreButton.setOnClickListener(new MultiClickListener(24, this));
      return new MoreItemViewHolder(binding2);
    }
  }

  private static final void handleItemClick(OrderAdapter adapter, HistoryPrescriptionViewHolder holder, View it) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(holder, "$vh");
    Intrinsics.checkNotNullExpressionValue(it, "it");
    ViewHelpers.disableBriefly(it);
    Function1 function1 = adapter.onItemClickListener;
    if (function1 != null) {
      function1.invoke(Integer.valueOf(holder.getAbsoluteAdapterPosition()));
    }
  }

  private static final void handleMoreClick(OrderAdapter adapter, View it) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullExpressionValue(it, "it");
    ViewHelpers.disableBriefly(it);
    Function0 confirmAction = adapter.onMoreClickListener;
    if (confirmAction  != null) {
      confirmAction.invoke();
    }
  }

  // Entry point for the item click listener created in onCreateViewHolder.
  public static void dispatchItemClick(OrderAdapter adapter, HistoryPrescriptionViewHolder holder, View view) {
    handleItemClick(adapter, holder, view);
  }

  // Entry point for the "more" button listener created in onCreateViewHolder.
  public static void dispatchMoreClick(OrderAdapter adapter, View view) {
    handleMoreClick(adapter, view);
  }

  @Override
  public int getItemViewType(int position) {
    // The more row is type 0 and every data row type 1, matching the two branches in
    // onCreateViewHolder.
    return items.get(position).isMoreItem() ? 0 : 1;
  }

  public final void load(List<HistoryPrescriptionDisplay> list) {
    Intrinsics.checkNotNullParameter(list, "list");
    // Clearing first makes load a full replacement: a list of five with showMoreItem gives three
    // rows plus the more row, while a list of exactly three gives three rows and no more row.
    this.items.clear();
    this.items.addAll(CollectionsKt.take(list, 3));
    if (showMoreItem && list.size() >= 4) {
      // This entry carries empty texts and is never bound, since onBindViewHolder only binds
      // HistoryPrescriptionViewHolder rows.
      items.add(new HistoryPrescriptionDisplay("", "", "", true));
    }
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // The more row has fixed content, so only prescription rows take data from items.
    if (holder instanceof HistoryPrescriptionViewHolder) {
      HistoryPrescriptionViewHolder orderViewHolder = (HistoryPrescriptionViewHolder) holder;
      Object item = items.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "data[position]");
      orderViewHolder.bind((HistoryPrescriptionDisplay) item);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public final void setOnItemClickListener(Function1 listener) {
    onItemClickListener = listener;
  }

  public final void setOnMoreClickListener(Function0 listener) {
    onMoreClickListener = listener;
  }
}
