/*
 * Runs as a suspend block in a coroutine scope: one server call, after which exactly one of
 * resultState or errorState receives a value.
 */
package chat

import api2.ApiProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the server whether the chat's marketplace product can still be bought and posts the answer
 * (MkProductIsActiveResponse) to the view model's resultState; a failure goes to errorState.
 */
class MkProductLoader(
    private val viewModel: ConversationViewModel,
    private val mkProductId: Int,
    completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        try {
            val response = ApiProvider.provideApi(viewModel.getApplication<android.app.Application>()).checkMkProductActive(mkProductId)
            // postValue, unlike setValue, may be called from a background thread, which this block
            // may run on.
            viewModel.resultState.postValue(response)
        } catch (e: Exception) {
            // Only the message is kept, and it may be null.
            viewModel.errorState.postValue(e.message)
        }
    }
}
