package com.bumptech.glide;

/**
 * Implementations are handed to b_2.c as its only argument.
 */
public interface c_2 
{

    public abstract void cancel();

    public abstract void b(long l);

    /** The navigation controller of the fragment's navigation host. */
    static androidx.navigation.NavController b(androidx.fragment.app.Fragment fragment) {
        return androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
    }

    /** The index of the named column; throws when the cursor has no such column. */
    static int c(android.database.Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** A drawable resource, vector drawables included. */
    static android.graphics.drawable.Drawable d(android.content.Context context, int resId) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }
}
