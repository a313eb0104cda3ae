/*
 * Holds one descriptor built from the keys nm, r and hd.
 */
package app.animation.parse;

public abstract class NodeKeys {
    public static final options.FieldDescriptor NAMES = options.FieldDescriptor.of("nm", "r", "hd");
}
