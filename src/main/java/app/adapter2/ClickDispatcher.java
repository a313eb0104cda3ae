/*
 * Carries one click from a view to a handler on the object it targets. It picks the handler by an
 * integer kind and passes along a stored integer and the clicked view.
 */
package app.adapter2;

import android.view.View;

/**
 * Routes a click to the handler selected by {@code kind}, passing the stored position.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {

    public final int kind;

    /**
     * Cast in onClick to the type that kind selects, so a target of another type throws
     * ClassCastException when the view is clicked.
     */
    public final Object target;

    // Position handed back to the handler.
    public final int id;

    /**
     * The second argument becomes kind and the first becomes id, so new ClickDispatcher(5, 0,
     * adapter) ends in MediaListAdapter.onItemClick(adapter, 5, view).
     */
    public ClickDispatcher(int position, int id, Object obj) {
        kind = id;
        target = obj;
        this.id = position;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 6 each pick one handler; every other value, negatives included, lands in the
        // default branch.
        switch(kind){
        case 0:
            MediaListAdapter.onItemClick((MediaListAdapter)target, id, view);
            return;
        case 1:
            vn.fenmelio.velsaren.view.customview.StepView.dispatchItemClick(
                (vn.fenmelio.velsaren.view.customview.StepView)target, id, view);
            return;
        case 2:
            ((vn.fenmelio.velsaren.view.home.BannerCarouselAdapter)target).onBannerClick(id);
            return;
        case 3:
            medical.order.ui.DorveTixListAdapter.handleItemClick((medical.order.ui.DorveTixListAdapter)target, id, view);
            return;
        case 4:
            app.clinical.PrescriptionAdapter.onItemViewClick((app.clinical.PrescriptionAdapter)target, id, view);
            return;
        case 5:
            app.pharmacy.adapter.MedicineOrderAdapter.dispatchItemClick((app.pharmacy.adapter.MedicineOrderAdapter)target, id, view);
            return;
        case 6:
            app.pharmacy.adapter.PhotoAdapter.dispatchItemClick((app.pharmacy.adapter.PhotoAdapter)target, id, view);
            return;
        default:
            ui.retail.RetailOrderAdapter.handleItemClick((ui.retail.RetailOrderAdapter)target, id,
                view);
        }
    }
}
