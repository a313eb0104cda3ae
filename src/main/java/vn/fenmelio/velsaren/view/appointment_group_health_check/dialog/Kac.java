/*
 * Compares a list of strings against an expected digest that a native library supplies. Each
 * string is regrouped with a separator between pairs of characters and then digested before the
 * comparison. A native handler is called when no entry matches and a byte-built mode string equals
 * a fixed literal. The static block loads the library when the class is first used; a load failure
 * is swallowed, so the native methods then throw UnsatisfiedLinkError when called.
 */
package vn.fenmelio.velsaren.view.appointment_group_health_check.dialog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class Kac {

    static {
        try {
            System.loadLibrary("kac");
        } catch (UnsatisfiedLinkError e) {
            // ignore
        }
    }
    /**
     * Checks each entry against the expected digest from native code and returns one result per
     * checked entry, stopping at the first match.
     */
    public static List<Boolean> verifyHashes(List<String> hashes, int first, int second, int third) {
        // The expected digest is fetched once per call, before the loop, with the three ints
        // passed through unchanged.
        String expectedHash = a(first, second, third);
        int hashCount = hashes.size();
        ArrayList<Boolean> results = new ArrayList<>();
        boolean isMatching = false;
        final String separator = new String(new byte[]{58});

        for (int i = 0; i < hashCount; i++) {
            String currentHash = hashes.get(i);
            StringBuilder pairBuilder = new StringBuilder();
            // length is the last index, not the count, so an empty entry gives -1, the inner loop
            // is skipped and an empty string is digested.
            int length = currentHash.length() - 1;
            // For "abcdef" a separator follows indices 1 and 3, giving ab S cd S ef with S the
            // separator; an odd-length "abc" ends in a lone c.
            for (int j = 0; j <= length; j++) {
                char c1 = currentHash.charAt(j);
                pairBuilder.append(c1);
                // A separator goes after every second character except the last one.
                if (j % 2 != 0 && j != length) {
                    pairBuilder.append(separator);
                }
            }

            String chunk = pairBuilder.toString();
            // digestHex emits lowercase, so the case-insensitive compare accepts either case; a
            // null from digestHex compares false, while a null expectedHash throws
            // NullPointerException here.
            isMatching = expectedHash.equalsIgnoreCase(digestHex(chunk));
            // results ends at the first true, so entries after a match are never checked and its
            // size can be below hashCount.
            results.add(isMatching);
            if (isMatching) {
                break;
            }
        }

        // td runs only when this string equals the literal below and nothing matched, which
        // includes an empty hashes list.
        final String mode = new String(new byte[]{112, 114, 111, 100, 117, 99, 116, 105, 111, 110});
        if (!isMatching && "production".equalsIgnoreCase(mode)) {
            td();
        }
        return results;
    }

    /**
     * Returns the hex digest of input.
     */
    private static String digestHex(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance(new String(new byte[]{77, 68, 53}, StandardCharsets.UTF_8));
            // getBytes() with no charset uses the platform default encoding.
            byte[] digest = md.digest(input.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte d : digest) {
                // Masking gives 0..255 so negative bytes don't sign-extend, and 0x0a becomes "0a"
                // rather than "a", keeping two characters per byte.
                int value = d & 0xff;
                String h = Integer.toHexString(value);
                if (h.length() == 1) hex.append('0');
                hex.append(h);
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The caller's compare treats this null as no match.
            return null;
        }
    }

    /**
     * Native method to get the expected hash.
     */
    private static native String a(int first, int second, int third);

    /**
     * Native method called when no entry matches.
     */
    public static native void td();

    private static native void l(long timestamp);

    public static void sendTimestamp() {
        // Passes wall-clock milliseconds since the epoch.
        l(System.currentTimeMillis());
    }
}
