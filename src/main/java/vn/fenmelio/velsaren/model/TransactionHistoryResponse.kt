package vn.fenmelio.velsaren.model

/** v1/Payment/history: transactions grouped by month. */
data class TransactionHistoryResponse(
    val items: List<TransactionHistoryOfMonth>?
)
