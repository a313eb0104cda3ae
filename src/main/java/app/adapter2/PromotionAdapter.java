/*
 * Shows a list of promotion notices and forwards taps on a row and on its more button to a
 * PromotionListener with the row position. Each row shows a title, a summary, a date, a category
 * icon and a read or unread marker. The constructor loads three category icons and the read
 * background color once from the given context, and every row shares them. onCreateViewHolder
 * checks each required child of the inflated card and keeps some of them in PromotionItemBinding.
 * onBindViewHolder fills the holder and attaches both click handlers, which read the listener only
 * when tapped.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import binding.PromotionItemBinding;

import util.ViewUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ItemPromotionDetail;

/**
 * PromotionAdapter - Adapter for the promotion list
 */
public final class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder> {
    private PromotionListener listener;
    private final List<ItemPromotionDetail> data;
    private final Context context;

    // Icon drawables
    private final Drawable notificationIcon;
    private final Drawable giftIcon;
    private final Drawable shoutIcon;

    // Color for read items
    private final int readColor;
    /**
     * The same list object as data, not a copy; getItemCount and onBindViewHolder read from it.
     */
    private final List<ItemPromotionDetail> items;

    public PromotionAdapter(List<ItemPromotionDetail> data, Context context) {
        super();
        this.data = data;
        this.context = context;
        notificationIcon = ContextCompat.getDrawable(context, R.drawable.ic_notification_gmail);
        giftIcon = ContextCompat.getDrawable(context, R.drawable.ic_gift_copy_3);
        shoutIcon = ContextCompat.getDrawable(context, R.drawable.ic_shout);
        readColor = ContextCompat.getColor(context, vn.fenmelio.milatro.R.color.white);
        items = data;
    }

    /**
     * Callback for taps on a row and on its more button; both receive the holder's adapter
     * position at tap time.
     */
    public interface PromotionListener {
        void onItemClick(int position);

        void onMoreClick(int position);
    }

    public final void setListener(PromotionListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps direct references to the views a bind touches, taken from the binding, so binding a
     * row needs no view lookups.
     */
    public static final class PromotionViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView content;
        private final ImageView image;
        private final AppCompatImageButton more;
        private final ConstraintLayout parentLayout;
        private final View bgUnread;
        private final TextView date;

        public PromotionViewHolder(PromotionItemBinding binding) {
            super(binding.getRoot());
            title = binding.tvTitle;
            content = binding.tvContent;
            image = binding.imvMain;
            more = binding.imvMore;
            parentLayout = binding.llParent;
            bgUnread = binding.bgUnread;
            date = binding.tvDate;
        }

        public final View getBgUnread() {
            return bgUnread;
        }

        public final ImageView getImage() {
            return image;
        }

        public final AppCompatImageButton getMore() {
            return more;
        }

        public final ConstraintLayout getParentLayout() {
            return parentLayout;
        }

        public final TextView getContent() {
            return content;
        }

        public final TextView getDate() {
            return date;
        }

        public final TextView getTitle() {
            return title;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = InflateUtils.inflate(parent, "parent", R.layout.promotion_item, parent, false);
        // missingId is advanced before each lookup, so the exception names the first child not
        // found. constraintLayout, imvActive, linearLayout8 and tvTime only have to exist; they
        // are not passed to the binding.
        int missingId = R.id.bgUnread;
        View bgUnread = ViewBindings.findChildViewById(view, R.id.bgUnread);
        if (bgUnread != null) {
            missingId = R.id.constraintLayout;
            if (ViewBindings.findChildViewById(view, R.id.constraintLayout) != null) {
                missingId = R.id.imvActive;
                if (ViewBindings.findChildViewById(view, R.id.imvActive) != null) {
                    missingId = R.id.imvMain;
                    ImageView imvMain = ViewBindings.findChildViewById(view, R.id.imvMain);
                    if (imvMain != null) {
                        missingId = R.id.imvMore;
                        AppCompatImageButton imvMore = ViewBindings.findChildViewById(view, R.id.imvMore);
                        if (imvMore != null) {
                            missingId = R.id.linearLayout8;
                            if (ViewBindings.findChildViewById(view, R.id.linearLayout8) != null) {
                                missingId = R.id.llParent;
                                ConstraintLayout llParent = ViewBindings.findChildViewById(view, R.id.llParent);
                                if (llParent != null) {
                                    missingId = R.id.tvContent;
                                    TextView tvContent = ViewBindings.findChildViewById(view, R.id.tvContent);
                                    if (tvContent != null) {
                                        missingId = R.id.tvDate;
                                        TextView tvDate = ViewBindings.findChildViewById(view, R.id.tvDate);
                                        if (tvDate != null) {
                                            missingId = R.id.tvTime;
                                            if (ViewBindings.findChildViewById(view, R.id.tvTime) != null) {
                                                missingId = R.id.tvTitle;
                                                TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                if (tvTitle != null) {
                                                    // The root view is cast to MaterialCardView, so a
                                                    // layout with another root type fails here with
                                                    // ClassCastException.
                                                    PromotionItemBinding binding = new PromotionItemBinding(
                                                            (MaterialCardView) view, bgUnread, imvMain, imvMore,
                                                            llParent, tvContent, tvDate, tvTitle);
                                                    return new PromotionViewHolder(binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(PromotionViewHolder holder, int position) {
        ItemPromotionDetail item = items.get(position);

        // Set title
        holder.getTitle().setText(item.getTitle());

        // Set summary
        holder.getContent().setText(item.getSummary());

        // Set date
        holder.getDate().setText(item.getSentDateDisplay());

        // Set read/unread state
        if (item.isRead()) {
            // Read rows get readColor as the layout background and hide the unread marker; unread
            // rows only show the marker and set no background.
            holder.getParentLayout().setBackgroundColor(readColor);
            holder.getBgUnread().setVisibility(View.GONE);
        } else {
            holder.getBgUnread().setVisibility(View.VISIBLE);
        }

        // Set click listeners
        holder.itemView.setOnClickListener(view -> __init__$lambda$0(this, holder, view));

        // Both listeners are replaced on every bind, and the position is read at tap time rather
        // than captured here.
        holder.getMore().setOnClickListener(view -> __init__$lambda$1(this, holder, view));

        // Set icon by category
        int categoryId = item.getCategoryId();
        // Category ids 1, 2 and 3 pick the notification, gift and shout icons; any other id leaves
        // the image view unchanged.
        if (categoryId == 1) {
            holder.getImage().setImageDrawable(notificationIcon);
        } else if (categoryId == 2) {
            holder.getImage().setImageDrawable(giftIcon);
        } else if (categoryId == 3) {
            holder.getImage().setImageDrawable(shoutIcon);
        }
    }

    /**
     * preventDoubleClick runs on the tapped view before dispatch; when no listener is set, the tap
     * does nothing further.
     */
    public static void __init__$lambda$0(PromotionAdapter adapter, PromotionViewHolder holder, View view) {
        ViewUtils.preventDoubleClick(view);
        PromotionListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(holder.getAdapterPosition());
        }
    }

    /**
     * Works like the row handler, but reports onMoreClick.
     */
    public static void __init__$lambda$1(PromotionAdapter adapter, PromotionViewHolder holder, View view) {
        ViewUtils.preventDoubleClick(view);
        PromotionListener listener = adapter.listener;
        if (listener != null) {
            listener.onMoreClick(holder.getAdapterPosition());
        }
    }
}
