package app.core;

import android.view.View;

import app.viewsupport.ViewListener;

// No-op implementation; subclasses override only what they need.
public abstract class DefaultViewListener implements ViewListener {
    /**
     * Empty on purpose so subclasses override only the callbacks they need.
     */
    @Override
    public void onViewChanged(View view) {
    }

    @Override
    public void onReset() {
    }
}
