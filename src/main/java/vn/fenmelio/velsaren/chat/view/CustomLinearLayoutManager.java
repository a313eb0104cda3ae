/*
 * Catches an IndexOutOfBoundsException thrown during layout, logs it as a warning and leaves that
 * layout pass unfinished instead of letting it crash the app.
 */
package vn.fenmelio.velsaren.chat.view;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list layout of the conversation list, which the chat client's callbacks change from
 * other threads: a layout pass that finds the data changed under it is skipped instead of crashing.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.w("CustomLinearLayoutManager", "inconsistent list data", e);
        }
    }

    /**
     * With predictive item animations off, RecyclerView runs no pre-layout pass for item changes.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
