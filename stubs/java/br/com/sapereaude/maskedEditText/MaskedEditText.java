// Stand-in for br.com.sapereaude.maskedEditText.MaskedEditText (MaskedEditText, not served on Maven Central): an edit
// text; the callers read and set its text and add text watchers only.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * No mask is applied here, unlike the library's view, which formats the typed text by its mask.
 */
public class MaskedEditText extends AppCompatEditText {
    public MaskedEditText(Context context) {
        super(context);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
