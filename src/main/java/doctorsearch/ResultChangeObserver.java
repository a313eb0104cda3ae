/*
 * Lets one Observer class serve two unrelated LiveData subscribers. The type code fixed at
 * construction picks which static handler onChanged forwards to, and the three Object fields carry
 * that handler's extra arguments. Type 0 feeds a result list into the doctor search screen; any
 * other value feeds a relationship array into InformationFragment.
 */
package doctorsearch;

import android.view.KeyEvent;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.listeners.InformationFragment;

import internal.AppConfig;
import internal.SearchState;

import vn.fenmelio.velsaren.model.Relationship;
import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity;

public final class ResultChangeObserver implements Observer {
    public final int type;
    public final Object owner;
    public final KeyEvent.Callback host;
    public final Object extra;

    public ResultChangeObserver(Object owner, KeyEvent.Callback host, Object extra, int i) {
        this.type = i;
        this.owner = owner;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object obj) {
        // The casts happen only here. Fields that don't match the chosen type therefore fail with
        // a ClassCastException at the first emission, not at construction.
        switch (this.type) {
            case 0:
                ResultDoctorSearchActivity.onResultListChanged((AppConfig) this.owner, (ResultDoctorSearchActivity) this.host, (SearchState) this.extra, (List) obj);
                return;
            default:
                InformationFragment.onRelationshipsLoaded((InformationFragment) this.owner, (TextInputLayout) this.host, (TextInputEditText) this.extra, (Relationship[]) obj);
                return;
        }
    }
}
