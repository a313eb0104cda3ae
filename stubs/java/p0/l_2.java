// Alias of androidx.core.widget.NestedScrollView.OnScrollChangeListener (f = onScrollChange).
package p0;

import androidx.core.widget.NestedScrollView;

public interface l_2 extends NestedScrollView.OnScrollChangeListener {
    void f(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

    @Override
    default void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        f(view, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
