// Alias of androidx.recyclerview.widget.SnapHelper (R8-renamed h2: d = findSnapView), as an interface so that
// the LinearSnapHelper and PagerSnapHelper aliases (n0_2, v0_2) both stand under it.
package androidx.recyclerview.widget;

import android.view.View;

public interface h2_2 {
    View d(RecyclerView.LayoutManager layoutManager);
}
