/*
 * A single-method interface; implementations decide whether get returns new or shared instances.
 */
package inject;

/** Provides an instance on demand. */
public interface InstanceProvider {
    Object get();
}
