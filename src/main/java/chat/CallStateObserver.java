/*
 * Hides the status view when a Connected event arrives and shows it on Disconnected. Any other
 * event leaves its visibility as it is. The result is always Unit, so the caller receives no
 * information back.
 */
package chat;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.fenmelio.milatro.MilatroEvent;

public final class CallStateObserver extends Lambda implements Function1 {
	public final TextView statusView;

	public CallStateObserver(TextView textView) {
		super(1);
		this.statusView = textView;
	}

	@Override
	public final Object invoke(Object obj) {
		MilatroEvent milatroEvent = (MilatroEvent) obj;
		if (Intrinsics.areEqual(milatroEvent, MilatroEvent.Connected.INSTANCE)) {
			statusView.setVisibility(View.GONE);
		} else if (Intrinsics.areEqual(milatroEvent, MilatroEvent.Disconnected.INSTANCE)) {
			statusView.setVisibility(View.VISIBLE);
		}
		return Unit.INSTANCE;
	}
}
