/*
 * Lists rating and comment entries, each row showing the reviewer's name, date, stars, comment,
 * bought-product note and a re-order button that can be hidden. load appends to what is already
 * shown, so replacing the list takes clearItems first. A tap on the re-order button passes that
 * row's RatingItem to the callback given to setListener, which has to be set before any such tap.
 * Binding hides the stars for a NaN rating, the comment for a blank note, and the product note for
 * a null or blank product name.
 */
package ui.ratingcomment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.Helpers;
import app.payment5.ClickDispatcher;
import app.search.IndexedClickListener;
import app.ui.rating.RatingItem;
import app.util.Intrinsics;

import binding.ItemRatingAndCommentServiceBinding;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import vn.fenmelio.velsaren.ai.R;

public final class NavigationActions extends RecyclerView.Adapter<NavigationActions.RatingViewHolder> {
    private final ArrayList<RatingItem> items = new ArrayList();
    /**
     * Receives the RatingItem of the row whose re-order button was tapped.
     */
    private Function1 listener;

    public final void clearItems() {
        // The list is emptied here and not in load, so load alone only adds rows.
        this.items.clear();
        notifyDataSetChanged();
    }

    public final void load(List<RatingItem> data) {
        // A null list adds nothing but still refreshes the whole list.
        if (data != null) {
            this.items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public final void setListener(Function1 callback) {
        this.listener = callback;
    }

    @Override
    public RatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Helpers.inflateLayout(parent, "parent", R.layout.item_rating_and_comment_service, parent, false);
        // Each lookup records its ID so that a missing view can be reported by name
        int missingId = R.id.btn_order_service;
        LinearLayout btnOrderService = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_order_service);
        if (btnOrderService != null) {
            missingId = R.id.totalAvgRatingStar;
            RatingBar totalAvgRatingStar = (RatingBar) ViewBindings.findChildViewById(view, R.id.totalAvgRatingStar);
            if (totalAvgRatingStar != null) {
                missingId = R.id.txtDateUserRating;
                TextView txtDateUserRating = (TextView) ViewBindings.findChildViewById(view, R.id.txtDateUserRating);
                if (txtDateUserRating != null) {
                    missingId = R.id.txtNote;
                    TextView txtNote = (TextView) ViewBindings.findChildViewById(view, R.id.txtNote);
                    if (txtNote != null) {
                        missingId = R.id.txtUserComment;
                        TextView txtUserComment = (TextView) ViewBindings.findChildViewById(view, R.id.txtUserComment);
                        if (txtUserComment != null) {
                            missingId = R.id.txtUserRatingName;
                            TextView txtUserRatingName = (TextView) ViewBindings.findChildViewById(view, R.id.txtUserRatingName);
                            if (txtUserRatingName != null) {
                                // The root must be a LinearLayout. It serves as both the binding
                                // root and the holder's itemView.
                                ItemRatingAndCommentServiceBinding binding = new ItemRatingAndCommentServiceBinding((LinearLayout) view, btnOrderService, totalAvgRatingStar, txtDateUserRating, txtNote, txtUserComment, txtUserRatingName);
                                RatingViewHolder vh = new RatingViewHolder(binding);
                                vh.itemView.setOnClickListener(new ClickDispatcher(5));
                                binding.btnOrderService.setOnClickListener(new IndexedClickListener(24, this, vh));
                                binding.root.setOnClickListener(new ClickDispatcher(6));
                                return vh;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final void onRowClick(View view) {
        // Only disableViewBriefly is called; a row tap does nothing else here.
        Intrinsics.disableViewBriefly(view);
    }

    public static final void onOrderClick(NavigationActions adapter, RatingViewHolder vh, View view) {
        // This runs before the listener check, so it also runs on a tap that then fails for lack
        // of a listener.
        Intrinsics.disableViewBriefly(view);
        Function1 callback = adapter.listener;
        if (callback != null) {
            // NO_POSITION is -1 and is returned while the holder is not bound to a row. Using it
            // as an index would throw.
            if (vh.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The item is looked up at click time, so the callback gets the RatingItem currently
            // bound to that row.
            callback.invoke(adapter.items.get(vh.getAbsoluteAdapterPosition()));
        } else {
            // A tap before setListener ends here, with the property name passed to
            // throwUninitializedProperty.
            Intrinsics.throwUninitializedProperty("listener");
        }
    }

    public static final void onHeaderClick(View view) {
        // As with onRowClick, only disableViewBriefly runs.
        Intrinsics.disableViewBriefly(view);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class RatingViewHolder extends RecyclerView.ViewHolder {
        private final ItemRatingAndCommentServiceBinding binding;

        public RatingViewHolder(ItemRatingAndCommentServiceBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final ItemRatingAndCommentServiceBinding getBinding() {
            return this.binding;
        }

        public final void bind(RatingItem item) {
            ItemRatingAndCommentServiceBinding views = getBinding();
            views.txtUserRatingName.setText(item.getClientName());
            views.txtDateUserRating.setText(item.getDateComment());
            RatingBar ratingBar = views.totalAvgRatingStar;
            // A NaN rating hides the stars instead of showing zero, and View.GONE also gives up
            // their space.
            if (Double.isNaN(item.getRatingValue())) {
                ratingBar.setVisibility(View.GONE);
            } else {
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setRating((float) item.getRatingValue());
            }
            String ratingNote = item.getRatingNote();
            TextView textView = views.txtUserComment;
            // A blank note such as "  " hides the comment view (8 is View.GONE); any other note is
            // shown as given.
            if (ratingNote != null && StringsKt.isBlank(ratingNote)) {
                textView.setVisibility(8);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(item.getRatingNote());
            }
            String productName = item.getMkProductName();
            TextView textView2 = views.txtNote;
            // Unlike the comment check, null counts as blank here. The product name is formatted
            // into txt_services_have_bought.
            if (productName == null || StringsKt.isBlank(productName)) {
                textView2.setVisibility(8);
            } else {
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(this.itemView.getContext().getString(R.string.txt_services_have_bought, new Object[]{item.getMkProductName()}));
            }
            LinearLayout linearLayout = views.btnOrderService;
            int i;
            // 0 is View.VISIBLE and 8 is View.GONE, so rows without the re-order flag collapse the
            // button's space.
            if (item.isShowButtonCanReOrder()) {
                i = 0;
            } else {
                i = 8;
            }
            linearLayout.setVisibility(i);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RatingViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(RatingViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }
}
