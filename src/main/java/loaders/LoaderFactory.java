/*
 * The registry is passed to each build call, not held by the factory.
 */
package loaders;

/** Builds a loader, taking the loaders it rests on from the registry. */
public interface LoaderFactory {
    ModelLoader buildLoader(LoaderRegistry registry);
}
