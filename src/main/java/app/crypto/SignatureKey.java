/*
 * Stores two byte bounds read as unsigned, their difference, and four nested short-array tables,
 * and defines equality and hashing over every field. equals checks the bounds first. It then
 * compares the two three-level tables slice by slice and finishes with the two-level table and the
 * flat array. hashCode folds the same fields in the same order, so objects that compare equal
 * through these steps hash alike.
 */
package app.crypto;

import app.core.ArrayComparator;

import kotlin.jvm.internal.Intrinsics;
import org.bouncycastle.util.Arrays;

/**
 * Two unsigned byte bounds, their difference and four short-array tables,
 * compared and hashed by value.
 */
public final class SignatureKey {

    public final int minValue;
    public final int maxValue;
    public final int range;        // maxValue − minValue (unsigned byte domain)

    public final short[][][] tablesA;
    public final short[][][] tablesB;
    public final short[][]   tablesC;
    public final short[]     values;

    public SignatureKey(byte minValueB, byte maxValueB,
                 short[][][] tablesA,
                 short[][][] tablesB,
                 short[][] tablesC,
                 short[] values) {

        // The bounds come in as signed bytes; mask to unsigned.
        this.minValue = minValueB & 0xFF;
        this.maxValue = maxValueB & 0xFF;
        // Not clamped to the lower bound. Min 200 (byte -56) and max 255 (byte -1) give 55, but
        // min 10 and max 5 give -5, so range spans -255 to 255.
        this.range    = this.maxValue - this.minValue;   // ≤ 255, fits in int

        // Each array is kept by reference, so later changes the caller makes to it show up in
        // equals and hashCode.
        this.tablesA = tablesA;
        this.tablesB = tablesB;
        this.tablesC = tablesC;
        this.values  = values;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof SignatureKey)) {
            return false;
        }
        SignatureKey obj2 = (SignatureKey) obj;
        if (this.minValue != obj2.minValue || this.maxValue != obj2.maxValue || this.range != obj2.range) {
            return false;
        }
        // Lengths must match before the loop, because it reads obj2.tablesA with this array's
        // indices.
        if (!(this.tablesA.length == obj2.tablesA.length)) {
            return false;
        }
        int length = this.tablesA.length - 1;
        boolean z = true;
        if (length >= 0) {
            while (true) {
                // Uses & rather than &&, so every slice is compared even after a mismatch. The
                // index runs from the last slot down to 0.
                z = z & ArrayComparator.equalsDeep(this.tablesA[length], obj2.tablesA[length]);
                if (length == 0) {
                    break;
                }
                length--;
            }
        }
        if (!z) {
            return false;
        }
        if (!(this.tablesB.length == obj2.tablesB.length)) {
            return false;
        }
        int length2 = this.tablesB.length - 1;
        boolean z2 = true;
        if (length2 >= 0) {
            while (true) {
                z2 = z2 & ArrayComparator.equalsDeep(this.tablesB[length2], obj2.tablesB[length2]);
                if (length2 == 0) {
                    break;
                }
                length2--;
            }
        }
        if (!z2) {
            return false;
        }
        if (ArrayComparator.equalsDeep(this.tablesC, obj2.tablesC) && ArrayComparator.equalsFlat(this.values, obj2.values)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Seeds the hash with the bounds in base 37. For example, min 1, max 2 and range 1 give
        // ((1*37+2)*37+1)*37 = 53428.
        int hashCode = (((this.minValue * 37) + this.maxValue) * 37 + this.range) * 37;
        int tablesAHash = 0;
        for (int i = 0; i < this.tablesA.length; i++) {
            // Slice hashes are folded in base 257, so the same slices in another order give a
            // different hash.
            tablesAHash = tablesAHash * 257 + Arrays.hashCode(this.tablesA[i]);
        }
        int hashCode2 = (tablesAHash + hashCode) * 37;
        int tablesBHash = 0;
        for (int i = 0; i < this.tablesB.length; i++) {
            tablesBHash = tablesBHash * 257 + Arrays.hashCode(this.tablesB[i]);
        }
        // Chains as above: the tablesB fold is added and scaled by 37, then tablesC and finally
        // values are mixed in.
        int hashCode3 = (Arrays.hashCode(this.tablesC) + (tablesBHash + hashCode2) * 37) * 37;
        return hashCode3 + Arrays.hashCode(this.values);
    }
}
