/*
 * Sends a view click to one of PackagePriceAdapter's two static click handlers, chosen by the kind
 * fixed at construction, passing along the adapter and the holder it was built with.
 */
package app.welsarel;

import android.view.View;

public final class PackageClickListener implements View.OnClickListener {
    public final int kind;
    public final PackagePriceAdapter adapter;
    public final PackagePriceAdapter.PackageViewHolder holder;

    public PackageClickListener(PackagePriceAdapter packagePriceAdapter, PackagePriceAdapter.PackageViewHolder packageViewHolder, int kind) {
        this.kind = kind;
        this.adapter = packagePriceAdapter;
        this.holder = packageViewHolder;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        PackagePriceAdapter.PackageViewHolder holder = this.holder;
        PackagePriceAdapter adapter = this.adapter;
        // Kind 0 goes to the parent-row handler. Every other value, including the 1 that
        // PackagePriceAdapter uses for the detail text, goes to the detail handler.
        switch (kind) {
            case 0:
                PackagePriceAdapter.dispatchParentClick(adapter, holder, v);
                return;
            default:
                PackagePriceAdapter.dispatchDetailClick(adapter, holder, v);
                return;
        }
    }
}
