/*
 * Keeps an item-click callback and exposes a static dispatcher that a shared click listener can
 * call with the adapter, the row's item and the tapped view.
 */
package vn.fenmelio.velsaren.view.history.history_vaccination;

import android.view.View;

import kotlin.jvm.functions.Function1;

import vn.fenmelio.velsaren.view.history.history_vaccination.model.ObjectDisplayVaccination;

/**
 * Rows of the vaccination history: a tap on a row (IndexedClickListener's default kind) hands the
 * row's vaccination to the listener given at construction, which may be null.
 */
public final class ZenraVoAdapter {
    private final Function1<ObjectDisplayVaccination, ?> onItemClick;

    public ZenraVoAdapter(Function1<ObjectDisplayVaccination, ?> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public static void dispatchItemClick(ZenraVoAdapter adapter, ObjectDisplayVaccination item, View view) {
        // With a null listener, a tap does nothing.
        if (adapter.onItemClick != null) {
            adapter.onItemClick.invoke(item);
        }
    }
}
