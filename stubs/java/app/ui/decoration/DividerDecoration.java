// Alias of androidx.recyclerview.widget.DividerItemDecoration (renamed app.ui.decoration.DividerDecoration;
// the one-argument form is a vertical list's divider).
package app.ui.decoration;

import android.content.Context;
import androidx.recyclerview.widget.DividerItemDecoration;

public class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context) {
        super(context, VERTICAL);
    }
}
