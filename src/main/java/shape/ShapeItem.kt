package shape

/** One item of a shape made from items. */
interface ShapeItem
