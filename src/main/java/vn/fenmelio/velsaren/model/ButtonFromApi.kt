package vn.fenmelio.velsaren.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A button of a promotion detail as the server sends it; its handlers (DetailPromotionActivity) are not in the project. */
@Parcelize
class ButtonFromApi : Parcelable
