package shape

/** A default shape measure: kind 0 is the spacing, kind 1 the corner. */
class ShapeDimension(val kind: Int)
