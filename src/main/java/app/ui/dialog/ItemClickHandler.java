/*
 * Handles a tap on a favorite clinic: the tapped position is looked up in the fragment's
 * favoriteClinics, a found clinic is reported through the PickListener, and the fragment is always
 * dismissed.
 */
package app.ui.dialog;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.model.DetailClinic;

final class ItemClickHandler extends Lambda implements Function1 {

	final HospitalSearchFragment fragment;

	@Override
	public Object invoke(Object obj) {
		invoke(((Number) obj).intValue());
		return Unit.INSTANCE;
	}

	public final void invoke(int it) {
		// getOrNull yields null for an out-of-range position, such as position 5 with five
		// favorites; then no pick is reported, but the dialog still closes.
		DetailClinic detailClinic2 = (DetailClinic) CollectionsKt.getOrNull(HospitalSearchFragment.getFavoriteClinics(fragment), it);
		if (detailClinic2 != null) {
			HospitalSearchFragment.PickListener listener = HospitalSearchFragment.getListener(fragment);
			if (listener != null) listener.onClinicPicked(detailClinic2);
		}

		fragment.dismiss();
	}

	public ItemClickHandler(HospitalSearchFragment fragment2) {
		super(1);
		fragment = fragment2;
	}
}
