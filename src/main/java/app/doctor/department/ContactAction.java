/*
 * The four kinds of contact a service row can request.
 */
package app.doctor.department;

public enum ContactAction {
    CHAT,
    CALL,
    VIDEO,
    VIEW_PROFILE
}
