/*
 * Holds one descriptor built from the keys nm, c, o, tr and hd.
 */
package app.animation.parse;

public abstract class ContentKeys {
    public static final options.FieldDescriptor NAMES = options.FieldDescriptor.of("nm", "c", "o", "tr", "hd");
}
