/*
 * A fun interface, so a Kotlin lambda that returns the size can implement it.
 */
package shape

/** Gives the corner size a rounded shape is made with. */
fun interface CornerSpec {
    fun cornerSize(): Float
}
