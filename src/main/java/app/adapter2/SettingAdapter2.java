/*
 * Lists setting entries, each an icon and a title in a card, and reports taps on a row to an
 * optional listener. onCreateViewHolder inflates the row layout and checks that the arrow, icon
 * and title views exist before it builds the binding and the holder. bindItem then fills the icon
 * and title from the SettingItem at that position and installs a click handler. The list and the
 * listener are fixed at construction, and the list is used directly, so its size at each call is
 * the item count.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import binding.ItemSettingBinding;

import listener.OnItemClickListener;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.SettingItem;
import app.util.ViewHelpers;

public final class SettingAdapter2 extends RecyclerView.Adapter {


    private final Context context;
    private final ArrayList<SettingItem> data;
    /**
     * May be null; a tap then still runs the local handling but is reported to no one.
     */
    private final OnItemClickListener itemClickListener;


    public SettingAdapter2(Context context, ArrayList<SettingItem> data, OnItemClickListener itemClickListener) {
        this.context = context;
        this.data = data;
        this.itemClickListener = itemClickListener;
    }


    @Override
    public SettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Helpers.inflate(parent, "parent", R.layout.item_sub_menu_policy, parent, false);
        // missingId always holds the id about to be looked up, so the exception message names the
        // first view that is absent from item_sub_menu_policy.
        int missingId = R.id.imgArrow;
        // The arrow image is only checked for presence; it is not kept in the binding or in the
        // holder.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.imgArrow) != null) {
            missingId = R.id.img_setting_icon;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_setting_icon);
            if (iconView != null) {
                missingId = R.id.tv_setting_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_setting_title);
                if (titleView != null) {
                    ItemSettingBinding binding = new ItemSettingBinding((CardView) view, iconView, titleView);
                    SettingHolder holder = new SettingHolder(binding);
                    return holder;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SettingHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void bindItem(SettingHolder holder, int position) {
        SettingItem item = data.get(position);
        holder.getIconView().setImageResource(item.getIcon());
        holder.getTitleView().setText(item.getTitle());
        // The lambda captures the position and the item from this bind, so a tap reports them as
        // they were when the row was last bound, and a later bind replaces the listener.
        // disableBriefly runs before the null check, so it applies even when no listener is set.
        holder.itemView.setOnClickListener(v -> {
            ViewHelpers.disableBriefly(v);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, item);
            }

        });
    }

    /**
     * Keeps the icon and title views from the binding; the arrow is not held.
     */
    public static final class SettingHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView iconView;
        private final TextView titleView;

        public SettingHolder(ItemSettingBinding itemView) {
            super(itemView.root);
            this.iconView = itemView.imgSettingIcon;
            this.titleView = itemView.tvSettingTitle;
        }

        public final AppCompatImageView getIconView() {
            return iconView;
        }

        public final TextView getTitleView() {
            return titleView;
        }
    }
}
