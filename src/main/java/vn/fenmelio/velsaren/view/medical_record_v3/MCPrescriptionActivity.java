/*
 * Opens a prescription by id and hosts PrescriptionFragment to show it with a title and a date.
 * The Companion's start packs the three extras, and start$default first blanks the title or date
 * by mask. onCreate adds the fragment only on first creation, building it from those same extras.
 */
package vn.fenmelio.velsaren.view.medical_record_v3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.click.BaseActivity;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.view.new_medicalrecord.PrescriptionFragment;

/** A medical record's prescription ("prescriptionId"), shown by PrescriptionFragment. */
public final class MCPrescriptionActivity extends BaseActivity {
    /**
     * A single shared Companion that callers reach as MCPrescriptionActivity.companion.
     */
    public static final Companion companion = new Companion();
    /** Hides BaseActivity.Companion, so MCPrescriptionActivity.Companion.start$default resolves here. */
    public static final Companion Companion = companion;

    public static final class Companion {
        /**
         * Private, so the static fields hold the only instance.
         */
        private Companion() { }

        /**
         * The keys must match the ones onCreate reads.
         */
        public void start(Context context, int prescriptionId, String title, String date) {
            context.startActivity(new Intent(context, MCPrescriptionActivity.class)
                    .putExtra("prescriptionId", prescriptionId)
                    .putExtra("title", title)
                    .putExtra("date", date));
        }

        /** Bits 4 and 8 of mask leave out title and date. */
        public static void start$default(Companion companion, Context context, int prescriptionId,
                                         String title, String date, int mask, Object unused) {
            // Mask 4 drops the title, 8 drops the date, and 12 drops both; other bits change
            // nothing.
            companion.start(context, prescriptionId, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? null : date);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // After recreation the fragment manager restores the existing fragment, so it is not
        // replaced by a new one.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A missing "prescriptionId" gives 0.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main, PrescriptionFragment.Companion.newInstance(intent.getStringExtra("title"),
                            intent.getStringExtra("date"), intent.getIntExtra("prescriptionId", 0)))
                    .commit();
        }
    }
}
