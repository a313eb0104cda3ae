/*
 * Final booking page showing a read-only summary of service name, address, date and time, and
 * payment method. It shares ServiceConfirmationViewModel with its parent fragment, so it displays
 * whatever the earlier steps stored there. The values are read on every resume rather than once,
 * so choices changed on other pages appear when the user returns. The view binding lives from
 * onCreateView to onDestroyView and is cleared afterwards.
 */
package app.booking;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import l6.ParcelHelper;

import binding.ServiceConfirmationBinding;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.model.Service;
import vn.fenmelio.velsaren.model.TimeSlot;
import vn.fenmelio.velsaren.payment.model.PaymentMethod;

public final class ServiceConfirmationFragment extends Fragment {

    private ServiceConfirmationViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the ViewModel to the parent lets the sibling booking pages and this page share
        // one instance; requireParentFragment throws if this fragment isn't nested.
        Fragment fragment = requireParentFragment();
        viewModel = new ViewModelProvider(fragment).get(ServiceConfirmationViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = getLayoutInflater().inflate(
                R.layout.fragment_servicebooking_confirmation,
        container,
        false
        );
        // missingId is moved forward before each lookup, so the exception below names the first
        // required view that is absent.
        int missingId = R.id.tvAddress;
        TextView tvAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tvAddress);
        if (tvAddress != null) {
            missingId = R.id.tvDateTime;
            TextView tvDateTime = (TextView) ViewBindings.findChildViewById(view, R.id.tvDateTime);
            if (tvDateTime != null) {
                missingId = R.id.tvName;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                if (tvName != null) {
                    missingId = R.id.tvPaymentMethod;
                    TextView tvPaymentMethod = (TextView) ViewBindings.findChildViewById(view, R.id.tvPaymentMethod);
                    if (tvPaymentMethod != null) {
                        // The layout root is cast to LinearLayout and must stay that type.
                        LinearLayout root = (LinearLayout) view;
                        binding = new ServiceConfirmationBinding(root, tvAddress, tvDateTime, tvName, tvPaymentMethod);
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    private ServiceConfirmationBinding binding;

    private ServiceConfirmationBinding getBinding() {
        return  binding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so no views are held once the view is gone; onResume relies on the binding being
        // set again by onCreateView.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        ServiceConfirmationBinding binding = getBinding();
        Service service = viewModel.getService();
        binding.tvName.setText(service.getName());
        String fullAddress = viewModel.getAddress().getFullAddress();
        binding.tvAddress.setText(fullAddress);

        // An empty or unparsable date leaves this text empty, and the slot start time is still
        // appended after it.
        String displayTime = "";
        String date = viewModel.getDate();
        TimeSlot slot = viewModel.getTimeSlot();
        if(!(date == null || date.length() == 0)) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date d = format.parse(date);
                // Input must be yyyy-MM-dd; it is shown as dd/MM/yyyy.
                displayTime = DateFormat.format("dd/MM/yyyy", d).toString();
            } catch (Exception ignored) {}
        }

        // Joins date text, two spaces and the slot start time; with no date the result begins with
        // the two spaces.
        displayTime = ParcelHelper.newBuilder(displayTime, "  ")
                .append(slot.getAppStartTime())
                .toString();

        // The combined text fills the time_display string resource.
        displayTime = getString(R.string.time_display, displayTime);
        binding.tvDateTime.setText(displayTime);

        PaymentMethod method = viewModel.getPaymentMethod();
        String methodName = method.getName();
        // Payment methods 1 and 4 are shown with a lower-case first letter
        if(methodName != null && (method.getId() == 1 || method.getId() == 4)) {
            char[] chars = methodName.toCharArray();
            // Only the first character changes; the rest of the name keeps its case.
            chars[0] = Character.toLowerCase(chars[0]);
            methodName = new String(chars);
        }

        // A null name shows the cod string; otherwise the name fills the payment_method_holder
        // template.
        String methodDisplay = methodName == null
                ? getString(R.string.cod) : getString(R.string.payment_method_holder, methodName);
        binding.tvPaymentMethod.setText(methodDisplay);
    }
}
