/*
 * A class whose behaviour depends on the integer type chosen at construction, with first and
 * second holding state specific to that type. Type 4 is a grouped linked map: a sentinel
 * LinkedEntry heads a circular doubly linked list, and a HashMap points from each key to its
 * entry, which holds a list of values. get moves an entry to the front, put adds new keys at the
 * back, and removeLast works from the back toward the head. Type 18 is a polynomial whose
 * coefficients are kept modulo 929, highest degree first. Type 20 builds hex lookup tables, and
 * type 2 acts as a pair; every other method casts first and second to the types it expects, so it
 * only works on an instance built with matching contents.
 */
package app.data;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.barcode.ModulusField;
import app.call.CallbackTask;
import app.core.LiveDataObserver;
import app.core.ResultUnwrapper;
import app.decode.DecodeListener;
import app.decode.MessageTypeSwitchMap;
import app.fab.SizeSpec;
import app.flow.FlowController;
import app.image.HeaderParser;
import app.links.LinkPayload;
import app.listener.ListenerHandle;
import app.location.AppConfig;
import app.pool.ArrayPool;
import app.pool.BitmapPool;
import app.pool.LinkedEntry;
import app.pool.Poolable;
import app.remote.ApiOptions;
import app.remote.ExpandableRowAdapter;
import app.remote.RemoteApi;
import app.review.ReviewService;
import app.runtime.RuntimeHost;
import app.script.EvalScope;
import app.session.PaymentFragment;
import app.session.SessionCheck;
import app.session.SessionRegistry;
import app.stream.GuardedInputStream;
import app.tasks.PendingTask;
import app.tasks.TaskCompletion;
import app.tasks.TaskContinuation;
import app.util.ValuePair;
import app.worker.BoundTask;

import com.google.android.gms.internal.measurement.v_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class MedicalRecordDao implements DecodeListener, ExpandableRowAdapter, v_2, SizeSpec, SessionCheck, TaskContinuation {
    /**
     * Selects which of the roles described above this instance plays; equals, hashCode and
     * toString switch on it.
     */
    public final int type;
    public Object first;
    public Object second;

    /**
     * Only types 4, 7 and 20 get state here; any other type leaves first and second null until
     * they are assigned from outside.
     */
    public MedicalRecordDao(int type) {
        this.type = type;
        if (type != 4) {
            if (type != 7) {
                if (type != 20) {
                    return;
                }
                // ASCII codes of the lower-case hex digits "0123456789abcdef"
                byte[] hexDigits = new byte[16];
                this.first = hexDigits;
                hexDigits[0] = 48;
                hexDigits[1] = 49;
                hexDigits[2] = 50;
                hexDigits[3] = 51;
                hexDigits[4] = 52;
                hexDigits[5] = 53;
                hexDigits[6] = 54;
                hexDigits[7] = 55;
                hexDigits[8] = 56;
                hexDigits[9] = 57;
                hexDigits[10] = 97;
                hexDigits[11] = 98;
                hexDigits[12] = 99;
                hexDigits[13] = 100;
                hexDigits[14] = 101;
                hexDigits[15] = 102;
                // Reverse lookup from ASCII code to digit value, -1 for non-hex characters
                byte[] digitValues = new byte[128];
                this.second = digitValues;
                // The table is filled with -1 before the loop, so every code that is not one of
                // the sixteen digits decodes to -1.
                Arrays.fill(digitValues, (byte) -1);
                // Writes each digit's index at the position of that digit's code, so looking up
                // the code of the digit stored at index 10 gives 10 back.
                for (int i = 0; i < ((byte[]) this.first).length; i++) {
                    ((byte[]) this.second)[((byte[]) this.first)[i]] = (byte) i;
                }
                // Upper-case 'A'..'F' decode like 'a'..'f'
                byte[] lookup = (byte[]) this.second;
                lookup[65] = lookup[97];
                lookup[66] = lookup[98];
                lookup[67] = lookup[99];
                lookup[68] = lookup[100];
                lookup[69] = lookup[101];
                lookup[70] = lookup[102];
                return;
            }
            // Type 7 only needs a map; first stays null.
            this.second = new HashMap();
            return;
        }
        // The sentinel head carries a null key and is never put in the map; the map starts empty.
        this.first = new LinkedEntry(null);
        this.second = new HashMap();
    }

    @Override
    public final void accept(Object client, Object completion) {
        // Passes the stored listener and request, together with the caller's completion, to the
        // client's requestUpdates.
        ListenerHandle listener = (ListenerHandle) this.first;
        LocationRequest request = (LocationRequest) this.second;
        ((AppConfig) client).requestUpdates(listener, request, (TaskCompletion) completion);
    }

    @Override
    public final void onBoundsObtained() {
        MessageTypeSwitchMap stream = (MessageTypeSwitchMap) this.first;
        // The write is made while holding the stream's own monitor, so it is serialized with any
        // other code that synchronizes on that stream; afterwards markLimit covers the whole
        // current buffer.
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    @Override
    public final EvalScope c(com.google.android.gms.internal.measurement.n_2 value) {
        // Works on a copy, so the scope held in first is never changed; the copy binds the name
        // held in second to the given value.
        EvalScope scope = ((EvalScope) this.first).copy();
        scope.set((String) this.second, value);
        return scope;
    }

    public final Object get(Poolable key) {
        // On a new key the entry is created and mapped; on a known key the map keeps its existing
        // key object, and the passed-in duplicate is handed back through release.
        LinkedEntry entry = (LinkedEntry) ((Map) this.second).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            ((Map) this.second).put(key, entry);
        } else {
            key.release();
        }
        // Unlink the entry and move it right after the head
        LinkedEntry previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        // Splices the entry in right after the head: with head, A, B in order, get(B) gives head,
        // B, A.
        entry.prev = (LinkedEntry) this.first;
        entry.next = entry.prev.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        // Pops the most recently added value; an entry with no values still gets created or moved,
        // and null is returned.
        Object value = null;
        ArrayList values = entry.values;
        int size = values != null ? values.size() : 0;
        if (size > 0) {
            value = entry.values.remove(size - 1);
        }
        return value;
    }

    public final Object removeLast() {
        // Starts at the tail, the entry furthest from the head, which is where put places new keys
        // and away from where get moves used keys.
        LinkedEntry entry = ((LinkedEntry) this.first).prev;
        while (true) {
            boolean equals = entry.equals((LinkedEntry) this.first);
            Object value = null;
            if (equals) {
                return null;
            }
            ArrayList values = entry.values;
            int size = values != null ? values.size() : 0;
            if (size > 0) {
                value = entry.values.remove(size - 1);
            }
            if (value != null) {
                return value;
            }
            // An entry whose values are used up is unlinked, dropped from the map and has its key
            // released, so no empty groups pile up.
            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;
            ((Map) this.second).remove(entry.key);
            ((Poolable) entry.key).release();
            // entry.prev is still valid after the unlink, because only the neighbours' links were
            // changed; the scan ends when it reaches the head and returns null.
            entry = entry.prev;
        }
    }

    @Override
    public final void onDecodeComplete(Bitmap bitmap, BitmapPool pool) throws IOException {
        // If the guarded stream recorded a read failure, the decoded bitmap goes back to the pool
        // before the exception is rethrown, so it is not simply dropped.
        IOException exception = ((GuardedInputStream) this.second).exception;
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap);
            }
            throw exception;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Only type 2 compares by value, matching a ValuePair field by field with null-tolerant
        // Objects.equals; other types use identity.
        switch (this.type) {
            case 2:
                boolean result = false;
                if (other instanceof ValuePair) {
                    ValuePair pair = (ValuePair) other;
                    if (Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second)) {
                        result = true;
                    }
                }
                return result;
            default:
                return super.equals(other);
        }
    }

    public final int parseWith(HeaderParser parser) throws IOException {
        // The finally block rewinds the stream whether parse returns or throws, so the next reader
        // starts from the same position.
        try {
            return parser.parse((InputStream) this.first, (ArrayPool) this.second);
        } finally {
            ((InputStream) this.first).reset();
        }
    }

    public final void put(Poolable key, Object value) {
        LinkedEntry entry = (LinkedEntry) ((Map) this.second).get(key);
        // New keys are linked just before the head, at the tail end that removeLast scans first; a
        // known key's duplicate object is released, as in get.
        if (entry == null) {
            entry = new LinkedEntry(key);
            // Unlink the entry and move it right before the head
            LinkedEntry previous = entry.prev;
            previous.next = entry.next;
            entry.next.prev = previous;
            LinkedEntry head = (LinkedEntry) this.first;
            // Example: with head, A in order, adding key C gives head, A, C, because C takes the
            // head's old prev and becomes the new prev.
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            ((Map) this.second).put(key, entry);
        } else {
            key.release();
        }
        // The value list is created only on the first put for a key.
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(value);
    }

    public final MedicalRecordDao add(MedicalRecordDao other) {
        // Both operands must share one field; the zero checks return the other operand itself, not
        // a copy.
        if (!((ModulusField) this.first).equals((ModulusField) other.first)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] larger = (int[]) this.second;
        int[] smaller = (int[]) other.second;
        // Coefficients run from highest degree down, so the shorter array lines up with the low
        // end of the longer one; its first lengthDiff high terms are copied unchanged.
        if (larger.length <= smaller.length) {
            int[] swap = larger;
            larger = smaller;
            smaller = swap;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        // Example: [3, 925, 7] plus [10, 20] gives lengthDiff 1, then (10 + 925) % 929 = 6 and 20
        // + 7 = 27, so the result is [3, 6, 27].
        for (int i = lengthDiff; i < larger.length; i++) {
            // Coefficients live in the field of integers modulo 929
            sum[i] = (smaller[i - lengthDiff] + larger[i]) % 929;
        }
        // The constructor strips any leading zeros left when the top terms cancel.
        return new MedicalRecordDao((ModulusField) this.first, sum);
    }

    public final int evaluateAt(int x) {
        int i = 0;
        // x = 0 reads the constant term, and x = 1 just sums the coefficients: [2, 3, 928] gives 2
        // + 3 = 5, then 5 + 928 = 933, and 933 % 929 = 4.
        if (x == 0) {
            return getCoefficient(0);
        }
        if (x == 1) {
            int[] coefficients = (int[]) this.second;
            int length = coefficients.length;
            int sum = 0;
            while (i < length) {
                sum = (sum + coefficients[i]) % 929;
                i++;
            }
            return sum;
        }
        int[] coefficients = (int[]) this.second;
        int length = coefficients.length;
        // The general case uses Horner's rule from the highest coefficient down, using the field's
        // multiply and adding modulo 929 at each step.
        int result = coefficients[0];
        for (int j = 1; j < length; j++) {
            result = (((ModulusField) this.first).multiply(x, result) + ((int[]) this.second)[j]) % 929;
        }
        return result;
    }

    public final boolean isZero() {
        // Testing only the leading entry works because the array constructor trims leading zeros,
        // so a 0 there means the whole polynomial is [0].
        return ((int[]) this.second)[0] == 0;
    }

    public final MedicalRecordDao scale(int scalar) {
        // A scalar of 0 returns the field's shared zero polynomial, and a scalar of 1 returns this
        // instance itself.
        if (scalar == 0) {
            return ((ModulusField) this.first).zero;
        }
        if (scalar == 1) {
            return this;
        }
        int length = ((int[]) this.second).length;
        int[] scaled = new int[length];
        for (int i = 0; i < length; i++) {
            scaled[i] = ((ModulusField) this.first).multiply(((int[]) this.second)[i], scalar);
        }
        return new MedicalRecordDao((ModulusField) this.first, scaled);
    }

    public final MedicalRecordDao multiplyBy(MedicalRecordDao other) {
        if (!((ModulusField) this.first).equals((ModulusField) other.first)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (isZero() || other.isZero()) {
            return ((ModulusField) this.first).zero;
        }
        int[] coefficients = (int[]) this.second;
        int length = coefficients.length;
        int[] otherCoefficients = (int[]) other.second;
        // A product of degrees m and n has m + n + 1 coefficients: lengths 3 and 2 give 4 slots,
        // and each pair of terms i, j adds into slot i + j.
        int[] product = new int[(length + otherCoefficients.length) - 1];
        for (int i = 0; i < length; i++) {
            int coefficient = coefficients[i];
            for (int j = 0; j < otherCoefficients.length; j++) {
                product[i + j] = (((ModulusField) this.first).multiply(coefficient, otherCoefficients[j]) + product[i + j]) % 929;
            }
        }
        return new MedicalRecordDao((ModulusField) this.first, product);
    }

    public final MedicalRecordDao subtract(MedicalRecordDao other) {
        if (!((ModulusField) this.first).equals((ModulusField) other.first)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (other.isZero()) {
            return this;
        }
        // Subtraction adds the negation; a zero subtrahend returns this without building anything.
        return add(other.negative());
    }

    public final MedicalRecordDao negative() {
        int length = ((int[]) this.second).length;
        int[] negated = new int[length];
        for (int i = 0; i < length; i++) {
            // The outer % 929 keeps a zero coefficient at 0 instead of 929: 0 stays 0, and 5
            // becomes 924.
            negated[i] = (929 - ((int[]) this.second)[i]) % 929;
        }
        return new MedicalRecordDao((ModulusField) this.first, negated);
    }

    @Override
    public final PendingTask then(Object result) {
        // The Boolean result is wrapped, with this instance, in a type 3 CallbackTask and queued
        // on the controller's queue; the pending task from the queue is returned.
        Boolean flag = (Boolean) result;
        return ((FlowController) this.second).queue.enqueue(new CallbackTask(3, this, flag));
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.second;
        // Width is always -1, which is MATCH_PARENT; a button H of 0 becomes -2, which is
        // WRAP_CONTENT, and any other H is used as the height.
        int height = button.H == 0 ? -2 : button.H;
        return new ViewGroup.LayoutParams(-1, height);
    }

    @Override
    public final int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.second).A;
    }

    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.second).z;
    }

    @Override
    public final Object evaluate() {
        SessionRegistry registry = (SessionRegistry) this.first;
        Bundle bundle = (Bundle) this.second;
        int sessionId = bundle.getInt("session_id");
        // Returns TRUE when the bundle has no session id (0) or the id is not in the registry, and
        // FALSE when the session's state code is 6.
        if (sessionId == 0) {
            return Boolean.TRUE;
        }
        HashMap sessions = registry.sessions;
        if (!sessions.containsKey(Integer.valueOf(sessionId))) {
            return Boolean.TRUE;
        }
        PaymentFragment session = (PaymentFragment) sessions.get(Integer.valueOf(sessionId));
        if (session.state.code == 6) {
            return Boolean.FALSE;
        }
        // Otherwise the status is read under a key built from "status" and the bundle's name, and
        // the result is the negation of checkStatus.
        int status = bundle.getInt(ResultUnwrapper.keyFor("status", SessionRegistry.nameOf(bundle)));
        return Boolean.valueOf(!LiveDataObserver.checkStatus(session.state.code, status));
    }

    public MedicalRecordDao(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    public MedicalRecordDao(RemoteApi api, ApiOptions options) {
        // Unlike most constructors here, the options go in first and the api goes in second.
        this.type = 8;
        this.second = api;
        this.first = options;
    }

    public MedicalRecordDao(ModulusField field, int[] coefficients) {
        this.type = 18;
        // An empty coefficient array is rejected, so degree and getCoefficient always have at
        // least one entry.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.first = field;
        int length = coefficients.length;
        // Example: [0, 0, 5, 1] is trimmed to [5, 1], and [0, 0] becomes [0]; an array with a
        // nonzero leading entry is stored as given, not copied.
        if (length > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.second = new int[]{0};
                return;
            } else {
                int[] trimmed = new int[length - firstNonZero];
                this.second = trimmed;
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
                return;
            }
        }
        this.second = coefficients;
    }

    public MedicalRecordDao(RuntimeHost host) {
        this.type = 0;
        this.first = host;
        // The BoundTask is handed this instance and the host while the object is still being
        // built.
        this.second = new BoundTask(this, host, 10);
    }

    @Override
    public String toString() {
        int type = this.type;
        Object firstValue = this.first;
        switch (type) {
            case 2:
                return "Pair{" + firstValue + " " + this.second + "}";
            case 4:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry head = (LinkedEntry) firstValue;
                LinkedEntry entry = head.next;
                boolean hasEntries = false;
                while (!entry.equals(head)) {
                    sb.append('{');
                    sb.append(entry.key);
                    sb.append(':');
                    ArrayList values = entry.values;
                    sb.append(values != null ? values.size() : 0);
                    sb.append("}, ");
                    entry = entry.next;
                    hasEntries = true;
                }
                if (hasEntries) {
                    // Removes the final ", " only if at least one entry was written, giving for
                    // example "GroupedLinkedMap( {k:2} )" or "GroupedLinkedMap(  )".
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            case 18:
                // The builder is pre-sized at about eight characters per degree.
                StringBuilder sb2 = new StringBuilder(degree() * 8);
                for (int power = degree(); power >= 0; power--) {
                    int coefficient = getCoefficient(power);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            sb2.append(" - ");
                            coefficient = -coefficient;
                        } else if (sb2.length() > 0) {
                            sb2.append(" + ");
                        }
                        // A coefficient of 1 is left out except on the constant term: [3, 0, 1,
                        // 928] prints "3x^3 + x + 928".
                        if (power == 0 || coefficient != 1) {
                            sb2.append(coefficient);
                        }
                        if (power != 0) {
                            if (power == 1) {
                                sb2.append('x');
                            } else {
                                sb2.append("x^");
                                sb2.append(power);
                            }
                        }
                    }
                }
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final int hashCode() {
        switch (this.type) {
            case 2:
                Object firstValue = this.first;
                // Type 2 XORs the two halves' hashes, with null counted as 0; other types use
                // identity hashing.
                int firstHash = firstValue == null ? 0 : firstValue.hashCode();
                Object secondValue = this.second;
                return firstHash ^ (secondValue != null ? secondValue.hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    /**
     * The argument order is second, first, type, the reverse of the other three-argument
     * constructor.
     */
    public MedicalRecordDao(Object second, Object first, int type) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    @Override
    public final int getHeight() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.second;
        // When H is -1 the button fills its parent, giving the parent's height minus the parent's
        // top and bottom padding and the button's vertical margins. For example, 200 minus 8 + 8
        // padding and 4 + 4 margins gives 176.
        if (button.H == -1) {
            if (!(button.getParent() instanceof View)) {
                // With no View parent, or a parent that wraps its content (-2), there is nothing
                // to fill, so the height comes from the SizeSpec in first.
                return ((SizeSpec) this.first).getHeight();
            }
            View view = (View) ((ExtendedFloatingActionButton) this.second).getParent();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null && layoutParams.height == -2) {
                return ((SizeSpec) this.first).getHeight();
            }
            int padding = view.getPaddingTop() + view.getPaddingBottom();
            int margins = 0;
            if (((ExtendedFloatingActionButton) this.second).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) this.second).getLayoutParams();
                if (marginLayoutParams != null) {
                    margins += marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                }
            }
            return view.getHeight() - margins - padding;
        }
        int height = button.H;
        // An H of 0 or -2 also falls back to the SizeSpec in first; any other value is used as a
        // fixed height.
        return (height == 0 || height == -2) ? ((SizeSpec) this.first).getHeight() : height;
    }

    @Override
    public final int getWidth() {
        // Same parent-filling rule as getHeight, but applied unconditionally, with no H check, and
        // using horizontal padding and margins.
        if (!(((ExtendedFloatingActionButton) this.second).getParent() instanceof View)) {
            return ((SizeSpec) this.first).getWidth();
        }
        View view = (View) ((ExtendedFloatingActionButton) this.second).getParent();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams.width == -2) {
            return ((SizeSpec) this.first).getWidth();
        }
        int padding = view.getPaddingLeft() + view.getPaddingRight();
        int margins = 0;
        if (((ExtendedFloatingActionButton) this.second).getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ExtendedFloatingActionButton) this.second).getLayoutParams();
            if (marginLayoutParams != null) {
                margins += marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            }
        }
        return view.getWidth() - margins - padding;
    }

    public MedicalRecordDao(LinkPayload payload) {
        this.type = 16;
        this.first = payload;
        Bundle bundle = new Bundle();
        // Looks two levels down, in "scionData" then "_cmp"; if either level is missing, second is
        // an empty bundle.
        if (payload.getExtensionBundle() != null) {
            Bundle scionData = payload.getExtensionBundle().getBundle("scionData");
            if (scionData != null) {
                Bundle campaignData = scionData.getBundle("_cmp");
                if (campaignData != null) {
                    MedicalRecordDao.copyStringExtra("medium", "utm_medium", campaignData, bundle);
                    MedicalRecordDao.copyStringExtra("source", "utm_source", campaignData, bundle);
                    MedicalRecordDao.copyStringExtra("campaign", "utm_campaign", campaignData, bundle);
                }
            }
        }
        this.second = bundle;
    }

    public MedicalRecordDao(ReviewService reviewService) {
        this.type = 14;
        // A Handler on the main looper, so anything posted through it runs on the main thread.
        this.second = new Handler(Looper.getMainLooper());
        this.first = reviewService;
    }

    public final int getCoefficient(int power) {
        int[] coefficients = (int[]) this.second;
        // With coefficients stored highest degree first, power 0 is the last element: [5, 1] gives
        // 1 for power 0 and 5 for power 1.
        return coefficients[coefficients.length - 1 - power];
    }

    public final int degree() {
        // The trimmed zero polynomial [0] reports degree 0.
        return ((int[]) this.second).length - 1;
    }

    public static void copyStringExtra(String sourceKey, String targetKey, Bundle source, Bundle target) {
        String string = source.getString(sourceKey);
        // Null or empty values are skipped, so the target never gets a key that maps to an empty
        // string.
        if (TextUtils.isEmpty(string)) {
            return;
        }
        target.putString(targetKey, string);
    }
}
