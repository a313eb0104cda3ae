/*
 * Kotlin Function1 singleton that addObserver wraps in FunctionObserver to observe the loading
 * LiveData. The bridge method casts each value to Boolean, and the typed overload takes no action.
 */
package app.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoadingStateObserver extends Lambda implements Function1 {

	public static final LoadingStateObserver instance = new LoadingStateObserver();

	public LoadingStateObserver() {
		super(1);
	}

	public final void invoke(Boolean isLoading) {
	}

	@Override
	public Object invoke(Object value) {
		this.invoke((Boolean) value);
		return Unit.INSTANCE;
	}
}
