/*
 * ListAdapter that shows PackageItem rows, each with the package name and a price text chosen by
 * the item's price type. Lists come in through submitPackages, and DiffUtil matches rows by
 * serviceId and rebinds those whose fields differ. onCreateViewHolder binds the row views by hand
 * and attaches two PackageClickListener instances, one on the whole row and one on the detail
 * text. Through the dispatch methods these reach onParentClick and onDetailClick, which report a
 * PARENT or DETAIL action with the clicked item to the callback from setOnItemSelectedListener.
 * Without a callback, clicks do nothing.
 */
package app.welsarel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.Helpers;
import app.sheets.ChangePackageSheet;

import binding.PackageHealthCareItemBinding;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;

public final class PackagePriceAdapter extends ListAdapter<PackageItem, PackagePriceAdapter.PackageViewHolder> {
    /**
     * The public Companion constructor takes a null marker and delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Holds no state, so one instance serves every adapter.
     */
    private static final PackageDiffCallback DIFF_CALLBACK = new PackageDiffCallback();

    /**
     * Called with (ActionType, PackageItem). It is null until setOnItemSelectedListener runs.
     */
    @Nullable
    private Function2 onItemSelected;

    private static final class PackageDiffCallback extends DiffUtil.ItemCallback<PackageItem> {
        @Override
        public boolean areItemsTheSame(
                PackageItem packageItem,
                PackageItem packageItem2
        ) {
            return itemsSame(packageItem, packageItem2);
        }

        @Override
        public boolean areContentsTheSame(
                PackageItem packageItem,
                PackageItem packageItem2
        ) {
            return contentsEqual(packageItem, packageItem2);
        }

        public boolean itemsSame(
                @NotNull PackageItem oldItem,
                @NotNull PackageItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Row identity is serviceId alone. An item whose name or price changes while its id
            // stays the same is treated as the same row with new content, not as a removal plus an
            // insertion.
            return oldItem.getServiceId() == newItem.getServiceId();
        }

        public boolean contentsEqual(
                @NotNull PackageItem oldItem,
                @NotNull PackageItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Uses PackageItem.equals, so a difference in any of the five fields triggers a rebind
            // of that row.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public PackagePriceAdapter() {
        super(DIFF_CALLBACK);
    }

    private static final void onParentClick(PackagePriceAdapter packagePriceAdapter, PackageViewHolder packageViewHolder, View view) {
        Intrinsics.checkNotNullParameter(packagePriceAdapter, "this$0");
        Intrinsics.checkNotNullParameter(packageViewHolder, "$vh");
        Function2 onItemSelected = packagePriceAdapter.onItemSelected;
        if (onItemSelected != null) {
            ChangePackageSheet.ActionType actionType = ChangePackageSheet.ActionType.PARENT;
            // A holder that has been removed from the adapter reports NO_POSITION. Returning here
            // drops the click instead of calling getItem(-1), which would throw.
            int position = packageViewHolder.getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // getItem reads from the list currently shown, so the item matches what the user
            // tapped even after earlier diffs moved rows.
            PackageItem item = packagePriceAdapter.getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(vh.absoluteAdapterPosition)");
            onItemSelected.invoke(actionType, item);
        }
    }

    private static final void onDetailClick(PackagePriceAdapter packagePriceAdapter, PackageViewHolder packageViewHolder, View view) {
        Intrinsics.checkNotNullParameter(packagePriceAdapter, "this$0");
        Intrinsics.checkNotNullParameter(packageViewHolder, "$vh");
        Function2 onItemSelected = packagePriceAdapter.onItemSelected;
        if (onItemSelected != null) {
            ChangePackageSheet.ActionType actionType = ChangePackageSheet.ActionType.DETAIL;
            int position = packageViewHolder.getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            PackageItem item = packagePriceAdapter.getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(vh.absoluteAdapterPosition)");
            onItemSelected.invoke(actionType, item);
        }
    }

    // Static entry points used by the click listeners.
    public static void dispatchDetailClick(PackagePriceAdapter packagePriceAdapter, PackageViewHolder packageViewHolder, View view) {
        onDetailClick(packagePriceAdapter, packageViewHolder, view);
    }

    public static void dispatchParentClick(PackagePriceAdapter packagePriceAdapter, PackageViewHolder packageViewHolder, View view) {
        onParentClick(packagePriceAdapter, packageViewHolder, view);
    }

    @NotNull
    @Override
    public PackageViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = Helpers.inflateLayout(parent, "parent", R.layout.item_package_health_care, parent, false);
        // Bind the row views by hand, failing on the first missing id.
        int missingId = R.id.imageView12;
        // imageView12 is only checked for presence; it is not passed into the binding below.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView12) != null) {
            missingId = R.id.tvNamePackage;
            TextView tvNamePackage = (TextView) ViewBindings.findChildViewById(view, R.id.tvNamePackage);
            if (tvNamePackage != null) {
                missingId = R.id.tvPrice;
                TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                if (tvPrice != null) {
                    missingId = R.id.tvShowDetail;
                    TextView tvShowDetail = (TextView) ViewBindings.findChildViewById(view, R.id.tvShowDetail);
                    if (tvShowDetail != null) {
                        // The root must be a ConstraintLayout or this cast throws
                        // ClassCastException.
                        ConstraintLayout layout = (ConstraintLayout) view;
                        PackageHealthCareItemBinding binding = new PackageHealthCareItemBinding(layout, tvNamePackage, tvPrice, tvShowDetail);
                        PackageViewHolder viewHolder = new PackageViewHolder(binding);
                        // Kind 0 on the root reports PARENT and kind 1 on tvShowDetail reports
                        // DETAIL. Because tvShowDetail has its own listener, a tap on it is
                        // handled there and not by the root.
                        layout.setOnClickListener(new PackageClickListener(this, viewHolder, 0));
                        tvShowDetail.setOnClickListener(new PackageClickListener(this, viewHolder, 1));
                        return viewHolder;
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null, and names the missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(PackageViewHolder viewHolder, int position) {
        bindHolder(viewHolder, position);
    }

    public void bindHolder(@NotNull PackageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PackageItem item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bind(item);
    }

    public final void setOnItemSelectedListener(@NotNull Function2 selected) {
        Intrinsics.checkNotNullParameter(selected, "selected");
        this.onItemSelected = selected;
    }

    public final void submitPackages(@NotNull ArrayList<PackageItem> list) {
        // Clearing first makes the next call diff against an empty list, so every row is inserted
        // fresh. ListAdapter ignores a submitList call with the same list instance it already
        // holds, so without this step, resubmitting the same mutated ArrayList would show nothing
        // new.
        submitList(null);
        submitList(list);
    }

    public static final class PackageViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final PackageHealthCareItemBinding binding;

        public PackageViewHolder(@NotNull PackageHealthCareItemBinding binding) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(@NotNull PackageItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            binding.tvNamePackage.setText(item.getNamePackage());
            String str = item.getPriceDisplay();
            // The flat price is set first, so any price type the switch below does not handle
            // keeps this text.
            binding.tvPrice.setText(str);
            ChangePackageSheet.ListStyle priceType = item.getServicePriceTypeCode();
            // FLAT shows the flat price text and ByCLINIC shows the sale price range instead.
            switch (priceType) {
                case FLAT:   binding.tvPrice.setText(item.getPriceDisplay());
                    break;
                case ByCLINIC:   binding.tvPrice.setText(item.getSalePriceRange()); // clinic based
                    break;
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public/* synthetic */Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
