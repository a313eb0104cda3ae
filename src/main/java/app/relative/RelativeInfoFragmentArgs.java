/*
 * Holds the navigation argument customerId for the relative info screen. It is read from a Bundle
 * into a map, with 0 used when the key is absent.
 */
package app.relative;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RelativeInfoFragmentArgs implements NavArgs {
    /**
     * Filled only by fromBundle, because the constructor is private; after that the map always
     * contains customerId.
     */
    private final HashMap values;

    private RelativeInfoFragmentArgs() {
        this.values = new HashMap<String, Object>();
    }

    public static RelativeInfoFragmentArgs fromBundle(Bundle bundle) {
        RelativeInfoFragmentArgs args = new RelativeInfoFragmentArgs();
        bundle.setClassLoader(RelativeInfoFragmentArgs.class.getClassLoader());
        // A missing key becomes 0 rather than leaving the map empty, so getCustomerId can unbox
        // without a null.
        if (bundle.containsKey("customerId")) {
            args.values.put("customerId", bundle.getInt("customerId"));
        } else {
            args.values.put("customerId", 0);
        }
        return args;
    }

    public int getCustomerId() {
        return ((Integer) this.values.get("customerId")).intValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null && getClass() == obj.getClass()) {
            RelativeInfoFragmentArgs relativeInfoFragmentArgs = (RelativeInfoFragmentArgs) obj;
            // Both sides come from fromBundle, so this key check only fails for instances whose
            // maps differ in having the key.
            if (this.values.containsKey("customerId") != relativeInfoFragmentArgs.values.containsKey("customerId")) {
                return false;
            }
            if (getCustomerId() == relativeInfoFragmentArgs.getCustomerId()) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // For example, customerId 5 gives 36; equal ids give equal hashes, which matches equals.
        return 31 + getCustomerId();
    }

    public String toString() {
        return "RelativeInfoFragmentArgs{customerId=" + getCustomerId() + "}";
    }
}
