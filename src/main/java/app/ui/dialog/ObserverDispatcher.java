/*
 * Shared Observer that forwards each LiveData value, together with two captured objects, to one of
 * three static handlers chosen by index. Index 0 sends a list and a RecyclerView to
 * HospitalSearchFragment, index 1 sends a suppliers response and its binding to
 * ResultDoctorSearchActivity, and any other index sends a list to MedicalRecordExamFragment. The
 * fields are untyped, so each caller must pass objects that match its index, or the casts throw.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import binding.ExamBinding;
import binding.ResultDoctorSearchBinding;

import vn.fenmelio.velsaren.view.market_place_v2.model.ObjectDataSuppliersResponse;
import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity;
import vn.fenmelio.velsaren.view.medicalrecord.MedicalRecordExamFragment;

public final class ObserverDispatcher implements Observer {

	public final int index;
	public final Object owner;
	public final Object viewGroup;

	public ObserverDispatcher(int index, Object owner, Object viewGroup) {
		this.index = index;
		this.owner = owner;
		this.viewGroup = viewGroup;
	}

	@Override
	public final void onChanged(Object object) {
		int index = this.index;
		Object viewGroup = this.viewGroup;
		Object owner = this.owner;
		switch (index) {
			case 0: {
				HospitalSearchFragment.dispatchFavoriteClinicsLoaded((HospitalSearchFragment) owner, (RecyclerView) viewGroup, (List) object);
				break;
			}
			case 1: {
				ResultDoctorSearchActivity.onSuppliersChanged((ResultDoctorSearchActivity) owner, (ResultDoctorSearchBinding) viewGroup, (ObjectDataSuppliersResponse) object);
				break;
			}
			default: {
				// Here the roles are swapped: owner must hold the ExamBinding and viewGroup the
				// fragment.
				MedicalRecordExamFragment.onExamsChanged((ExamBinding) owner, (MedicalRecordExamFragment) viewGroup, (List) object);
				break;
			}
		}
	}
}
