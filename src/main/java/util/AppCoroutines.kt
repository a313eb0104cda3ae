package util

import app.core.ResultUnwrapper
import app.result.PaymentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs a block of blocking or network work on the IO dispatcher and hands back its result. */
object AppCoroutines {
    /**
     * The block's outcome as the publishers post it: SuccessResult, ErrorResult or NetworkErrorResult
     * (ResultUnwrapper.unwrap); null when the block gives null.
     */
    suspend fun <T> withIo(block: suspend CoroutineScope.() -> T?): PaymentState? =
        withContext(Dispatchers.IO) { ResultUnwrapper.unwrap { block() } }
}
