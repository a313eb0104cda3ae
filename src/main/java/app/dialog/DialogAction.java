/*
 * Actions that SuccessBookingDialog passes to its listener callback.
 */
package app.dialog;

public enum DialogAction {
    GoToDetail,
    CloseDialog,
    None
}
