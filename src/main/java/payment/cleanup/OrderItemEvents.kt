/*
 * Works through the given list in order, and each cancel call finishes before the next one starts.
 * It changes TransactionStore.pendingTransactions, state that is shared with the rest of the
 * payment flow. The new transaction is added only after every cancel has been tried.
 */
package payment.cleanup

import api2.ApiService
import kotlinx.coroutines.CoroutineScope
import vn.fenmelio.velsaren.payment.cleaner.ProcessingTransaction
import kotlin.coroutines.Continuation

/**
 * The coroutine TransactionStore.processOrder starts: each earlier pending transaction of the order
 * is cancelled on the backend and leaves the pending list; the new one (if any) becomes pending.
 * A cancel that fails leaves that transaction pending.
 */
class OrderItemEvents(
    private val transactions: List<*>,
    private val newTransaction: ProcessingTransaction?,
    private val api: ApiService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (item in transactions) {
            // Every element must be a ProcessingTransaction; the cast sits outside the try, so any
            // other element ends the coroutine with an exception.
            val old = item as ProcessingTransaction
            try {
                api.cancelPaymentTransaction(old)
                old.isCancelled = true
                TransactionStore.pendingTransactions.remove(old)
            } catch (e: Exception) {
            }
        }
        if (newTransaction != null) {
            TransactionStore.pendingTransactions.add(newTransaction)
        }
    }
}
