/*
 * Forwards a click to one of two static PagerAdapter handlers, passing the adapter, the view
 * holder the listener was made for and the clicked view.
 */
package gallery;

import android.view.View;

public final class GalleryPageClickListener implements View.OnClickListener {
    // Selects which of the adapter's click handlers this listener forwards to.
    public final int which;

    public final PagerAdapter adapter;

    public final PagerAdapter.PagerViewHolder holder;

    public GalleryPageClickListener(PagerAdapter adapter, PagerAdapter.PagerViewHolder holder, int which) {
        this.which = which;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // which is 0 for the first handler; any other value routes to the second.
        switch (this.which) {
            case 0:
                PagerAdapter.onFirstViewClick(this.adapter, this.holder, view);
                return;
            default:
                PagerAdapter.onSecondViewClick(this.adapter, this.holder, view);
                return;
        }
    }
}
