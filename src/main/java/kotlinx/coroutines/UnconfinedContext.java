/*
 * Singleton context element that is also its own key. Lookups and removals keyed by INSTANCE
 * therefore match this element, and fold applies the operation once with this element.
 */
package kotlinx.coroutines;

import app.context.Context;
import app.context.Element;
import app.context.MetadataInitializer;
import app.coroutines.ContextUtils;
import app.data.DeviceRepository;
import app.function.HistoryClickHandler;
import app.util.Intrinsics;

public final class UnconfinedContext implements Element, MetadataInitializer {
    public static final UnconfinedContext INSTANCE = new UnconfinedContext();

    @Override
    public final Context plus(Context context) {
        Intrinsics.checkParameterNotNull(context, "context");
        return ContextUtils.plusContext(this, context);
    }

    @Override
    public final Object fold(Object initial, HistoryClickHandler operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final Element get(MetadataInitializer cls) {
        // Both get and minusKey delegate to DeviceRepository, passing this element and the
        // requested key.
        return DeviceRepository.getElementByKey(this, cls);
    }

    @Override
    public final MetadataInitializer getKey() {
        return this;
    }

    @Override
    public final Context minusKey(MetadataInitializer cls) {
        return DeviceRepository.removeKey(this, cls);
    }
}
