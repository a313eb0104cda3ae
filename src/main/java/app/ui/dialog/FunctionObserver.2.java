/*
 * Adapts a Kotlin Function1 to a LiveData Observer: onChanged hands each value to the wrapped
 * function. Equality and hash code follow the wrapped function, so two wrappers around the same
 * function, such as the shared observer singletons, compare equal and hash alike.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {

	private final Function1 function;

	public FunctionObserver(Function1 function) {
		// A null function throws at construction, so onChanged never meets a null delegate.
		Intrinsics.checkNotNullParameter(function, "function");
		this.function = function;
	}

	@Override
	public final boolean equals(Object other) {
		if (other instanceof Observer && other instanceof FunctionAdapter) {
			return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
		} else {
			return false;
		}
	}

	@Override
	public final Function getFunctionDelegate() {
		return function;
	}

	@Override
	public final int hashCode() {
		return this.getFunctionDelegate().hashCode();
	}

	@Override
	public final void onChanged(Object any) {
		function.invoke(any);
	}
}
