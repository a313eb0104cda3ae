/*
 * An empty final class with no fields or methods; an instance carries only its type.
 */
package app.event;

public final class EmptyMarker {}
