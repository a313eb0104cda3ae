package util

/** App-wide selection state shared between the marketplace screens. */
object AppState {
    /** The selected marketplace item's position; -1 when nothing is selected. */
    @JvmField
    var selectedPosition: Int = -1
}
