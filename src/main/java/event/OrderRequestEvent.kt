package event

/** Posted on RxBus when a medicine order changes: -1 created or moved to another pharmacy, -2 canceled. */
data class OrderRequestEvent(val code: Int)
