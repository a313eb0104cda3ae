// Alias of androidx.recyclerview.widget.DividerItemDecoration (renamed app.decoration.DividerDecoration).
package app.decoration;

import android.content.Context;
import androidx.recyclerview.widget.DividerItemDecoration;

public class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
