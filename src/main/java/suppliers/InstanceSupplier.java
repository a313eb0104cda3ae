/*
 * provide takes no arguments, so what it returns depends only on the implementing object.
 */
package suppliers;

/** Supplies an instance. */
public interface InstanceSupplier {
    Object provide();
}
