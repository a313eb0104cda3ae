/*
 * Wraps the history screen's title and empty-state texts together with an optional list of
 * HistoryMedicalRecordItemModel entries, all parcelled by hand. The list is flattened inline by
 * calling the item's own writer and reader directly, so this layout depends on the item's field
 * order staying in step.
 */
package vn.fenmelio.velsaren.model.response

import android.os.Parcel
import android.os.Parcelable

data class HistoryMedicalRecordModelResult(
    val historyMedicalRecordTitle: String?,
    val historyMedicalRecordEmptyUrl: String?,
    val historyMedicalRecordEmptyDescription: String?,
    val historyMedicalRecordEmptySubDescription: String?,
    val items: List<HistoryMedicalRecordItemModel>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(historyMedicalRecordTitle)
        out.writeString(historyMedicalRecordEmptyUrl)
        out.writeString(historyMedicalRecordEmptyDescription)
        out.writeString(historyMedicalRecordEmptySubDescription)
        // A null list writes a lone 0. Otherwise it writes 1, the count, then each item's fields
        // back to back, so two items give 1, 2, item, item.
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            items.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<HistoryMedicalRecordModelResult> {
        override fun createFromParcel(parcel: Parcel): HistoryMedicalRecordModelResult {
            return HistoryMedicalRecordModelResult(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    // A 0 flag restores null, while a present list with count 0 comes back as an
                    // empty list rather than null.
                    0 -> null
                    else -> {
                        val list =
                            mutableListOf<HistoryMedicalRecordItemModel>()
                        repeat(parcel.readInt()) {
                            list.add(
                                HistoryMedicalRecordItemModel.createFromParcel(
                                    parcel
                                )
                            )
                        }
                        list
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<HistoryMedicalRecordModelResult?> {
            return arrayOfNulls(size)
        }
    }
}
