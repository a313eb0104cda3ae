/*
 * Event holding a raw list in filePath. The Kotlin parameter check rejects a null list, so
 * hashCode never meets a null field.
 */
package app.event;

import com.google.android.material.datepicker.f_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EventCamera {
    public final ArrayList filePath;

    public EventCamera(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "filePath");
        this.filePath = arrayList;
    }

    @Override
    public String toString() {
        return f_2.n(new StringBuilder("EventCamera(filePath="), this.filePath, ')');
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventCamera)) return false;
        EventCamera eventCamera = (EventCamera) obj;
        // Delegates to the lists' equals, so two events are equal when their lists hold equal
        // elements in the same order.
        if (!Intrinsics.areEqual(this.filePath, eventCamera.filePath)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.filePath.hashCode();
    }
}
