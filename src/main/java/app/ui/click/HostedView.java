/*
 * Base for a view shown inside a BaseDialogFragment: a subclass supplies the layout id and binds
 * its child views, and createView inflates that layout, stores the root, puts a ClickDispatcher on
 * it and calls bindView before returning it. getView returns null until createView has run.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.dialog.BaseDialogFragment;

import app.payment5.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for a view hosted inside a {@link BaseDialogFragment}.
 */
public abstract class HostedView {

    private final BaseDialogFragment host;
    private View view;

    public HostedView(BaseDialogFragment host) {
        Intrinsics.checkNotNullParameter(host, "host");
        this.host = host;
    }

    /**
     * Returns the layout resource id used by this view.
     */
    public abstract int getLayoutId();

    /**
     * Binds Android views after layout has been inflated.
     */
    public abstract void bindView(View rootView);

    public final View createView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters and the caller
        // must add the returned view to a parent itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        this.view = root;
        if (root != null) {
            root.setOnClickListener(new ClickDispatcher(3));
        }
        // The root is stored before bindView runs, so a subclass can call getView from inside
        // bindView.
        View createdView = this.view;
        Intrinsics.checkNotNull(createdView);
        bindView(createdView);
        View result = this.view;
        Intrinsics.checkNotNull(result);
        return result;
    }

    public static void onRootClick(View view) {
        ignoreClick(view);
    }

    // Does nothing.
    private static final void ignoreClick(View view) {}

    public final BaseDialogFragment getHost() {
        return host;
    }

    public final View getView() {
        return view;
    }

}
