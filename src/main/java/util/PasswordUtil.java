/*
 * Hashes a string's UTF-8 bytes with SHA-256 and writes the 32-byte digest as 64 uppercase hex
 * characters, so the same PIN always encodes the same way.
 */
package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** One-way encoding of a PIN before it leaves the device: the SHA-256 digest, as hex. */
public final class PasswordUtil {
    private PasswordUtil() {
    }

    public static String encode(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02X treats the byte as unsigned and keeps leading zeros, so every byte adds
                // exactly two characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
