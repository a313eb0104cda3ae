// Alias of androidx.recyclerview.widget.DividerItemDecoration (renamed decoration.DividerItemDecoration).
package decoration;

import android.content.Context;

public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
