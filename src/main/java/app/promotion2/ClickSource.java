/*
 * Marks whether a promotion click came from the parent row or its button.
 */
package app.promotion2;

public enum ClickSource {
    PARENT,
    BUTTON
}
