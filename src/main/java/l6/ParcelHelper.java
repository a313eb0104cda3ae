/*
 * Static helpers for Parcelable code. Every write of an optional value puts an int flag before the
 * value. List writes put the flag and the size first, then hand back an iterator for the items.
 * The read helpers pull one item with a creator and return the next index. Many methods forward to
 * one implementation, so the wire layout lives in writeBoolean, writeInteger, writeDouble,
 * writeListHeader and readListItem. Kotlin-style parameter null checks and a two-part
 * StringBuilder starter live here too.
 */
package l6;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

/**
 * Parcel writes of nullable values: the presence flag (1) first, then the value, which is the
 * layout the models' createFromParcel reads back.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeBoolean(Parcel parcel, int flag, boolean value) {
        parcel.writeInt(flag);
        // The boolean becomes an int, 1 for true and 0 for false, so a reader takes two ints back
        // in this order.
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBooleanWithFlag(Parcel parcel, int flag, boolean value) {
        writeBoolean(parcel, flag, value);
    }

    public static void writeInteger(Parcel parcel, int flag, int value) {
        parcel.writeInt(flag);
        parcel.writeInt(value);
    }

    public static void writeIntegerValue(Parcel parcel, int flag, int value) {
        writeInteger(parcel, flag, value);
    }

    public static void writeIntWithFlag(Parcel parcel, int flag, int value) {
        writeInteger(parcel, flag, value);
    }

    public static void writeFlaggedInt(Parcel parcel, int flag, int value) {
        writeInteger(parcel, flag, value);
    }

    public static void writeDouble(Parcel parcel, int flag, double value) {
        parcel.writeInt(flag);
        // An int flag followed by an eight-byte double; a reader must match both types in this
        // order.
        parcel.writeDouble(value);
    }

    /** Reads one item with the creator into the list; returns the index advanced by step. */
    public static <T> int readItem(Parcelable.Creator<T> creator, Parcel parcel, List list, int index, int step) {
        // Unlike readListItem, the list is raw, so an item of any type is added without a
        // compile-time check.
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    public static <T> int addFromParcel(Parcelable.Creator<T> creator, Parcel parcel, List<? super T> list, int index, int step) {
        return readListItem(creator, parcel, list, index, step);
    }

    /** Writes the list's size; the caller then writes each item from the returned iterator. */
    public static Iterator writeSizeAndIterator(List list, Parcel parcel) {
        // Unlike writeListHeader, no presence flag goes first, so a reader expects the size
        // straight away.
        parcel.writeInt(list.size());
        return list.iterator();
    }

    public static void writeMarkedBoolean(Parcel parcel, int flag, boolean value) {
        writeBoolean(parcel, flag, value);
    }

    public static void writeMarkedInt(Parcel parcel, int flag, int value) {
        writeInteger(parcel, flag, value);
    }

    /** Writes the presence flag and the list's size; the caller then writes each item the iterator gives. */
    public static <T> Iterator<T> writeListHeader(Parcel parcel, int flag, Collection<T> list) {
        parcel.writeInt(flag);
        // An empty collection writes the flag and then 0 and yields an empty iterator, so the
        // caller writes no items.
        parcel.writeInt(list.size());
        return list.iterator();
    }

    public static <T> Iterator<T> startList(Parcel parcel, int flag, Collection<T> list) {
        return writeListHeader(parcel, flag, list);
    }

    public static <T> Iterator<T> writeMarkedList(Parcel parcel, int flag, Collection<T> list) {
        return writeListHeader(parcel, flag, list);
    }

    /** Reads one item with creator into list and returns index + step, the index of the next item. */
    public static <T> int readListItem(Parcelable.Creator<T> creator, Parcel parcel, List<? super T> list, int index, int step) {
        // With index 2 and step 1 it returns 3; items come off the parcel in the order they were
        // written.
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    /** Null check of three (value, name) pairs, as Kotlin does for non-null parameters. */
    public static void checkNotNullParameters(Object a, String aName, Object b, String bName, Object c, String cName) {
        // Checks run in order, so a null a fails before b or c are checked; each name goes into
        // its exception's message.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(a, aName);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(b, bName);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(c, cName);
    }

    public static void requireParametersNotNull(Object a, String aName, Object b, String bName, Object c, String cName) {
        checkNotNullParameters(a, aName, b, bName, c, cName);
    }

    public static void requireNotNull(Object a, String aName, Object b, String bName, Object c, String cName) {
        checkNotNullParameters(a, aName, b, bName, c, cName);
    }

    /** Null check of an enum parameter that R8 turned into an int (0 stands for null). */
    public static void checkParameter(int value, String name) {
        // Only 0 fails; any other int, negative ones included, passes.
        if (value == 0) {
            throw new NullPointerException(name);
        }
    }

    /** A builder that starts with first and then second (R8-merged StringBuilder helper). */
    public static StringBuilder newBuilder(String first, String second) {
        // Example: first "ab" and second "cd" give a builder holding "abcd", ready for further
        // appends.
        return new StringBuilder(first).append(second);
    }
}
