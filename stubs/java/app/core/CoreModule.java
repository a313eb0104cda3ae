// Stands in for the merged module object that one MultiTypeHolder kind (3) holds; no members are read.
package app.core;

public final class CoreModule {
}
