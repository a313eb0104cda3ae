/*
 * Screen for picking a time for an at-home marketplace booking. onViewCreated resolves two text
 * colors and embeds an AddressListFragment in the fmAddress container with this fragment as its
 * listener. It then calls initView, setEvent and addObserver in that order. addObserver takes the
 * activity-scoped MarketPlaceBookingViewModel, shows its errors as toasts, caches the time slots
 * it publishes and asks it to load them. A back request from the address list opens
 * AddressActivity for a result.
 */
package vn;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import binding.BaseScreenBinding;

import app.attrs.ToastUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.address.AddressActivity;
import vn.fenmelio.velsaren.view.address.AddressListFragment;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlot;

import androidx.core.content.ContextCompat;

import androidx.lifecycle.ViewModelProvider;

import app.ui.click.BaseFragment;

public final class PickTimeAtHomeFragment extends BaseFragment implements AddressListFragment.ActionListener {
    /**
     * Assigned in addObserver from a ViewModelProvider scoped to requireActivity(), so other
     * screens of the same activity see the same selections.
     */
    private MarketPlaceBookingViewModel viewModel;
    /**
     * Resolved from resources in onViewCreated before initView is called.
     */
    private int normalTextColor;
    private int blueColor;
    /**
     * Set in initView from the current time; tomorrowDate is one day later.
     */
    private Date currentDate;
    private Date tomorrowDate;
    /**
     * Latest slot list published by the view model, written by the observer through setTimeSlots.
     */
    private List<TimeSlot> timeSlots;
    /**
     * Tags the AddressActivity launch in onBackRequested.
     */
    private final int requestCode = 11434;
    private String addressText = "";

    private final void initView() {
        this.currentDate = Calendar.getInstance().getTime();
        this.tomorrowDate = getTomorrowDate();
        getBinding();
        throw null;
    }

    /**
     * Adds one to Calendar field 6, DAY_OF_YEAR, on a fresh Calendar; add carries over month and
     * year ends, so the last day of a year gives the first day of the next.
     */
    private final Date getTomorrowDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(6, 1);
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        return time;
    }

    @Override // vn.fenmelio.velsaren.view.address.AddressListFragment.ActionListener
    public void onBackRequested() {
        // Opens AddressActivity with the extra "new" set to true, and its result comes back tagged
        // with requestCode.
        Intent intent = new Intent(requireContext(), AddressActivity.class);
        intent.putExtra("new", true);
        startActivityForResult(intent, this.requestCode);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates without attaching to the container; the fragment manager attaches the returned
        // view.
        return layoutInflater.inflate(R.layout.fragment_pick_time_at_home_market_place, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.normalTextColor = ContextCompat.getColor(requireContext(), R.color.text_normal);
        this.blueColor = ContextCompat.getColor(requireContext(), vn.fenmelio.milatro.R.color.blue);
        // The embedded address list gets this fragment as its listener, which is how
        // onBackRequested is reached.
        AddressListFragment newHideNextInstance = AddressListFragment.Companion.newHideNextInstance(false, -1);
        newHideNextInstance.setSelectionListener(this);
        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.getClass();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // replace puts the list into the fmAddress container; commit schedules the transaction
        // instead of running it at once.
        transaction.replace(R.id.fmAddress, newHideNextInstance, null);
        transaction.commit();
        initView();
        setEvent();
        addObserver();
    }

    /**
     * Static setter used by the observer's local class to store each published list in timeSlots.
     */
    public static final void setTimeSlots(PickTimeAtHomeFragment pickTimeAtHomeFragment, List list) {
        pickTimeAtHomeFragment.timeSlots = list;
    }

    // Always throws: no binding instance is held here.
    private final BaseScreenBinding getBinding() {
        Intrinsics.checkNotNull(null);
        throw null;
    }

    private final void setEvent() {
        getBinding();
        throw null;
    }

    @Override // app.ui.click.BaseFragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    private final void addObserver() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The view model is fetched from the activity's provider and stored in viewModel in the
        // same expression, before its error LiveData is read.
        LiveData error = (this.viewModel = (MarketPlaceBookingViewModel) new ViewModelProvider(requireActivity).get(MarketPlaceBookingViewModel.class)).getError();
        // Errors are observed with the view lifecycle as owner, so the observer is removed when
        // the view is destroyed.
        if (error != null) {
            LifecycleOwner errorOwner = getViewLifecycleOwner();
            final class ErrorToastLambda extends Lambda implements Function1 {
                @Override
                public Object invoke(Object obj) {
                    invoke((Throwable) obj);
                    return Unit.INSTANCE;
                }

                public final void invoke(Throwable throwable) {
                    // getActivity returns null once the fragment is detached, so no toast is shown
                    // then; the throwable's message may itself be null.
                    FragmentActivity activity = PickTimeAtHomeFragment.this.getActivity();
                    if (activity != null) {
                        ToastUtils.showToast(activity, throwable.getMessage(), 0, 6);
                    }
                }

                public ErrorToastLambda() {
                    super(1);
                }
            }
            ErrorToastLambda errorToastLambda = new ErrorToastLambda();
            // Wrapping the lambda in FunctionObserver ties equality of the observer to this lambda
            // instance.
            error.observe(errorOwner, new FunctionObserver(errorToastLambda));
        }
        MarketPlaceBookingViewModel marketPlaceBookingViewModel = this.viewModel;
        if (marketPlaceBookingViewModel != null) {
            LiveData<List<TimeSlot>> timeSlots = marketPlaceBookingViewModel.getTimeSlots();
            if (timeSlots != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                final class TimeSlotsLambda extends Lambda implements Function1 {
                    public TimeSlotsLambda() {
                        super(1);
                    }

                    public final void onTimeSlots(List<TimeSlot> list) {
                        PickTimeAtHomeFragment.setTimeSlots(PickTimeAtHomeFragment.this, list);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        onTimeSlots((List) obj);
                        return Unit.INSTANCE;
                    }
                }
                TimeSlotsLambda timeSlotsLambda = new TimeSlotsLambda();
                // Each new list replaces the cached timeSlots; nothing else in the fragment reacts
                // in this callback.
                timeSlots.observe(viewLifecycleOwner, new FunctionObserver(timeSlotsLambda));
            }
        }
        // The request is made after both observers are registered, and its slots reach the
        // fragment only through the timeSlots observer.
        MarketPlaceBookingViewModel marketPlaceBookingViewModel2 = this.viewModel;
        if (marketPlaceBookingViewModel2 != null) {
            marketPlaceBookingViewModel2.loadTimeSlots();
        }
        getBinding();
        throw null;
    }
}
