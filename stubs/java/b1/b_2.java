// Alias of androidx.loader.content.CursorLoader (R8-renamed b; f = loadInBackground).
package b1;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class b_2 extends androidx.loader.content.CursorLoader {
    public b_2(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    public Cursor f_4() {
        return loadInBackground();
    }
}
