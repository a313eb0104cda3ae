/*
 * A TextWatcher whose three callbacks only check their arguments for null and otherwise ignore
 * every text change, keeping no state.
 */
package chat;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyTextWatcher implements TextWatcher {
    public EmptyTextWatcher() {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // checkNotNullParameter throws if a null is passed. No other work is done.
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }
}
