/*
 * Shows recent medical records in a list whose last row is a "more" button instead of a record,
 * and reports taps with the tapped item. getItemViewType gives the final position its own view
 * type. onCreateViewHolder inflates the shared layout, builds the binding and switches visibility
 * once per holder based on that type, and bindItem fills the record data through
 * RecentMedicalRecordViewHolder. The ListAdapter base holds the list and diffs it by record id and
 * by name and read flag. Taps go through dispatchItemClick into handleItemClick, which looks up
 * the current item and passes it to the callback.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.ItemRecentMedicalRecordBinding;

import com.airbnb.lottie.LottieAnimationView;

import common.ViewGroupUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import app.melrevex.CategoryClickListener;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.ItemRecentMedicalRecord;

public final class RecentMedicalRecordAdapter extends ListAdapter {
    public static final RecentMedicalRecordAdapterCompanion companion = new RecentMedicalRecordAdapterCompanion(null);
    private static final RecentMedicalRecordDiffCallback diffCallback = new RecentMedicalRecordDiffCallback();
    /**
     * Required at construction and never null; it receives the ItemRecentMedicalRecord at the
     * tapped position.
     */
    private final Function1 onItemClick;
    /**
     * viewTypeNormal is 1 and viewTypeLast is 2, both set in the constructor. Only the fact that
     * they differ matters, because RecyclerView keeps separate pools of holders for each view
     * type.
     */
    private final int viewTypeLast;
    private final int viewTypeNormal;

    public RecentMedicalRecordAdapter(Function1 onUserSelected) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(onUserSelected, "onUserSelected");
        this.onItemClick = onUserSelected;
        this.viewTypeNormal = 1;
        this.viewTypeLast = 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position except the final one is normal. With three items, positions 0 and 1
        // return viewTypeNormal and position 2 returns viewTypeLast. With one item, its only row
        // is the last one and shows just the more button.
        return position < getItemCount() - 1 ? this.viewTypeNormal : this.viewTypeLast;
    }

    public void bindItem(RecentMedicalRecordViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        // Record data is bound even into last-type rows, where the record container is hidden.
        holder.bind((ItemRecentMedicalRecord) item);
    }

    @Override
    public RecentMedicalRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewGroupUtils.inflateWithCheck(parent, "parent", R.layout.item_recent_medical_record, parent, false);
        // missingId follows each lookup, so the exception names the first child missing from the
        // layout. containerDate is only checked for presence and is not kept in the binding.
        int missingId = R.id.containerDate;
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.containerDate) != null) {
            missingId = R.id.icNewMC;
            LottieAnimationView icNewMC = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.icNewMC);
            if (icNewMC != null) {
                missingId = R.id.imvAvatar;
                ImageView imvAvatar = (ImageView) ViewBindings.findChildViewById(view, R.id.imvAvatar);
                if (imvAvatar != null) {
                    missingId = R.id.llItemMedical;
                    ConstraintLayout llItemMedical = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.llItemMedical);
                    if (llItemMedical != null) {
                        missingId = R.id.rlButtonMore;
                        RelativeLayout rlButtonMore = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlButtonMore);
                        if (rlButtonMore != null) {
                            missingId = R.id.tvDate;
                            TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
                            if (tvDate != null) {
                                missingId = R.id.tvNameDoctor;
                                TextView tvNameDoctor = (TextView) ViewBindings.findChildViewById(view, R.id.tvNameDoctor);
                                if (tvNameDoctor != null) {
                                    missingId = R.id.tvNameHospital;
                                    TextView tvNameHospital = (TextView) ViewBindings.findChildViewById(view, R.id.tvNameHospital);
                                    if (tvNameHospital != null) {
                                        RelativeLayout root = (RelativeLayout) view;
                                        ItemRecentMedicalRecordBinding itemBinding = new ItemRecentMedicalRecordBinding(root, icNewMC, imvAvatar, llItemMedical, rlButtonMore, tvDate, tvNameDoctor, tvNameHospital);
                                        RecentMedicalRecordViewHolder instance = new RecentMedicalRecordViewHolder(itemBinding);
                                        // The listener is set once per holder and reads the
                                        // position at tap time, so it stays right after items
                                        // move.
                                        root.setOnClickListener(new CategoryClickListener(4, this, instance));
                                        // The last row only shows the "more" button instead of the record.
                                        if (viewType == this.viewTypeLast) {
                                            llItemMedical.setVisibility(View.GONE);
                                            rlButtonMore.setVisibility(View.VISIBLE);
                                        } else {
                                            llItemMedical.setVisibility(View.VISIBLE);
                                            rlButtonMore.setVisibility(View.GONE);
                                        }
                                        return instance;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    private static final void handleItemClick(RecentMedicalRecordAdapter recentMedicalRecordAdapter, RecentMedicalRecordViewHolder recentMedicalRecordViewHolder, View view) {
        Function1 function1 = recentMedicalRecordAdapter.onItemClick;
        int position = recentMedicalRecordViewHolder.getAbsoluteAdapterPosition();
        // A tap can arrive after the holder was removed, or before a pending layout gives it a
        // position; such taps are dropped instead of indexing with -1.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Object item = recentMedicalRecordAdapter.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(vh.absoluteAdapterPosition)");
        // The last row also forwards its item here, so the callback receives the final record even
        // when the more button is what was shown.
        function1.invoke(item);
    }

    public static void dispatchItemClick(RecentMedicalRecordAdapter adapter, RecentMedicalRecordViewHolder holder, View view) {
        handleItemClick(adapter, holder, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecentMedicalRecordViewHolder) holder, position);
    }

    static final class RecentMedicalRecordDiffCallback extends DiffUtil.ItemCallback {
        public boolean hasSameId(ItemRecentMedicalRecord oldItem, ItemRecentMedicalRecord newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Rows match when their medical record ids are equal.
            return oldItem.getMedicalRecordId() == newItem.getMedicalRecordId();
        }

        public boolean hasSameContent(ItemRecentMedicalRecord oldItem, ItemRecentMedicalRecord newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Only name and read flag are compared, so a change limited to location, date or
            // avatar counts as unchanged and the row is not rebound. Two null read flags compare
            // as equal.
            return Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && Intrinsics.areEqual(oldItem.isRead(), newItem.isRead());
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return hasSameContent((ItemRecentMedicalRecord) oldItem, (ItemRecentMedicalRecord) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return hasSameId((ItemRecentMedicalRecord) oldItem, (ItemRecentMedicalRecord) newItem);
        }
    }

    public static final class RecentMedicalRecordAdapterCompanion {
        private RecentMedicalRecordAdapterCompanion() {
        }

        /**
         * The companion carries no state; this constructor only delegates to the private one.
         */
        public RecentMedicalRecordAdapterCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
