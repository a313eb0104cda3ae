/*
 * A coroutine body written as a plain two-argument function. invoke calls loadUserProfile
 * synchronously and returns Unit at once, so it never suspends and ignores both the scope and the
 * continuation.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The body that HealthProfileViewModel.startSync launches in its scope: it refreshes the signed-in
 * customer's profile (loadUserProfile), which posts to userResult.
 */
class LoadHealthStatusCoroutine(
    private val viewModel: HealthProfileViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.loadUserProfile()
        return Unit
    }
}
