/*
 * A shared, stateless Kotlin function object that casts its argument to a MilatroChange, throws a
 * NullPointerException on null, and returns a boxed Boolean based on the change's object type.
 */
package app.call.tasks;

import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.MilatroObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Predicate over MilatroChange values that returns true only for conversation objects.
 */
public final class ConversationTypeFilter extends Lambda implements Function1 {
    /**
     * Holds no state, so this one shared instance can serve every caller.
     */
    public static final ConversationTypeFilter INSTANCE = new ConversationTypeFilter();

    public ConversationTypeFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((MilatroChange) obj, "it");
        // The cast throws ClassCastException if the argument is not a MilatroChange.
        return Boolean.valueOf(((MilatroChange) obj).getObjectType() == MilatroObject.Type.CONVERSATION);
    }
}
