/*
 * Fixes DividerItemDecoration's orientation to vertical, so a line is drawn below each item using
 * the theme's default list divider drawable.
 */
package app.melrevex;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** The divider line drawn between the rows of a vertical list (VaccinationMonthAdapter's nested lists). */
public final class LineDividerDecoration extends DividerItemDecoration {
    public LineDividerDecoration(Context context) {
        super(context, VERTICAL);
    }
}
