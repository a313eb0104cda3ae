// Alias of androidx.navigation.Navigation (findNavController(activity, viewId)).
package navigation;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class NavHostHelper {
    private NavHostHelper() {
    }

    public static NavController findNavController(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }
}
