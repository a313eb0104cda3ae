/*
 * Both secondary constructors wrap their single part in a one-element array with kind 0.
 */
package shape

import animation.StyleShape

/** A shape made of parts (styled, rounded, or items); kind 0 is the plain form. */
class Shape(val parts: Array<out Any>, val kind: Int) {
    constructor(part: StyleShape) : this(arrayOf(part), 0)
    constructor(part: RoundedShape) : this(arrayOf(part), 0)
}
