/*
 * A single Observer class that serves three HospitalSearchFragment handlers, with the index set at
 * construction picking the handler. Index 0 casts the value to a ClinicProvinceLocation array for
 * the provinces handler, index 1 goes to the favorite-added handler, and any other index goes to
 * the favorite-removed handler.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

import vn.fenmelio.velsaren.model.ClinicProvinceLocation;

public final class LiveDataDispatcher implements Observer {

	public final int index;
	public final HospitalSearchFragment owner;

	public LiveDataDispatcher(HospitalSearchFragment liveData, int id) {
		this.index = id;
		this.owner = liveData;
	}

	@Override
	public final void onChanged(Object object) {
		int index = this.index;
		HospitalSearchFragment owner = this.owner;
		switch (index) {
			case 0: {
				HospitalSearchFragment.dispatchProvincesLoaded(owner, (ClinicProvinceLocation[]) object);
				break;
			}
			case 1: {
				HospitalSearchFragment.dispatchFavoriteAdded(owner, object);
				break;
			}
			default: {
				HospitalSearchFragment.dispatchFavoriteRemoved(owner, object);
				break;
			}
		}
	}
}
