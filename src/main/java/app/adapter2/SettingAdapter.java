/*
 * Lists user settings, each with an icon and a title, hiding entries that are disabled. The
 * adapter owns an ArrayList of SettingItem that updateData refills in place before requesting a
 * full rebind. Each holder gets its click dispatcher once, at creation. A tap goes through
 * dispatchClick to notifyItemClicked, which passes the view to ViewHelpers.disableBriefly. If a
 * listener is set, it then sends the holder's current position and the item at that position to
 * it. SettingViewHolder.bind shows or collapses a row by the item's enable flag.
 */
package app.adapter2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;

import java.util.ArrayList;
import java.util.List;

import binding.ItemUserSettingBinding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.SettingItem;

import listener.OnItemClickListener;
import app.click2.ClickDispatcher;
import androidx.viewbinding.ViewBindings;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class SettingAdapter extends RecyclerView.Adapter {
    /**
     * The constructor's list is used by reference, so updateData also changes the caller's list.
     */
    private ArrayList<SettingItem> items;
    /**
     * Null until setListener is called; taps before then do nothing beyond the disableBriefly
     * call.
     */
    private OnItemClickListener listener;

    public SettingAdapter(ArrayList<SettingItem> data) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
    }

    private static final void notifyItemClicked(SettingAdapter adapter, SettingViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ViewHelpers.disableBriefly(view);
        OnItemClickListener onItemClickListener = adapter.listener;
        // A row no longer in the adapter gives -1; its click is ignored.
        if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // The position is re-read at tap time, so the item sent matches the row's current
            // place after updates.
            onItemClickListener.onItemClick(holder.getAdapterPosition(), adapter.items.get(holder.getAdapterPosition()));
        }
    }

    public void bindItem(SettingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "data[position]");
        holder.bind((SettingItem) obj);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SettingViewHolder) holder, position);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = Helpers.inflateLayout(parent, "parent", R.layout.item_user_setting, parent, false);
        // imgArrow is only required to exist; the binding keeps just the icon and title.
        if (((ImageView) ViewBindings.findChildViewById(itemView, R.id.imgArrow)) != null) {
            AppCompatImageView imgSettingIcon = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.img_setting_icon);
            if (imgSettingIcon != null) {
                TextView tvSettingTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_setting_title);
                if (tvSettingTitle != null) {
                    ItemUserSettingBinding binding = new ItemUserSettingBinding((RelativeLayout) itemView, imgSettingIcon, tvSettingTitle);
                    SettingViewHolder holder = new SettingViewHolder(binding);
                    // The click dispatcher is attached once per holder, not on each bind, because
                    // notifyItemClicked resolves the position when the tap happens.
                    holder.itemView.setOnClickListener(new ClickDispatcher(25, this, holder));
                    return holder;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.tv_setting_title)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.img_setting_icon)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.imgArrow)));
    }

    public final void updateData(List<SettingItem> refreshData) {
        Intrinsics.checkNotNullParameter(refreshData, "refreshData");
        // refreshData must not be this same list: clear() would empty it first, leaving nothing to
        // add.
        this.items.clear();
        this.items.addAll(refreshData);
        // A full data-set change rebinds every visible row, since item-level changes are not
        // tracked.
        notifyDataSetChanged();
    }

    public final void setListener(OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    // Public entry point for the item click listener.
    public static void dispatchClick(SettingAdapter adapter, SettingViewHolder holder, View view) {
        notifyItemClicked(adapter, holder, view);
    }

    public static final class SettingViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView iconView;
        private final TextView titleView;

        public SettingViewHolder(ItemUserSettingBinding itemView) {
            super(itemView.rootView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            AppCompatImageView imgSettingIcon = itemView.imgSettingIcon;
            Intrinsics.checkNotNullExpressionValue(imgSettingIcon, "itemView.imgSettingIcon");
            this.iconView = imgSettingIcon;
            TextView tvSettingTitle = itemView.tvSettingTitle;
            Intrinsics.checkNotNullExpressionValue(tvSettingTitle, "itemView.tvSettingTitle");
            this.titleView = tvSettingTitle;
        }

        public final void bind(SettingItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Disabled entries are hidden and collapsed to zero size.
            if (item.getEnable()) {
                this.itemView.setVisibility(View.VISIBLE);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, which restore the
                // normal size when a recycled collapsed row is enabled again.
                this.itemView.setLayoutParams(new LayoutParams(-1, -2));
            } else {
                this.itemView.setVisibility(View.GONE);
                this.itemView.setLayoutParams(new LayoutParams(0, 0));
            }
            // Icon and title are set even for hidden rows, so a recycled holder carries the
            // current item's content if it is shown later.
            this.iconView.setImageResource(item.getIcon());
            this.titleView.setText(item.getTitle());
        }
    }
}
