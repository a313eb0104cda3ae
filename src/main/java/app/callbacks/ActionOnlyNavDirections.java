/*
 * Navigation directions that carry only a fixed action id and an arguments bundle that starts
 * empty. Every instance equals every other instance of this class, and its hash code and string
 * form are constants.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.Objects;

import vn.fenmelio.velsaren.ai.R;

public final class ActionOnlyNavDirections implements NavDirections {
    public final Bundle arguments = new Bundle();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Only the runtime class is checked and no fields are compared, so anything put into the
        // arguments bundle never affects equality.
        if (obj == null || !Objects.equals(ActionOnlyNavDirections.class, obj.getClass())) return false;
        ActionOnlyNavDirections that = (ActionOnlyNavDirections) obj;
        return true;
    }

    @Override
    public final Bundle getArguments() {
        return this.arguments;
    }

    @Override
    public final int getActionId() {
        return R.id.action_homeMc_to_pickTopIndex;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, because all instances compare equal.
        return R.id.addUserFragment;
    }

    @Override
    public final String toString() {
        return "ActionOnlyNavDirections(actionId=2131361882)";
    }
}
