/*
 * A no-argument Kotlin function whose invoke() runs execute(); kind picks the work and index is
 * its argument. Kinds 0 and 1 remove the item at index from a RemovableItemAdapter's list and
 * redraw the list. Any other kind treats target as a NextStepNavigator and starts an
 * OrderDetailLoader for index. target must have the type its kind expects, or the cast throws
 * ClassCastException.
 */
package chat.adapter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import api2.ApiProvider;
import api2.ApiService;
import app.marketplace.call.NextStepNavigator;
import app.marketplace.call.OrderDetailLoader;

public final class DeferredAction extends Lambda implements Function0 {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * The arguments are index, kind and target, in that order, so the first int is the index and
     * not the kind.
     */
    public DeferredAction(int i, int i2, Object obj) {
        super(0);
        this.kind = i2;
        this.target = obj;
        this.index = i;
    }

    public final void execute() {
        int i = this.kind;
        int i2 = this.index;
        Object obj = this.target;
        switch (i) {
            case 0: {
                RemovableItemAdapter adapter = (RemovableItemAdapter) obj;
                // Removes by position; notifyDataSetChanged then rebinds every row instead of
                // animating a single removal.
                adapter.items.remove(i2);
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                RemovableItemAdapter adapter = (RemovableItemAdapter) obj;
                adapter.items.remove(i2);
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                NextStepNavigator navigator = (NextStepNavigator) obj;
                ApiService cachedService = ApiProvider.service;
                AppCompatActivity activity = navigator.activity;
                Context applicationContext = activity.getApplicationContext();
                ApiService apiService = ApiProvider.getService(applicationContext);
                LifecycleCoroutineScopeImpl scope = com.bumptech.glide.d.j(activity);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The loader gets the navigator, a service built from the activity's application
                // context, and index. v.o_2.B is then given the scope taken from the activity, the
                // main dispatcher and a block that calls loader.load.
                OrderDetailLoader loader = new OrderDetailLoader(navigator, apiService, i2);
                v.o_2.B(scope, Dispatchers.getMain(), (Function2) (s, continuation) -> loader.load((Continuation) continuation), 2);
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
