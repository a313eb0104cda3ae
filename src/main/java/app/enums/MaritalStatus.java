/*
 * Two marital states, Single or Married, with no third value.
 */
package app.enums;

public enum MaritalStatus {
    Single,
    Married
}
