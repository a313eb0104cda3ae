/*
 * Shows at most three prescriptions and, when enabled and the source has more, a trailing "view
 * all" row. load fills the list, and getItemViewType maps each entry's highlighted flag to type 0
 * (view all) or 1 (prescription). onCreateViewHolder builds the matching holder with its click
 * listener. Clicks reach the static dispatch methods, which pass the position to the Function1 or
 * signal the Function0 set by the two setters.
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.util.CommonUtils;
import kotlin.collections.CollectionsKt;
import app.melrevex.CategoryClickListener;
import androidx.viewbinding.ViewBindings;
import binding.ItemYourPrescriptionBinding;
import binding.MoreItemBinding;
import vn.fenmelio.velsaren.ai.R;

public final class PrescriptionAdapter2 extends RecyclerView.Adapter {

    private final ArrayList<PrescriptionItem2> items;
    /**
     * load can append the view-all entry only when this is true.
     */
    private final boolean showViewAll;
    /**
     * Receives the clicked row's adapter position as its single argument.
     */
    private Function1 onItemClickListener;
    private Function0 onViewAllListener;

    public PrescriptionAdapter2(boolean showViewAll) {
        this.showViewAll = showViewAll;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Type 1 builds a prescription row; any other value, in practice 0, builds the view-all
        // row.
        if (viewType == 1) {
            // Inflate the prescription item layout and check its required views
            View view = inflater.inflate(R.layout.item_your_prescription, parent, false);

            // id always holds the view being checked, so a failed lookup names the first missing
            // ID in the order arrow, icon_prescription, tvDate, tvDoctor, tvName.
            int id = R.id.arrow;
            ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, id);
            if (arrow != null) {
                id = R.id.icon_prescription;
                ImageView iconPrescription = (ImageView) ViewBindings.findChildViewById(view, id);
                if (iconPrescription != null) {
                    id = R.id.tvDate;
                    TextView tvDate = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvDate != null) {
                        id = R.id.tvDoctor;
                        TextView tvDoctor = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvDoctor != null) {
                            id = R.id.tvName;
                            TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvName != null) {
                                // arrow and iconPrescription must exist but are not kept; the
                                // binding holds only the root and the three text views.
                                ItemYourPrescriptionBinding binding = new ItemYourPrescriptionBinding(
                                        (ConstraintLayout) view,
                                        tvDate, tvDoctor, tvName
                                );


                                PrescriptionViewHolder holder = new PrescriptionViewHolder(binding);

                                // The row listener is attached once at creation and resolves the
                                // position at click time, so recycling needs no rewiring.
                                view.setOnClickListener(new CategoryClickListener(27,this,holder));
                                return holder;
                            }
                        }
                    }
                }
            }
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // Inflate view all layout
            MoreItemBinding binding = MoreItemBinding.inflate(inflater, parent);
            binding.moreButton.setOnClickListener(new MultiClickListener(25,this));
            return new ViewAllViewHolder(binding);
        }
    }

    private static final void handleItemClick(PrescriptionAdapter2 adapter, PrescriptionViewHolder vh, View it) {
        // The clicked view goes to CommonUtils.disableViewBriefly before the callback runs.
        // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder was
        // removed before the click was handled, and that value is passed on as is.
        CommonUtils.disableViewBriefly(it);

        Function1 listener = adapter.onItemClickListener;
        if (listener != null) {
            listener.invoke(vh.getAbsoluteAdapterPosition());
        }
    }

    private static final void handleViewAllClick(PrescriptionAdapter2 adapter, View it) {
        CommonUtils.disableViewBriefly(it);

        Function0 listener = adapter.onViewAllListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    // Entry points used by the click listener classes
    public static void dispatchViewAllClick(PrescriptionAdapter2 adapter, View it) {
        handleViewAllClick(adapter, it);
    }

    public static void dispatchItemClick(PrescriptionAdapter2 adapter, PrescriptionViewHolder vh, View it) {
        handleItemClick(adapter, vh, it);
    }

    /**
     * Keeps at most the first three entries and adds a highlighted, empty-string view-all entry
     * only for four or more inputs. For example, 5 inputs give 4 rows, 3 inputs give 3 rows, and
     * an empty list gives none.
     */
    public final void load(List<PrescriptionItem2> list) {
        items.clear();
        items.addAll(CollectionsKt.take(list, 3)); // take first 3
        if (showViewAll && list.size() >= 4) {
            items.add(new PrescriptionItem2("", "", "", true));
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // View-all holders have fixed content, so only prescription rows are bound.
        if (holder instanceof PrescriptionViewHolder) {
            PrescriptionViewHolder vh = (PrescriptionViewHolder) holder;
            vh.bind(items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The highlighted flag alone decides the row type, so any item passed to load with
        // highlighted true is also shown as a view-all row.
        return items.get(position).isHighlighted() ? 0 : 1;
    }

    public final void setOnItemClickListener(Function1 listener) {
        this.onItemClickListener = listener;
    }

    public final void setOnViewAllClickListener(Function0 listener) {
        this.onViewAllListener = listener;
    }


}
