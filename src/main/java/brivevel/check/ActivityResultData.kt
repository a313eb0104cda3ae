/*
 * The class is abstract, not sealed, so a when over Success, RegisterRequired, Failure and
 * Cancelled needs an else branch.
 */
package brivevel.check

/** Outcome of the BriveVel check screen (NavigatorContract). */
abstract class ActivityResultData {
    /** A check that found a submitted request; data is its invoice id. */
    data class Success(val data: Long) : ActivityResultData() {
        /**
         * id is only another name for data.
         */
        val id: Long get() = data
    }

    /** The check found no request yet: registration comes first. */
    object RegisterRequired : ActivityResultData()

    object Failure : ActivityResultData()

    object Cancelled : ActivityResultData()
}
