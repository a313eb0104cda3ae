package vn.fenmelio.velsaren.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin extension helpers for ScreenMetaData, exposed as static methods.
 */
public final class ScreenMetaDataKt {
    /**
     * Builds an explicit intent for cls. screenMetaData is only null-checked, and the extras are
     * an empty Bundle.
     */
    public static final Intent createIntent(ScreenMetaData screenMetaData, Context context, Class<?> cls) {
        Intrinsics.checkNotNullParameter(screenMetaData, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cls, "cls");
        Intent intent = new Intent(context, cls);
        intent.putExtras(new Bundle(0));
        return intent;
    }
}
