/*
 * Waits 300 ms, then opens the DorviNor destination if the fragment has a nav controller;
 * cancellation during the wait skips navigation.
 */
package vn.fenmelio.velsaren.view.home

import kotlinx.coroutines.delay
import vn.fenmelio.velsaren.ai.R

suspend fun navigateToDorviNor(fragment: HomeFragment) {
    delay(300L)
    fragment.getNavController()?.navigate(
        R.id.dorviNorFragment,
        null,
        null
    )
}
