/*
 * Lists medical-history items as ConsultingViewHolder rows. Each holder gets a
 * CategoryClickListener built with 21, this adapter and the holder, while dispatchHolderClick is
 * the public path into the row-click handler, which passes the clicked item to clickListener and
 * then to itemClickListener as "parent". Button clicks inside a row reach the same
 * itemClickListener with "prescription" or "examination" through the holder, so one
 * OnItemActionListener can receive all three action names. load replaces the rows and refreshes
 * the whole list.
 */
package app.medicalrecord.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.melrevex.CategoryClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import binding.ItemExamHistoryBinding;

import kotlin.jvm.internal.Intrinsics;

import listener.OnItemClickListener;

import ui.ViewInflater;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.response.HistoryMedicalRecordItemModel;

public final class MedicalRecordHistoryAdapter extends RecyclerView.Adapter {
    private final String version;

    /**
     * Rows in display order, replaced as a whole by load.
     */
    private final ArrayList<HistoryMedicalRecordItemModel> items = new ArrayList<>();

    private OnItemClickListener clickListener;

    private OnItemActionListener itemClickListener;

    public MedicalRecordHistoryAdapter(String version) {
        super();
        Intrinsics.checkNotNullParameter(version, "version");
        this.version = version;
    }


    /**
     * Skips clicks while the holder has no adapter position, such as during removal, so the list
     * lookups below stay in range. The listeners are read at click time, so a listener set after
     * binding still receives row clicks.
     */
    private static final void handleHolderClick(MedicalRecordHistoryAdapter adapter, ConsultingViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;

        OnItemClickListener listener = adapter.clickListener;
        if (listener != null) {
            listener.onItemClick(0, adapter.items.get(holder.getAbsoluteAdapterPosition()));
        }

        OnItemActionListener itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            HistoryMedicalRecordItemModel item = adapter.items.get(holder.getAbsoluteAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "data[holder.absoluteAdapterPosition]");
            itemClickListener.onItemAction("parent", item);
        }
    }

    /**
     * The current itemClickListener is captured into the row's button listeners, so a listener set
     * later reaches only rows bound after it.
     */
    public void bindItem(ConsultingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HistoryMedicalRecordItemModel item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "data[position]");
        holder.bind(item, this.itemClickListener);
    }

    @Override
    public ConsultingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Required children are checked in layout order and missingId is moved ahead before each
        // lookup so the exception names the first one absent. Some, such as arrow, containerTitle,
        // imageView4, imvMedican, imvTest and view20, are checked only for presence and not kept.
        View view = ViewInflater.inflate(parent, "parent", R.layout.item_exam_history_v3, parent, false);
        int missingId = R.id.arrow;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.arrow) != null) {
            missingId = R.id.containerTitle;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.containerTitle) != null) {
                missingId = R.id.icNewMC;
                LottieAnimationView icNewMC = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.icNewMC);
                if (icNewMC != null) {
                    missingId = R.id.imageView4;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView4) != null) {
                        missingId = R.id.imvMedican;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.imvMedican) != null) {
                            missingId = R.id.imvTest;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imvTest) != null) {
                                missingId = R.id.llContentButton;
                                LinearLayout llContentButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llContentButton);
                                if (llContentButton != null) {
                                    missingId = R.id.rlMedicican;
                                    RelativeLayout rlMedicican = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlMedicican);
                                    if (rlMedicican != null) {
                                        missingId = R.id.rlTest;
                                        RelativeLayout rlTest = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlTest);
                                        if (rlTest != null) {
                                            missingId = R.id.tvConclude;
                                            TextView tvConclude = (TextView) ViewBindings.findChildViewById(view, R.id.tvConclude);
                                            if (tvConclude != null) {
                                                missingId = R.id.tvDate;
                                                TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tvDate);
                                                if (tvDate != null) {
                                                    missingId = R.id.tvtitle;
                                                    TextView tvtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvtitle);
                                                    if (tvtitle != null) {
                                                        missingId = R.id.view20;
                                                        if (ViewBindings.findChildViewById(view, R.id.view20) != null) {
                                                            missingId = R.id.viewLineMiddle;
                                                            View viewLineMiddle = ViewBindings.findChildViewById(view, R.id.viewLineMiddle);
                                                            if (viewLineMiddle != null) {
                                                                // The binding keeps the root card and just the
                                                                // children that bind touches.
                                                                ItemExamHistoryBinding binding = new ItemExamHistoryBinding(
                                                                        (MaterialCardView) view, icNewMC,
                                                                        llContentButton, rlMedicican, rlTest, tvConclude,
                                                                        tvDate, tvtitle, viewLineMiddle);
                                                                ConsultingViewHolder vh = new ConsultingViewHolder(binding);
                                                                vh.itemView.setOnClickListener(new CategoryClickListener(21, this, vh));
                                                                return vh;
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
                }
            }
        }
        // Reached only when a required child view is missing from the inflated layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * A null listener is rejected here; to have no listener, leave it unset.
     */
    public final void setItemClickListener(OnItemActionListener itemClick) {
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.itemClickListener = itemClick;
    }

    /**
     * Rejects null, then copies the elements into the internal list, so later changes to outData's
     * structure are not seen.
     */
    public final void load(List<HistoryMedicalRecordItemModel> outData) {
        Intrinsics.checkNotNullParameter(outData, "outData");
        this.items.clear();
        this.items.addAll(outData);
        notifyDataSetChanged();
    }

    /**
     * Public entry to the private row-click handler.
     */
    public static void dispatchHolderClick(MedicalRecordHistoryAdapter adapter, ConsultingViewHolder holder, View view) {
        handleHolderClick(adapter, holder, view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ConsultingViewHolder.
        bindItem((ConsultingViewHolder) holder, position);
    }
}
