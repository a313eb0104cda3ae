/*
 * Shows a list of ActivitiesHistory records in a RecyclerView and passes clicks and end-of-list
 * events back to the host through two listeners. The host fills the backing list with load or
 * appendData, or shrinks it with removeItem or removeByOrderId, and each change is followed by a
 * RecyclerView notification. onCreateViewHolder inflates a card, checks that every required child
 * view exists, and gives the holder a click listener once. bindHolder asks the holder to fill the
 * card and, when the last row is bound, calls the render listener. Both listeners must be set
 * before a click or a last-row bind, or those paths throw.
 */
package app.history.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.search.IndexedClickListener;
import app.adapter2.Helpers;

import binding.ActivitiesHistoryItemBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.history.history_vaccination.model.ActivitiesHistory;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;

public final class ActivitiesHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Backing list whose indices are the adapter positions. Clicks and binds read it by position,
     * so any change to it must be followed by a matching notify call.
     */
    private final ArrayList<ActivitiesHistory> items = new ArrayList<>();
    /**
     * Called each time the last row is bound. It must be set through setRenderListener before that
     * happens, or bindHolder throws.
     */
    private Function0 renderListener;
    /**
     * Receives the clicked ActivitiesHistory. It is unset until setItemClickListener is called,
     * and a click before then throws.
     */
    private Function1 itemClickListener;

    /**
     * Adds the records after the existing ones, keeping any duplicates, and redraws the whole
     * list. An empty list still triggers the full refresh.
     */
    public void appendData(List<ActivitiesHistory> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Handles a tap on a row's card. It briefly disables the tapped view first, then hands the
     * item at the holder's current position to itemClickListener.
     */
    private static final void handleItemClick(ActivitiesHistoryAdapter adapter, ActivityViewHolder holder, View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");

        Function1 listener = adapter.itemClickListener;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Runs before the listener check, so the view is disabled even when the click then fails
        // for lack of a listener.
        ViewHelpers.disableBriefly(it);
        if (listener != null) {
            // The holder's position is read at click time, so a click still finds the right item
            // after earlier rows are removed; a click with no position is ignored.
            if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
            ActivitiesHistory item = adapter.items.get(holder.getAbsoluteAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "data[holder.absoluteAdapterPosition]");
            listener.invoke(item);
        } else {
            // With no listener set, this call raises Kotlin's uninitialized-property exception.
            // The throw on the next line is never reached because that call always throws.
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }

    /**
     * Public static entry point to the private click handler, for code outside the class such as a
     * click listener object.
     */
    public static void dispatchItemClick(ActivitiesHistoryAdapter adapter, ActivityViewHolder holder, View view) {
        handleItemClick(adapter, holder, view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the activities_history_v2_item layout, whose root is later cast to CardView.
        View view = Helpers.inflate(parent, "parent", R.layout.activities_history_v2_item, parent, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.imageView18;
        ImageView imageView18 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView18);
        if (imageView18 != null) {
            missingId = R.id.imgNote;
            ImageView imgNote = (ImageView) ViewBindings.findChildViewById(view, R.id.imgNote);
            if (imgNote != null) {
                missingId = R.id.imgServiceType;
                ImageView imgServiceType = (ImageView) ViewBindings.findChildViewById(view, R.id.imgServiceType);
                if (imgServiceType != null) {
                    missingId = R.id.imgStatus;
                    ImageView imgStatus = (ImageView) ViewBindings.findChildViewById(view, R.id.imgStatus);
                    if (imgStatus != null) {
                        missingId = R.id.imgStatusBriveVel;
                        ImageView imgStatusBriveVel = (ImageView) ViewBindings.findChildViewById(view, R.id.imgStatusBriveVel);
                        if (imgStatusBriveVel != null) {
                            missingId = R.id.imgStatusPayment;
                            ImageView imgStatusPayment = (ImageView) ViewBindings.findChildViewById(view, R.id.imgStatusPayment);
                            if (imgStatusPayment != null) {
                                missingId = R.id.imvLocation;
                                ImageView imvLocation = (ImageView) ViewBindings.findChildViewById(view, R.id.imvLocation);
                                if (imvLocation != null) {
                                    missingId = R.id.tvAddress;
                                    TextView tvAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddress);
                                    if (tvAddress != null) {
                                        missingId = R.id.tvName;
                                        TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                                        if (tvName != null) {
                                            missingId = R.id.tvNote;
                                            TextView tvNote = (TextView) ViewBindings.findChildViewById(view, R.id.tvNote);
                                            if (tvNote != null) {
                                                missingId = R.id.tvServiceType;
                                                TextView tvServiceType = (TextView) ViewBindings.findChildViewById(view, R.id.tvServiceType);
                                                if (tvServiceType != null) {
                                                    missingId = R.id.tvStatus;
                                                    TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                                                    if (tvStatus != null) {
                                                        missingId = R.id.tvStatusPayment;
                                                        // tvStatusPayment, tvViewDetail and view2 are only
                                                        // checked for presence; none of them is passed into
                                                        // the binding.
                                                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.tvStatusPayment)
                                                                != null) {
                                                            missingId = R.id.tvTime;
                                                            TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvTime);
                                                            if (tvTime != null) {
                                                                missingId = R.id.tvViewDetail;
                                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.tvViewDetail)
                                                                        != null) {
                                                                    missingId = R.id.view2;
                                                                    if (ViewBindings.findChildViewById(view, R.id.view2) != null) {
                                                                        // The cast requires the layout root to be a
                                                                        // CardView; any other root type throws
                                                                        // ClassCastException.
                                                                        CardView root = (CardView) view;
                                                                        ActivitiesHistoryItemBinding binding =
                                                                                new ActivitiesHistoryItemBinding(root,
                                                                                        imageView18, imgNote,
                                                                                        imgServiceType, imgStatus,
                                                                                        imgStatusBriveVel,
                                                                                        imgStatusPayment, imvLocation,
                                                                                        tvAddress, tvName, tvNote,
                                                                                        tvServiceType, tvStatus,
                                                                                        tvTime);
                                                                        ActivityViewHolder holder =
                                                                                new ActivityViewHolder(binding);
                                                                        // Installed once per holder at creation time, not on
                                                                        // each bind. The holder is passed so the click can
                                                                        // look up its current position when it fires.
                                                                        root.setOnClickListener(
                                                                                new IndexedClickListener(27, this,
                                                                                        holder));
                                                                        return holder;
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
            }
        }
        // Reached only when a lookup returns null. missingId still holds the id of the view that
        // failed. For example, if imgNote is absent, missingId was set to R.id.imgNote just before
        // the lookup, and the message names that resource.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from onCreateViewHolder.
        bindHolder((ActivityViewHolder) holder, position);
    }

    /**
     * Binds the record at position and checks whether it is the last row. With 10 items, only
     * position 9 triggers the render listener. The listener fires again whenever that row is
     * rebound, for example after notifyDataSetChanged. An empty list binds nothing, so it never
     * fires.
     */
    public void bindHolder(ActivityViewHolder vh, int position) {
        Intrinsics.checkNotNullParameter(vh, "holder");
        ActivitiesHistory data = items.get(position);
        Intrinsics.checkNotNullExpressionValue(data, "data[position]");
        vh.bind(data);

        if (position == items.size() - 1) {
            Function0 action = renderListener;
            if (action != null) {
                action.invoke();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("renderListener");
                throw null;
            }
        }
    }

    /**
     * Removes the first element equal to item and notifies the removal at its old index. It then
     * marks a range from that index as changed so later rows rebind. For example, with 5 items and
     * item at index 1, it calls notifyItemRemoved(1) and then notifyItemRangeChanged(1, 4).
     */
    public final void removeItem(ActivitiesHistory item) {
        List list = items;
        Intrinsics.checkNotNullParameter(list, "<this>");
        int index = list.indexOf(item);
        ArrayList arrayList = items;
        l7.f_2.b(arrayList);
        arrayList.remove(item);
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, items.size());
    }

    /**
     * Scans from the start and removes only the first record whose order id equals orderId.
     * Intrinsics.areEqual is null-safe, so a null orderId matches the first record with a null
     * order id. With no match, the list and the view stay unchanged and nothing is notified.
     */
    public final void removeByOrderId(Integer orderId) {
        int index = -1;
        Iterator it = items.iterator();
        int position = 0;
        while (it.hasNext()) {
            if (Intrinsics.areEqual(((ActivitiesHistory) it.next()).getOrderId(), orderId)) {
                index = position;
                break;
            }
            position++;
        }
        if (index != -1) {
            // Removes by index, not by object, so the notify calls below use the same position
            // that was removed.
            items.remove(index);
            notifyItemRemoved(index);
            notifyItemRangeChanged(index, items.size());
        }
    }

    public final void setItemClickListener(Function1<ActivitiesHistory, kotlin.Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        itemClickListener = listener;
    }

    public final void setRenderListener(Function0 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        renderListener = listener;
    }

    /**
     * Replaces all current records with data and redraws the whole list. An empty data clears the
     * list.
     */
    public final void load(List<ActivitiesHistory> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Holds the typed binding for one card; bind rewrites its views on each call, so a recycled
     * card must be fully reset.
     */
    public final class ActivityViewHolder extends RecyclerView.ViewHolder {
        private final ActivitiesHistoryItemBinding binding;

        public ActivityViewHolder(ActivitiesHistoryItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        /**
         * Fills one card in three steps: the service-type icon and colour, the status icons, then
         * the text views. Each step depends on the business type code.
         */
        public final void bind(ActivitiesHistory data) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Holders are recycled, so these views are hidden on every bind. Of them, only tvName
            // is shown again, and only for MKOrderCallInstant.
            binding.imageView18.setVisibility(View.GONE);
            binding.imvLocation.setVisibility(View.GONE);
            binding.imgNote.setVisibility(View.GONE);
            binding.imgStatus.setVisibility(View.GONE);
            binding.tvStatus.setVisibility(View.GONE);
            binding.tvName.setVisibility(View.GONE);

            // Picks the icon and text colour from the business type code. OrderRequestRetail and
            // HealthCareService share the same drawable and colour. A null or unmatched code
            // leaves imgServiceType and the colour as they already were.
            if (data.getBusinessTypeCode() != null) {
                String code = data.getBusinessTypeCode();
                switch (code) {
                    case "MKOrderCallInstant":
                        binding.imgServiceType.setImageResource(R.drawable.circle_instant_call_doctor);
                        binding.tvServiceType.setTextColor(Color.parseColor("#3497d3"));
                        break;
                    case "OrderRequestRetail":
                        binding.imgServiceType.setImageResource(R.drawable.circle_order_request_detail);
                        binding.tvServiceType.setTextColor(Color.parseColor("#b63e07"));
                        break;
                    case "MedicineDelivery":
                        binding.imgServiceType.setImageResource(R.drawable.circle_pharmacy);
                        binding.tvServiceType.setTextColor(Color.parseColor("#33ab28"));
                        break;
                    case "HealthCareService":
                        binding.imgServiceType.setImageResource(R.drawable.circle_order_request_detail);
                        binding.tvServiceType.setTextColor(Color.parseColor("#b63e07"));
                        break;
                    case "TakingSample":
                        binding.imgServiceType.setImageResource(R.drawable.circle_sample_taking);
                        binding.tvServiceType.setTextColor(Color.parseColor("#00a79e"));
                        break;
                    case "OrderRequestHomeCare":
                        binding.imgServiceType.setImageResource(R.drawable.circle_homecare);
                        binding.tvServiceType.setTextColor(Color.parseColor("#d88abc"));
                        break;
                    case "MKOrder":
                        binding.imgServiceType.setImageResource(R.drawable.circle_mk_order);
                        binding.tvServiceType.setTextColor(Color.parseColor("#f79828"));
                        break;
                }
            }

            // Default state before the status switch: the payment icon is visible and the second
            // status icon is hidden. Every case below clears both images before setting them
            // again.
            binding.imgStatusPayment.setVisibility(View.VISIBLE);
            binding.imgStatusBriveVel.setVisibility(View.GONE);
            String status = data.getOrderStatus();
            if (status != null) {
                // For MKOrderCallInstant, the payment icon is always hidden, and only statuses 6
                // and 5 show the second icon, as pending or finish. For other types, New, Waiting,
                // PaymentProcessing and the cancel statuses show a payment icon, while 6 and 5
                // hide both. For example, status 5 with MKOrderCallInstant shows ic_status_finish,
                // but status 5 with MedicineDelivery shows nothing.
                switch (status) {
                    case "New":
                        binding.imgStatusPayment.setImageDrawable(null);
                        binding.imgStatusBriveVel.setImageDrawable(null);
                        if (!Intrinsics.areEqual(data.getBusinessTypeCode(), "MKOrderCallInstant")) {
                            binding.imgStatusPayment.setImageResource(R.drawable.ic_payment_processing);
                            break;
                        } else {
                            binding.imgStatusPayment.setVisibility(View.GONE);
                            break;
                        }
                    case "Waiting":
                        binding.imgStatusPayment.setImageDrawable(null);
                        binding.imgStatusBriveVel.setImageDrawable(null);
                        if (!Intrinsics.areEqual(data.getBusinessTypeCode(), "MKOrderCallInstant")) {
                            binding.imgStatusBriveVel.setVisibility(View.GONE);
                            binding.imgStatusPayment.setImageResource(R.drawable.ic_payment_processing);
                            break;
                        } else {
                            binding.imgStatusPayment.setVisibility(View.GONE);
                            binding.imgStatusBriveVel.setVisibility(View.GONE);
                            break;
                        }
                    case "6":
                        binding.imgStatusPayment.setImageDrawable(null);
                        binding.imgStatusBriveVel.setImageDrawable(null);
                        if (!Intrinsics.areEqual(data.getBusinessTypeCode(), "MKOrderCallInstant")) {
                            binding.imgStatusPayment.setVisibility(View.GONE);
                            binding.imgStatusBriveVel.setVisibility(View.GONE);
                            break;
                        } else {
                            binding.imgStatusBriveVel.setImageResource(R.drawable.ic_status_pending);
                            binding.imgStatusPayment.setVisibility(View.GONE);
                            binding.imgStatusBriveVel.setVisibility(View.VISIBLE);
                            break;
                        }
                    case "PaymentProcessing":
                        binding.imgStatusPayment.setImageDrawable(null);
                        binding.imgStatusBriveVel.setImageDrawable(null);
                        if (!Intrinsics.areEqual(data.getBusinessTypeCode(), "MKOrderCallInstant")) {
                            binding.imgStatusBriveVel.setVisibility(View.GONE);
                            binding.imgStatusPayment.setImageResource(R.drawable.ic_payment_dollar_orange);
                            break;
                        } else {
                            binding.imgStatusPayment.setVisibility(View.GONE);
                            binding.imgStatusBriveVel.setVisibility(View.GONE);
                            break;
                        }
                    case "5":
                        binding.imgStatusPayment.setImageDrawable(null);
                        binding.imgStatusBriveVel.setImageDrawable(null);
                        if (!Intrinsics.areEqual(data.getBusinessTypeCode(), "MKOrderCallInstant")) {
                            binding.imgStatusPayment.setVisibility(View.GONE);
                            binding.imgStatusBriveVel.setVisibility(View.GONE);
                            break;
                        } else {
                            binding.imgStatusBriveVel.setImageResource(R.drawable.ic_status_finish);
                            binding.imgStatusPayment.setVisibility(View.GONE);
                            binding.imgStatusBriveVel.setVisibility(View.VISIBLE);
                            break;
                        }
                    // Both spellings of the cancelled status lead to the same icons.
                    case "Canceled":
                    case "Cancelled":
                        binding.imgStatusPayment.setImageDrawable(null);
                        binding.imgStatusBriveVel.setImageDrawable(null);
                        if (!Intrinsics.areEqual(data.getBusinessTypeCode(), "MKOrderCallInstant")) {
                            binding.imgStatusPayment.setImageResource(R.drawable.ic_status_canceled);
                            break;
                        } else {
                            binding.imgStatusPayment.setVisibility(View.GONE);
                            break;
                        }
                    // Any other status hides both icons, the same as a null status.
                    default:
                        binding.imgStatusPayment.setImageDrawable(null);
                        binding.imgStatusBriveVel.setImageDrawable(null);
                        binding.imgStatusPayment.setVisibility(View.GONE);
                        binding.imgStatusBriveVel.setVisibility(View.GONE);
                        break;
                }
            } else {
                binding.imgStatusPayment.setImageDrawable(null);
                binding.imgStatusBriveVel.setImageDrawable(null);
                binding.imgStatusPayment.setVisibility(View.GONE);
                binding.imgStatusBriveVel.setVisibility(View.GONE);
            }

            // The service type text is bold on every bind, and tvTime shows the status name.
            binding.tvServiceType.setText(data.getBusinessTypeName());
            binding.tvServiceType.setTypeface(null, Typeface.BOLD);
            binding.tvTime.setText(data.getStatusName());
            // Chooses one of three text layouts. A null business type code matches neither
            // MedicineDelivery nor MKOrderCallInstant, so it takes the middle branch, which shows
            // the product name and payment amount.
            if (Intrinsics.areEqual(data.getBusinessTypeCode(), "MedicineDelivery")) {
                // A MedicineDelivery record without a product name shows the detail-empty text in
                // tvNote and hides tvAddress.
                if (data.getProductName() == null) {
                    String detailEmpty = data.getDetailEmpty();
                    binding.tvNote.setText(detailEmpty);
                    binding.tvAddress.setVisibility(View.GONE);
                } else {
                    binding.tvAddress.setVisibility(View.VISIBLE);
                    binding.tvAddress.setText(data.getProductName());
                    binding.tvNote.setText(data.getPaymentAmountDisplay());
                    binding.tvAddress.setTypeface(null, Typeface.BOLD);
                }
            } else if (!Intrinsics.areEqual(data.getBusinessTypeCode(), "MKOrderCallInstant")) {
                binding.tvAddress.setVisibility(View.VISIBLE);
                binding.tvAddress.setText(data.getProductName());
                binding.tvNote.setText(data.getPaymentAmountDisplay());
                binding.tvAddress.setTypeface(null, Typeface.BOLD);
            } else {
                binding.tvName.setVisibility(View.VISIBLE);
                binding.tvName.setTypeface(null, Typeface.BOLD);
                TextView textView = binding.tvName;
                String name = data.getMedicalDomainName();
                if (name == null) {
                    // Falls back to a fixed resource string when the record has no medical domain
                    // name.
                    name = itemView.getContext().getString(R.string.txt_not_sure_specialist);
                }
                textView.setText(name);

                String desc = data.getDescription();
                // A description of only whitespace counts as empty, so a value such as "  " hides
                // tvAddress.
                boolean isDescriptionEmpty = desc == null || StringsKt.isBlank(desc);
                if (!isDescriptionEmpty) {
                    binding.tvAddress.setVisibility(View.VISIBLE);
                    binding.tvAddress.setText(data.getDescription());
                } else {
                    binding.tvAddress.setVisibility(View.GONE);
                }
                // Single-line ellipsized text in normal weight is applied to tvAddress only in
                // this branch.
                binding.tvAddress.setMaxLines(1);
                binding.tvAddress.setEllipsize(TextUtils.TruncateAt.END);
                binding.tvAddress.setTypeface(null, Typeface.NORMAL);
                binding.tvNote.setText(data.getPaymentAmountDisplay());
            }
        }
    }

}
