/*
 * Holds the three views it changes and acts on kind alone; it only sets visibility and never
 * touches the list's data.
 */
package ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A conversation-list step run on the UI thread: the spinner stops, and for kind 3 (the load
 * failed) the empty view shows in place of the list.
 */
public final class ListStateTask implements Function0<Unit> {
    private final LinearLayout emptyView;
    private final RecyclerView listView;
    private final ProgressBar progressBar;
    private final int kind;

    public ListStateTask(LinearLayout emptyView, RecyclerView listView, ProgressBar progressBar, int kind) {
        this.emptyView = emptyView;
        this.listView = listView;
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        progressBar.setVisibility(View.GONE);
        // Any other kind only hides the spinner and leaves the list and the empty view as they
        // were.
        if (kind == 3) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
