/*
 * Tells the history adapter's listener which part of a row was tapped.
 */
package examhistory;

public enum HistoryClickType {
    ItemClick,
    ExaminationClick,
    PrescriptionClick;
}
