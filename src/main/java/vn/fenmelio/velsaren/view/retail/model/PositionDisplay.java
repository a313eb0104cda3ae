/*
 * Corners where a best-seller badge can sit on a product card.
 */
package vn.fenmelio.velsaren.view.retail.model;

/** Where a best-seller tag is shown on a product card; None hides every badge. */
public enum PositionDisplay {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, None
}
