/*
 * Delays placing a fragment into its view holder until the holder's container is attached. On the
 * first layout change where the container has a parent, the listener removes itself and calls
 * placeFragmentInViewHolder, so placement happens once.
 */
package androidx.viewpager2.adapter;

import android.view.View;
import android.widget.FrameLayout;

public final class FragmentPlacementListener implements View.OnLayoutChangeListener {
    public final FragmentStateAdapter fragmentAdapter;
    public final FrameLayout container;
    public final FragmentContainerViewHolder holder;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (this.container.getParent() != null) {
            // The listener is removed before placing, so a later layout pass cannot place the
            // fragment a second time.
            this.container.removeOnLayoutChangeListener(this);
            this.fragmentAdapter.placeFragmentInViewHolder(this.holder);
        }
    }

    public FragmentPlacementListener(FragmentStateAdapter fragmentStateAdapter, FrameLayout container, FragmentContainerViewHolder holder) {

        this.fragmentAdapter = fragmentStateAdapter;
        this.container = container;
        this.holder = holder;
    }

}
