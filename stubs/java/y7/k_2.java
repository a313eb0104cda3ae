// Stand-in for Material's DropdownMenuEndIconDelegate (package-private, R8-renamed y7.k_2): u() shows
// the layout's drop-down list, or hides it when it is showing.
package y7;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

public class k_2 {
    public final TextInputLayout layout;

    public k_2(TextInputLayout layout) {
        this.layout = layout;
    }

    public void u() {
        if (layout.getEditText() instanceof AutoCompleteTextView) {
            AutoCompleteTextView field = (AutoCompleteTextView) layout.getEditText();
            if (field.isPopupShowing()) {
                field.dismissDropDown();
            } else {
                field.showDropDown();
            }
        }
    }
}
