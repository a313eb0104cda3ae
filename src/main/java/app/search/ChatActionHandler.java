/*
 * Adapter for the app search results list. load replaces the whole list and redraws it.
 * getItemViewType uses the ItemType ordinal, which onCreateViewHolder maps back through
 * ItemType.values() to pick a layout and holder. Each tappable row gets a click listener built
 * with a kind number, this adapter and its holder. The static methods below take that adapter and
 * holder, read the holder's current position, look up the item, and pass an OnClickAction or
 * GroupHeader to the callbacks set from outside.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import app.click2.ClickDispatcher;
import binding.ContainerViewBinding;
import binding.DoctorBinding;
import binding.FacilityBinding;
import binding.LinearTitleBinding;
import binding.ProductBinding;
import binding.ServiceItemBinding;
import binding.SingleViewBinding;
import binding.TwoTextBinding2;
import binding.ViewOnlyBinding;
import kotlin.jvm.functions.Function1;
import search.GroupHeader;
import search.OnClickAction;
import vn.fenmelio.velsaren.ai.R;

/**
 * Results of the app search (AppSearchActivity): group titles, rows of each group (services,
 * doctors, market products, facilities), "more" rows and dividers, in the order loaded. A tap on a
 * row reports its group and index (onFunctionClick); a tap on "more" reports the group (onMoreClick).
 */
public final class ChatActionHandler extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The adapter holds its own copy of the loaded items, so later changes to the caller's list do
     * not show until load is called again.
     */
    private final ArrayList<ResultItem> items = new ArrayList<>();
    /**
     * Both callbacks may stay null; clicks are then dropped.
     */
    private Function1 onFunctionClick;
    private Function1 onMoreClick;

    public final void load(List<ResultItem> list) {
        items.clear();
        items.addAll(list);
        // notifyDataSetChanged rebinds every row without animations, because no finer change is
        // reported.
        notifyDataSetChanged();
    }

    public final void setOnFunctionClick(Function1 onFunctionClick) {
        this.onFunctionClick = onFunctionClick;
    }

    public final void setOnMoreClick(Function1 onMoreClick) {
        this.onMoreClick = onMoreClick;
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal is the view type, so reordering ItemType constants changes view types. Both
        // sides use the same enum, so they always agree.
        return items.get(position).getType().ordinal();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // values()[viewType] reverses getItemViewType; a type outside the enum throws
        // ArrayIndexOutOfBoundsException.
        switch (ItemType.values()[viewType]) {
            case Title: {
                // Title rows are a plain TextView built in code, and the binding gets that same
                // view as both root and text.
                TextView title = new TextView(context);
                return new TitleViewHolder(new TwoTextBinding2(title, title));
            }
            case More: {
                View view = inflater.inflate(R.layout.item_app_search_more, parent, false);
                MoreViewHolder vh = new MoreViewHolder(new LinearTitleBinding((LinearLayout) view, view.findViewById(R.id.tvTitle)));
                // The listener keeps the holder, not a position, so a tap can read the row's
                // position at the moment it happens.
                view.setOnClickListener(new IndexedClickListener(2, this, vh));
                return vh;
            }
            case Service: {
                View view = inflater.inflate(R.layout.item_app_search_service, parent, false);
                ChatActionItem vh = new ChatActionItem(new ServiceItemBinding((LinearLayout) view,
                        (ShapeableImageView) view.findViewById(R.id.image), view.findViewById(R.id.tvName), view.findViewById(R.id.tvDesc)));
                view.setOnClickListener(new ClickDispatcher(28, this, vh));
                return vh;
            }
            case Doctor: {
                View view = inflater.inflate(R.layout.item_app_search_doctor, parent, false);
                ChatActionTarget vh = new ChatActionTarget(new DoctorBinding((RelativeLayout) view,
                        (RoundedImageView) view.findViewById(R.id.imvAvatar), view.findViewById(R.id.tvFacility),
                        view.findViewById(R.id.tvName), view.findViewById(R.id.tvSpeciality)));
                view.setOnClickListener(new ClickDispatcher(29, this, vh));
                return vh;
            }
            case Facility: {
                View view = inflater.inflate(R.layout.item_app_search_facility, parent, false);
                FacilityViewHolder vh = new FacilityViewHolder(new FacilityBinding((ConstraintLayout) view,
                        (ShapeableImageView) view.findViewById(R.id.image), view.findViewById(R.id.tvAddress), view.findViewById(R.id.tvName)));
                view.setOnClickListener(new IndexedClickListener(1, this, vh));
                return vh;
            }
            // Three kinds share the product layout and holder. Only the view type differs, and
            // with it the recycled pool the holder is drawn from.
            case MkProduct:
            case MedicalProduct:
            case HomeCare: {
                // The product row has only the row views; the product screen's own views stay null.
                View view = inflater.inflate(R.layout.item_app_search_product, parent, false);
                ProductViewHolder vh = new ProductViewHolder(new ProductBinding((ConstraintLayout) view, null, null,
                        (ShapeableImageView) view.findViewById(R.id.image), null, null, null, null, null,
                        view.findViewById(R.id.tvDesc), view.findViewById(R.id.tvDoctor), view.findViewById(R.id.tvName),
                        null, view.findViewById(R.id.tvPrice)));
                view.setOnClickListener(new IndexedClickListener(0, this, vh));
                return vh;
            }
            case Separator:
                // Separator and the default Divider are both 1 dp lines but distinct view types
                // with different bindings; DividerWithGap is 8 dp.
                return new SeparatorViewHolder(new ViewOnlyBinding(line(context, 1)));
            case DividerWithGap:
                return new DividerWithGapViewHolder(new ContainerViewBinding(line(context, 8)));
            default:
                return new DividerViewHolder(new SingleViewBinding(line(context, 1)));
        }
    }

    private static View line(Context context, int heightDp) {
        View view = new View(context);
        // Height in dp is multiplied by the display density and truncated. At density 2.75, 1 dp
        // gives 2 px and 8 dp gives 22 px.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (heightDp * context.getResources().getDisplayMetrics().density)));
        view.setBackgroundColor(0x1F000000);
        return view;
    }

    private void reportClick(RecyclerView.ViewHolder holder) {
        // The position is read at tap time, not bind time, so it stays right after rows move.
        // NO_POSITION means the holder has no current place in the adapter, and the tap is
        // ignored.
        int position = holder.getAbsoluteAdapterPosition();
        if (onFunctionClick == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        ResultItem item = items.get(position);
        // The event carries the item's type and its own stored position, not the adapter position.
        onFunctionClick.invoke(new OnClickAction(item.getType(), item.getPosition()));
    }

    /** Service row (ClickDispatcher case 28). */
    public static void onActionItemClick(ChatActionHandler adapter, ChatActionItem holder, View view) {
        adapter.reportClick(holder);
    }

    /** Doctor row (ClickDispatcher default case). */
    public static void onActionTargetClick(ChatActionHandler adapter, ChatActionTarget holder, View view) {
        adapter.reportClick(holder);
    }

    public static void dispatchMkProductClick(ChatActionHandler adapter, ProductViewHolder holder, View view) {
        adapter.reportClick(holder);
    }

    public static void dispatchFacilityClick(ChatActionHandler adapter, FacilityViewHolder holder, View view) {
        adapter.reportClick(holder);
    }

    /** "More" row: asks for the whole group of that row. */
    public static void dispatchMoreClick(ChatActionHandler adapter, MoreViewHolder holder, View view) {
        int position = holder.getAbsoluteAdapterPosition();
        if (adapter.onMoreClick == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        ResultItem item = adapter.items.get(position);
        // A row whose item is not a MoreItem sends nothing.
        if (item instanceof MoreItem) {
            adapter.onMoreClick.invoke(new GroupHeader(((MoreItem) item).getListType()));
        }
    }
}
