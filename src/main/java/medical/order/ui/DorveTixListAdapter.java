/*
 * Shows a paged list of product orders in a RecyclerView, where a null entry in orders stands for
 * the loading row at the end. setOrders or addItems appends a page and stores the context and
 * order type used when a row is tapped. addLoadingView or scheduleLoadingItem appends the null
 * row, and removeLoadingView takes it off again. getItemViewType maps each entry to the normal or
 * loading type, onCreateViewHolder inflates and checks the matching layout, and onBindViewHolder
 * fills order rows and wires taps to the order detail screen.
 */
package medical.order.ui;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemMedicalProductOrderBinding;
import binding.LoadingItemBinding;

import java.util.ArrayList;

import unnamed.LayoutInflaterUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.DetailMedicalProductOrderActivity;
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.ItemsDorveTixProductModel;

public final class DorveTixListAdapter extends RecyclerView.Adapter {

    /**
     * Set by setOrders and by every onCreateViewHolder call; openOrderDetail throws if it is still
     * null.
     */
    private Context context;
    /**
     * Passed unchanged to the detail screen on each tap.
     */
    private int orderType;
    /**
     * Left at 0, so normal rows are type 0 and the loading row is type 1.
     */
    private int itemTypeNormal;
    private final int itemTypeLoading = 1;
    // a null entry stands for the loading row
    private final ArrayList<ItemsDorveTixProductModel> orders = new ArrayList();

    public final void setOrders(ArrayList<ItemsDorveTixProductModel> properties, Context context, int orderType) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        Intrinsics.checkNotNullParameter(context, "context");
        // Appends rather than replaces, so each loaded page extends the list; clear must run first
        // to start over.
        this.orders.addAll(properties);
        this.orderType = orderType;
        this.context = context;
        // Refreshes every row, even though only the new tail changed.
        this.notifyDataSetChanged();
    }

    /** setOrders under the name the order list fragments call it by. */
    public final void addItems(ArrayList<ItemsDorveTixProductModel> properties, Context context, int orderType) {
        setOrders(properties, context, orderType);
    }

    /** Appends the loading row at once (the fragments post it themselves). */
    public final void addLoadingView() {
        addLoadingItem(this);
    }

    /** Drops every held order, before a reload from the first page. */
    public final void clear() {
        this.orders.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three orders followed by the loading row, positions 0 to 2 return 0 and
        // position 3 returns 1.
        ItemsDorveTixProductModel
                order = this.orders.get(position);
        return order == null
                ? this.itemTypeLoading : this.itemTypeNormal;
    }

    @Override
    public int getItemCount() {
        return this.orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // LoadingViewHolder rows need no binding and are skipped.
        if (holder instanceof OrderItemViewHolder) {
            TextView
                    textView = ((OrderItemViewHolder) holder).getBinding().txtDate;
            ItemsDorveTixProductModel
                    order = orders.get(position);
            // Each field reads the entry again and falls back to null text when the entry is null.
            textView.setText(order != null ? order.getOrderDateDisplay() : null);
            textView = ((OrderItemViewHolder) holder).getBinding().txtStatus;
            order = orders.get(position);
            textView.setText(order != null ? order.getMkOrderStatusDisplay() : null);
            textView = ((OrderItemViewHolder) holder).getBinding().txtContent;
            order = orders.get(position);
            textView.setText(order != null ? order.getMkProductName() : null);
            textView = ((OrderItemViewHolder) holder).getBinding().txtPrice;
            order = orders.get(position);
            textView.setText(order != null ? order.getPaymentAmountDisplay() : null);
            order = orders.get(position);
            // The status icon is chosen by an exact, case-sensitive match on getOrderStatus; any
            // other value, or a null entry, sets no background and leaves whatever the holder
            // already showed.
            if (Intrinsics.areEqual(order != null ? order.getOrderStatus() : null, "Finished")) {
                ((OrderItemViewHolder) holder).getBinding().imgStatus.setBackgroundResource(R.drawable.ic_status_finish);
            } else {
                order = orders.get(position);
                if (Intrinsics.areEqual(order != null ? order.getOrderStatus() : null, "Canceled")) {
                    ((OrderItemViewHolder) holder).getBinding().imgStatus.setBackgroundResource(R.drawable.ic_status_canceled);
                } else {
                    order = orders.get(position);
                    if (Intrinsics.areEqual(order != null ? order.getOrderStatus() : null, "PaymentProcessing")) {
                        ((OrderItemViewHolder) holder).getBinding().imgStatus.setBackgroundResource(R.drawable.ic_payment_dollar_orange);
                    }
                }
            }

            ((OrderItemViewHolder) holder).getBinding().root.setOnClickListener(view -> handleItemClick(this, position, view));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context
                parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        // Overwrites the context from setOrders with the parent's context, so once any row has
        // been created, taps have a context to use.
        this.context = parentContext;
        // Any viewType other than itemTypeNormal (in practice 1) falls through to the loading
        // layout.
        if (viewType == this.itemTypeNormal) {
            View
                    view = LayoutInflaterUtils.inflate(parent, R.layout.item_medical_product_order, parent, false);
            // id of the first required child view that is missing
            int missingId = R.id.constraintLayout2;
            // Each required child is looked up in turn, and missingId is advanced just before each
            // lookup, so a failure names the first absent view. Example: if txt_date is absent,
            // the chain stops there and the NullPointerException names the txt_date resource.
            // constraintLayout2 is checked but not passed to the binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout2) != null) {
                missingId = R.id.img_status;
                ImageView imgStatus = (ImageView) ViewBindings.findChildViewById(view, R.id.img_status);
                if (imgStatus != null) {
                    missingId = R.id.txt_content;
                    TextView txtContent = (TextView) ViewBindings.findChildViewById(view, R.id.txt_content);
                    if (txtContent != null) {
                        missingId = R.id.txt_date;
                        TextView txtDate = (TextView) ViewBindings.findChildViewById(view, R.id.txt_date);
                        if (txtDate != null) {
                            missingId = R.id.txt_price;
                            TextView txtPrice = (TextView) ViewBindings.findChildViewById(view, R.id.txt_price);
                            if (txtPrice != null) {
                                missingId = R.id.txt_status;
                                TextView txtStatus = (TextView) ViewBindings.findChildViewById(view, R.id.txt_status);
                                if (txtStatus != null) {
                                    // The root view is cast to CardView, so the layout's root must
                                    // be one.
                                    ItemMedicalProductOrderBinding binding = new ItemMedicalProductOrderBinding((CardView) view,
                                            imgStatus, txtContent, txtDate, txtPrice, txtStatus);
                                    return new OrderItemViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LoadingItemBinding loadingBinding =
                LoadingItemBinding.inflate(LayoutInflater.from(parentContext), parent);

        return new DorveTixListAdapter.LoadingViewHolder(loadingBinding);
    }

    /**
     * Removes the last entry if it is the loading row appended by addLoadingItem. With five
     * entries, index 4 is removed and notifyItemRemoved(4) uses the new size. An empty list, or
     * one that ends in an order (a failed load-more comes after the row has gone), is left alone.
     */
    public final void removeLoadingView() {
        if (this.orders.size() != 0 && this.orders.get(this.orders.size() - 1) == null) {
            orders.remove(orders.size() - 1);
            this.notifyItemRemoved(this.orders.size());
        }
    }

    /**
     * A null entry at the tapped position sends a null order id.
     */
    private static final void openOrderDetail(DorveTixListAdapter this$0, int position, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DetailMedicalProductOrderActivity.Companion companion = DetailMedicalProductOrderActivity.Companion;
        Context currentContext = this$0.context;
        if (currentContext == null) {
            // Throws UninitializedPropertyAccessException, so the throw that follows is not
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        ItemsDorveTixProductModel order = this$0.orders.get(position);
        // mask 24 leaves the last two arguments at their defaults
        DetailMedicalProductOrderActivity.start(currentContext,
                order != null ? order.getMkOrderId() : null, this$0.orderType, null);
    }

    /**
     * Example: with four orders, the null row lands at index 4 and notifyItemInserted(4) is sent.
     */
    private static final void addLoadingItem(DorveTixListAdapter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ArrayList await = this$0.orders;
        await.add((Object) null);
        this$0.notifyItemInserted(this$0.orders.size() - 1);

    }

    /**
     * Receives the position captured when the row was bound, so the tap opens whatever entry sits
     * at that index in orders at the time of the tap.
     */
    public static void handleItemClick(DorveTixListAdapter adapter, int position, View view) {
        openOrderDetail(adapter, position, view);
    }

    public static void handleLoadMore(DorveTixListAdapter adapter) {
        addLoadingItem(adapter);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, normally the main thread. The post delays the insertion until the current message, such
     * as a scroll callback, has returned; addLoadingView inserts at once instead.
     */
    public final void scheduleLoadingItem() {
        Handler
                handler = new Handler();
        handler.post(() -> handleLoadMore(this));
    }

    /**
     * Holds the loading row's binding; it has no bind step.
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        private final LoadingItemBinding binding;

        public LoadingViewHolder(LoadingItemBinding binding) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

    }

    /**
     * Exposes its binding so onBindViewHolder can set the text fields and the status icon
     * directly.
     */
    public final class OrderItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemMedicalProductOrderBinding binding;

        public OrderItemViewHolder(ItemMedicalProductOrderBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemMedicalProductOrderBinding getBinding() {
            return binding;
        }

    }
}
