// Stands in for the PayMe wallet SDK's payment-status screen (not served by any registry), which
// closes itself after showing the result.
package payment2;

import androidx.fragment.app.Fragment;

public class StatusFragment extends Fragment {
    public void close() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
