/*
 * Immutable value pair of a category ID and a device ID, with value-based equals, hashCode and
 * toString. Two instances are equal when both fields match, and the hash is derived from those
 * same fields.
 */
package vn.fenmelio.velsaren.view.notification;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class BodyUpdateNotiRead {

    private final int categoryId;

    @NonNull
    private final String deviceId;

    /**
     * deviceId is checked here, so it is never null afterwards and hashCode can call it directly.
     */
    public BodyUpdateNotiRead(int categoryId, @NonNull String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.categoryId = categoryId;
        this.deviceId = deviceId;
    }

    @NonNull
    public String toString() {
        return com.google.android.material.datepicker.f_2.m(
                new StringBuilder("BodyUpdateNotiRead(categoryId=").append(this.categoryId).append(", deviceId="),
                this.deviceId,
                ')');
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BodyUpdateNotiRead) {
                BodyUpdateNotiRead bodyUpdateNotiRead = (BodyUpdateNotiRead) obj;
                return this.categoryId == bodyUpdateNotiRead.categoryId
                        && Intrinsics.areEqual(this.deviceId, bodyUpdateNotiRead.deviceId);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines both fields so that equal objects hash alike; for example categoryId 2 adds 62
        // to the hash of deviceId.
        return this.deviceId.hashCode() + (this.categoryId * 31);
    }
}
