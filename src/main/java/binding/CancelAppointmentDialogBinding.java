/*
 * Inflates the cancel-appointment dialog layout and exposes its buttons, rating controls,
 * containers and text fields as typed fields. bind looks up every required child in turn. It
 * either constructs the binding or throws a NullPointerException carrying the resource name of the
 * first missing view. The constructor fills the second set of fields (root, btnBack, layoutMap and
 * the rest) from the same arguments as the first set, so each pair of names refers to one view
 * object. btnRating, imvMore and ratingBar have only one name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import vn.fenmelio.velsaren.ai.R;

public final class CancelAppointmentDialogBinding implements ViewBinding {
    /**
     * rootView is the dialog's top LinearLayout and is what getRoot() returns; root holds the same
     * reference.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnExit;

    @NonNull
    public final MaterialButton btnExitDialog;

    @NonNull
    public final MaterialButton btnRating;

    @NonNull
    public final CardView cardViewMap;

    @NonNull
    public final LinearLayout containerAddress;

    @NonNull
    public final LinearLayout containerName;

    @NonNull
    public final LinearLayout containerTime;

    @NonNull
    public final ImageView imvMore;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final LinearLayout panelFunction;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final FrameLayout ratingContainer;

    @NonNull
    public final TextView tvClinicAddress;

    @NonNull
    public final TextView tvClinicDate;

    @NonNull
    public final TextView tvClinicName;

    @NonNull
    public final TextView tvClinicNote;

    @NonNull
    public final TextView tvStatusCode;

    @NonNull
    public final TextView tvUser;

    // The appointment detail screen's names for the views above (same objects).
    public final LinearLayout root;
    public final MaterialButton btnBack;
    public final MaterialButton btnDismiss;
    public final CardView layoutMap;
    public final LinearLayout layoutAddress;
    public final LinearLayout layoutCustomer;
    public final LinearLayout layoutTime;
    public final LinearLayout layoutStatus;
    public final LinearLayout layoutActions;
    public final FrameLayout layoutRating;
    public final TextView tvAddress;
    public final TextView tvTime;
    public final TextView tvClinic;
    public final TextView tvNote;
    public final TextView tvStatus;
    public final TextView tvCustomerName;

    /**
     * The constructor does no null checks; it only copies its nineteen arguments. Because every
     * field is final, a view added to this binding must get its primary field, and any alias it
     * should have, assigned here; neither can be set later.
     */
    public CancelAppointmentDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnExit,
            @NonNull MaterialButton btnExitDialog, @NonNull MaterialButton btnRating, @NonNull CardView cardViewMap,
            @NonNull LinearLayout containerAddress, @NonNull LinearLayout containerName,
            @NonNull LinearLayout containerTime, @NonNull ImageView imvMore, @NonNull LinearLayout llStatus,
            @NonNull LinearLayout panelFunction, @NonNull RatingBar ratingBar, @NonNull FrameLayout ratingContainer,
            @NonNull TextView tvClinicAddress, @NonNull TextView tvClinicDate, @NonNull TextView tvClinicName,
            @NonNull TextView tvClinicNote, @NonNull TextView tvStatusCode, @NonNull TextView tvUser) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnExitDialog = btnExitDialog;
        this.btnRating = btnRating;
        this.cardViewMap = cardViewMap;
        this.containerAddress = containerAddress;
        this.containerName = containerName;
        this.containerTime = containerTime;
        this.imvMore = imvMore;
        this.llStatus = llStatus;
        this.panelFunction = panelFunction;
        this.ratingBar = ratingBar;
        this.ratingContainer = ratingContainer;
        this.tvClinicAddress = tvClinicAddress;
        this.tvClinicDate = tvClinicDate;
        this.tvClinicName = tvClinicName;
        this.tvClinicNote = tvClinicNote;
        this.tvStatusCode = tvStatusCode;
        this.tvUser = tvUser;
        // Each alias is assigned from the same parameter as its primary field. For example,
        // btnBack and btnExit are one MaterialButton, so a listener set through either name is set
        // on the same button.
        this.root = rootView;
        this.btnBack = btnExit;
        this.btnDismiss = btnExitDialog;
        this.layoutMap = cardViewMap;
        this.layoutAddress = containerAddress;
        this.layoutCustomer = containerName;
        this.layoutTime = containerTime;
        this.layoutStatus = llStatus;
        this.layoutActions = panelFunction;
        this.layoutRating = ratingContainer;
        this.tvAddress = tvClinicAddress;
        this.tvTime = tvClinicDate;
        this.tvClinic = tvClinicName;
        this.tvNote = tvClinicNote;
        this.tvStatus = tvStatusCode;
        this.tvCustomerName = tvUser;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same LinearLayout that the root alias field holds.
        return rootView;
    }

    @NonNull
    public static CancelAppointmentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Inflated with attachToRoot set to false, so the returned root has no parent yet.
        // Whatever shows the dialog decides where getRoot() goes, and parent may be null as the
        // annotation allows.
        View view = inflater.inflate(R.layout.dialog_cancel_appointment, parent, false);
        return bind(view);
    }

    @NonNull
    private static CancelAppointmentDialogBinding bind(@NonNull View rootView) {
        int id;
        // Walks the required IDs in a fixed order, assigning id before each findChildViewById. A
        // null result breaks out of the block with id still naming that view, and the lines after
        // the block turn it into the exception message. If btnExit and tvUser were both absent,
        // only btnExit's resource name would be reported, because the first failure ends the
        // search.
        missingId: {
            id = R.id.btnExit;
            MaterialButton btnExit = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnExit);
            if (btnExit == null) {
                break missingId;
            }
            id = R.id.btnExitDialog;
            MaterialButton btnExitDialog = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnExitDialog);
            if (btnExitDialog == null) {
                break missingId;
            }
            id = R.id.btnRating;
            MaterialButton btnRating = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnRating);
            if (btnRating == null) {
                break missingId;
            }
            id = R.id.cardViewMap;
            CardView cardViewMap = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardViewMap);
            if (cardViewMap == null) {
                break missingId;
            }
            id = R.id.containerAddress;
            LinearLayout containerAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.containerAddress);
            if (containerAddress == null) {
                break missingId;
            }
            id = R.id.containerName;
            LinearLayout containerName = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.containerName);
            if (containerName == null) {
                break missingId;
            }
            id = R.id.containerTime;
            LinearLayout containerTime = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.containerTime);
            if (containerTime == null) {
                break missingId;
            }
            // bind succeeds only if imageView10, imageView11, imageView8 and imageView9 all exist.
            // The constructed binding keeps no reference to any of these four image views.
            id = R.id.imageView10;
            ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView10);
            if (imageView10 == null) {
                break missingId;
            }
            id = R.id.imageView11;
            ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView11);
            if (imageView11 == null) {
                break missingId;
            }
            id = R.id.imageView8;
            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView8);
            if (imageView8 == null) {
                break missingId;
            }
            id = R.id.imageView9;
            ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView9);
            if (imageView9 == null) {
                break missingId;
            }

            // imvContainer likewise must exist for bind to return, but it is not passed to the
            // constructor.
            id = R.id.imvContainer;
            FrameLayout imvContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.imvContainer);
            if (imvContainer == null) {
                break missingId;
            }

            id = R.id.imvMore;
            ImageView imvMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imvMore);
            if (imvMore == null) {
                break missingId;
            }
            id = R.id.llStatus;
            LinearLayout llStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llStatus);
            if (llStatus == null) {
                break missingId;
            }
            id = R.id.panelFunction;
            LinearLayout panelFunction = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panelFunction);
            if (panelFunction == null) {
                break missingId;
            }
            // The lookup order here decides which ID is named when several views are missing at
            // once; reordering these blocks changes the reported ID.
            id = R.id.ratingBar;
            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.ratingBar);
            if (ratingBar == null) {
                break missingId;
            }
            id = R.id.ratingContainer;
            FrameLayout ratingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ratingContainer);
            if (ratingContainer == null) {
                break missingId;
            }
            id = R.id.tvClinicAddress;
            TextView tvClinicAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvClinicAddress);
            if (tvClinicAddress == null) {
                break missingId;
            }
            id = R.id.tvClinicDate;
            TextView tvClinicDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvClinicDate);
            if (tvClinicDate == null) {
                break missingId;
            }
            id = R.id.tvClinicName;
            TextView tvClinicName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvClinicName);
            if (tvClinicName == null) {
                break missingId;
            }
            id = R.id.tvClinicNote;
            TextView tvClinicNote = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvClinicNote);
            if (tvClinicNote == null) {
                break missingId;
            }
            id = R.id.tvStatusCode;
            TextView tvStatusCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStatusCode);
            if (tvStatusCode == null) {
                break missingId;
            }
            id = R.id.tvUser;
            TextView tvUser = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUser);
            if (tvUser == null) {
                break missingId;
            }

            // The root is cast to LinearLayout rather than looked up, so a layout with another top
            // view type throws ClassCastException here instead of the missing-view exception. The
            // nineteen arguments must stay in the constructor's parameter order, since several
            // share a type and would compile if swapped.
            return new CancelAppointmentDialogBinding((LinearLayout) rootView, btnExit, btnExitDialog, btnRating,
                    cardViewMap, containerAddress, containerName, containerTime, imvMore, llStatus, panelFunction,
                    ratingBar, ratingContainer, tvClinicAddress, tvClinicDate, tvClinicName, tvClinicNote, tvStatusCode,
                    tvUser);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry string for the message, and runs only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
