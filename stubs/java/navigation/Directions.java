// Alias of androidx.navigation.NavDirections (R8-renamed: toBundle = getArguments).
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public interface Directions extends NavDirections {
    Bundle toBundle();

    @Override
    default Bundle getArguments() {
        return toBundle();
    }
}
