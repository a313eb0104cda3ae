// Alias of androidx.recyclerview.widget.DividerItemDecoration (renamed decoration.DividerDecoration).
package decoration;

import android.content.Context;
import androidx.recyclerview.widget.DividerItemDecoration;

public class DividerDecoration extends DividerItemDecoration {
    public DividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
