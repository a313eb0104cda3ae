// Stands in for a PayMe wallet SDK screen (not served by any registry) that tracks its lifecycle
// state by name and can close itself.
package payment2;

import androidx.fragment.app.Fragment;

public class LifecycleFragment extends Fragment {
    public String lifecycleState = "onCreate";

    @Override
    public void onStart() {
        super.onStart();
        lifecycleState = "onStart";
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleState = "onStop";
    }

    public void close() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
