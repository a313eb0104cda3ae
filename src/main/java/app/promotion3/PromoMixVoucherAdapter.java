/*
 * Shows PromoMixVoucherByCustomerOwner promotions in a RecyclerView and tracks which of them are
 * selected. onCreateViewHolder inflates and checks each row, then uses PromoItemClickListener to
 * wire the row itself to the detail path and its apply button to the apply path. Both paths end by
 * calling the onItemClick callback with a PromoScreen value and the tapped item. Selection is a
 * mutable flag on each item, so the helper methods change items in place and then notify the
 * affected rows instead of submitting a new list.
 */
package app.promotion3;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import binding.PromoItemBinding;

import app.adapter2.Helpers;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.PromoMixVoucherByCustomerOwner;
import app.util.ViewHelpers;

public final class PromoMixVoucherAdapter extends ListAdapter {

    public static final Companion Companion = new Companion(null);

    /**
     * Receives the PromoScreen action and the clicked item; it must be non-null at construction.
     */
    private final Function2 onItemClick;

    /**
     * Shared by all adapter instances; it holds no state of its own.
     */
    private static final PromoDiffCallback diffCallback = new PromoDiffCallback();

    public PromoMixVoucherAdapter(Function2 onItemClick) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.onItemClick = onItemClick;
    }

    public void bindItem(PromoViewHolder vh, int position) {
        Intrinsics.checkNotNullParameter(vh, "holder");
        // getItem returns a raw Object because the ListAdapter is used without type arguments, so
        // the result is cast to the item type.
        Object obj = getItem(position);
        Intrinsics.checkNotNullExpressionValue(obj, "getItem(position)");
        vh.bind((PromoMixVoucherByCustomerOwner) obj);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns PromoViewHolder instances.
        bindItem((PromoViewHolder) holder, position);
    }


    @Override
    @SuppressLint("NotifyDataSetChanged")
    public PromoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Helpers.inflateLayout(parent, "parent", R.layout.item_promotion_payment, parent, false);
        // id of the first required child view that is missing, used in the error message
        int missingId = R.id.btnApply;
        TextView btnApply = (TextView) ViewBindings.findChildViewById(view, R.id.btnApply);
        if (btnApply != null) {
            // Before each lookup, missingId is set to the id being checked, so when a lookup
            // returns null the error below names exactly that view.
            missingId = R.id.containerBottom;
            // containerBottom and containerMiddle only have to exist; they are not passed into the
            // binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.containerBottom) != null) {
                missingId = R.id.containerItem;
                LinearLayout containerItem = (LinearLayout) ViewBindings.findChildViewById(view, R.id.containerItem);
                if (containerItem != null) {
                    missingId = R.id.containerMiddle;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.containerMiddle) != null) {
                        missingId = R.id.imgPromo;
                        ImageView imgPromo = (ImageView) ViewBindings.findChildViewById(view, R.id.imgPromo);
                        if (imgPromo != null) {
                            missingId = R.id.txtDatePromo;
                            TextView txtDatePromo = (TextView) ViewBindings.findChildViewById(view, R.id.txtDatePromo);
                            if (txtDatePromo != null) {
                                missingId = R.id.txtOutOfDate;
                                TextView txtOutOfDate = (TextView) ViewBindings.findChildViewById(view, R.id.txtOutOfDate);
                                if (txtOutOfDate != null) {
                                    missingId = R.id.txtPromoTitle;
                                    TextView txtPromoTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtPromoTitle);
                                    if (txtPromoTitle != null) {
                                        missingId = R.id.txtSubPromoTitle;
                                        TextView txtSubPromoTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtSubPromoTitle);
                                        if (txtSubPromoTitle != null) {
                                            // The inflated root must be a CardView, or this cast
                                            // throws ClassCastException.
                                            PromoItemBinding itemBinding = new PromoItemBinding((CardView) view, btnApply, containerItem,
                                                    imgPromo, txtDatePromo, txtOutOfDate, txtPromoTitle, txtSubPromoTitle);
                                            PromoViewHolder vh = new PromoViewHolder(itemBinding);
                                            // Selector 0 sends row taps to the detail path and
                                            // selector 1 sends apply-button taps to the apply
                                            // path. The listener captures the holder rather than a
                                            // fixed position, so the current index is read when
                                            // the tap happens.
                                            vh.getBinding().rootView.setOnClickListener(new PromoItemClickListener(this, vh, 0));
                                            vh.getBinding().btnApply.setOnClickListener(new PromoItemClickListener(this, vh, 1));

                                            return vh;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent from the inflated layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Scans the whole current list and returns the last item whose flag is set, or null when none
     * is set or the list is empty; with A and C both selected in [A, B, C], C is returned.
     */
    public final PromoMixVoucherByCustomerOwner getSelectedItem() {
        PromoMixVoucherByCustomerOwner selectedItem = null;
        List<Object> items = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(items, "currentList");

        for (PromoMixVoucherByCustomerOwner item : (List<PromoMixVoucherByCustomerOwner>) (List) items) {
            if (item.isSelected()) {
                selectedItem = item;
            }
        }

        return selectedItem;
    }


    /**
     * Clears every item's flag and refreshes each row separately; an empty list is left alone and
     * triggers no notifications.
     */
    public final void deselectAll() {
        List<Object> currentList = this.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        if (!((Collection) currentList).isEmpty()) {
            List<Object> currentItems = getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentItems, "currentList");
            Iterator iterator = ((List) currentItems).iterator();
            while (iterator.hasNext()) {
                PromoMixVoucherByCustomerOwner promoVoucherByCustomerOwner = (PromoMixVoucherByCustomerOwner) iterator.next();
                promoVoucherByCustomerOwner.setSelected(false);
                // The item's position is looked up by equality to tell RecyclerView which row to
                // redraw.
                int indexOf = getCurrentList().indexOf(promoVoucherByCustomerOwner);
                notifyItemChanged(indexOf);
            }
        }
    }

    /**
     * Marks each item whose voucher code equals the given code as selected and every other item as
     * unselected, refreshing each row; a null or blank code changes nothing. With items coded X
     * and Y and input Y, X becomes unselected and Y selected.
     */
    public final void selectByVoucherCode(String voucherCode) {
        if (voucherCode != null) {
            if (!StringsKt.isBlank(voucherCode)) {

                List<Object> currentItems = getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentItems, "currentList");
                Iterator iterator = ((List) currentItems).iterator();
                while (iterator.hasNext()) {
                    PromoMixVoucherByCustomerOwner item = (PromoMixVoucherByCustomerOwner) iterator.next();
                    boolean  isVoucherEqual = Intrinsics.areEqual(item.getVoucherCode(), voucherCode);
                    item.setSelected(isVoucherEqual);
                    int indexOf = getCurrentList().indexOf(item);
                    notifyItemChanged(indexOf);
                }
            }
        }
    }

    /**
     * Gives the item with the same promoMixId as promo that promo's selected flag and unselects
     * all the others, so a promo whose flag is false leaves nothing selected; null changes
     * nothing.
     */
    public final void updateSelection(PromoMixVoucherByCustomerOwner promo) {
        if (promo != null) {
            List<Object> currentList = getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
            Iterator iterator = ((List) currentList).iterator();
            while (iterator.hasNext()) {
                PromoMixVoucherByCustomerOwner promoVoucherByCustomerOwner = (PromoMixVoucherByCustomerOwner) iterator.next();
                if (promoVoucherByCustomerOwner.getPromoMixId() == promo.getPromoMixId()) {
                    promoVoucherByCustomerOwner.setSelected(promo.isSelected());
                } else {
                    promoVoucherByCustomerOwner.setSelected(false);
                }
                notifyItemChanged(getCurrentList().indexOf(promoVoucherByCustomerOwner));
            }
        }
    }

    /**
     * Static entry points called by PromoItemClickListener, which holds only the adapter and the
     * holder.
     */
    public static void dispatchApply(PromoMixVoucherAdapter adapter, PromoViewHolder holder, View view2) {
        onApplyClicked(adapter,holder, view2);
    }

    public static void dispatchDetail(PromoMixVoucherAdapter adapter, PromoViewHolder holder, View view2) {
        onDetailClicked(adapter,holder, view2);
    }

    /**
     * Leaves selection unchanged and only reports DetailPromo with the item currently bound to the
     * holder.
     */
    private static final void onDetailClicked(PromoMixVoucherAdapter adapter, PromoViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$vh");

        Intrinsics.checkNotNullExpressionValue(it, "it");
        ViewHelpers.disableBriefly(it);
        // NO_POSITION means the holder is no longer bound to an adapter item, so there is nothing
        // to report and getItem could not be called.
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        Function2 clickHandler = adapter.onItemClick;
        PromoScreen screen = PromoScreen.DetailPromo;
        Object item = adapter.getItem(holder.getAbsoluteAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(item, "getItem(vh.absoluteAdapterPosition)");
        clickHandler.invoke(screen, item);
    }


    private static final void onApplyClicked(PromoMixVoucherAdapter adapter, PromoViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$vh");

        Intrinsics.checkNotNullExpressionValue(it, "it");
        ViewHelpers.disableBriefly(it);
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        ((PromoMixVoucherByCustomerOwner) adapter.getCurrentList().get(holder.getAbsoluteAdapterPosition())).setSelected(!((PromoMixVoucherByCustomerOwner) adapter.getCurrentList().get(holder.getAbsoluteAdapterPosition())).isSelected());
        List<Object> items = adapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(items, "currentList");
        // Clears every other item, compared by equals, so an item equal to the tapped one keeps
        // its flag. With A selected and B tapped, B becomes selected and A unselected; tapping B
        // again leaves both unselected.
        Iterator iterator = ((List) items).iterator();
        while (iterator.hasNext()) {
            PromoMixVoucherByCustomerOwner promoVoucherByCustomerOwner = (PromoMixVoucherByCustomerOwner) iterator.next();
            if (!Intrinsics.areEqual(promoVoucherByCustomerOwner, adapter.getItem(holder.getAbsoluteAdapterPosition()))) {
                promoVoucherByCustomerOwner.setSelected(false);
            }
        }
        // The callback receives the item after its flag was toggled, so it sees the new selected
        // state.
        Function2 clickHandler = adapter.onItemClick;
        PromoScreen screen = PromoScreen.ApplyPromo;
        Object item = adapter.getItem(holder.getAbsoluteAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(item, "getItem(vh.absoluteAdapterPosition)");
        clickHandler.invoke(screen, item);
        // Redraws every row at once, because any number of other items may just have been
        // unselected.
        adapter.notifyDataSetChanged();
    }



    /**
     * Has no members besides its constructors; the DefaultConstructorMarker overload delegates to
     * the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Lets ListAdapter diff lists: two entries are the same item when equals holds, and their
     * contents match when both the code and the selected flag are equal.
     */
    static final class PromoDiffCallback extends DiffUtil.ItemCallback<Object> {
        PromoDiffCallback() {
        }

        public boolean isContentSame(PromoMixVoucherByCustomerOwner oldItem, PromoMixVoucherByCustomerOwner newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getCode(), newItem.getCode()) && oldItem.isSelected() == newItem.isSelected();
        }

        public boolean isItemSame(PromoMixVoucherByCustomerOwner oldItem, PromoMixVoucherByCustomerOwner newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isContentSame((PromoMixVoucherByCustomerOwner) oldItem, (PromoMixVoucherByCustomerOwner) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isItemSame((PromoMixVoucherByCustomerOwner) oldItem, (PromoMixVoucherByCustomerOwner) newItem);
        }
    }
}
