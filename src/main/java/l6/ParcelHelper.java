package l6;

import android.os.Parcel;

/**
 * Parcel writes of nullable values: the presence flag (1) first, then the value, which is the
 * layout the models' createFromParcel reads back.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeBoolean(Parcel parcel, int flag, boolean value) {
        parcel.writeInt(flag);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeInteger(Parcel parcel, int flag, int value) {
        parcel.writeInt(flag);
        parcel.writeInt(value);
    }

    public static void writeIntWithFlag(Parcel parcel, int flag, int value) {
        writeInteger(parcel, flag, value);
    }

    public static void writeFlaggedInt(Parcel parcel, int flag, int value) {
        writeInteger(parcel, flag, value);
    }
}
