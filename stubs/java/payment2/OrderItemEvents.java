// Stands in for the PayMe wallet SDK's order screen (not served by any registry): its loading state.
package payment2;

import androidx.fragment.app.Fragment;

public class OrderItemEvents extends Fragment {
    public boolean loading;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
