/*
 * Forwards a view click to one of three static handlers, casting the stored target and argument to
 * the types that handler expects.
 */
package app.divider;

import android.view.View;

import vn.fenmelio.velsaren.model.SelectionItem;
import vn.fenmelio.velsaren.model.Service;
import vn.fenmelio.velsaren.view.get_sample.ServiceDetailFragment;

// Shared click listener; type selects which handler receives the click.
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * 0 expects a SelectionViewHolder and a SelectionItem, 1 a ServiceDetailFragment and a View,
     * and any other value a ServiceViewHolder and a Service; a mismatched pair throws
     * ClassCastException at click time.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0:
                SelectionViewHolder.handleClick((SelectionViewHolder) target, (SelectionItem) argument, view);
                return;
            case 1:
                ServiceDetailFragment.access$initData$lambda5((ServiceDetailFragment) target, (View) argument, view);
                return;
            // ServiceViewHolder.bind passes 2 to reach this branch.
            default:
                ServiceViewHolder.onCardClick((ServiceViewHolder) target, (Service) argument, view);
                return;
        }
    }
}
