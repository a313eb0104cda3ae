/*
 * Shows a list of activity history entries in a RecyclerView, each row being a card built from the
 * item_tab_history_activities layout. setData copies the entries into the adapter's own list.
 * onCreateViewHolder inflates a row, checks that every required child view exists, wraps the views
 * in a binding and attaches three ActivityClickListener instances. onBindViewHolder hands the
 * entry at that position to ActivityViewHolder.bind, which sets icons, texts and visibilities from
 * the entry's type code, order status and rating. Clicks come back through the static handlers,
 * which look the entry up by the holder's current position and pass it to the listener set for
 * that kind of click.
 */
package app.history.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import databinding.ItemTabHistoryActivitiesBinding;

import app.adapter2.Helpers;
import androidx.viewbinding.ViewBindings;
import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.history.history_vaccination.model.ActivitiesHistory;

public final class ActivityHistoryAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own backing list, indexed directly by RecyclerView positions. Entries may be
     * null: the click handlers then do nothing, and bind checks for null at each step.
     */
    private final ArrayList<ActivitiesHistory> activities = new ArrayList<>();
    private Context context;
    /**
     * Each callback receives the clicked ActivitiesHistory. Each stays null until its setter runs,
     * and a click that reaches a null callback throws Kotlin's uninitialized-property exception,
     * so all three must be set before the list can be tapped.
     */
    private Function1 itemClickListener;
    private Function1 reorderListener;
    private Function1 ratingListener;

    /**
     * Handles a tap on the whole card. The position is read at click time, not at bind time, so
     * the entry passed on is the one at that position in the current list.
     */
    public static final void onItemClick(app.history.ui.ActivityHistoryAdapter adapter, app.history.ui.ActivityHistoryAdapter.ActivityViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ViewHelpers.disableBriefly(view);
        // A holder with no position (-1) is ignored.
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
        // A null entry at that position ends the click silently. A present entry with no listener
        // set throws, naming onClickItem in the message.
        final ActivitiesHistory item = adapter.activities.get(holder.getAbsoluteAdapterPosition());
        if (item != null) {
            final Function1 function = adapter.itemClickListener;
            if (function != null) {
                function.invoke(item);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("onClickItem");
                throw null;
            }
        }
    }

    /**
     * Same position and null checks as onItemClick, but the entry goes to the reorder listener.
     */
    public static final void onReorderClick(app.history.ui.ActivityHistoryAdapter adapter, app.history.ui.ActivityHistoryAdapter.ActivityViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ViewHelpers.disableBriefly(view);
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
        final ActivitiesHistory item = adapter.activities.get(holder.getAbsoluteAdapterPosition());
        if (item != null) {
            final Function1 function = adapter.reorderListener;
            if (function != null) {
                function.invoke(item);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("onClickReOrder");
                throw null;
            }
        }
    }

    /**
     * Passes the entry on only when its canRating flag is exactly TRUE and it has no rating yet; a
     * null flag counts as false. Example: canRating TRUE with rating 4.5 does nothing, while
     * canRating TRUE with rating null or 0.0 calls the rating listener.
     */
    public static final void onRatingClick(app.history.ui.ActivityHistoryAdapter adapter, app.history.ui.ActivityHistoryAdapter.ActivityViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        ViewHelpers.disableBriefly(view);
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
        final ActivitiesHistory activitiesHistory = adapter.activities.get(holder.getAbsoluteAdapterPosition());
        final boolean e = activitiesHistory != null && Intrinsics.areEqual(activitiesHistory.getCanRating(), Boolean.TRUE);
        // The zero test is equality on the boxed Float, so only null or exactly 0.0 counts as
        // unrated here.
        if (e && (activitiesHistory.getRating() == null || Intrinsics.areEqual(activitiesHistory.getRating(), 0.0f))) {
            final ActivitiesHistory activitiesHistory2 = adapter.activities.get(holder.getAbsoluteAdapterPosition());
            if (activitiesHistory2 != null) {
                final Function1 function2 = adapter.ratingListener;
                if (function2 != null) {
                    function2.invoke(activitiesHistory2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onClickRatting");
                    throw null;
                }
            }
        }
    }

    /**
     * Each setter replaces any earlier listener. Passing null fails the parameter check at once.
     */
    public final void setOnItemClickListener(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "listener");
        this.itemClickListener = function1;
    }

    public final void setOnRatingListener(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "listener");
        this.ratingListener = function1;
    }

    public final void setOnReorderListener(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "listener");
        this.reorderListener = function1;
    }

    /**
     * Copies the element references into the adapter's list, so later changes to the caller's list
     * are not seen until setData runs again. notifyDataSetChanged then rebinds every visible row.
     */
    public final void setData(ArrayList<ActivitiesHistory> arrayList, Context context) {
        Intrinsics.checkNotNullParameter(arrayList, "data");
        Intrinsics.checkNotNullParameter(context, "context");
        // The list is cleared before adding, so calling setData twice with the same three entries
        // leaves three rows, not six.
        this.activities.clear();
        this.activities.addAll(arrayList);
        this.context = context;
        this.notifyDataSetChanged();
    }

    /**
     * Called from onBindViewHolder. n must be a valid index into activities, or ArrayList.get
     * throws IndexOutOfBoundsException.
     */
    public void bindItem(ActivityViewHolder activityViewHolder, int n) {
        Intrinsics.checkNotNullParameter(activityViewHolder, "holder");
        activityViewHolder.bind(this.activities.get(n));
    }


    @Override
    public app.history.ui.ActivityHistoryAdapter.ActivityViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        final View view = Helpers.inflateLayout(parent, "parent", R.layout.item_tab_history_activities, parent, false);
        // Looks up every child of the item layout; the last id tried is reported if one is missing.
        int missingId;
        // Any failed lookup breaks straight to the throw after the block. The holder is built, and
        // its listeners attached, only when every lookup inside the block has succeeded.
        bindViews: {
            missingId = R.id.btn_reorder;
            final MaterialButton btnReorder = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_reorder);
            if (btnReorder == null) break bindViews;
            missingId = R.id.containerName;
            // containerName, linearLayout13, tvStatusPayment, tvViewDetail and view2 are only
            // checked for presence; they are not passed to the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.containerName) == null) break bindViews;
            missingId = R.id.containerStatus;
            final LinearLayout containerStatus = (LinearLayout) ViewBindings.findChildViewById(view, R.id.containerStatus);
            if (containerStatus == null) break bindViews;
            missingId = R.id.description_instant_call;
            final TextView descriptionBriveVel = (TextView) ViewBindings.findChildViewById(view, R.id.description_instant_call);
            if (descriptionBriveVel == null) break bindViews;
            missingId = R.id.divider1;
            final View divider1 = ViewBindings.findChildViewById(view, R.id.divider1);
            if (divider1 == null) break bindViews;
            missingId = R.id.extraIconViewDetail;
            final ImageView extraIconViewDetail = (ImageView) ViewBindings.findChildViewById(view, R.id.extraIconViewDetail);
            if (extraIconViewDetail == null) break bindViews;
            missingId = R.id.imgServiceType;
            final ImageView imgServiceType = (ImageView) ViewBindings.findChildViewById(view, R.id.imgServiceType);
            if (imgServiceType == null) break bindViews;
            missingId = R.id.imgStatusBriveVelHistory;
            final ImageView imgStatusBriveVelHistory = (ImageView) ViewBindings.findChildViewById(view, R.id.imgStatusBriveVelHistory);
            if (imgStatusBriveVelHistory == null) break bindViews;
            missingId = R.id.imgStatusPayment;
            final ImageView imgStatusPayment = (ImageView) ViewBindings.findChildViewById(view, R.id.imgStatusPayment);
            if (imgStatusPayment == null) break bindViews;
            missingId = R.id.linearLayout13;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout13) == null) break bindViews;
            missingId = R.id.rating_bar;
            final RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, R.id.rating_bar);
            if (ratingBar == null) break bindViews;
            missingId = R.id.rating_bar_no_rating;
            final RatingBar ratingBarNoRating = (RatingBar) ViewBindings.findChildViewById(view, R.id.rating_bar_no_rating);
            if (ratingBarNoRating == null) break bindViews;
            missingId = R.id.rating_container;
            final LinearLayout ratingContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rating_container);
            if (ratingContainer == null) break bindViews;
            missingId = R.id.rvNotYetRating;
            final LinearLayout rvNotYetRating = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rvNotYetRating);
            if (rvNotYetRating == null) break bindViews;
            missingId = R.id.tvPrice;
            final TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
            if (tvPrice == null) break bindViews;
            missingId = R.id.tvServiceType;
            final TextView tvServiceType = (TextView) ViewBindings.findChildViewById(view, R.id.tvServiceType);
            if (tvServiceType == null) break bindViews;
            missingId = R.id.tvStatusBriveVel;
            final LinearLayout tvStatusBriveVel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tvStatusBriveVel);
            if (tvStatusBriveVel == null) break bindViews;
            missingId = R.id.tvStatusPayment;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.tvStatusPayment) == null) break bindViews;
            missingId = R.id.tvTimeTab;
            final TextView tvTimeTab = (TextView) ViewBindings.findChildViewById(view, R.id.tvTimeTab);
            if (tvTimeTab == null) break bindViews;
            missingId = R.id.tvTimeTabBriveVelHistory;
            final TextView tvTimeTabBriveVelHistory = (TextView) ViewBindings.findChildViewById(view, R.id.tvTimeTabBriveVelHistory);
            if (tvTimeTabBriveVelHistory == null) break bindViews;
            missingId = R.id.tvTitleProduct;
            final TextView tvTitleProduct = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitleProduct);
            if (tvTitleProduct == null) break bindViews;
            missingId = R.id.tvViewDetail;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.tvViewDetail) == null) break bindViews;
            missingId = R.id.txt_rating;
            final TextView txtRating = (TextView) ViewBindings.findChildViewById(view, R.id.txt_rating);
            if (txtRating == null) break bindViews;
            missingId = R.id.view2;
            if (ViewBindings.findChildViewById(view, R.id.view2) == null) break bindViews;
            missingId = R.id.view3;
            final View view3 = ViewBindings.findChildViewById(view, R.id.view3);
            if (view3 == null) break bindViews;

            // The inflated root must be a CardView, or this cast throws ClassCastException.
            final CardView root = (CardView) view;
            // Arguments bind by position. Many share a type (TextView, LinearLayout, ImageView,
            // RatingBar), so swapping two still compiles but connects the wrong views.
            final ItemTabHistoryActivitiesBinding inflate = new ItemTabHistoryActivitiesBinding(root, btnReorder, containerStatus,
                    descriptionBriveVel, divider1, extraIconViewDetail, imgServiceType, imgStatusBriveVelHistory,
                    imgStatusPayment, ratingBar, ratingBarNoRating, ratingContainer, rvNotYetRating,
                    tvPrice, tvServiceType, tvStatusBriveVel, tvTimeTab, tvTimeTabBriveVelHistory,
                    tvTitleProduct, txtRating, view3);
            final ActivityViewHolder activityViewHolder = new ActivityViewHolder(inflate);
            // One holder gets three listeners that share it: 0 on the card, 1 on the reorder
            // button and 2 on the rating container. A tap on the clickable button or container is
            // handled by that child, not by the card.
            final app.history.ui.ActivityClickListener activityClickListener = new ActivityClickListener(this, activityViewHolder, 0 );
            root.setOnClickListener(activityClickListener);
            final app.history.ui.ActivityClickListener activityClickListener2 = new ActivityClickListener(this, activityViewHolder,  1);
            btnReorder.setOnClickListener(activityClickListener2);
            final app.history.ui.ActivityClickListener activityClickListener3 = new ActivityClickListener(this, activityViewHolder, 2);
            ratingContainer.setOnClickListener(activityClickListener3);
            return activityViewHolder;
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public int getItemCount() {
        // The count follows the adapter's copied list, not the list given to setData.
        return activities.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position makes every row its own view type. Holders are pooled by type, so
        // a holder is reused only for the same position, and onCreateViewHolder, with its full
        // view lookup, runs for each new position shown.
        return  i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns ActivityViewHolder.
        bindItem((app.history.ui.ActivityHistoryAdapter.ActivityViewHolder) viewHolder, i);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. binding holds
     * the child views that were checked when the row was created.
     */
    public final class ActivityViewHolder extends RecyclerView.ViewHolder {
        private final ItemTabHistoryActivitiesBinding binding;

        public ActivityViewHolder(ItemTabHistoryActivitiesBinding itemTabHistoryActivitiesBinding) {
            super(itemTabHistoryActivitiesBinding.root);
            Intrinsics.checkNotNullParameter(itemTabHistoryActivitiesBinding, "binding");
            this.binding = itemTabHistoryActivitiesBinding;
        }

        /**
         * Shows either the "no rating yet" box or the rating bar; a null rating counts as not yet
         * rated.
         */
        private final void updateRating(ActivitiesHistory activitiesHistory) {
            // Example: rating 3.5 takes the else branch and the bar shows 3.5. A rating of null, 0
            // or -1 shows the not-yet box with a one-star bar and the no-rating text, and hides
            // the main bar.
            final Float currentRating = (activitiesHistory != null && activitiesHistory.getRating() != null) ? activitiesHistory.getRating() : Float.valueOf(0.0f);
            Intrinsics.checkNotNull(currentRating);
            if (currentRating <= 0.0f) {
                binding.rvNotYetRating.setVisibility(View.VISIBLE);
                // The small bar in the not-yet box is limited to a single star whatever the layout
                // declares.
                binding.ratingBarNoRating.setNumStars(1);
                binding.txtRating.setText(itemView.getContext().getString(R.string.txt_no_rating_yet));
                binding.ratingBar.setVisibility(View.GONE);
            } else {
                binding.rvNotYetRating.setVisibility(View.GONE);
                binding.ratingBar.setVisibility(View.VISIBLE);
                final RatingBar rating_bar = binding.ratingBar;
                // Reads the rating again with a 0 fallback. In this branch that gives the same
                // positive value as currentRating.
                float rating = 0.0f;
                if (activitiesHistory != null) {
                    final Float value = activitiesHistory.getRating();
                    if (value != null) {
                        rating = value;
                    }
                }
                rating_bar.setRating(rating);
            }
        }

        /**
         * Later steps can overwrite visibilities set by earlier ones, so the order matters: view3
         * by type, then the type icon, status icons, rating, general texts, the type-specific
         * layout, and last the detail icon derived from containerStatus.
         */
        public final void bind(ActivitiesHistory activitiesHistory) {
            // Intrinsics.areEqual accepts null, so a null entry or null type code simply yields
            // false.
            final boolean b = Intrinsics.areEqual((activitiesHistory != null) ? activitiesHistory.getBusinessTypeCode() : null, "MKOrderCallInstant");
            final View view3 = binding.view3;
            // For an instant call, view3 shows only with a positive rating. Example: rating 0 with
            // status Pending leaves view3 gone because Pending is a known status, while an
            // unrecognised status makes it visible again further down.
            if (b) {
                final Float instantRating = activitiesHistory.getRating();
                if ((instantRating != null ? instantRating : 0.0f) <= 0.0f) {
                    view3.setVisibility(View.GONE);
                } else {
                    view3.setVisibility(View.VISIBLE);
                }
            } else {
                binding.btnReorder.setVisibility(View.VISIBLE);
                view3.setVisibility(View.VISIBLE);
            }
            final String typeCode = (activitiesHistory != null) ? activitiesHistory.getBusinessTypeCode() : null;
            if (typeCode != null) {
                // Each case parses its color from a hex string on every bind. HealthCareService
                // uses the same icon and color as OrderRequestRetail. An unmatched or null code
                // leaves the icon and color from this holder's previous bind.
                switch (typeCode) {
                    case "Appointment": {
                        binding.imgServiceType.setImageResource(R.drawable.circle_appointment);
                        binding.tvServiceType.setTextColor(Color.parseColor("#3370bc"));
                        break;
                    }
                    case "TakingSample": {
                        binding.imgServiceType.setImageResource(R.drawable.circle_sample_taking);
                        binding.tvServiceType.setTextColor(Color.parseColor("#00a79e"));
                        break;
                    }
                    case "OrderRequestRetail": {
                        binding.imgServiceType.setImageResource(R.drawable.circle_order_request_detail);
                        binding.tvServiceType.setTextColor(Color.parseColor("#b63e07"));
                        break;
                    }
                    case "OrderRequestHomeCare": {
                        binding.imgServiceType.setImageResource(R.drawable.circle_homecare);
                        binding.tvServiceType.setTextColor(Color.parseColor("#d88abc"));
                        break;
                    }
                    case "MKOrder": {
                        binding.imgServiceType.setImageResource(R.drawable.circle_mk_order);
                        binding.tvServiceType.setTextColor(Color.parseColor("#f79828"));
                        break;
                    }
                    case "MedicineDelivery": {
                        binding.imgServiceType.setImageResource(R.drawable.circle_pharmacy);
                        binding.tvServiceType.setTextColor(Color.parseColor("#33ab28"));
                        break;
                    }
                    case "HealthCareService": {
                        binding.imgServiceType.setImageResource(R.drawable.circle_order_request_detail);
                        binding.tvServiceType.setTextColor(Color.parseColor("#b63e07"));
                        break;
                    }
                    case "MKOrderCallInstant": {
                        binding.imgServiceType.setImageResource(R.drawable.circle_instant_call_doctor);
                        binding.tvServiceType.setTextColor(Color.parseColor("#3497d3"));
                        break;
                    }
                    default:
                        break;
                }
            }
            String orderStatus = null;
            if (activitiesHistory != null) {
                orderStatus = activitiesHistory.getOrderStatus();
            }
            // Unknown or missing statuses show the reorder button and the status icon.
            boolean knownStatus = false;
            // knownStatus starts true for any non-null status, and only the default case turns it
            // back off.
            if (orderStatus != null) {
                knownStatus = true;
                // The cancelled and finished cases set backgrounds, while Pending, New and
                // PaymentProcessing set the image of imgStatusPayment. Background and image are
                // separate properties, so setting one leaves the other as it was.
                switch (orderStatus) {
                    case "Cancelled":
                    case "Canceled": {
                        binding.imgStatusBriveVelHistory.setBackgroundResource(R.drawable.ic_status_canceled);
                        binding.imgStatusPayment.setBackgroundResource(R.drawable.ic_status_canceled);
                        break;
                    }
                    // Status "2" is the only status that hides the reorder button and view3.
                    // Because it counts as known, the fallback below keeps them hidden, but the
                    // instant-call branch later sets the button again from
                    // getCanReorderCallInstants.
                    case "2": {
                        binding.imgStatusBriveVelHistory.setBackgroundResource(R.drawable.ic_status_canceled);
                        binding.btnReorder.setVisibility(View.GONE);
                        binding.view3.setVisibility(View.GONE);
                        break;
                    }
                    case "Finished": {
                        binding.imgStatusBriveVelHistory.setBackgroundResource(R.drawable.ic_status_finish);
                        binding.imgStatusPayment.setBackgroundResource(R.drawable.ic_status_finish);
                        binding.view3.setVisibility(View.VISIBLE);
                        break;
                    }
                    // The numeric codes "2" and "3" change only the history icon, not
                    // imgStatusPayment.
                    case "3": {
                        binding.imgStatusBriveVelHistory.setBackgroundResource(R.drawable.ic_status_finish);
                        binding.view3.setVisibility(View.VISIBLE);
                        break;
                    }
                    case "Pending": {
                        binding.imgStatusPayment.setImageResource(R.drawable.ic_status_pending);
                        break;
                    }
                    case "New": {
                        binding.imgStatusPayment.setImageResource(R.drawable.ic_payment_processing);
                        break;
                    }
                    case "PaymentProcessing": {
                        binding.imgStatusPayment.setImageResource(R.drawable.ic_payment_dollar_orange);
                        break;
                    }
                    default:
                        knownStatus = false;
                        break;
                }
            }
            if (!knownStatus) {
                binding.btnReorder.setVisibility(View.VISIBLE);
                binding.view3.setVisibility(View.VISIBLE);
            }
            // Rating views are touched only for a non-null entry. The container is hidden only
            // when canRating is exactly FALSE and the rating is at most 0. A null canRating with
            // rating 0, or FALSE with rating 4, both reach the last branch and show it.
            if (activitiesHistory != null) {
                final Float ratingValue = activitiesHistory.getRating();
                float rating = 0.0f;
                if (ratingValue != null) {
                    rating = ratingValue;
                }
                final ActivitiesHistory activitiesHistory2 = activitiesHistory;
                final boolean b2 = Intrinsics.areEqual(activitiesHistory2.getCanRating(), Boolean.TRUE);
                if (b2 && rating <= 0.0f) {
                    binding.ratingContainer.setVisibility(View.VISIBLE);
                }

                else if (Intrinsics.areEqual(activitiesHistory2.getCanRating(), Boolean.FALSE) && rating <= 0.0f) {
                    binding.ratingContainer.setVisibility(8);
                } else {
                    binding.ratingContainer.setVisibility(View.VISIBLE);
                }
                // A null rating is shown by updateRating as not yet rated.
                updateRating(activitiesHistory);
            }
            // setTypeface style 1 is Typeface.BOLD. The title, price and status texts set here may
            // be replaced by the type-specific branches below.
            binding.tvServiceType.setText((activitiesHistory != null) ? activitiesHistory.getBusinessTypeName() : null);
            binding.tvServiceType.setTypeface(null, 1);
            binding.tvTimeTab.setText((activitiesHistory != null) ? activitiesHistory.getStatusName() : null);
            binding.tvPrice.setText((activitiesHistory != null) ? activitiesHistory.getPaymentAmountDisplay() : null);
            String businessTypeCode;
            if (activitiesHistory == null) {
                businessTypeCode = null;
            } else {
                businessTypeCode = activitiesHistory.getBusinessTypeCode();
            }
            // A missing type code is shown like the product order types.
            boolean showProduct = businessTypeCode == null;
            // Each branch here, or the showProduct block after it, sets containerStatus, which
            // decides the detail icon at the end.
            if (businessTypeCode != null) {
                switch (businessTypeCode) {
                    // getBusinessTypeCode returned non-null, so activitiesHistory is non-null in
                    // this branch, and direct calls such as getCanReorderCallInstants cannot meet
                    // a null entry.
                    case "MKOrderCallInstant": {
                        String medicalDomainName = (activitiesHistory == null) ? null : activitiesHistory.getMedicalDomainName();
                        // A missing specialty name falls back to a localized string resource.
                        if (medicalDomainName == null) {
                            medicalDomainName = itemView.getContext().getString(R.string.txt_not_sure_specialist);
                        }
                        binding.tvTitleProduct.setText(medicalDomainName);
                        binding.descriptionBriveVel.setVisibility(View.VISIBLE);
                        final String description = (activitiesHistory == null) ? null : activitiesHistory.getDescription();
                        boolean b3;
                        // A null, empty or whitespace-only description hides the line. Any other
                        // description shows on one line and is cut with an ellipsis.
                        if (description != null && !StringsKt.isBlank(description)) {
                            b3 = false;
                        } else {
                            b3 = true;
                        }
                        if (b3) {
                            binding.descriptionBriveVel.setVisibility(View.GONE);
                        } else {
                            binding.descriptionBriveVel.setText( (activitiesHistory == null) ? null : activitiesHistory.getDescription());
                            binding.descriptionBriveVel.setVisibility(View.VISIBLE);
                        }
                        binding.descriptionBriveVel.setMaxLines(1);
                        binding.descriptionBriveVel.setEllipsize(TextUtils.TruncateAt.END);
                        binding.tvPrice.setText( (activitiesHistory == null) ? null : activitiesHistory.getPaymentAmountDisplay());
                        // setPadding takes pixels. The bottom padding is 50 here and 10 in the
                        // MedicineDelivery empty case.
                        binding.tvPrice.setPadding(0, 0, 0, 50);
                        binding.containerStatus.setVisibility(View.GONE);
                        binding.tvStatusBriveVel.setVisibility(View.VISIBLE);
                        binding.tvTimeTabBriveVelHistory.setText( (activitiesHistory == null) ? null : activitiesHistory.getStatusName());
                        binding.divider1.setVisibility(View.GONE);
                        // This sets the reorder button for instant calls last, overriding what the
                        // status steps chose.
                        final boolean e2 = activitiesHistory.getCanReorderCallInstants();
                        final MaterialButton btnReorder = binding.btnReorder;
                        if (e2) btnReorder.setVisibility(View.VISIBLE);
                        else {
                            btnReorder.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case "OrderRequestRetail":
                    case "TakingSample":
                    case "OrderRequestHomeCare":
                    case "MKOrder":
                    case "HealthCareService": {
                        // These product types get their layout from the showProduct block after
                        // the switch.
                        showProduct = true;
                        break;
                    }
                    case "Appointment": {
                        final String productName = (activitiesHistory == null) ? null : activitiesHistory.getProductName();
                        // A missing product name shows as an empty title, not null.
                        binding.tvTitleProduct.setText(productName != null ? productName : "");
                        binding.descriptionBriveVel.setVisibility(View.VISIBLE);
                        binding.descriptionBriveVel.setText( (activitiesHistory == null) ? null : activitiesHistory.getDescription());
                        binding.descriptionBriveVel.setMaxLines(1);
                        binding.descriptionBriveVel.setEllipsize(TextUtils.TruncateAt.END);
                        // Appointments hide the price line entirely.
                        binding.tvPrice.setVisibility(View.GONE);
                        binding.containerStatus.setVisibility(View.GONE);
                        binding.tvStatusBriveVel.setVisibility(View.VISIBLE);
                        binding.tvTimeTabBriveVelHistory.setText( (activitiesHistory == null) ? null : activitiesHistory.getStatusName());
                        binding.divider1.setVisibility(View.GONE);
                        break;
                    }
                    case "MedicineDelivery": {
                        // With no product name, the title is hidden and the price line shows
                        // getDetailEmpty instead of the amount, with smaller bottom padding.
                        if (activitiesHistory.getProductName() == null) {
                            binding.tvTitleProduct.setVisibility(View.GONE);
                            binding.tvPrice.setText( activitiesHistory.getDetailEmpty());
                            binding.tvPrice.setPadding(0, 0, 0, 10);
                        } else {
                            binding.tvTitleProduct.setText( activitiesHistory.getProductName());
                            binding.tvPrice.setText( activitiesHistory.getPaymentAmountDisplay());
                        }
                        // MedicineDelivery fills the second status row but does not set its
                        // visibility here.
                        binding.tvTimeTabBriveVelHistory.setText( activitiesHistory.getStatusName());
                        binding.containerStatus.setVisibility(View.GONE);
                        binding.divider1.setVisibility(View.GONE);
                        break;
                    }
                    // An unrecognised code is the only path that shows containerStatus, which in
                    // turn hides the detail icon.
                    default: {
                        binding.containerStatus.setVisibility(View.VISIBLE);
                        binding.tvStatusBriveVel.setVisibility(View.GONE);
                        binding.descriptionBriveVel.setVisibility(View.GONE);
                        binding.tvTitleProduct.setText( (activitiesHistory == null) ? null : activitiesHistory.getProductName());
                        binding.tvPrice.setText( (activitiesHistory == null) ? null : activitiesHistory.getPaymentAmountDisplay());
                        break;
                    }
                }
            }
            // Also reached for a null entry or a null code. There the title falls back to "" and
            // the status text to null.
            if (showProduct) {
                final String productName = (activitiesHistory == null) ? null : activitiesHistory.getProductName();
                binding.tvTitleProduct.setText(productName != null ? productName : "");
                binding.descriptionBriveVel.setVisibility(View.GONE);
                binding.tvPrice.setVisibility(View.VISIBLE);
                binding.containerStatus.setVisibility(View.GONE);
                binding.tvStatusBriveVel.setVisibility(View.VISIBLE);
                binding.tvTimeTabBriveVelHistory.setText( (activitiesHistory == null) ? null : activitiesHistory.getStatusName());
                binding.divider1.setVisibility(View.GONE);
            }
            // The detail icon is the inverse of containerStatus. Every known type and a missing
            // code leave containerStatus gone, so the icon shows; only an unrecognised code hides
            // it.
            final View extraIconViewDetail = binding.extraIconViewDetail;
            Intrinsics.checkNotNullExpressionValue(extraIconViewDetail, "binding.extraIconViewDetail");
            final LinearLayout containerStatus = binding.containerStatus;
            Intrinsics.checkNotNullExpressionValue(containerStatus, "binding.containerStatus");
            final boolean b3 = containerStatus.getVisibility() == View.VISIBLE;
            if (!b3) {

                extraIconViewDetail.setVisibility(View.VISIBLE);
            } else {
                extraIconViewDetail.setVisibility(View.GONE);
            }
        }
    }
}
