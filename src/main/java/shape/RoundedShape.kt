package shape

/** Rounded corners of the given size, moved in by inset. */
class RoundedShape(val cornerSize: Float, val inset: Float)
