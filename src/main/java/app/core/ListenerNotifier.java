/*
 * Gathers unrelated static helpers, none of which keep state. They cover big-endian and
 * little-endian byte conversions, array copies that reject null input and bad offsets with
 * exceptions, and a dp-to-pixel conversion. The rest handle snap-position lookup, quiet closing,
 * and growing a single value into an ArrayList.
 */
package app.core;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.l1_2;
import app.util.Intrinsics;
import kotlinx.coroutines.internal.k_2;

public abstract class ListenerNotifier {

    public static void notifyError(int code, String message, StatusListener statusListener) {
        statusListener.onError(new MilatroError(code, message));
    }

    /**
     * Reads the first length bytes as a big-endian unsigned number, e.g. {0x01, 0x02} with length
     * 2 gives 258. More than eight bytes shift the earliest ones out, and a length past the array
     * throws ArrayIndexOutOfBoundsException.
     */
    public static long bytesToLong(byte[] in, int length) {
        long result = 0;
        if (in == null) {
            throw new NullPointerException("in == null");
        }
        for (int i = 0; i < length + 0; i++) {
            result = (result << 8) | (((long) in[i]) & 0xff);
        }
        return result;
    }

    public static byte[] cloneBytes(byte[] in) {
        if (in == null) {
            throw new NullPointerException("in == null");
        }
        byte[] result = new byte[in.length];
        for (int i = 0; i < in.length; i++) {
            result[i] = in[i];
        }
        return result;
    }

    /**
     * hasNullRows covers both a null outer array and any null row, so every row can be copied
     * without further checks; each row gets its own new array.
     */
    public static byte[][] deepCopy(byte[][] in) {
        if (hasNullRows(in)) {
            throw new NullPointerException("in has null pointers");
        }
        byte[][] result = new byte[in.length][];
        for (int i = 0; i < in.length; i++) {
            result[i] = new byte[in[i].length];
            for (int j = 0; j < in[i].length; j++) {
                result[i][j] = in[i][j];
            }
        }
        return result;
    }

    public static void copyBytesAt(int idx, byte[] destination, byte[] source) {
        if (source == null) {
            throw new NullPointerException("src == null");
        }
        if (idx < 0) {
            throw new IllegalArgumentException("offset hast to be >= 0");
        }
        // A null destination fails here with NullPointerException; e.g. a 3-byte source at offset
        // 2 needs a destination of at least 5 bytes.
        if (source.length + idx > destination.length) {
            throw new IllegalArgumentException(
                    "src length + offset must not be greater than size" + " of destination");
        }
        for (int i = 0; i < source.length; i++) {
            destination[idx + i] = source[i];
        }
    }

    public static final void checkToIndex(int toIndex, int size) {
        // toIndex equal to size is allowed, as it marks the exclusive end of a range.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException(com.google.android.material.datepicker.f_2.j(
                    "toIndex (", toIndex, ") is greater than size (", size, ")."));
        }
    }

    public static final int dpToPx(int dp, Context context) {
        float value = dp;
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // applyDimension scales by the display density and the int cast drops the fraction, so 3
        // dp at density 1.5 gives 4.5, returned as 4.
        int px = (int) android.util.TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
        return px;
    }

    public static void logError(String text, Throwable tr) {
        Log.e("android-crop", text, tr);
    }

    public static byte[] copyRange(byte[] source, int idx, int length) {
        if (idx < 0) {
            throw new IllegalArgumentException("offset hast to be >= 0");
        }
        if (length < 0) {
            throw new IllegalArgumentException("length hast to be >= 0");
        }
        // For example offset 2 and length 3 need a source of at least 5 bytes; zero length yields
        // an empty array.
        if (idx + length > source.length) {
            throw new IllegalArgumentException(
                    "offset + length must not be greater then size " + "of source array");
        }
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = source[idx + i];
        }
        return result;
    }

    public static final FloatBuffer createFloatBuffer(int length) {
        // Four bytes per float in native byte order, allocated directly; the limit is set to the
        // full capacity before the float view is taken.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(length * 4 * 1).order(ByteOrder.nativeOrder());
        byteBuffer.limit(byteBuffer.capacity());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        Intrinsics.checkNotNullWithDescription(
                floatBuffer, "byteBuffer(size * Egloo.SIZE_OF_FLOAT).asFloatBuffer()");
        return floatBuffer;
    }

    public static final int findSnapPosition(SnapHelper helper, androidx.recyclerview.widget.RecyclerView.LayoutManager viewHolder) {
        Intrinsics.checkParameterNotNull(helper, "<this>");
        // Returns -1 when there is no layout manager or the helper finds no snap view.
        if (viewHolder == null) {
            return -1;
        }
        View parentViewOf = helper.findSnapView(viewHolder);
        return parentViewOf == null ? -1 : l1_2.O(parentViewOf);
    }

    public static boolean hasNullRows(byte[][] elements) {
        if (elements == null) {
            return true;
        }
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when index fits in an unsigned field of the given width, e.g. bits 8 accepts 255 and
     * rejects 256.
     */
    public static boolean fitsInBits(int bits, long index) {
        if (index < 0) {
            throw new IllegalStateException("index must not be negative");
        }
        return (index < (1L << bits));
    }

    /**
     * Steps through 0 to 7 cyclically: 0 to 6 go up by one, while 7 and any value outside that
     * range wrap to 0.
     */
    public static int incrementIndex(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Little-endian: the byte at offset is the low half, so {0x34, 0x12} gives 0x1234 = 4660.
     */
    public static int readUnsignedShort(byte[] array, int offset) {
        int low = array[offset] & 0xff;
        int high = array[offset + (1 * 1)] & 0xff;
        return high << 8 | low;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * A null holder becomes the value itself, a single non-list value becomes a new ArrayList
     * holding both, and an existing ArrayList is appended to in place and returned.
     */
    public static final Object appendValue(Object $this$appendValue, k_2 value) {
        if ($this$appendValue == null) {
            return value;
        }
        if (!($this$appendValue instanceof ArrayList)) {
            ArrayList list = new ArrayList(4);
            list.add($this$appendValue);
            list.add(value);
            return list;
        }
        ((ArrayList) $this$appendValue).add(value);
        return $this$appendValue;
    }

    /**
     * Fills from the last slot backward with the lowest byte of in, so size 2 and 0x1234 give
     * {0x12, 0x34}; sizes under eight drop the high bytes, and the unsigned shift pads larger
     * sizes with zero bytes.
     */
    public static byte[] longToBytes(int size, long in) {
        byte[] result = new byte[size];
        for (int i = size - 1; i >= 0; --i) {
            result[i] = (byte) in;
            in >>>= 8;
        }
        return result;
    }
}
