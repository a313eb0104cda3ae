/*
 * Shows one clinic's details in a tracked bottom sheet and reports booking and dismissal to a
 * Listener supplied by the host. The clinic travels as a Parcelable in the fragment arguments.
 * newInstance stores it, onCreateView builds the view binding by hand, and onViewCreated reads the
 * clinic back, fills the views in bindClinic and then wires the clicks in setEvent. Booking first
 * requires a login token, and the login screen opens instead when none is stored. The binding
 * exists only between onCreateView and onDestroyView, so every view access goes through getBinding
 * inside that window.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.adapter2.PhotoAdapter;
import app.enums.AppScreen;
import app.event.AppUtils;
import app.util.Intrinsics;
import kotlin.collections.CollectionsKt;
import binding.DialogBottomDetailClinicBinding;
import service.ServiceMajorAdapter;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.DetailClinic;
import vn.fenmelio.velsaren.view.login.LoginActivity;

public final class DetailClinicDialog extends TrackedBottomSheetFragment {

    /**
     * Single factory holder; the static newInstance delegates to it, so callers can use either
     * form.
     */
    public static final Companion Companion = new Companion();

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the sheet keeps
     * no views after they are destroyed.
     */
    private DialogBottomDetailClinicBinding binding;
    /**
     * Copied from the arguments in onViewCreated; it stays null when no clinic was passed, and
     * then no views are filled and no clicks are wired.
     */
    private DetailClinic clinic;
    /**
     * Held only by this instance; a sheet that the framework rebuilds through its no-argument
     * constructor has no listener until setListener is called again.
     */
    private Listener listener;


    public static DetailClinicDialog newInstance(DetailClinic clinic) {
        return Companion.newInstance(clinic);
    }

    /** Entry point of app.search.IndexedClickListener (case 19). */
    public static void dispatchCallClick(DetailClinicDialog dialog, DetailClinic clinic, View it) {
        callClinic(dialog, clinic, it);
    }

    /** Entries of DialogClickListener2 (0 book, 1 close). */
    public static void accessPrimaryClick(DetailClinicDialog dialog, View it) {
        // These static bridges let listener classes outside this class reach the private click
        // handlers.
        onBookClick(dialog, it);
    }

    public static void accessSecondaryClick(DetailClinicDialog dialog, View it) {
        onCloseClick(dialog, it);
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

        /**
         * ACTION_DIAL opens the dialer with the number prefilled and does not place the call; with
         * a null phone nothing happens.
         */
        private static void callClinic(DetailClinicDialog dialog, DetailClinic clinic, View it) {
            Context context = dialog.requireContext();

            String finalPhone = clinic.getPhone();
            if (finalPhone != null) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + finalPhone));
                context.startActivity(intent);
            }
        }

        /**
         * onActionClick fires only when booking passes the login check; onDismiss fires on every
         * dismissal of the sheet.
         */
        public interface Listener {
            void onActionClick(DetailClinic detailClinic);

            void onDismiss();
        }

        /**
         * Booking needs a stored token: without one the login screen is started and the listener
         * is not called.
         */
        private static void onBookClick(DetailClinicDialog dialog, View it) {
            Context context = dialog.requireContext();

            boolean tokenEmpty = AppUtils.isTokenEmpty();

            // finalToken serves only as a flag, null after login was started and an empty string
            // otherwise; its content is never read.
            String finalToken;
            if (tokenEmpty) {
                Intent loginIntent  = new Intent(context, LoginActivity.class);
                context.startActivity(loginIntent);
                finalToken = null;
            }
            else {
                finalToken = "";
            }

            boolean token = (finalToken != null);
            if (!token)
                return;  // 🔒 dừng luôn nếu token null

            // This is reached only on the path that notifies the listener, so a tap that leads to
            // login leaves the button as it was.
            Intrinsics.disableViewBriefly(it);

            Listener listener = dialog.listener;
            if (listener != null) {
                DetailClinic clinic = dialog.clinic;

                // On the button path clinic is non-null, because setEvent attaches this handler
                // only after a clinic was read from the arguments.
                Intrinsics.checkNotNullValue(clinic);

                listener.onActionClick(clinic);
            }
        }

        /**
         * Valid only while the view exists, from onCreateView until onDestroyView.
         */
        private final DialogBottomDetailClinicBinding getBinding() {
            DialogBottomDetailClinicBinding currentBinding = this.binding;
            Intrinsics.checkNotNullValue(currentBinding);
            return currentBinding;
        }

        private static void onCloseClick(DetailClinicDialog dialog, View it) {
            dialog.dismiss();
        }

        /**
         * Runs after bindClinic on each view creation. Nested scrolling is turned off on the photo
         * list so it does not take part in the parent's nested scrolling.
         */
        private final void setEvent() {
            DialogBottomDetailClinicBinding viewBinding =  this.getBinding();
            viewBinding.rvPhoto.setNestedScrollingEnabled(false);

            viewBinding.btnNext.setOnClickListener(v -> onBookClick(this, v) );


            viewBinding.btnCloseClinic.setOnClickListener(v -> onCloseClick(this, v));
        }

        /**
         * Fills every view from one clinic; null or empty fields lead to hidden views, empty text
         * or a disabled button rather than a failure.
         */
        private final void bindClinic(DetailClinic clinic) {
            DialogBottomDetailClinicBinding viewBinding =  this.getBinding();

            Boolean canBookAppointment = clinic.getCanBookAppointment();
            // Booking is enabled only when canBookAppointment is exactly true; a null value
            // disables the button.
            viewBinding.btnNext.setEnabled(canBookAppointment != null ? canBookAppointment.booleanValue() : false);
            List<String> urlImages = clinic.getUrlImages();
            // With a null or empty URL list the photo list gets no layout manager or adapter and
            // shows nothing.
            if (!(urlImages==null || urlImages.isEmpty())) {
                RecyclerView rvPhoto = viewBinding.rvPhoto;
                rvPhoto.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                rvPhoto.setLayoutManager(layoutManager);
                rvPhoto.setMotionEventSplittingEnabled(false);
                rvPhoto.setAdapter(new PhotoAdapter(clinic.getUrlImages(), 0, false));
            }

            String name = clinic.getName();
             viewBinding.tvClinicName.setText(name);
             viewBinding.tvClinicAddress.setText(clinic.getFullAddress());
             viewBinding.tvClinicNote.setText(clinic.getFacility());
             viewBinding.tvPhone.setText(clinic.getPhone());
             // The call icon reuses callClinic with the clinic captured here, so it dials the same
             // number shown in tvPhone.
             viewBinding.imvCall.setOnClickListener(v -> {
                callClinic(this, clinic, v);
            });

            String workingHour = null;
            List<String> workingHourByDayList = clinic.getWorkingHourByDay();
            if (workingHourByDayList != null) {
                // Puts each day's hours on its own line with no prefix, suffix or limit, so [Mon
                // 8-17, Tue 8-17] becomes two lines; a null list leaves the text null.
                workingHour = CollectionsKt.joinToString(workingHourByDayList,"\n", "", "", -1, "...", null);
            }
             viewBinding.tvClinicDate.setText(workingHour);
            TextView tvClinicNote = viewBinding.tvClinicNote;
            String facility = clinic.getFacility();
            // The note is hidden when the facility is null or empty, so both null and "" give
            // GONE.
            tvClinicNote.setVisibility(facility != null && facility.length() != 0 ? View.VISIBLE : View.GONE);
            // The badge is set only when isVerified is TRUE; passing null otherwise clears any end
            // drawable left from an earlier bind.
            Drawable icon = Intrinsics.safeEquals(clinic.isVerified(), Boolean.TRUE) ? ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_check_verifiy) : null;
            viewBinding.tvClinicName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);
            List<String> listServiceMajor = clinic.getListServiceMajor();
            boolean serviceEmpty = listServiceMajor==null || listServiceMajor.isEmpty();

            RecyclerView rvService = viewBinding.rvService;
            // A null or empty service list hides both the heading and the list.
            if (serviceEmpty) {
                viewBinding.tvService.setVisibility(View.GONE);
                rvService.setVisibility(View.GONE);
            } else {
                rvService.setHasFixedSize(true);
                rvService.setMotionEventSplittingEnabled(false);
                rvService.setLayoutManager(new LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false));

                List<String> services = clinic.getListServiceMajor();
                Context context = requireContext();
                rvService.setAdapter(new ServiceMajorAdapter(services, context));
            }
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * Stores the clinic under clinic_key, the same key that onViewCreated reads back.
             */
            public final DetailClinicDialog newInstance(DetailClinic clinic) {
                DetailClinicDialog dialog = new DetailClinicDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("clinic_key", clinic);
                dialog.setArguments(bundle);
                return dialog;
            }
        }

        /**
         * Builds the binding by hand. Required children are looked up one after another, and
         * missingId always holds the id under check, so the exception names the first view not
         * found. detailClinicPanel, panelButton and scrollView are only checked for presence and
         * are not kept in the binding.
         */
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.dialog_bottom_detail_clinic, container, false);
            int missingId = R.id.btnCloseClinic;
            MaterialCardView btnCloseClinic = ViewBindings.findChildViewById(rootView, R.id.btnCloseClinic);

            if(btnCloseClinic != null) {
                missingId = R.id.btnNext;
                MaterialButton btnNext = ViewBindings.findChildViewById(rootView, R.id.btnNext);
                if(btnNext != null) {
                    missingId = R.id.detailClinicPanel;
                    if (ViewBindings.findChildViewById(rootView, R.id.detailClinicPanel) != null) {
                        missingId = R.id.imvCall;
                        ImageView imvCall = ViewBindings.findChildViewById(rootView, R.id.imvCall);
                        if(imvCall != null) {
                            missingId = R.id.panelButton;
                            if(ViewBindings.findChildViewById(rootView, R.id.panelButton) != null) {
                                missingId = R.id.rvPhoto;
                                RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, R.id.rvPhoto);
                                if(rvPhoto != null) {
                                    missingId = R.id.rvService;
                                    RecyclerView rvService = ViewBindings.findChildViewById(rootView, R.id.rvService);
                                    if(rvService != null) {
                                        // scrollView is resolved from a different R class than the
                                        // other ids.
                                        missingId = vn.fenmelio.milatro.R.id.scrollView;
                                        if(ViewBindings.findChildViewById(rootView, vn.fenmelio.milatro.R.id.scrollView) != null) {
                                            missingId = R.id.tvClinicAddress;
                                            TextView tvClinicAddress = ViewBindings.findChildViewById(rootView, R.id.tvClinicAddress);
                                            if(tvClinicAddress != null) {
                                                missingId = R.id.tvClinicDate;
                                                TextView tvClinicDate = ViewBindings.findChildViewById(rootView, R.id.tvClinicDate);
                                                if(tvClinicDate != null) {
                                                    missingId = R.id.tvClinicName;
                                                    TextView tvClinicName = ViewBindings.findChildViewById(rootView, R.id.tvClinicName);
                                                    if(tvClinicName != null) {
                                                        missingId = R.id.tvClinicNote;
                                                        TextView tvClinicNote = ViewBindings.findChildViewById(rootView, R.id.tvClinicNote);
                                                        if(tvClinicNote != null) {
                                                            missingId = R.id.tvPhone;
                                                            TextView tvPhone = ViewBindings.findChildViewById(rootView, R.id.tvPhone);
                                                            if(tvPhone != null) {
                                                                missingId = R.id.tvService;
                                                                TextView tvService = ViewBindings.findChildViewById(rootView, R.id.tvService);
                                                                if(tvService != null) {
                                                                    // The cast requires the layout's top element to be a
                                                                    // ConstraintLayout.
                                                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                                                    this.binding = new DialogBottomDetailClinicBinding(root, btnCloseClinic, btnNext, imvCall, rvPhoto, rvService, tvClinicAddress, tvClinicDate, tvClinicName, tvClinicNote, tvPhone, tvService);
                                                                    return root;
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

            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }

    /**
     * After this, getBinding must not be called until the next onCreateView.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Tells the listener about every dismissal, whether it comes from the close button or any
     * other route.
     */
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Listener listener = this.listener;
        if (listener != null) {
            listener.onDismiss();
        }

    }

    /**
     * Reads the clinic back from the arguments; bindClinic runs before setEvent, and both are
     * skipped when no clinic was passed.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        DetailClinic argumentClinic;
        if (arguments != null) {
            argumentClinic = (DetailClinic) arguments.getParcelable("clinic_key");
        } else {
            argumentClinic = null;
        }
        this.clinic = argumentClinic;
        if (argumentClinic != null) {
            bindClinic(argumentClinic);
            setEvent();
        }

    }

    /**
     * Gives the tracking base class the identifier of this screen.
     */
    @Override
    public AppScreen trackingAction() {
        return AppScreen.DETAIL_CLINIC;
    }
}
