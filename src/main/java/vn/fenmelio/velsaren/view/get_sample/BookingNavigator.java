/*
 * Finishes a booking that was waiting for login. Each login-success event waits, then posts to the
 * view and navigates to booking with the service data from the fragment's navigation arguments.
 */
package vn.fenmelio.velsaren.view.get_sample;

import android.os.Handler;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.event.EventLoginSuccess;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BookingNavigator extends Lambda implements Function1 {
    final View view;
    final  ServiceDetailFragment fragment;


    public BookingNavigator(View view, ServiceDetailFragment fragment) {
        super(1);
        this.view = view;
        this.fragment = fragment;
    }

    /**
     * The event's contents are unused, and its arrival alone starts the navigation.
     */
    public final void handleResult(EventLoginSuccess it) {
        (new Handler()).postDelayed((Runnable) (() -> {
        // view.post queues the navigation on the view's UI thread once the 700 ms delay has
        // passed.
        this.view.post((Runnable) (() -> {
        ServiceDetailFragmentDirections.ActionServiceDetail2booking action = ServiceDetailFragmentDirections.actionServiceDetail2booking(
                ServiceDetailFragment.access$getSafeArgs(this.fragment).getServiceData());
        NavHostFragment.findNavController(this.fragment).navigate(action); }));
        }), 700L);
    }

    @Override
    public Object invoke(Object o) {
        handleResult((EventLoginSuccess) o);
        return Unit.INSTANCE;
    }

}
