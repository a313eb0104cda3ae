package app.home

import app.melvanix.BriveVelRatingDialog
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen

/**
 * Callback for when user completes call rating. Dismisses the rating dialog and reports
 * RatingComplete.
 */
internal class RatingCompleteCallback(
    private val dialog: BriveVelRatingDialog,
    private val onAction: (ActionServiceScreen) -> Unit
) : (Long) -> Unit {
    /**
     * The rating value is not used; only completion is reported, after the dialog is dismissed.
     */
    override fun invoke(rating: Long) {
        dialog.dismiss()
        onAction(ActionServiceScreen.RatingComplete)
    }
}
