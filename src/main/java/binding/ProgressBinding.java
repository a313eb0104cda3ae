/*
 * Wraps a root view whose type varies with layoutKind, and getRoot casts mainView to the type that
 * kind selects. Kinds 0 to 2 go through getLinearView as a LinearLayout, 3 gives a RelativeLayout,
 * 4 a ContentLoadingProgressBar and any other value a TextView. The bind factory builds only kind
 * 4.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ProgressBinding implements ViewBinding {
    // Decides which view type the root view is returned as
    public final int layoutKind;

    public final View mainView;

    public final View alternateView;

    public ProgressBinding(View mainView, View alternateView, int layoutKind) {
        this.layoutKind = layoutKind;
        this.mainView = mainView;
        this.alternateView = alternateView;
    }

    @Override
    public View getRoot() {
        switch (this.layoutKind) {
            case 0:
                return getLinearView();
            case 1:
                return getLinearView();
            case 2:
                return getLinearView();
            case 3:
                return (RelativeLayout) this.mainView;
            case 4:
                return (ContentLoadingProgressBar) this.mainView;
            default:
                return (TextView) this.mainView;
        }
    }

    /**
     * rootView must itself be a ContentLoadingProgressBar; it is stored as both mainView and
     * alternateView with kind 4, so getRoot returns it unchanged.
     */
    public static ProgressBinding bind(View rootView) {
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) rootView;
        return new ProgressBinding(progressBar, progressBar, 4);
    }

    /**
     * Every branch casts mainView to LinearLayout, so any kind that reaches here needs a
     * LinearLayout in mainView.
     */
    public final LinearLayout getLinearView() {
        int layoutKind = this.layoutKind;
        View mainView = this.mainView;
        switch (layoutKind) {
            case 0:
                return (LinearLayout) mainView;
            case 1:
                return (LinearLayout) mainView;
            default:
                return (LinearLayout) mainView;
        }
    }
}
