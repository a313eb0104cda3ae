/*
 * Three states for an address editor: adding, editing, or neither.
 */
package app.address;

public enum AddressEditMode {
    Add,
    Edit,
    None
}
