/*
 * Declares a single method that returns a package's signing signatures, or throws
 * NameNotFoundException when the package is not found.
 */
package emoji;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** Reads the signatures of the package that provides the emoji font. */
public interface FontHelper {
    Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException;
}
