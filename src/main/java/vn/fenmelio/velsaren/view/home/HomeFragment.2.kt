package vn.fenmelio.velsaren.view.home

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.core.CoroutineDelay
import app.event.EventLoginSuccess
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.view.promotion.MainPromotionActivity

// Runs the pending "message" action once the event arrives.
private fun HomeFragment.onLoginSuccess(event: EventLoginSuccess) {
    // Only the "message" target is acted on here; any other pending target is left for other
    // handling.
    if (pendingTarget == "message") {
        lifecycleScope.launch { openMessageScreen() }
    }
}

/**
 * Waits 500 ms before opening the promotion screen, so callers must run this inside a coroutine.
 */
private suspend fun HomeFragment.openPromotionAfterDelay() {
        CoroutineDelay.delay(500L)
        startActivity(Intent(requireContext(), MainPromotionActivity::class.java))
    }
