/*
 * Shows a confirmation summary of one order. It inflates the layout and binds seven text views,
 * then reads an activity-scoped ServiceOrderViewModel. Observers on payment method, address, time
 * slot and prepare result fill the texts as values arrive, and a prepare load for the selected
 * service id is started last. The detail link goes through ClickRouter selector 2 to open
 * DetailIndicationsActivity with the customer name and a copy of the suggestion groups. The
 * binding must exist, so onCreateView must have succeeded, before onViewCreated registers the
 * observers.
 */
package app.velsaren.listeners;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import app.ui.click.BaseFragment;

import binding.SingleAssignConfirmBinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;
import vn.fenmelio.velsaren.view.chi_dinh_le.detail.DetailIndicationsActivity;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.Customer;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.PrepareSingleMcType;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SuggestionGroup;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlot;

public final class SingleAssignConfirmFragment extends BaseFragment {
    private ServiceOrderViewModel viewModel;
    /**
     * Set in onCreateView and cleared in onDestroy; reading it outside that window through
     * getBinding throws.
     */
    private SingleAssignConfirmBinding _binding;

    private SingleAssignConfirmBinding getBinding() {
        SingleAssignConfirmBinding result = _binding;
        // Throws NullPointerException when the binding is not set, instead of returning null to
        // callers.
        Intrinsics.checkNotNull(result);
        return result;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_single_assign_confirm, container, false);
        // Id of the first child view that could not be found
        int missingId = R.id.tvAddress;
        // Each lookup first moves missingId to the view it is about to search for, so when a
        // lookup fails the exception names exactly that view.
        TextView tvAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddress);
        if (tvAddress != null) {
            missingId = R.id.tvGender;
            TextView tvGender = (TextView) ViewBindings.findChildViewById(view, R.id.tvGender);
            if (tvGender != null) {
                missingId = R.id.tvName;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                if (tvName != null) {
                    missingId = R.id.tvPaymentMethod;
                    TextView tvPaymentMethod = (TextView) ViewBindings.findChildViewById(view, R.id.tvPaymentMethod);
                    if (tvPaymentMethod != null) {
                        missingId = R.id.tvPhoneNumber;
                        TextView tvPhoneNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tvPhoneNumber);
                        if (tvPhoneNumber != null) {
                            missingId = R.id.tvTimeSlot;
                            TextView tvTimeSlot = (TextView) ViewBindings.findChildViewById(view, R.id.tvTimeSlot);
                            if (tvTimeSlot != null) {
                                missingId = R.id.tvViewDetail;
                                TextView tvViewDetail = (TextView) ViewBindings.findChildViewById(view, R.id.tvViewDetail);
                                if (tvViewDetail != null) {
                                    // The root is cast to NestedScrollView, so the layout's root
                                    // must be that type for this cast to pass.
                                    _binding = new SingleAssignConfirmBinding((NestedScrollView) view, tvAddress, tvGender,
                                            tvName, tvPaymentMethod, tvPhoneNumber, tvTimeSlot, tvViewDetail);
                                    return getBinding().rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name, so the error message names the view rather
        // than a number.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        _binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered before the click listener is set; both need the binding from
        // onCreateView.
        addObserver();
        getBinding().tvViewDetail.setOnClickListener(new ClickRouter(2, this));
    }

    private void addObserver() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Scoped to the host activity, so this fragment shares the same instance, and its
        // selections, with anything else that gets the model from that activity.
        viewModel = (ServiceOrderViewModel) new ViewModelProvider(activity).get(ServiceOrderViewModel.class);

        LiveData selectedPayment = viewModel.getSelectedPaymentMethod();
        if (selectedPayment != null) {
            // Tied to the view lifecycle owner, so updates stop once the fragment's view is
            // destroyed; a null method clears the text.
            selectedPayment.observe(getViewLifecycleOwner(), new FunctionObserver(o -> {
                PaymentMethod method = (PaymentMethod) o;
                getBinding().tvPaymentMethod.setText(method != null ? method.getName() : null);
                return Unit.INSTANCE;
            }));
        }

        ServiceOrderViewModel serviceOrderViewModel = this.viewModel;
        if (serviceOrderViewModel != null) {
            LiveData selectedAddress = serviceOrderViewModel.getSelectedAddress();
            if (selectedAddress != null) {
                selectedAddress.observe(getViewLifecycleOwner(), new FunctionObserver(o -> {
                    CustomerAddress address = (CustomerAddress) o;
                    getBinding().tvAddress.setText(address.getFullAddress());
                    return Unit.INSTANCE;
                }));
            }
        }

        ServiceOrderViewModel serviceOrderViewModel2 = this.viewModel;
        if (serviceOrderViewModel2 != null) {
            LiveData selectedTimeSlotLive = serviceOrderViewModel2.getSelectedTimeSlot();
            if (selectedTimeSlotLive != null) {
                // Reformats the date only when the time slot changes; a change to the selected
                // date alone does not redraw this text.
                selectedTimeSlotLive.observe(getViewLifecycleOwner(), new FunctionObserver(o -> {
                    TimeSlot selectedTimeSlot = (TimeSlot) o;
                    String.valueOf(selectedTimeSlot);
                    ServiceOrderViewModel serviceOrderViewModel3 = getViewModel(this);
                    LiveData selectedDate = serviceOrderViewModel3 != null ? serviceOrderViewModel3.getSelectedDate() : null;
                    String str = selectedDate != null ? (String) selectedDate.getValue() : null;
                    // Nothing is written while the selected date is null or empty, so the text
                    // keeps its previous value.
                    if (str != null && str.length() != 0) {
                        ServiceOrderViewModel serviceOrderViewModel4 = getViewModel(this);
                        LiveData selectedDate2 = serviceOrderViewModel4 != null ? serviceOrderViewModel4.getSelectedDate() : null;
                        String str2 = selectedDate2 != null ? (String) selectedDate2.getValue() : null;
                        String formattedDate = "";
                        if (str2 != null && str2.length() != 0) {
                            try {
                                // Parses the stored yyyy-MM-dd text and renders it as dd-MM-yyyy,
                                // so only the order of day, month and year changes.
                                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                formattedDate = DateFormat.format("dd-MM-yyyy", parser.parse(str2)).toString();
                            } catch (Exception e) {
                                // Any parse failure leaves the date part blank, yet the label and
                                // time slot are still shown.
                                formattedDate = "";
                            }
                        }

                        // The result reads as a fixed label, the reformatted date, a bullet
                        // separator and the slot's display text.
                        getBinding().tvTimeSlot.setText(new StringBuilder("Thời gian ")
                                .append(formattedDate)
                                .append(" • ")
                                .append(selectedTimeSlot != null ? selectedTimeSlot.getDisplay() : null)
                                .toString());
                    }
                    return Unit.INSTANCE;
                }));
            }
        }

        ServiceOrderViewModel serviceOrderViewModel3 = this.viewModel;
        if (serviceOrderViewModel3 != null) {
            LiveData prepareResultLive = serviceOrderViewModel3.getPrepareResult();
            if (prepareResultLive != null) {
                prepareResultLive.observe(getViewLifecycleOwner(), new FunctionObserver(o -> {
                    PrepareSingleMcType result = (PrepareSingleMcType) o;
                    getBinding().tvName.setText(result.getCustomer() != null ? result.getCustomer().getName() : null);
                    SingleAssignConfirmBinding binding = getBinding();
                    // A missing date of birth turns into an empty string, so the line ends with
                    // the separator rather than a value.
                    binding.tvGender.setText(new StringBuilder()
                            .append(result.getCustomer() != null ? result.getCustomer().getGenderName() : null)
                            .append(" • ")
                            .append(result.getCustomer() != null && result.getCustomer().getDobDisplay() != null
                                    ? result.getCustomer().getDobDisplay() : "")
                            .toString());
                    getBinding().tvPhoneNumber.setText(result.getCustomer() != null ? result.getCustomer().getPhoneDisplay() : null);
                    return Unit.INSTANCE;
                }));
            }
        }

        ServiceOrderViewModel serviceOrderViewModel4 = this.viewModel;
        if (serviceOrderViewModel4 != null) {
            LiveData selectedServiceId = serviceOrderViewModel4.getSelectedServiceId();
            // Runs after every observer is registered, so the prepare result it loads reaches the
            // observer above; a missing service id is passed on as null.
            serviceOrderViewModel4.loadPrepareSingleMcType(selectedServiceId != null ? (Integer) selectedServiceId.getValue() : null);
        }
    }

    /**
     * Static entry point that ClickRouter calls for selector 2.
     */
    public static void onViewDetailClick(SingleAssignConfirmFragment fragment, View view) {
        showIndicationsDetail(fragment, view);
    }

    private static void showIndicationsDetail(SingleAssignConfirmFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DetailIndicationsActivity.Navigator navigator = DetailIndicationsActivity.navigator;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ServiceOrderViewModel serviceOrderViewModel = fragment.viewModel;
        String name = null;
        LiveData prepareResult = serviceOrderViewModel != null ? serviceOrderViewModel.getPrepareResult() : null;
        PrepareSingleMcType s = prepareResult != null ? (PrepareSingleMcType) prepareResult.getValue() : null;
        if (s != null) {
            Customer customer = s.getCustomer();
            if (customer != null) {
                name = customer.getName();
            }
        }

        // A missing prepare result or customer gives an empty order name rather than null.
        String orderName = name != null ? name : "";
        ArrayList<SuggestionGroup> sampling = new ArrayList<>();
        ServiceOrderViewModel serviceOrderViewModel2 = fragment.viewModel;
        LiveData requestState = serviceOrderViewModel2 != null ? serviceOrderViewModel2.getRequestState() : null;
        List<SuggestionGroup> samplingRv = requestState != null ? (List<SuggestionGroup>) requestState.getValue() : null;
        // Throws NullPointerException if the request state holds no list yet, so the click only
        // works after that data has loaded.
        Intrinsics.checkNotNull(samplingRv);
        // Copies the groups into a new ArrayList before handing them to the navigator.
        sampling.addAll(samplingRv);
        navigator.start(requireContext, orderName, sampling, true);
    }

    /**
     * Static accessor that lets the time-slot observer read the view model field.
     */
    public static final ServiceOrderViewModel getViewModel(SingleAssignConfirmFragment s) {
        return s.viewModel;
    }

    /**
     * Goes through getBinding, so it throws when no view binding is set.
     */
    public static final SingleAssignConfirmBinding bindingOf(SingleAssignConfirmFragment s) {
        return s.getBinding();
    }
}
