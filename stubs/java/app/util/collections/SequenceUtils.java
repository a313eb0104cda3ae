// Alias of kotlin.sequences.SequencesKt.generateSequence(seed, nextFunction) (arguments in the order callers pass them).
package app.util.collections;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static wg.Sequence generateSequence(Function1 nextFunction, Object seed) {
        kotlin.sequences.Sequence sequence = SequencesKt.generateSequence(seed, nextFunction);
        return sequence::iterator;
    }
}
