/*
 * A lookup keyed by two raw Class values: the model class, then the data class.
 */
package loaders;

/** Builds the loader registered for a model class and data class. */
public interface LoaderRegistry {
    ModelLoader build(Class modelClass, Class dataClass);
}
