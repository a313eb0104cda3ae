/*
 * Shows a list of VelsaRenFunction entries as menu cards and reports taps to a two-argument
 * callback. The ListAdapter base holds the list, so callers replace data through submitList, and
 * the shared diff callback decides which rows change. onCreateViewHolder inflates the card layout
 * and wraps its views in a binding. onBindViewHolder hands each item and the callback to
 * MainMenuViewHolder, which sets the text, the image, the dimming and the click listener.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import binding.ItemMainMenuHomeBinding;

import unnamed.LayoutInflaterUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.VelsaRenFunction;

public final class MainMenuAdapter extends ListAdapter {
    public static final MainMenuAdapterCompanion companion = new MainMenuAdapterCompanion(null);
    /**
     * A single stateless diff callback is shared by every adapter instance; this works because it
     * only compares the two items it is given.
     */
    private static final MainMenuDiffCallback diffCallback = new MainMenuDiffCallback();
    /**
     * Never null after construction, and passed unchanged to the holder on every bind, so taps
     * reach the callback given here.
     */
    private final Function2 onUserSelected;

    public MainMenuAdapter(Function2 onUserSelected) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(onUserSelected, "onUserSelected");
        this.onUserSelected = onUserSelected;
    }

    public void bindItem(MainMenuViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Function2 historyClickHandler = this.onUserSelected;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        // The cast relies on the submitted list holding only VelsaRenFunction objects; any other
        // type fails here with ClassCastException.
        holder.bind(historyClickHandler, (VelsaRenFunction) item);
    }

    @Override
    public MainMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflaterUtils.inflate(parent, R.layout.item_main_menu_home, parent, false);
        // missingId is moved to each view before its lookup, so when a lookup returns null the
        // exception below names the first view missing from the layout.
        int missingId = R.id.imvProduct;
        ImageView imvProduct = (ImageView) ViewBindings.findChildViewById(view, R.id.imvProduct);
        if (imvProduct != null) {
            // The inflated root is itself the card, so it goes into the binding twice: once as
            // root and once as the card that later gets the click listener.
            MaterialCardView card = (MaterialCardView) view;
            missingId = R.id.tvDes;
            TextView tvDes = (TextView) ViewBindings.findChildViewById(view, R.id.tvDes);
            if (tvDes != null) {
                missingId = R.id.tvName;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                if (tvName != null) {
                    ItemMainMenuHomeBinding from = new ItemMainMenuHomeBinding(card, imvProduct, card, tvDes, tvName);
                    return new MainMenuViewHolder(from);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MainMenuViewHolder) holder, position);
    }

    static final class MainMenuDiffCallback extends DiffUtil.ItemCallback {
        public boolean hasSameId(VelsaRenFunction oldItem, VelsaRenFunction newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows count as the same item when their ids match, which lets the list animate moves
            // instead of a removal and an insertion.
            return oldItem.getId() == newItem.getId();
        }

        public boolean hasSameContent(VelsaRenFunction oldItem, VelsaRenFunction newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Only title, description and the active flag are compared, so a change to just the
            // image URL or the note counts as unchanged and the row is not rebound.
            return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && Intrinsics.areEqual(oldItem.getDescription(), newItem.getDescription()) && oldItem.isActive() == newItem.isActive();
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return hasSameContent((VelsaRenFunction) oldItem, (VelsaRenFunction) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return hasSameId((VelsaRenFunction) oldItem, (VelsaRenFunction) newItem);
        }
    }

    public static final class MainMenuAdapterCompanion {
        private MainMenuAdapterCompanion() {
        }

        public MainMenuAdapterCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
