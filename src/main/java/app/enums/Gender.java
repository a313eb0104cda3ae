/*
 * Gender constants; NOTHING is a third value beside Male and Female.
 */
package app.enums;

public enum Gender {
    Male,
    Female,
    NOTHING
}
