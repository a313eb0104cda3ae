/*
 * Emits a list of YearItem entries for the current year and the nine years before it, newest
 * first, with only the current year marked selected.
 */
package da;

import java.util.ArrayList;
import java.util.Calendar;

import app.medicalrecord.YearItem;

/**
 * R8-merged Single source. Case 24: the years the medical record screen offers, newest first
 * (this year back to YEARS_SHOWN - 1 years ago), the current year selected.
 */
public final class EmitterAction implements df.b0_2 {
    private static final int YEARS_SHOWN = 10;
    public final int caseId;

    public EmitterAction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public void h(rf.a_2 emitter) {
        // Only case 24 is handled; any other caseId throws here.
        if (caseId != 24) {
            throw new UnsupportedOperationException("EmitterAction case " + caseId);
        }
        int year = Calendar.getInstance().get(Calendar.YEAR);
        ArrayList<YearItem> years = new ArrayList<>();
        // With the current year read as Y, the items are Y, Y-1 and so on down to Y-9, and only
        // the entry for i == 0 is selected.
        for (int i = 0; i < YEARS_SHOWN; i++) {
            years.add(new YearItem(String.valueOf(year - i), i == 0));
        }
        emitter.a(years);
    }
}
