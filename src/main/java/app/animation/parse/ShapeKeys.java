package app.animation.parse;

/**
 * Field names looked up when reading shape entries, in this order.
 */
public abstract class ShapeKeys {
    public static final options.FieldDescriptor NAMES = options.FieldDescriptor.of("nm", "p", "s", "r", "hd");
}
