/*
 * Shows a read-only summary of a marketplace booking: patient name, date and time, note and
 * address. The text is copied from an activity-scoped booking view model into the views in
 * onResume. onViewCreated observes two LiveData sources that only update the bookingType and
 * homeAddress fields, so their changes appear on screen only at the next onResume. Every view
 * access goes through getBinding, which is valid only between onCreateView and onDestroyView.
 */
package vn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.click.BaseFragment;

import app.address.AddressViewModel;

import binding.BookingConfirmationBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.model.doctor.Patient;
import vn.fenmelio.velsaren.view.market_place.detail.model.ItemAddressClinic;
import vn.fenmelio.velsaren.view.market_place.detail.model.MkClinic;

public final class BookingConfirmationFragment extends BaseFragment {
    private AddressViewModel addressViewModel;
    private MarketPlaceBookingViewModel bookingViewModel;
    private BookingConfirmationBinding binding;
    /**
     * Set by the selected-item observer and read by onResume to choose how the address row is
     * filled; the initial empty string matches none of the three cases.
     */
    private String bookingType = "";
    /**
     * Full address of the latest pending customer address, or an empty string when that address
     * has none; shown only when bookingType is "AtHome".
     */
    private String homeAddress = "";

    /**
     * Binds the four required TextViews by hand and returns the LinearLayout root. If a view is
     * missing, it throws an exception naming the first missing ID.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_market_booking_confirmation, viewGroup, false);
        // id always holds the view being looked up, so the exception below names the first view
        // not found. For example, if tvName is absent, id is R.id.tvName when the loop of checks
        // stops.
        int id = R.id.tvAddress;
        TextView tvAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddress);
        if (tvAddress != null) {
            id = R.id.tvDateTime;
            TextView tvDateTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvDateTime);
            if (tvDateTime != null) {
                id = R.id.tvName;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                if (tvName != null) {
                    id = R.id.tvPaymentMethod;
                    TextView tvPaymentMethod = (TextView) ViewBindings.findChildViewById(view, R.id.tvPaymentMethod);
                    if (tvPaymentMethod != null) {
                        // The inflated root must itself be a LinearLayout, since it is cast
                        // directly and becomes binding.root.
                        this.binding = new BookingConfirmationBinding((LinearLayout) view, tvAddress, tvDateTime, tvName, tvPaymentMethod);
                        LinearLayout root = getBinding().root;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment from holding destroyed views; any getBinding
        // call after this point throws.
        this.binding = null;
    }

    /**
     * Refills every text view from the current view model values each time the fragment resumes. A
     * missing view model or LiveData yields null, never an exception, except in the note branch
     * below.
     */
    @Override
    public void onResume() {
        String str;
        LiveData patient;
        LiveData selectedDate;
        LiveData selectedTime;
        LiveData note;
        super.onResume();
        TextView textView = getBinding().tvName;
        MarketPlaceBookingViewModel marketPlaceBookingViewModel = this.bookingViewModel;
        String str2 = null;
        if (marketPlaceBookingViewModel == null || (patient = marketPlaceBookingViewModel.getPatient()) == null) {
            str = null;
        } else {
            Patient patient2 = (Patient) patient.getValue();
            str = patient2 != null ? patient2.getName() : null;
        }
        textView.setText(str);
        TextView textView2 = getBinding().tvDateTime;
        StringBuilder sb2 = new StringBuilder();
        MarketPlaceBookingViewModel marketPlaceBookingViewModel2 = this.bookingViewModel;
        String dateText;
        if (marketPlaceBookingViewModel2 == null || (selectedDate = marketPlaceBookingViewModel2.getSelectedDate()) == null) {
            dateText = null;
        } else {
            dateText = (String) selectedDate.getValue();
        }
        // Date and time are joined with a bullet. StringBuilder appends a null String as the text
        // "null", so with no view model the row reads "null • null".
        StringBuilder sb3 = sb2.append(dateText).append(" \u2022 ");
        MarketPlaceBookingViewModel marketPlaceBookingViewModel3 = this.bookingViewModel;
        String timeText;
        if (marketPlaceBookingViewModel3 == null || (selectedTime = marketPlaceBookingViewModel3.getSelectedTime()) == null) {
            timeText = null;
        } else {
            timeText = (String) selectedTime.getValue();
        }
        textView2.setText(sb3.append(timeText).toString());
        MarketPlaceBookingViewModel marketPlaceBookingViewModel4 = this.bookingViewModel;
        String noteText;
        if (marketPlaceBookingViewModel4 == null || (note = marketPlaceBookingViewModel4.getNote()) == null) {
            noteText = null;
        } else {
            noteText = (String) note.getValue();
        }
        // The note goes into tvPaymentMethod only when it is non-null and non-empty; otherwise
        // that view is set to GONE. Nothing here sets it visible again, so it stays hidden on
        // later resumes.
        if (noteText != null) {
            MarketPlaceBookingViewModel marketPlaceBookingViewModel5 = this.bookingViewModel;
            String noteText2;
            if (marketPlaceBookingViewModel5 == null || (note = marketPlaceBookingViewModel5.getNote()) == null) {
                noteText2 = null;
            } else {
                noteText2 = (String) note.getValue();
            }
            Intrinsics.checkNotNull(noteText2);
            if (noteText2.length() > 0) {
                TextView textView3 = getBinding().tvPaymentMethod;
                MarketPlaceBookingViewModel marketPlaceBookingViewModel6 = this.bookingViewModel;
                LiveData note2;
                if (marketPlaceBookingViewModel6 != null) {
                    note2 = marketPlaceBookingViewModel6.getNote();
                } else {
                    note2 = null;
                }
                Intrinsics.checkNotNull(note2);
                textView3.setText((CharSequence) note2.getValue());
            } else {
                getBinding().tvPaymentMethod.setVisibility(View.GONE);
            }
        } else {
            getBinding().tvPaymentMethod.setVisibility(View.GONE);
        }
        // Switching on the string's hashCode first, then confirming with equals, picks one of
        // three cases: "AtHome" shows homeAddress, "AtSupplierApartment" shows the clinic's full
        // address, and "Online" hides the row. Any other value, including the initial empty
        // string, leaves the row unchanged.
        String apartment = bookingType;
        int hashCode = apartment.hashCode();
        if (hashCode != -1928355213) {
            if (hashCode != -462271821) {
                if (hashCode == 1970278354 && apartment.equals("AtHome")) {
                    getBinding().tvAddress.setText(this.homeAddress);
                }
            } else if (apartment.equals("AtSupplierApartment")) {
                TextView textView4 = getBinding().tvAddress;
                MarketPlaceBookingViewModel marketPlaceBookingViewModel7 = this.bookingViewModel;
                if (marketPlaceBookingViewModel7 != null) {
                    LiveData clinic = marketPlaceBookingViewModel7.getClinic();
                    if (clinic != null) {
                        ItemAddressClinic itemAddressClinic = (ItemAddressClinic) clinic.getValue();
                        if (itemAddressClinic != null) {
                            MkClinic mkClinic = itemAddressClinic.getMkClinic();
                            if (mkClinic != null) {
                                str2 = mkClinic.getFullAddress();
                            }
                        }
                    }
                }
                textView4.setText(str2);
            }
        } else if (apartment.equals("Online")) {
            // Like the note row, the address row is never made visible again once hidden here.
            getBinding().tvAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Gets the view models from the activity, so state written by other screens of the same
     * activity is read here. It then registers two observers tied to the view lifecycle, so they
     * stop with the view.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        this.bookingViewModel = (MarketPlaceBookingViewModel) new ViewModelProvider(requireActivity).get(MarketPlaceBookingViewModel.class);
        LiveData selectedItem = this.bookingViewModel.getSelectedItem();
        if (selectedItem != null) {
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            // The selected item must be a non-null String; checkNotNullExpressionValue throws on
            // null before the field is assigned.
            final class OnBookingTypeChanged extends Lambda implements Function1 {
                public OnBookingTypeChanged() {
                    super(1);
                }

                public final void handle(String str) {
                    BookingConfirmationFragment bookingConfirmationFragment = BookingConfirmationFragment.this;
                    Intrinsics.checkNotNullExpressionValue(str, "it");
                    bookingConfirmationFragment.bookingType = str;
                }

                @Override
                public Object invoke(Object obj) {
                    handle((String) obj);
                    return Unit.INSTANCE;
                }
            }
            // BookingObserver adapts this function to a LiveData Observer, calling it with each
            // emitted value.
            selectedItem.observe(viewLifecycleOwner, new BookingObserver(new OnBookingTypeChanged()));
        }
        FragmentActivity requireActivity2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
        this.addressViewModel = (AddressViewModel) new ViewModelProvider(requireActivity2).get(AddressViewModel.class);
        LiveData pendingAddress = this.addressViewModel.getPendingAddress();
        if (pendingAddress != null) {
            LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
            // Each pending address is written back into the booking view model's address LiveData.
            // Its full address is cached for the "AtHome" case, with null stored as an empty
            // string.
            final class OnAddressChanged extends Lambda implements Function1 {
                public final void handle(CustomerAddress customerAddress) {
                    MutableLiveData address;
                    MarketPlaceBookingViewModel currentBookingViewModel = BookingConfirmationFragment.this.bookingViewModel;
                    if (currentBookingViewModel != null) {
                        address = currentBookingViewModel.getAddress();
                    } else {
                        address = null;
                    }
                    if (address != null) {
                        // setValue must run on the main thread, which holds here because LiveData
                        // delivers observer callbacks there.
                        address.setValue(customerAddress);
                    }
                    BookingConfirmationFragment bookingConfirmationFragment = BookingConfirmationFragment.this;
                    String fullAddress = customerAddress.getFullAddress();
                    if (fullAddress == null) {
                        fullAddress = "";
                    }
                    bookingConfirmationFragment.homeAddress = fullAddress;
                }

                public OnAddressChanged() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    handle((CustomerAddress) obj);
                    return Unit.INSTANCE;
                }
            }
            pendingAddress.observe(viewLifecycleOwner2, new BookingObserver(new OnAddressChanged()));
        }
    }


    /**
     * Throws a NullPointerException when called outside the view's lifetime, for example after
     * onDestroyView.
     */
    private final BookingConfirmationBinding getBinding() {
        BookingConfirmationBinding bookingConfirmationBinding = this.binding;
        Intrinsics.checkNotNull(bookingConfirmationBinding);
        return bookingConfirmationBinding;
    }
}
