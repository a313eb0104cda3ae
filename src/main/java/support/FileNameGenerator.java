/*
 * The same URI always yields the same name, so a cached image can be found again from its URI
 * alone.
 */
package support;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * R8-merged disk-cache file-name generator of the image loader. Case 1 (the one set up): the MD5
 * of the image URI, written in base 36.
 */
public final class FileNameGenerator {
    public final int caseId;

    public FileNameGenerator(int caseId) {
        this.caseId = caseId;
    }

    public String generate(String imageUri) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(imageUri.getBytes());
            // The digest is read as a signed number, so abs drops a minus sign. Leading zero bytes
            // vanish, so the names vary in length.
            return new BigInteger(md5).abs().toString(36);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
