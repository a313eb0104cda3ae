/*
 * Routes a row click to the static dispatchItemClick of one of four adapters, chosen by caseId.
 * Argument order alone decides the case: the four-argument constructor takes caseId from the
 * caller (2 or 9), the item-first constructor sets -1 and the view-type-first constructor sets -2.
 * onClick casts adapter and item to that adapter's types, then passes position and the clicked
 * view along.
 */
package wh;

import android.view.View;

import app.vaccine.adapter.InjectedVaccinationAdapter;
import vn.fenmelio.velsaren.model.vaccine.Vaccine;

/**
 * R8-merged row click listener of the vaccination adapters: (adapter, position, item, case).
 * Case 2: a row of HospitalAdapter. Case 9: a row of InjectedVaccinationAdapter (its medicine panel).
 */
public final class ClickAction implements View.OnClickListener {
    public final Object adapter;
    /**
     * For case -2 this holds the view type, not a row position.
     */
    public final int position;
    /**
     * For case -2 this holds the ViewHolder rather than a data item.
     */
    public final Object item;
    public final int caseId;

    public ClickAction(Object adapter, int position, Object item, int caseId) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.caseId = caseId;
    }

    /** A row of InjectedVaccineAdapter: (item, adapter, position). */
    public ClickAction(Object item, Object adapter, int position) {
        // Reorders the arguments into the main constructor, and case -1 selects
        // InjectedVaccineAdapter.
        this(adapter, position, item, -1);
    }

    /** A row of PatientListAdapter: (view type, adapter, holder). */
    public ClickAction(int viewType, Object adapter, Object holder) {
        this(adapter, viewType, holder, -2);
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case -2:
                app.patientselection.PatientListAdapter.dispatchItemClick(position, (app.patientselection.PatientListAdapter) adapter, (androidx.recyclerview.widget.RecyclerView.ViewHolder) item, view);
                return;
            case -1:
                app.vaccine.adapter.InjectedVaccineAdapter.dispatchItemClick((Vaccine) item, (app.vaccine.adapter.InjectedVaccineAdapter) adapter, position, view);
                return;
            case 2:
                app.hospital.HospitalAdapter.dispatchItemClick((app.hospital.HospitalAdapter) adapter, position, (vn.fenmelio.velsaren.model.DetailClinic) item, view);
                return;
            case 9:
                InjectedVaccinationAdapter.dispatchItemClick((InjectedVaccinationAdapter) adapter, position, (Vaccine) item, view);
                return;
            default:
                // A caseId other than -2, -1, 2 or 9 is not rejected when the object is built; it
                // fails on the first click.
                throw new UnsupportedOperationException("ClickAction case " + caseId);
        }
    }
}
