/*
 * A one-argument Kotlin function for HealthRecordViewModel whose kind decides the argument type.
 * Kind 0 receives a List of communication logs to count, and other kinds receive a PromotionItem
 * to publish.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import vn.fenmelio.velsaren.model.PromotionItem;

import java.util.List;

public final class PromotionLoadCallback
        extends Lambda
        implements Function1 {
    public final int kind;

    public final HealthRecordViewModel viewModel;

    public PromotionLoadCallback(HealthRecordViewModel viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        HealthRecordViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                List list = (List) value;
                // Counting is handed to an ItemCountCollector through v.o_2.B, using the scope
                // from f_2.e with a null context and no continuation. Loading is not touched on
                // this path.
                v.o_2.B(com.bumptech.glide.f_2.e(viewModel), null, new ItemCountCollector(list, viewModel, null), 3);
                return unit;
            }
            default: {
                PromotionItem item = (PromotionItem) value;
                // Other kinds clear loading and then set promotionLive with setValue, which
                // requires the main thread.
                viewModel.getLoading().setValue(Boolean.FALSE);
                viewModel.promotionLive.setValue(item);
                return unit;
            }
        }
    }
}
