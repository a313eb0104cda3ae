package app.home

/**
 * Runs the action handed to the sign-in checked opening flow.
 */
internal suspend fun invokeAfterSignIn(action: () -> Unit) {
    // The action runs directly on the current call.
    action.invoke()
}
