/*
 * Text watcher that toggles a clear-search icon on every text change; the before and after
 * callbacks do nothing.
 */
package homecare2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    final ImageView clearView;

    public SearchTextWatcher(ImageView clearView) {
        this.clearView = clearView;
    }

    @Override
    public void beforeTextChanged(CharSequence text,
                                  int start,
                                  int count,
                                  int after) {
    }

    // Shows the clear button only while there is text
    @Override
    public void onTextChanged(CharSequence text,
                              int start,
                              int before,
                              int count) {
        // String.valueOf turns a null text into the string null, so the separate null test is what
        // hides the icon in that case. Empty text also gives 8 (GONE), and any other text gives 0
        // (VISIBLE).
        if (!Intrinsics.areEqual(String.valueOf(text), "") && text != null) {
            this.clearView.setVisibility(0);
        } else {
            this.clearView.setVisibility(8);
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
