/*
 * Converts bytes to a String by treating each byte as a Latin-1 character, and lowercases ASCII
 * letters without depending on the locale. The static initializer reads the line separator through
 * a privileged action. If that throws, it formats "%n" instead and ignores any exception from the
 * fallback.
 */
package app.text;

import java.security.AccessController;

public abstract class AsciiUtil {
    public static final int flag;

    static {
        flag = 0;
        try {
            String lineSeparator = (String) AccessController.doPrivileged(new LineSeparatorAction());
        } catch (Exception unused) {
            try {
                String.format("%n", new Object[0]);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A null array throws NullPointerException at the length read. An empty array yields an empty
     * string.
     */
    public static String latin1ToString(byte[] bytes) {
        int length = bytes.length;
        char[] chars = new char[length];
        for (int i = 0; i != length; i++) {
            // Masking with 255 stops sign extension: byte -23 becomes 233, so values stay within 0
            // to 255 instead of turning negative.
            chars[i] = (char) (bytes[i] & 255);
        }
        return new String(chars);
    }

    public static String toLowerAscii(String str) {
        char[] charArray = str.toCharArray();
        boolean changed = false;
        for (int i = 0; i != charArray.length; i++) {
            // Only 'A' to 'Z' change; letters outside ASCII, such as accented capitals, are left
            // unchanged.
            switch (charArray[i]) {
                case 'A':
                case 'B':
                case 'C':
                case 'D':
                case 'E':
                case 'F':
                case 'G':
                case 'H':
                case 'I':
                case 'J':
                case 'K':
                case 'L':
                case 'M':
                case 'N':
                case 'O':
                case 'P':
                case 'Q':
                case 'R':
                case 'S':
                case 'T':
                case 'U':
                case 'V':
                case 'W':
                case 'X':
                case 'Y':
                case 'Z':
                    // Shifts by the letter's offset from 'A': for 'M', the offset is 12, and 'a' +
                    // 12 gives 'm'.
                    charArray[i] = (char) ((charArray[i] - 'A') + 'a');
                    changed = true;
                    break;
            }
        }
        // When no letter changed, the original instance is returned with no new String allocated.
        // A null input throws NullPointerException at toCharArray.
        return changed ? new String(charArray) : str;
    }
}
