/*
 * A single-method contract that lets a pool reclaim an object by calling recycle.
 */
package app.resource;

/** A resource handed back to its pool once nobody holds it (CallWrapper.dispatchTask, RecycleCallback). */
public interface PooledResource {
    void recycle();
}
