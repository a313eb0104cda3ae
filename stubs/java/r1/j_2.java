// Alias of androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener (b = onRefresh).
package r1;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface j_2 extends SwipeRefreshLayout.OnRefreshListener {
    void b();

    @Override
    default void onRefresh() {
        b();
    }
}
