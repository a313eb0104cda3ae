/*
 * Shows specialty items in a RecyclerView grid where a tap toggles an item's check flag, with at
 * most three items checked. When showMoreItem is set, an extra item with id -11 is appended;
 * tapping it runs extraClickListener instead of toggling. setSelectedCount seeds the counter that
 * toggleItem checks against the limit, so it should match the checked items in the list given to
 * setItems. After each tap on a normal item, the selection listener gets the ids of all checked
 * items as an int array.
 */
package app.brivevel.register;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ClickHandler;
import app.adapter2.Helpers;
import app.attrs.ToastUtils;
import app.specialty.SpecialtyItem;
import kotlin.collections.CollectionsKt;

import app.core.AppContext;

import binding.ItemSpecialtyGridBinding;

import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;

public final class SpecialtyGridAdapter extends RecyclerView.Adapter<SpecialtyViewHolder> {
    /**
     * Runs when the id -11 item is tapped. While it is null, such a tap does nothing.
     */
    private Function0 extraClickListener;
    private final ArrayList<SpecialtyItem> items = new ArrayList<>();
    private final SpecialtyItem moreItem;
    private final boolean showMoreItem;
    /**
     * Count of checked items, changed only by toggleItem and setSelectedCount. The three-item
     * limit is tested against this value, not by scanning the list.
     */
    private int selectedCount = 0;
    private Function1 selectionListener;

    public SpecialtyGridAdapter(boolean showMoreItem2) {
        this.showMoreItem = showMoreItem2;
        // onItemClick and SpecialtyViewHolder.bind recognise this extra item by its id of -11.
        this.moreItem = new SpecialtyItem(-11, "", "Xem th\u00eam", false, 0, null, 48, null);
    }

    public final void setItems(List<SpecialtyItem> newItems) {
        // Clearing first makes each call replace the whole list. When showMoreItem is set, the
        // extra item goes after all the given items.
        this.items.clear();
        this.items.addAll(newItems);
        if (this.showMoreItem) {
            this.items.add(this.moreItem);
        }
        notifyDataSetChanged();
    }

    public final void setSelectionListener(Function1 cb) {
        this.selectionListener = cb;
    }

    public final void setSelectedCount(int count) {
        // Changes no item's check flag and does not notify the adapter. For example, pass 2 when
        // two of the supplied items arrive checked.
        this.selectedCount = count;
    }

    @Override
    public SpecialtyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Helpers.inflateLayout(parent, "parent", R.layout.item_specialty_grid, parent, false);
        // Each lookup records its ID so that a missing view can be reported by name
        int missingId = R.id.containerImage;
        LinearLayout containerImage = (LinearLayout) ViewBindings.findChildViewById(view, R.id.containerImage);
        if (containerImage != null) {
            missingId = R.id.hangPoint;
            if (ViewBindings.findChildViewById(view, R.id.hangPoint) != null) {
                missingId = R.id.icCheck;
                ImageView icCheck = (ImageView) ViewBindings.findChildViewById(view, R.id.icCheck);
                if (icCheck != null) {
                    missingId = vn.fenmelio.milatro.R.id.image;
                    ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, vn.fenmelio.milatro.R.id.image);
                    if (image != null) {
                        missingId = vn.fenmelio.milatro.R.id.text;
                        TextView text = (TextView) ViewBindings.findChildViewById(view, vn.fenmelio.milatro.R.id.text);
                        if (text != null) {
                            FrameLayout root = (FrameLayout) view;
                            ItemSpecialtyGridBinding binding = new ItemSpecialtyGridBinding(root, containerImage, icCheck, image, text);
                            SpecialtyViewHolder vh = new SpecialtyViewHolder(binding);
                            root.setOnClickListener(new ClickHandler(vh, this, parent, 7));
                            return vh;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public static final void onItemClick(SpecialtyViewHolder vh, SpecialtyGridAdapter adapter, ViewGroup parent, View view) {
        // The position is read at click time, so a reused holder maps to the row it is currently
        // bound to.
        int index = vh.getAdapterPosition();
        // The id -11 item is never toggled. It only runs extraClickListener, if one is set.
        if (adapter.items.get(index).getId() == -11) {
            Function0 confirmAction = adapter.extraClickListener;
            if (confirmAction != null) {
                confirmAction.invoke();
                return;
            }
            return;
        }
        Context context = parent.getContext();
        adapter.toggleItem(context, index);
    }

    private final void toggleItem(Context context, int index) {
        // newState is the state the tap asks for; true means the item would become checked.
        boolean newState = !this.items.get(index).getCheck();
        int i = this.selectedCount;
        // At most three specialties may be selected at once
        if (i == 3 && newState) {
            // Only a new check is refused; unchecking is still allowed at the limit. With the
            // count at 3, a tap on a checked item drops it to 2.
            ToastUtils.showToast(context, AppContext.getContext().getString(R.string.tv_chi_duoc_chon_toi_da_3_chuyen_khoa), 0, false, 6);
        } else {
            // Example: with selectedCount 2, a tap on an unchecked item gives newState true, so
            // the count becomes 3 and only that row is redrawn.
            this.selectedCount = i + (newState ? 1 : -1);
            this.items.get(index).setCheck(newState);
            notifyItemChanged(index);
        }
        // The listener also runs after a refused tap. It gets the whole current selection, not
        // just the change.
        Function1 callback = this.selectionListener;
        if (callback != null) {
            ArrayList checkedItems = new ArrayList();
            for (Object element : this.items) {
                if (((SpecialtyItem) element).getCheck()) {
                    checkedItems.add(element);
                }
            }
            // The list is presized to the number of checked items, and ids keep list order. For
            // example, checked items with ids 5 and 9 around an unchecked 7 give {5, 9}.
            ArrayList checkedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(checkedItems, 10));
            for (Object item : checkedItems) {
                checkedIds.add(Integer.valueOf(((SpecialtyItem) item).getId()));
            }
            // The boxed Integers are copied into a primitive int[], the same form the picker
            // contract and RegisterResultListener use for selected ids.
            Integer[] boxedIds = (Integer[]) checkedIds.toArray(new Integer[0]);
            int length = boxedIds.length;
            int[] ids = new int[length];
            for (int j = 0; j < length; j++) {
                ids[j] = boxedIds[j];
            }
            callback.invoke(ids);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(SpecialtyViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    @Override
    public void onBindViewHolder(SpecialtyViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
