/*
 * Holds only static entry points with no shared state. Each forwards to a single platform or
 * library call. The only check is in i, which fails fast when the locale manager has not been set.
 */
package com.bumptech.glide;

import android.app.Application;
import android.database.Cursor;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import localization.LocaleManager;

/**
 * The app's static helpers that the build merged under this name: a Room query, the locale
 * manager, the maps set-up, a map icon from a drawable and an owner's lifecycle scope.
 */
public final class d {
    /**
     * Private, so no instance can be made.
     */
    private d() {
    }

    /** Runs the query on the database; the caller closes the cursor. */
    public static Cursor n(RoomDatabase database, SupportSQLiteQuery query) {
        // No cancellation signal is passed, so the query cannot be cancelled once it starts.
        return database.query(query, null);
    }

    /** The process's locale manager, made by the application at start. */
    public static LocaleManager i() {
        LocaleManager manager = LocaleManager.instance;
        // Fails at once with IllegalStateException instead of returning null, so a call made
        // before start-up surfaces here.
        if (manager == null) {
            throw new IllegalStateException("LocaleManager is not initialized");
        }
        return manager;
    }

    /** Sets up the maps library at start, so that map icons (e) can be made before any map shows. */
    public static void k(Application application) {
        MapsInitializer.initialize(application);
    }

    /** A map marker icon from a drawable resource. */
    public static n6.a_2 e(int resourceId) {
        // The Play services descriptor is wrapped in n6.a_2, which is the type callers receive.
        return new n6.a_2(BitmapDescriptorFactory.fromResource(resourceId));
    }

    /** The owner's lifecycle scope: its coroutines end when the owner is destroyed. */
    public static LifecycleCoroutineScopeImpl j(LifecycleOwner owner) {
        // The cast relies on androidx returning LifecycleCoroutineScopeImpl for lifecycleScope;
        // the same owner gives the same scope each time.
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
