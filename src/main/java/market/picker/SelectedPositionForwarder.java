/*
 * Select listener that ClinicSheet gives to ClinicAdapter: each position arrives boxed as a
 * Number, is unboxed to int, and is emitted as an Integer into the stream emitter captured at
 * construction.
 */
package market.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SelectedPositionForwarder extends Lambda implements Function1 {
    final df.n_2 emitter;

    @Override
    public Object invoke(Object o) {
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int position) {
        // Emits the position to the subscriber of the created stream
        ((qf.c1_2) emitter).b(Integer.valueOf(position));
    }

    public SelectedPositionForwarder(df.n_2 emitter) {
        super(1);
        this.emitter = emitter;
    }
}
