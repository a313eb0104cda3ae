// Stand-in for Material's ClearTextEndIconDelegate (com.google.android.material.textfield, package-private,
// R8-renamed y7.d): i is the layout's text field; q() refreshes the end icon after the text is cleared.
package y7;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class d {
    public final TextInputLayout layout;
    public EditText i;

    public d(TextInputLayout layout) {
        this.layout = layout;
        this.i = layout.getEditText();
    }

    public void q() {
        layout.refreshEndIconDrawableState();
    }
}
