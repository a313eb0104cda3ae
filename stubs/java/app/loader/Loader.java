// Stands in for Glide's ModelLoader as the merged loader factories hand it out.
package app.loader;

public interface Loader {
}
