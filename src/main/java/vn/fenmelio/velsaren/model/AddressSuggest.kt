/*
 * Pairs a place with its list of items so both can be passed in a Parcel.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the two constructor properties.
 */
@Parcelize
data class AddressSuggest(
    val placeOfGoong: PlaceOfGoong,
    val items: ArrayList<Items>,
) : Parcelable
