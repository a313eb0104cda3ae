// Stands in for a marker interface of the merged runtime classes (no members).
package app.runtime;

public interface TypeMarker {
}
