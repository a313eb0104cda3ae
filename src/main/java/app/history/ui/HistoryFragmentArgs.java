/*
 * Reads navigation arguments from a Bundle into a map, holding a single invId value. When the
 * bundle lacks the key, invId is -1. equals, hashCode and toString are all derived from that
 * value.
 */
package app.history.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HistoryFragmentArgs implements NavArgs {
    private final HashMap values;

    private HistoryFragmentArgs() {
        this.values = new HashMap<>();
    }

    /**
     * The bundle must be non-null. Because invId is always stored, either from the bundle or as
     * -1, getInvId never unboxes a missing value for objects built here.
     */
    public static HistoryFragmentArgs fromBundle(Bundle bundle) {
        HistoryFragmentArgs args = new HistoryFragmentArgs();
        bundle.setClassLoader(HistoryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("invId")) {
            int invId = bundle.getInt("invId");
            args.values.put("invId", invId);
        } else {
            args.values.put("invId", -1);
        }
        return args;
    }

    public int getInvId() {
        return ((Integer)this.values.get("invId")).intValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HistoryFragmentArgs that = (HistoryFragmentArgs)object;
        // Instances from fromBundle always contain invId, so this check passes, and equality comes
        // down to the int comparison.
        if (this.values.containsKey("invId") != that.values.containsKey("invId")) {
            return false;
        }
        return this.getInvId() == that.getInvId();
    }

    @Override
    public int hashCode() {
        // For example, invId 5 hashes to 36 and the default -1 hashes to 30. Equal objects have
        // equal invId, so their hashes match.
        return 31 + this.getInvId();
    }

    @Override
    public String toString() {
        return "ActivitiesHistoryV2FragmentArgs{invId=" + this.getInvId() + "}";
    }
}
