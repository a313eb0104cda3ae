/*
 * Runs one of four deferred actions, chosen by id, on the two objects given to the constructor.
 * TimeSlotPickerDialog posts id 0 to its wheel so the initial selection is applied after setup
 * returns.
 */
package app.velsaren.listeners;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Ref.IntRef;
import binding.TimePickerSheetBinding;
import app.location.province.TimePickerDialog;
import vn.fenmelio.velsaren.view.profile_v2.HistoryAllergiesFragment;

public final class ActionRunner implements Runnable {
    /**
     * Picks the branch in run. Ids 0, 1 and 2 each have a case, and any other value takes the
     * default branch.
     */
    public final int id;
    public final Object vp;
    public final Object x;

    public ActionRunner(int i, Object obj, Object obj2) {
        this.id = i;
        this.vp = obj;
        this.x = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.id;
        Object obj = this.x;
        Object obj2 = this.vp;
        switch (i) {
            case 0:
                // vp holds the dialog and x holds the IntRef with the fallback position, matching
                // the argument order TimeSlotPickerDialog uses.
                TimeSlotPickerDialog.restoreSelection((TimeSlotPickerDialog) obj2, (IntRef) obj);
                return;
            case 1:
                TimePickerDialog.handleScrollToSelected((TimePickerSheetBinding) obj2, (TimePickerDialog) obj);
                return;
            case 2:
                HistoryAllergiesFragment.smoothScrollHeaderClick((HorizontalScrollView) obj2, (RadioButton) obj);
                return;
            default:
                HistoryAllergiesFragment.scrollContentToClick((NestedScrollView) obj2, (View) obj);
                return;
        }
    }
}
