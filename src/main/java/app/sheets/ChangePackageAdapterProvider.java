/*
 * Stateless zero-argument function whose invoke builds a new PackagePriceAdapter on each call;
 * ChangePackageSheet hands the shared INSTANCE to a lazy delegate, so each sheet gets one adapter.
 */
package app.sheets;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.welsarel.PackagePriceAdapter;

final class ChangePackageAdapterProvider extends Lambda implements Function0 {
    public static final ChangePackageAdapterProvider INSTANCE = new ChangePackageAdapterProvider();

    public ChangePackageAdapterProvider() {
        super(0);
    }

    @Override
    public final PackagePriceAdapter invoke() {
        return new PackagePriceAdapter();
    }
}
