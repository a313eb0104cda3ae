package app.sheets;

import functions.ConfirmAction;

import app.welsarel.PackagePriceAdapter;

import runtime.Lambda;

/**
 * Stateless lazy initializer; each invoke returns a new adapter, so sharing INSTANCE does not
 * share adapters.
 */
final class ChangePackageAdapterProvider extends Lambda implements ConfirmAction {
    public static final ChangePackageAdapterProvider INSTANCE = new ChangePackageAdapterProvider();

    public ChangePackageAdapterProvider() {
        super(0);
    }

    @Override
    public final PackagePriceAdapter invoke() {
        return new PackagePriceAdapter();
    }
}
