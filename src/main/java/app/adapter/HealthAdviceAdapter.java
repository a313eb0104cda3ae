/*
 * Shows health advice items in a RecyclerView as either vertical cards or horizontal tiles, chosen
 * once by the constructor flag, and lets the list be narrowed by a text filter. setItems fills a
 * private backing list, but within this class the displayed list changes only when the filter's
 * publishResults calls submitList. So a filter pass must run after setItems for rows to appear; an
 * empty query shows everything. Each created holder gets a CategoryClickListener that leads back
 * to onVerticalItemClick or onHorizontalItemClick, which hand the clicked item to the callback set
 * by onItemClick. After each filter pass the result size goes to the listener from
 * setResultCountListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import binding.ItemHorizontalBinding;
import binding.ItemVerticalBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.text.StringsKt;

import app.event.AppUtils;

import app.melrevex.CategoryClickListener;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.recommend_consultant.ItemHealthAdviceDisplay;

/**
 * Raw ListAdapter type, so getItem and getCurrentList return Object and every use here casts to
 * ItemHealthAdviceDisplay.
 */
public final class HealthAdviceAdapter extends ListAdapter implements Filterable {
    /**
     * Companion declares no fields or methods beyond its two constructors.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Null until onItemClick is called; while it is null, both click handlers stop after calling
     * disableBriefly.
     */
    private Function1 itemClickListener;

    /**
     * Full unfiltered list that the filter searches, kept apart from the ListAdapter's current
     * list, which holds only the latest filter result. getItems returns this same instance, so
     * outside changes to it affect the next filter pass.
     */
    private final ArrayList<ItemHealthAdviceDisplay> items;

    /**
     * Optional; publishResults skips the count report while it is null.
     */
    private Function1 resultCountListener;

    /**
     * Fixed at construction; it picks both the layout inflated and the view type reported, so one
     * adapter never mixes the two holder kinds.
     */
    private final boolean vertical;

    public final class HorizontalViewHolder extends RecyclerView.ViewHolder {
        private final ItemHorizontalBinding binding;

        public HorizontalViewHolder(ItemHorizontalBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Loads the image URL into the background view with ic_placeholder as the placeholder
         * resource and sets the title; horizontal rows show no short description.
         */
        public final void bind(ItemHealthAdviceDisplay itemHealthAdviceDisplay) {
            Intrinsics.checkNotNullParameter(itemHealthAdviceDisplay, "itemHealthAdviceDisplay");
            ItemHorizontalBinding itemHorizontalBinding = this.binding;
            ShapeableImageView imvBackground = itemHorizontalBinding.bgImg;
            Intrinsics.checkNotNullExpressionValue(imvBackground, "binding.bgImg");
            ViewHelpers.loadImage(imvBackground, itemHealthAdviceDisplay.getImgUrl(), R.drawable.ic_placeholder);
            itemHorizontalBinding.txtContent.setText(itemHealthAdviceDisplay.getTitle());
        }
    }

    public final class VerticalViewHolder extends RecyclerView.ViewHolder {
        private final ItemVerticalBinding binding;

        public VerticalViewHolder(ItemVerticalBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Same as the horizontal bind, plus the short description in the subtitle view.
         */
        public final void bind(ItemHealthAdviceDisplay itemHealthAdviceDisplay) {
            Intrinsics.checkNotNullParameter(itemHealthAdviceDisplay, "itemHealthAdviceDisplay");
            ItemVerticalBinding binding = this.binding;
            ImageView imvBackground = binding.imgAds;
            Intrinsics.checkNotNullExpressionValue(imvBackground, "imgAds");
            ViewHelpers.loadImage(imvBackground, itemHealthAdviceDisplay.getImgUrl(), R.drawable.ic_placeholder);
            binding.txtTitle.setText(itemHealthAdviceDisplay.getTitle());
            binding.txtSubTitle.setText(itemHealthAdviceDisplay.getItemShortDescription());
        }
    }

    /**
     * DIFF_CALLBACK is a static field, initialised when the class loads, so it is set before this
     * super call runs.
     */
    public HealthAdviceAdapter(boolean vertical) {
        super(DIFF_CALLBACK);
        this.vertical = vertical;
        this.items = new ArrayList<>();
    }

    private final void onHorizontalItemClick(HorizontalViewHolder holder, View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // disableBriefly runs on every click, before the listener check and whether or not a
        // listener is set.
        ViewHelpers.disableBriefly(it);
        Function1 function1 = this.itemClickListener;
        if (function1 != null) {
            // The position is read at click time, not captured at bind time, so a click still
            // resolves to the right item after the list shifts. A click that arrives while the row
            // has no position is ignored.
            int position = holder.getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(vh.absoluteAdapterPosition)");
            function1.invoke(item);
        }
    }

    private final void onVerticalItemClick(VerticalViewHolder holder, View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Same steps as onHorizontalItemClick: the position is read when the click arrives, and
        // NO_POSITION ends the click without calling the listener.
        ViewHelpers.disableBriefly(it);
        Function1 function1 = this.itemClickListener;
        if (function1 != null) {
            int position = holder.getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Object item = getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(vh.absoluteAdapterPosition)");
            function1.invoke(item);
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public final void setResultCountListener(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.resultCountListener = callback;
    }

    /**
     * Replaces the backing list's contents in place, keeping the same ArrayList instance; nothing
     * is redrawn until a filter pass submits a new list. After an empty list is passed, every
     * later filter result is empty.
     */
    public final void setItems(List<ItemHealthAdviceDisplay> ls) {
        Intrinsics.checkNotNullParameter(ls, "ls");
        this.items.clear();
        this.items.addAll(ls);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Data comes from getCurrentList, the last submitted filter result, not from items. Any
        // holder that is not vertical is cast to HorizontalViewHolder, which holds because
        // onCreateViewHolder builds only these two kinds.
        if (holder instanceof VerticalViewHolder) {
            Object itemHealthAdviceDisplay = getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(itemHealthAdviceDisplay, "currentList[position]");
            ((VerticalViewHolder) holder).bind((ItemHealthAdviceDisplay) itemHealthAdviceDisplay);
        } else {
            Object itemHealthAdviceDisplay2 = getCurrentList().get(position);
            Intrinsics.checkNotNullExpressionValue(itemHealthAdviceDisplay2, "currentList[position]");
            ((HorizontalViewHolder) holder).bind((ItemHealthAdviceDisplay) itemHealthAdviceDisplay2);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored; the vertical flag alone picks the layout, matching getItemViewType,
        // which returns a value fixed by the same flag.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        if (this.vertical) {
            View view = inflater.inflate(R.layout.item_recommed_consultant_vertical, parent, false);
            // id tracks the child being looked up, so the exception below names the first missing
            // one. For example, if containerItem and imgAds exist but txtSubTitle does not, id is
            // R.id.txtSubTitle when the throw runs.
            int id = R.id.containerItem;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.containerItem);
            if (linearLayout != null) {
                id = R.id.imgAds;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgAds);
                if (imageView != null) {
                    id = R.id.txtSubTitle;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtSubTitle);
                    if (textView != null) {
                        id = R.id.txtTitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                        if (textView2 != null) {
                            // The root view is cast to CardView, so the vertical layout's root
                            // must be a CardView or a ClassCastException follows.
                            ItemVerticalBinding binding = new ItemVerticalBinding((CardView) view, imageView, textView, textView2);
                            viewHolder = new VerticalViewHolder(binding);
                            // The listener gets this adapter and the new holder; code 5 is used
                            // for vertical rows here and 6 for horizontal rows.
                            viewHolder.itemView.setOnClickListener(new CategoryClickListener(5, this, viewHolder));
                            return viewHolder;
                        }
                    }
                }
            }
            // Reached only when a lookup above returned null; getResourceName turns the stored id
            // into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        } else {
            View view = inflater.inflate(R.layout.item_recommed_consultant_horizontal, parent, false);
            int id = R.id.bgImg;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.bgImg);
            if (shapeableImageView != null) {
                id = R.id.txtContent;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.txtContent);
                if (textView3 != null) {
                    // Root is cast to ConstraintLayout, so the horizontal layout's root must be
                    // one.
                    ItemHorizontalBinding binding2 = new ItemHorizontalBinding((ConstraintLayout) view, shapeableImageView, textView3);
                    viewHolder = new HorizontalViewHolder(binding2);
                    viewHolder.itemView.setOnClickListener(new CategoryClickListener(6, this, viewHolder));
                    return viewHolder;

                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    /**
     * Replaces any earlier click callback; the callback receives the ItemHealthAdviceDisplay at
     * the clicked row's current position.
     */
    public final void onItemClick(Function1<? super ItemHealthAdviceDisplay, kotlin.Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.itemClickListener = callback;
    }

    // Entry points used by the shared click listener
    public static void dispatchVerticalClick(HealthAdviceAdapter adapter, VerticalViewHolder holder, View view) {
        adapter.onVerticalItemClick(holder, view);
    }

    public static void dispatchHorizontalClick(HealthAdviceAdapter adapter, HorizontalViewHolder holder, View view) {
        adapter.onHorizontalItemClick(holder, view);
    }

    /**
     * Returns the live backing list, not a copy; the filter iterates it directly.
     */
    public final ArrayList<ItemHealthAdviceDisplay> getItems() {
        return this.items;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call, and it reads items through getItems each time it
        // runs, so it searches the contents from the latest setItems.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                // Android's Filter runs performFiltering on a worker thread and publishResults on
                // the main thread, so only the latter touches the adapter.
                String stringQuery = charSequence.toString();
                List<ItemHealthAdviceDisplay> arrayList = new ArrayList();
                // An empty query copies every item, so filtering with an empty string shows the
                // whole backing list.
                if (stringQuery.length() == 0) {
                    arrayList.addAll(HealthAdviceAdapter.this.getItems());
                } else {
                    // The query has diacritics removed but is not lowercased; the ignoreCase flag
                    // on contains handles case. Example: query "Sleep" and title "Better Sleep
                    // Tips" give the lowercased title "better sleep tips", and contains with
                    // ignoreCase true matches it.
                    String text = AppUtils.removeDiacritics(stringQuery);
                    for (ItemHealthAdviceDisplay itemHealthAdviceDisplay : HealthAdviceAdapter.this.getItems()) {
                        String title = AppUtils.removeDiacritics(itemHealthAdviceDisplay.getTitle()).toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(title, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        if (StringsKt.contains(title, text, true)) {
                            arrayList.add(itemHealthAdviceDisplay);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                // values holds a new list on each pass; count is left unset because publishResults
                // reads only values.
                filterResults.values = arrayList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                Intrinsics.checkNotNullParameter(filterResults, "filterResults");
                Object obj = filterResults.values;
                // A null values skips both the submit and the count report.
                if (obj != null) {
                    // submitList diffs against the previous list using DIFF_CALLBACK. The reported
                    // count is the filtered size; for example, 3 matches out of 10 items reports
                    // 3.
                    HealthAdviceAdapter.this.submitList((List) obj);
                    Function1 resultCountListener = HealthAdviceAdapter.this.resultCountListener;
                    if (resultCountListener != null) {
                        resultCountListener.invoke(Integer.valueOf(((List) obj).size()));
                    }
                }
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        // Returns a layout resource ID as the view type; it is the same for every position, so all
        // holders share one recycled pool.
        if (this.vertical) {
            return R.layout.item_recommed_consultant_vertical;
        }
        return R.layout.item_recommed_consultant_horizontal;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Static and shared by every adapter instance.
     */
    private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            return isContentSame((ItemHealthAdviceDisplay) obj, (ItemHealthAdviceDisplay) obj2);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            return isSameItem((ItemHealthAdviceDisplay) obj, (ItemHealthAdviceDisplay) obj2);
        }

        // Only titles are compared, so an item whose image URL or short description changed but
        // whose title did not counts as unchanged, and its row is not rebound.
        public boolean isContentSame(ItemHealthAdviceDisplay oldItem, ItemHealthAdviceDisplay newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle());
        }

        // Identity is the screen home section item id compared with ==; entries with matching ids
        // count as the same row even if their titles differ, and areContentsTheSame then decides
        // whether to rebind.
        public boolean isSameItem(ItemHealthAdviceDisplay oldItem, ItemHealthAdviceDisplay newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getScreenHomeSectionItemId() == newItem.getScreenHomeSectionItemId();
        }
    };
}
