package loaders;

/** Loads the data for a model. */
public interface ModelLoader {
}
