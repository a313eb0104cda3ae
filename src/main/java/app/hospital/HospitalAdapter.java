/*
 * Renders a list of clinics in a RecyclerView. Position 0 always uses the add-hospital layout, and
 * every later position uses the booking layout. onCreateViewHolder inflates the layout for the
 * view type, checks each required child view, and builds a binding and holder, throwing if any
 * child is absent. onBindViewHolder fills the logo and name only for booking rows, then gives
 * every row a click handler carrying its position and clinic. The clinic at index 0 is therefore
 * never shown as a bookable hospital.
 */
package app.hospital;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import wh.ClickAction;

import androidx.viewbinding.ViewBindings;

import listener.OnItemClickListener;

import binding.AddHospitalBinding;
import binding.BookingHospitalBinding;

import java.util.List;

import app.util.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

import unnamed.LayoutInflaterUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.DetailClinic;

public final class HospitalAdapter extends RecyclerView.Adapter {
    /**
     * May be null; item clicks are then ignored.
     */
    private final OnItemClickListener listener;
    private final Context context;
    /**
     * Held by reference, not copied. Item count and binding read it directly, so outside changes
     * need an adapter notify call.
     */
    private final List<DetailClinic> clinics;

    public HospitalAdapter(List<DetailClinic> data, Context context, OnItemClickListener listener) {
        super();
        this.clinics = data;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Calls the listener with the position and clinic it was given, and only when a listener was
     * supplied.
     */
    private static final void handleItemClick(HospitalAdapter adapter, int position, DetailClinic item, View view) {
        OnItemClickListener itemClickListener = adapter.listener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, item);
        }

    }

    public static final class BookingHospitalHolder extends RecyclerView.ViewHolder {
        private final ImageView logoView;
        private final AppCompatTextView nameView;

        public final ImageView getLogoView() {
            return this.logoView;
        }

        public final AppCompatTextView getNameView() {
            return this.nameView;
        }

        public BookingHospitalHolder(BookingHospitalBinding binding) {
            super(binding.root);
            ImageView logo = binding.imvLogo;
            this.logoView = logo;
            AppCompatTextView name = binding.tvName;
            this.nameView = name;
        }
    }

    public static final class AddHospitalHolder extends RecyclerView.ViewHolder {
        private final ImageView logoView;
        private final AppCompatTextView nameView;

        public AddHospitalHolder(AddHospitalBinding binding) {
            super(binding.root);
            ImageView logo = binding.imvLogo;
            this.logoView = logo;
            AppCompatTextView name = binding.tvName;
            this.nameView = name;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailClinic clinic = this.clinics.get(position);
        // Only booking rows are filled. The add row at position 0 keeps its layout's static
        // content, yet its clinic is still handed to the click handler.
        if (holder instanceof BookingHospitalHolder) {
            BookingHospitalHolder bookingHolder = (BookingHospitalHolder)holder;
            String logoUrl = clinic.getLogoUrl();
            boolean isClinic;
            // Clinic type PK picks the clinic placeholder. Any other type, including null, gets
            // the default hospital drawable, because areEqual compares null safely.
            if (Intrinsics.areEqual(clinic.getClinicType(), "PK")) {
                isClinic = true;
            } else {
                isClinic = false;
            }

            ViewHelpers.loadImage(bookingHolder.getLogoView(), logoUrl, isClinic ? R.drawable.clinic_2 : R.drawable.ic_health_bv_default);
            bookingHolder.getNameView().setText(clinic.getShortName());
        }

        // A new ClickAction is made on every bind, capturing the position and clinic of this bind.
        holder.itemView.setOnClickListener(new ClickAction(this, position, clinic, 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // id of the first required child view that is missing from the inflated layout
        int missingId = R.id.tvName;
        View view;
        ImageView logoView;
        // The add layout needs imvLogo, panel and tvName; the booking layout needs only imvLogo
        // and tvName. Checks run in that order, and the first missing id is kept. For example, a
        // booking layout that lacks tvName leaves missingId at its initial tvName value.
        if (viewType == R.layout.item_hospital_add) {
            view = LayoutInflaterUtils.inflate(parent, R.layout.item_hospital_add, parent, false);
            logoView = (ImageView)ViewBindings.findChildViewById(view, R.id.imvLogo);
            if (logoView == null) {
                missingId = R.id.imvLogo;
            } else if ((RelativeLayout)ViewBindings.findChildViewById(view, R.id.panel) == null) {
                missingId = R.id.panel;
            } else {
                AppCompatTextView nameView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tvName);
                if (nameView != null) {
                    AddHospitalBinding binding = new AddHospitalBinding((RelativeLayout)view, logoView, nameView);
                    return new AddHospitalHolder(binding);
                }
            }
        } else {
            view = LayoutInflaterUtils.inflate(parent, R.layout.item_hospital_booking, parent, false);
            logoView = (ImageView)ViewBindings.findChildViewById(view, R.id.imvLogo);
            if (logoView != null) {
                AppCompatTextView nameView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tvName);
                if (nameView != null) {
                    BookingHospitalBinding binding = new BookingHospitalBinding((RelativeLayout)view, logoView, nameView);
                    return new BookingHospitalHolder(binding);
                }
            } else {
                missingId = R.id.imvLogo;
            }
        }

        // Reached only when a child view was missing. The exception names that view's full
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static void dispatchItemClick(HospitalAdapter adapter, int position, DetailClinic clinic, View view) {
        handleItemClick(adapter, position, clinic, view);
    }

    @Override
    public int getItemCount() {
        return this.clinics.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The layout id doubles as the view type, so onCreateViewHolder compares viewType against
        // it directly.
        if (position == 0) {
            viewType = R.layout.item_hospital_add;
        } else {
            viewType = R.layout.item_hospital_booking;
        }

        return viewType;
    }
}
