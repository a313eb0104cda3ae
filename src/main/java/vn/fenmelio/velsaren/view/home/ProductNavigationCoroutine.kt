/*
 * Waits 300 ms, navigates to the product destination when a nav controller exists, then publishes
 * a request to show the bottom navigation whether or not navigation happened.
 */
package vn.fenmelio.velsaren.view.home

import app.event.ChangeBottomNavVisibility
import app.event.EventBus2
import kotlinx.coroutines.delay
import vn.fenmelio.velsaren.ai.R

suspend fun navigateToProduct(fragment: HomeFragment) {
    delay(300L)
    fragment.getNavController()?.navigate(
        R.id.productFragment,
        null,
        null
    )

    EventBus2.publisher.onNext(ChangeBottomNavVisibility(true))
}
