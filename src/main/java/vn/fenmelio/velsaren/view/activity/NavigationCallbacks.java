/*
 * Acts as two unrelated callbacks that share two untyped fields, so what the fields hold depends
 * on the callback in use. As a bottom-navigation listener, first must be a MainActivity and second
 * a BooleanRef. As an e_2 completion callback, first must be a ReviewBctConfig and second a
 * Function1. Each callback forwards to a static MainActivity method.
 */
package vn.fenmelio.velsaren.view.activity;

import android.view.MenuItem;

import kotlin.jvm.functions.Function1;

import com.google.android.material.navigation.NavigationBarView;

import t6.e_2;
import t6.j_2;

public final class NavigationCallbacks implements e_2, NavigationBarView.OnItemSelectedListener {
    public final Object first;
    public final Object second;

    public NavigationCallbacks(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return MainActivity.onBottomNavItemSelectedStatic((MainActivity) this.first, (kotlin.jvm.internal.Ref.BooleanRef) this.second, menuItem);
    }

    @Override
    public final void onComplete(j_2 task) {
        MainActivity.notifyReviewBctResult((config.ReviewBctConfig) this.first, (Function1) this.second, task);
    }
}
