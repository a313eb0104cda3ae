package animation

/** A shape part of the given style (5..10) that keeps the value it was made with. */
class StyleShape(val value: Int, val style: Int)
