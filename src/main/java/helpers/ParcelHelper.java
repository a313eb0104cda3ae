/*
 * Static helpers that keep Parcelable list code short: the writer puts the size out first, and the
 * reader takes items one creator call at a time.
 */
package helpers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** Parcel helpers shared by the hand-written Parcelable models. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** Reads one item through creator into list and returns the next index (index + step). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int addFromParcel(Parcelable.Creator creator, Parcel parcel, List list, int index, int step) {
        // Consumes the next item from the parcel's current position, so reads must follow the
        // write order.
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    /** Writes the list size and returns an iterator over the items, which the caller writes. */
    public static <T> Iterator<T> writeSizeAndGetIterator(Collection<T> items, Parcel out) {
        // The count goes out before the items so a reader knows how many to read back; an empty
        // list writes just 0.
        out.writeInt(items.size());
        return items.iterator();
    }

    /** (end - start) * fraction + base: the animated value at fraction (CountdownAnimation passes start as base). */
    public static float lerp(float end, float start, float fraction, float base) {
        // Example: end 10, start 4, fraction 0.5 and base 4 give 3 + 4 = 7.
        return (end - start) * fraction + base;
    }

    /** Stores a form field's text as the value's value (HistoryAllergiesFragment saves its fields so). */
    public static void bindValue(android.widget.EditText editText, app.healthprofile.Value value) {
        value.setValue(editText.getText().toString());
    }
}
