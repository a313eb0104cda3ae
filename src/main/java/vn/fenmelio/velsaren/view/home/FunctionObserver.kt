/*
 * Adapts a plain function to a LiveData Observer that forwards every value to it. Equality and
 * hash code follow the wrapped function, so two adapters around the same function count as one
 * observer.
 */
package vn.fenmelio.velsaren.view.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate get() = function
    override fun onChanged(value: Any?) { function(value) }
    override fun equals(other: Any?): Boolean = (other is Observer<*> && other is FunctionAdapter) && functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
}
