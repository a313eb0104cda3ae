// Stand-in for Material's PasswordToggleEndIconDelegate (package-private, R8-renamed y7.u_2): f is the
// layout's text field; q() refreshes the end icon after the password is shown or hidden.
package y7;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class u_2 {
    public final TextInputLayout layout;
    public EditText f;

    public u_2(TextInputLayout layout) {
        this.layout = layout;
        this.f = layout.getEditText();
    }

    public void q() {
        layout.refreshEndIconDrawableState();
    }
}
