/*
 * Kotlin Function1 singleton that addObserver wraps in FunctionObserver to observe the view
 * model's error LiveData. The bridge method casts each value to Throwable, and the typed overload
 * takes no action.
 */
package app.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorObserver extends Lambda implements Function1 {

	public static final ErrorObserver instance = new ErrorObserver();

	public ErrorObserver() {
		super(1);
	}

	public final void invoke(Throwable error) {
	}

	@Override
	public Object invoke(Object value) {
		this.invoke((Throwable) value);
		return Unit.INSTANCE;
	}
}
