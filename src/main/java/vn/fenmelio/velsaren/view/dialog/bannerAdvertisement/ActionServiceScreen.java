/*
 * A plain enum of fourteen constants with no fields or methods. Declaration order fixes each
 * constant's ordinal, so inserting a constant shifts every later ordinal.
 */
package vn.fenmelio.velsaren.view.dialog.bannerAdvertisement;

public enum ActionServiceScreen {
    ReadOnly,
    CancelServiceComplete,
    DismissDialog,
    InjectionDateFinish,
    SearchServices,
    OpenListServices,
    PharmacyUpload,
    OpenDetailServices,
    LoadDataFail,
    ExcludeList,
    RatingComplete,
    NoConnection,
    NoneAvailable,
    OpenUrl,
}
