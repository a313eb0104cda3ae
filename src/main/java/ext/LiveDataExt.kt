/*
 * A LiveData extension for observing without piling up observers.
 */
package ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes again from scratch: the owner's earlier observers of this LiveData are removed first. */
fun <T> LiveData<T>.reobserve(owner: LifecycleOwner, observer: Observer<in T>) {
    // Without this, repeated calls would leave several observers, each handling every value.
    removeObservers(owner)
    observe(owner, observer)
}
