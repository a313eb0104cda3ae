/*
 * Tracks the item count between scroll events to tell a finished load from one that is still
 * pending. loading starts as true and clears once the count grows past the last total seen. Only
 * then can a scroll near the end fire onLoadMore, which sets loading again until the list grows
 * once more.
 */
package scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page once the list is scrolled to within visibleThreshold rows of
 * its end, once per growth of the list; resetState starts over (e.g. after pull-to-refresh).
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private final int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // A smaller list means the data was replaced, so tracking restarts; loading stays true
        // only if the list is now empty.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // For example, with 20 items and position 16 visible, 16 + 5 > 20 fires page 1; at
        // position 15 nothing happens yet.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    public void resetState() {
        currentPage = 0;
        previousTotalItemCount = 0;
        loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
