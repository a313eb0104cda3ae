/*
 * Stateless static helpers for several unrelated jobs: scoring long runs of equal cells in a
 * ByteMatrix, choosing a corner shape, parsing IPv6 text into bytes, putting host names into
 * canonical form, updating a ShapeBackground's corner radius and shadow, loading an item's image
 * into an ImageView, and a synchronous shortcut for flat-mapping a Callable source.
 * canonicalizeHost calls parseIpv6 and turns the bytes back into compressed text. updateShadow
 * hands its ShapeBackground on to updateShadowPosition. Checked exceptions leave unchecked through
 * sneakyThrow.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import java.net.IDN;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import app.buffer.TextBuffer;
import app.disposables.NoOpDisposable;
import app.functions.Mapper;
import app.http.HttpUtil;
import app.imaging.ImageOptions;
import app.math.Arithmetic;
import app.matrix.ByteMatrix;
import app.operators.ScalarEmission;
import app.parcel.ParcelHelper;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import app.shape.CutCorner;
import t7.DateUtils;
import app.shape.RoundedCorner;
import app.shape.ShapeBackground;
import app.shape.ShapeBackgroundState;
import app.text.StringUtils;
import app.ui.ViewHolderItem;
import app.util.Intrinsics;
import app.view.ViewCompatState;
import app.view.ViewElevation;

/**
 * Library code that R8 merged into ListenerNotifier: a second copy of zxing (MaskUtil), material
 * (MaterialShapeUtils), OkHttp (hostnames), WhyNotImageCarousel (setImage) and RxJava (ObservableScalarXMap)
 * internals; the served library (or its stand-in) holds the working copy. Kept out of the build
 * (excluded-sources.txt).
 */
abstract class ListenerNotifierLibraryCopy {

    /**
     * Scores runs of five or more equal cells along each row (isHorizontal) or each column. A run
     * is scored only when it ends, at a value change or at the end of the line, so the check is
     * repeated after the inner loop.
     */
    public static int computePenalty(ByteMatrix buffer, boolean isHorizontal) {
        int penalty = 0;
        // In the horizontal pass the outer lines are rows, in the vertical pass they are columns;
        // numOfSubPieces is the length of each line.
        int numOfRowsOrCols = isHorizontal ? buffer.height : buffer.width;
        int numOfSubPieces = isHorizontal ? buffer.width : buffer.height;
        // Indexed [row][col]. In the vertical pass the indices swap, so col walks down a column.
        byte[][] fArray = (byte[][]) buffer.array;
        for (int row = 0; row < numOfRowsOrCols; row++) {
            // prev starts at -1 and counter at 0, so on either branch the first cell leaves
            // counter at 1 and scores nothing.
            byte prev = -1;
            int counter = 0;
            for (int col = 0; col < numOfSubPieces; col++) {
                byte val = isHorizontal ? fArray[row][col] : fArray[col][row];
                // Take a row 1,1,1,1,1,1,0: the sixth 1 brings counter to 6, and the 0 ends the
                // run, scores it once, and resets counter to 1.
                if (val == prev) {
                    counter++;
                } else {
                    // Runs of four or fewer are never scored.
                    if (counter >= 5) {
                        penalty = Arithmetic.sum(counter, -5, 3, penalty);
                    }
                    counter = 1;
                    prev = val;
                }
            }
            // A run still open at the end of the line, such as five equal cells that close a row,
            // is scored here.
            if (counter >= 5) {
                penalty = Arithmetic.sum(counter, -5, 3, penalty);
            }
        }

        return penalty;
    }

    /**
     * Only 1 gives CutCorner; 0 and every other value give RoundedCorner.
     */
    public static VolleyHelper createScaleStrategy(int orientation) {
        if (orientation != 0 && orientation == 1) {
            return new CutCorner();
        }
        return new RoundedCorner();
    }

    /**
     * Parses input[pos, limit) into 16 bytes, or returns null. Groups fill from the left, and any
     * after "::" are moved to the end later. E.g. "1::2": 1 goes in bytes 0-1, "::" reserves 2-3
     * and sets groupOffset to 4, and 2 lands in 4-5. It is then moved to 14-15, and 4-13 are
     * zeroed.
     */
    public static final InetAddress parseIpv6(int pos, int limit, String input) {
        // groupOffset stays -1 until a "::" is read; after that it holds the byte index where the
        // compressed zeros go.
        int groupOffset = -1;
        byte[] address = new byte[16];
        // byteCount is the next byte to fill, and it stays even, since each group writes two
        // bytes.
        int byteCount = 0;
        // groupStart keeps the start of the last group read, so an IPv4 tail can be reread from
        // there as decimal.
        int groupStart = -1;

        // The loop ends at limit, or earlier through a break after a trailing "::" or an IPv4
        // tail.
        while (pos < limit) {
            // This triggers when all 16 bytes are filled and text remains, such as a ninth group.
            if (byteCount == address.length) {
                return null; // Too many groups.
            }

            // Read a delimiter.
            if (pos + 2 <= limit && StringUtils.startsWithAt(input, pos, "::", false)) {
                // Compression "::" delimiter, which is anywhere in the input, including its
                // prefix.
                if (groupOffset != -1) {
                    return null; // Multiple "::" delimiters.
                }
                pos += 2;
                // "::" counts as one zero group, so "::" plus eight explicit groups overflows and
                // is rejected.
                byteCount += 2;
                groupOffset = byteCount;
                if (pos == limit) {
                    break; // "::" delimiter at the end of the input.
                }
            } else if (byteCount != 0) {
                // Group separator ":" delimiter.
                if (StringUtils.startsWithAt(input, pos, ":", false)) {
                    pos++;
                } else if (StringUtils.startsWithAt(input, pos, ".", false)) {
                    // An IPv4 address is encoded in the last 4 bytes of the IPv6 address.

                    // We've parsed another component of the IPv6 address already; it is
                    // read again as the first IPv4 octet.
                    int addressOffset = byteCount - 2;
                    int ipv4Index = addressOffset;
                    int ipv4Pos = groupStart;
                    boolean ipv4Valid = false;
                    ipv4:
                    while (true) {
                        if (ipv4Pos >= limit) {
                            // Valid only when the rest of the input is exactly four octets. Any
                            // trailing text leaves ipv4Valid false.
                            ipv4Valid = ipv4Index == addressOffset + 4;
                            break;
                        }
                        if (ipv4Index == 16) {
                            break; // Too many octets.
                        }
                        // Every octet after the first needs a '.' before it.
                        if (ipv4Index != addressOffset) {
                            if (input.charAt(ipv4Pos) != '.') {
                                break; // Wrong delimiter.
                            }
                            ipv4Pos++;
                        }
                        int octetValue = 0;
                        int octetStart = ipv4Pos;
                        while (ipv4Pos < limit) {
                            char c = input.charAt(ipv4Pos);
                            if (c < '0' || c > '9') {
                                break;
                            }
                            // A zero followed by another digit is rejected, so "01" fails while
                            // "0" alone is accepted.
                            if (octetValue == 0 && octetStart != ipv4Pos) {
                                break ipv4; // Unnecessary leading '0'.
                            }
                            octetValue = octetValue * 10 + c - '0';
                            // The range is checked after every digit, so "256" is rejected at its
                            // last digit.
                            if (octetValue > 255) {
                                break ipv4; // Value out of range.
                            }
                            ipv4Pos++;
                        }
                        if (ipv4Pos - octetStart == 0) {
                            break; // No digits.
                        }
                        // Octets are stored in text order, with the first octet at the lowest
                        // index.
                        address[ipv4Index++] = (byte) octetValue;
                    }

                    if (!ipv4Valid) {
                        return null; // Invalid IPv4 address.
                    }
                    // The reread group already counted two bytes, so two more make four.
                    byteCount += 2; // We successfully consumed an IPv4 address.
                    // The IPv4 part must end the address, so parsing stops here.
                    break;
                } else {
                    return null; // Wrong delimiter.
                }
            }

            // Read a group, one to four hex digits.
            int groupValue = 0;
            // The first group is read with no delimiter before it, because the chain above asks
            // for one only once byteCount is nonzero. A group right after "::" is also read
            // directly.
            groupStart = pos;
            // Hex digits are read up to the first non-hex character, for which
            // HttpUtil.parseHexDigit gives -1.
            while (pos < limit) {
                int hexDigit = HttpUtil.parseHexDigit(input.charAt(pos));
                if (hexDigit == -1) {
                    break;
                }
                groupValue = (groupValue << 4) + hexDigit;
                pos++;
            }
            int groupLength = pos - groupStart;
            // A group longer than four digits is rejected after it is fully read. groupValue may
            // overflow by then, but it is not used.
            if (groupLength == 0 || groupLength > 4) {
                return null; // Group is the wrong size.
            }

            // We've successfully read a group. Assign its value to our byte array.
            address[byteCount++] = (byte) ((groupValue >>> 8) & 0xff);
            // Together with the store just before it, each group lands high byte first, so "db8"
            // gives 0x0d and then 0xb8.
            address[byteCount++] = (byte) (groupValue & 0xff);
        }

        // All done. Some groups haven't been filled yet at this point.
        // Without "::" anything less than all 16 bytes is invalid.
        if (byteCount != address.length) {
            if (groupOffset == -1) {
                return null; // Address didn't have compression or enough groups.
            }

            // Shift the last groups to the end of the address.
            System.arraycopy(
                    address, groupOffset, address, address.length - (byteCount - groupOffset), byteCount - groupOffset);

            // Fill the compressed section with zeroes.
            Arrays.fill(address, groupOffset, groupOffset + (address.length - byteCount), (byte) 0);
        }

        try {
            // For an IPv4-mapped address this returns an Inet4Address with 4 bytes. The exception
            // is only thrown for an illegal array length, so it is not expected with 16 bytes and
            // is rethrown unchecked.
            return InetAddress.getByAddress(address);
        } catch (UnknownHostException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Backgrounds that aren't ShapeBackground are left unchanged.
     */
    public static void setCornerRadius(View child, float radius) {
        Drawable backgroundDrawable = child.getBackground();
        if (backgroundDrawable instanceof ShapeBackground) {
            ((ShapeBackground) backgroundDrawable).setCornerRadius(radius);
        }
    }

    /**
     * Bound to the application context, so the load is not tied to the Activity that owns the
     * view. The placeholder is applied only when given.
     */
    public static final void loadImage(ImageView $this$loadImage, ViewHolderItem item, Drawable placeHolderDrawable) {
        com.bumptech.glide.m requestBuilder;
        com.bumptech.glide.p_2 with = com.bumptech.glide.b_2.f(
                $this$loadImage.getContext().getApplicationContext());
        Intrinsics.checkNotNullWithDescription(
                with, "with(context.applicationContext)");
        String image = item.image;
        // The request is built from item.image when it is set, and from null when it is not, so a
        // missing image still goes through the same path and placeholder.
        if (image != null) {
            requestBuilder = with.v(image);
        } else {
            requestBuilder = with.u(null);
        }
        Intrinsics.checkNotNullWithDescription(
                requestBuilder,
                "when {\n        item.imag\u2026Drawable)\n        }\n    }");

        if (placeHolderDrawable != null) {
            ImageOptions requestOptions = requestBuilder.R(placeHolderDrawable);
            Intrinsics.checkNotNullWithDescription(
                    requestOptions, "{\n            requestBui\u2026holderDrawable)\n        }");
            requestBuilder = (com.bumptech.glide.m) requestOptions;
        }
        com.bumptech.glide.m targetBuilder = requestBuilder;
        targetBuilder.i0($this$loadImage);
    }

    public static void updateShadow(View child) {
        Drawable backgroundDrawable = child.getBackground();
        // A view whose background is not a ShapeBackground gets no shadow update.
        if (backgroundDrawable instanceof ShapeBackground) {
            updateShadowPosition(child, (ShapeBackground) backgroundDrawable);
        }
    }

    /**
     * Does nothing while the elevation overlay is absent or disabled. Otherwise sums the Z of
     * every View ancestor and calls updateZ only when that total changed.
     */
    public static void updateShadowPosition(View child, ShapeBackground rippleDrawable) {
        boolean overlayEnabled = rippleDrawable.state.elevationOverlay != null
                && rippleDrawable.state.elevationOverlay.enabled;

        if (overlayEnabled) {
            float rotationX = 0.0f;
            ViewParent parent = child.getParent();
            // The walk stops at the first parent that is not a View, such as the window's root, so
            // only View ancestors are summed.
            while (parent instanceof View) {
                View tmpParent = (View) parent;
                // Reading the field makes sure the view helper class is initialized.
                WeakHashMap registry = ViewCompatState.registry;
                rotationX += ViewElevation.getZ(tmpParent);
                parent = tmpParent.getParent();
            }
            ShapeBackgroundState state = rippleDrawable.state;
            // The float comparison is exact. Any change in the ancestors' total Z, however small,
            // stores the new sum and calls updateZ, and an unchanged total does nothing.
            if (state.parentZ != rotationX) {
                state.parentZ = rotationX;
                rippleDrawable.updateZ();
            }
        }
    }

    /**
     * Returns the canonical host or null if it's not valid. Text containing ':' is parsed as IPv6,
     * and brackets are stripped only when both are present.
     */
    public static final String canonicalizeHost(String host) {
        Intrinsics.checkParameterNotNull(host, "<this>");
        int i = 0;
        InetAddress decodedAddress;
        // Any ':' sends the host down the IPv6 path, with or without brackets. A port suffix such
        // as "a.com:80" also goes there, fails to parse, and gives null.
        if (StringUtils.contains(host, ":", false)) {
            // "[::1]" is parsed between its brackets, while "[::1" keeps its '[' and fails to
            // parse.
            if (StringUtils.startsWith(host, "[", false) && StringUtils.endsWith(host, "]")) {
                decodedAddress = parseIpv6(1, host.length() - 1, host);
            } else {
                decodedAddress = parseIpv6(0, host.length(), host);
            }
            if (decodedAddress == null) {
                return null;
            }
            byte[] address = decodedAddress.getAddress();
            if (address.length == 16) {
                int longestRunOffset = -1;
                int longest = 0;
                // Picks the longest run of at least two zero groups (4 bytes). A single zero group
                // is not compressed, and a tie keeps the earlier run.
                for (int i2 = 0; i2 < address.length; i2 += 2) {
                    // j scans forward from i2 while whole groups are zero. j < 16 is tested before
                    // address[j + 1] is read, so the scan stays in bounds.
                    int j = i2;
                    while (j < 16 && address[j] == 0 && address[j + 1] == 0) {
                        j += 2;
                    }
                    int runLength = j - i2;
                    // Groups 1:0:0:2:0:0:0:3 give runs of 4 and 6 bytes; the 6-byte run at offset
                    // 8 wins, and the output is "1:0:0:2::3".
                    if (runLength > longest && runLength >= 4) {
                        longest = runLength;
                        longestRunOffset = i2;
                    }
                }
                TextBuffer out = new TextBuffer();
                // 58 is ':'. E.g. 2001:db8:0:0:0:0:0:1 gives "2001:db8::1". A run at the start
                // gives "::1", and a run at the end writes the second ':' as in "1::".
                while (i < address.length) {
                    // At the start of the run, one ':' is written and the whole run is skipped.
                    // The ':' that the next group writes becomes the second one of "::".
                    if (i == longestRunOffset) {
                        out.writeByte(58);
                        i += longest;
                        if (i == 16) {
                            out.writeByte(58);
                        }
                    } else {
                        if (i > 0) {
                            out.writeByte(58);
                        }
                        byte[] sharedBytes = HttpUtil.BYTES;
                        out.writeHex(((address[i] & 255) << 8) | (address[i + 1] & 255));
                        i += 2;
                    }
                }
                return out.readUtf8();
            } else if (address.length != 4) {
                throw new AssertionError("Invalid IPv6 address: '" + host + '\'');
            } else {
                return decodedAddress.getHostAddress();
            }
        } else {
            try {
                // IDN.toASCII converts Unicode labels and throws IllegalArgumentException on
                // invalid ones, which gives null.
                String domainName = IDN.toASCII(host);
                Intrinsics.checkNotNullWithDescription(domainName, "toASCII(host)");
                // Locale.US avoids locale-specific case mapping such as the Turkish dotless i.
                Locale locale = Locale.US;
                Intrinsics.checkNotNullWithDescription(locale, "US");
                String lowerCase = domainName.toLowerCase(locale);
                Intrinsics.checkNotNullWithDescription(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                // An empty host, or one that IDN turns into empty text, gives null.
                if (lowerCase.length() == 0) {
                    return null;
                }
                int len = lowerCase.length();
                int i3 = 0;
                // Accepts only printable ASCII outside " #%/:?@[\]". i becomes 1 only when every
                // character passed, e.g. "Example.COM" gives "example.com" while "a b" gives null.
                while (true) {
                    if (i3 >= len) {
                        i = 1;
                        break;
                    }
                    int i4 = i3 + 1;
                    char c = lowerCase.charAt(i3);
                    if (Intrinsics.compareInts(c, 31) > 0
                            && Intrinsics.compareInts(c, 127) < 0
                            && StringUtils.indexOf(" #%/:?@[\\]", c, 0, false, 6) == -1) {
                        i3 = i4;
                    } else {
                        break;
                    }
                }
                return i != 0 ? lowerCase : null;
            } catch (IllegalArgumentException ignored) {
                return null;
            }
        }
    }

    /**
     * Handles a Callable source synchronously and returns true. Returns false otherwise, and the
     * caller must subscribe normally. A null from either call is treated as empty, with
     * onSubscribe then onComplete. Failures from call or mapper go to reportError and still count
     * as handled.
     */
    public static boolean subscribeScalarFlatMap(ObservableSource source, Observer observer, Mapper mapper) {
        NoOpDisposable emptyDisposable = NoOpDisposable.INSTANCE;
        // Only a source that is also a Callable is handled here, and for it the whole subscription
        // happens within this call.
        if (source instanceof Callable) {
            Object value;
            try {
                value = ((Callable) source).call();
            } catch (Throwable ex) {
                ParcelHelper.reportError(ex, observer, emptyDisposable, ex);
                return true;
            }
            // For a null value the mapper is never called.
            if (value == null) {
                observer.onSubscribe(emptyDisposable);
                observer.onComplete();
                return true;
            }
            ObservableSource mapped;
            try {
                Object apply = mapper.apply(value);
                // A null from the mapper makes requireNonNull throw, so it reaches the catch and
                // reportError instead of the empty path used for null values.
                NullChecks.requireNonNull(apply, "The mapper returned a null ObservableSource");
                mapped = (ObservableSource) apply;
            } catch (Throwable ex) {
                ParcelHelper.reportError(ex, observer, emptyDisposable, ex);
                return true;
            }
            // An inner Callable is also read at once, so no subscription to it is made.
            if (mapped instanceof Callable) {
                Object scalar;
                try {
                    scalar = ((Callable) mapped).call();
                } catch (Throwable ex) {
                    ParcelHelper.reportError(ex, observer, emptyDisposable, ex);
                    return true;
                }

                // A null from the inner Callable also completes empty, just as a null source value
                // does.
                if (scalar == null) {
                    observer.onSubscribe(emptyDisposable);
                    observer.onComplete();
                    return true;
                }
                // ScalarEmission gets the observer and the value, and its run is called directly
                // on the current thread.
                ScalarEmission emission = new ScalarEmission(observer, scalar);
                // onSubscribe comes before the emission runs, so the observer holds its disposable
                // before the value arrives.
                observer.onSubscribe(emission);
                emission.run();
            } else {
                // Any other mapped source is subscribed with the observer directly, and the events
                // it sends follow from it.
                mapped.subscribe(observer);
            }
            return true;
        }
        return false;
    }

    public static DateUtils createDefaultState() {
        return new DateUtils(0);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original exception is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e); the method never
        // returns normally.
        throw (T) thrown;
    }
}
