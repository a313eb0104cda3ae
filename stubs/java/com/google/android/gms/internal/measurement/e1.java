// Stand-in for an ActivityLifecycleCallbacks adapter that R8 placed in this package (play-services-measurement,
// obfuscated internals). Built with a function, it calls the function with each created activity; built with a
// mode, it records the activity currently showing in b (null once that activity is destroyed).
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public final class e1 implements Application.ActivityLifecycleCallbacks {
    public final int a;
    public Object b;
    private final Function1<Object, ?> onCreated;

    public e1(int mode) {
        this.a = mode;
        this.onCreated = null;
    }

    @SuppressWarnings("unchecked")
    public e1(Function1<?, ?> onCreated) {
        this.a = 0;
        this.onCreated = (Function1<Object, ?>) onCreated;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (onCreated != null) {
            onCreated.invoke(activity);
        } else {
            b = activity;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (onCreated == null) {
            b = activity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (onCreated == null && b == activity) {
            b = null;
        }
    }
}
