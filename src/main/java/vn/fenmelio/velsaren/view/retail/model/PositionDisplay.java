package vn.fenmelio.velsaren.view.retail.model;

/** Where a best-seller tag is shown; no caller names a constant. */
public enum PositionDisplay {
}
