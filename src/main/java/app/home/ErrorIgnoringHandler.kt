package app.home

/**
 * Error handler that silently ignores errors.
 */
internal object ErrorIgnoringHandler : (Throwable) -> Unit {
    /**
     * Errors are swallowed, so callers get no failure signal.
     */
    override fun invoke(error: Throwable) {
        /* nothing */
    }
}
