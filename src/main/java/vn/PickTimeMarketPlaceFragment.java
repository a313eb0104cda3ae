/*
 * Fragment that inflates a time-picking layout. Once its view exists, it resolves two text colors,
 * records today and tomorrow, and wires observers on a view model shared with its host activity.
 * Errors from the view model appear as toasts, and each emitted time-slot list is stored in a
 * field. loadTimeSlots is requested only after both observers are registered. The observers use
 * the view lifecycle as owner, so they detach when the view is destroyed.
 */
package vn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.click.BaseFragment;

import binding.BaseSheetBinding;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.attrs.ToastUtils;

import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlot;

public final class PickTimeMarketPlaceFragment extends BaseFragment {
    /**
     * Both colors are resolved in onViewCreated and are zero before that.
     */
    private int blueColor;
    private int textNormalColor;
    /**
     * today is the moment initView ran, and tomorrow is that moment plus one calendar day.
     */
    private Date today;
    private Date tomorrow;
    private MarketPlaceBookingViewModel viewModel;
    /**
     * Replaced wholesale by each time-slot emission and null until the first one arrives.
     */
    private List<TimeSlot> timeSlots;
    private String title = "";

    private final BaseSheetBinding getBinding() {
        // The binding is never assigned, so every access fails with a NullPointerException.
        throw null;
    }

    private final void initView() {
        this.today = Calendar.getInstance().getTime();
        this.tomorrow = this.tomorrowDate();
        this.getBinding();
    }

    private final void setEvent() {
        this.getBinding();
    }

    /**
     * Calendar.add rolls over month and year boundaries and keeps the time of day, so 31 Dec 10:00
     * becomes 1 Jan 10:00 of the next year.
     */
    private final Date tomorrowDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date date = calendar.getTime();
        return date;
    }

    private final void addObserver() {
        FragmentActivity activity = this.requireActivity();
        // The provider is scoped to the activity, so fragments of the same activity get one shared
        // view model. The field is assigned inline before getError is read.
        LiveData error = (this.viewModel = (MarketPlaceBookingViewModel) new ViewModelProvider(activity).get(MarketPlaceBookingViewModel.class)).getError();
        if (error != null) {
            // Errors are observed with the view lifecycle as owner, so the toast observer is
            // removed when the view is destroyed.
            LifecycleOwner owner = this.getViewLifecycleOwner();
            // A local inner class, so it captures the fragment. super(1) declares an arity of one.
            final class ShowErrorLambda extends Lambda implements Function1 {
                public ShowErrorLambda() {
                    super(1);
                }

                @Override
                public Object invoke(Object object) {
                    // Casts the emitted value to Throwable; any other type throws
                    // ClassCastException.
                    this.invoke((Throwable) object);
                    return Unit.INSTANCE;
                }

                public final void invoke(Throwable throwable) {
                    // getActivity is null while the fragment is detached, and then no toast is
                    // shown.
                    FragmentActivity currentActivity = PickTimeMarketPlaceFragment.this.getActivity();
                    if (currentActivity != null) {
                        ToastUtils.showToast(currentActivity, throwable.getMessage(), 0, 6);
                    }
                }
            }
            error.observe(owner, new FunctionObserver(new ShowErrorLambda()));
        }
        // Read again from the field because the emission above may be skipped when getError
        // returns null.
        MarketPlaceBookingViewModel currentViewModel = this.viewModel;
        if (currentViewModel != null) {
            LiveData timeSlotsData = currentViewModel.getTimeSlots();
            if (timeSlotsData != null) {
                LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                final class UpdateTimeSlotsLambda extends Lambda implements Function1 {
                    public UpdateTimeSlotsLambda() {
                        super(1);
                    }

                    public final void update(List<TimeSlot> list) {
                        // A null emission stores null; lists are replaced, never merged.
                        PickTimeMarketPlaceFragment.this.timeSlots = list;
                    }

                    @Override
                    public Object invoke(Object object) {
                        this.update((List) object);
                        return Unit.INSTANCE;
                    }
                }
                timeSlotsData.observe(viewLifecycleOwner, new FunctionObserver(new UpdateTimeSlotsLambda()));
            }
        }
        MarketPlaceBookingViewModel marketPlaceBookingViewModel = this.viewModel;
        if (marketPlaceBookingViewModel != null) {
            marketPlaceBookingViewModel.loadTimeSlots();
        }
        this.getBinding();
    }

    @Override  // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_pick_time_market_place, group, false);
    }

    @Override  // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The two colors come from two different R classes.
        this.textNormalColor = ContextCompat.getColor(this.requireContext(), R.color.text_normal);
        this.blueColor = ContextCompat.getColor(this.requireContext(), vn.fenmelio.milatro.R.color.blue);
        // These run in this order: fields set by initView exist before events and observers are
        // wired.
        this.initView();
        this.setEvent();
        this.addObserver();
    }

    @Override  // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }
}
