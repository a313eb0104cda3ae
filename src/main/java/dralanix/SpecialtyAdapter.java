/*
 * Lists specialty items in a RecyclerView through a ListAdapter that diffs submitted lists with
 * the callback from SpecialtyItem. A tap on a row may toggle that item's check mark, but only if
 * the selection callback accepts the change; otherwise a toast is shown. Each view holder is built
 * by inflating the row layout and looking up its three child views, and its row click goes to
 * handleItemClick. clearSelection unchecks an item found by its original position, which can
 * differ from its index in the current list.
 */
package dralanix;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import app.adapter2.Helpers;
import app.attrs.ToastUtils;
import app.specialty.ItemCheckListener;
import app.specialty.SpecialtyItem;
import binding.SpecialtyItemBinding;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class SpecialtyAdapter extends ListAdapter<SpecialtyItem, SpecialtyViewHolder> {

    private ItemCheckListener selectionCallback;

    /**
     * Reads the row's adapter position at tap time, not when the listener was attached, so rows
     * moved by list updates still toggle the right item; NO_POSITION makes the tap do nothing.
     */
    public static final void handleItemClick(SpecialtyViewHolder vh, SpecialtyAdapter this$0, ViewGroup $parent, View it) {
        Intrinsics.checkNotNullParameter(vh, "$vh");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($parent, "$parent");
        int index = vh.getAbsoluteAdapterPosition();
        if (index == RecyclerView.NO_POSITION) {
            return;
        }
        // The callback is keyed by the item's original position, not by its index in the current
        // list.
        int itemPosition = this$0.getItem(index).getOriginalPosition();
        // XOR with true negates the current state, so a checked item asks for false and an
        // unchecked one asks for true.
        boolean check = (this$0.getItem(index).getCheck() ^ true);
        ItemCheckListener itemCheckListener = this$0.selectionCallback;
        // value stays false when no callback has been set, so without setSelectionCallback every
        // tap shows the toast and nothing is toggled.
        boolean value = false;
        if (itemCheckListener != null) {
            if (itemCheckListener.matches(itemPosition, check)) {
                value = true;
            }
        }
        if (value) {
            // The item object is changed in place and the list itself is not resubmitted, so
            // notifyItemChanged is what makes the row rebind with the new state.
            this$0.getItem(index).setCheck(check);
            this$0.notifyItemChanged(index);
        } else {
            Context context = $parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            ToastUtils.showToast(context, $parent.getContext().getString(R.string.tv_chi_duoc_chon_toi_da_3_chuyen_khoa),
                    0, false, 6);
        }
    }

    public SpecialtyAdapter() {
        super(SpecialtyItem.Companion.createDiffCallback());
    }

    public final void setSelectionCallback(ItemCheckListener cb) {
        Intrinsics.checkNotNullParameter(cb, "cb");
        selectionCallback = cb;
    }

    @NonNull
    @Override
    public SpecialtyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // The row is inflated without being attached; parent is passed for its layout params.
        View view = Helpers.inflateLayout(parent, "parent", R.layout.item_specialty, parent, false);
        // id of the child view that is checked next, reported if it is missing
        int missingId = R.id.icCheck;
        MaterialCheckBox icCheck = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.icCheck);
        if (icCheck != null) {
            // missingId is moved forward before each lookup, so the exception at the end names the
            // first child view that was not found.
            missingId = vn.fenmelio.milatro.R.id.image;
            ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, vn.fenmelio.milatro.R.id.image);
            if (image != null) {
                missingId = vn.fenmelio.milatro.R.id.text;
                TextView text = (TextView) ViewBindings.findChildViewById(view, vn.fenmelio.milatro.R.id.text);
                if (text != null) {
                    final SpecialtyViewHolder vh = new SpecialtyViewHolder(
                            new SpecialtyItemBinding((LinearLayout) view, icCheck, image, text)
                    );
                    // One listener per holder, attached once at creation; it captures the holder
                    // and parent, not a position, which handleItemClick resolves on each tap.
                    vh.itemView.setOnClickListener(it -> handleItemClick(vh, this, parent, it));
                    return vh;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialtyViewHolder holder, int position) {
        SpecialtyItem item = getItem(position);
        holder.bind(item);
    }

    /**
     * Scans the whole list without stopping early, so if several items share the original position
     * the last match is the one cleared; no match leaves foundIndex at -1 and nothing changes.
     */
    public final void clearSelection(int position) {
        List<SpecialtyItem> currentList = getCurrentList();
        int foundIndex = -1;
        for (int index = 0; index < currentList.size(); ++index) {
            SpecialtyItem item = currentList.get(index);
            if (item.getOriginalPosition() == position) {
                foundIndex = index;
            }
        }

        if (foundIndex != -1) {
            SpecialtyItem item = getItem(foundIndex);
            item.setCheck(false);
            notifyItemChanged(foundIndex);
        }
    }
}
