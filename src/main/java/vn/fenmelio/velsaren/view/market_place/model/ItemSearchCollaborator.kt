/*
 * Lets a collaborator search result be passed through an Android Parcel, along with its nested
 * coverage regions, medical domain types and online state. writeToParcel flattens plain fields and
 * nested objects in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order. Each list is rebuilt from the count written before its items. Nested objects write
 * themselves through their own writeToParcel and are read back through creators obtained from
 * parcelableCreator, so each nested type's own write and read order must match as well.
 */
package vn.fenmelio.velsaren.view.market_place.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ItemSearchCollaborator(
    val acronymName: String?,
    val avatar: String?,
    val code: String?,
    val id: Int,
    val introduction: String?,
    val name: String?,
    val nameUnsign: String?,
    val phone: String?,
    val shortCollaboratorCoverageRegions: List<ShortCollaboratorCoverageRegion>,
    val shortMedicalDomainTypes: List<ShortMedicalDomainType>,
    val milatroUserId: String?,
    val userMappingId: Int,
    val state: stateOnline,
    val companyName: String?,
    val avgRating: Double,
    val totalOrdered: Int,
    val totalRating: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(acronymName)
        writeString(avatar)
        writeString(code)
        writeInt(id)
        writeString(introduction)
        writeString(name)
        writeString(nameUnsign)
        writeString(phone)
        // each list is written as its size followed by its items
        writeInt(shortCollaboratorCoverageRegions.size)
        shortCollaboratorCoverageRegions.forEach {
            // Writes the region inline with no class name or null marker, so the reader can only
            // rebuild it with the ShortCollaboratorCoverageRegion creator at this exact position.
            it.writeToParcel(this, flags)
        }
        writeInt(shortMedicalDomainTypes.size)
        shortMedicalDomainTypes.forEach {
            it.writeToParcel(this, flags)
        }
        writeString(milatroUserId)
        writeInt(userMappingId)
        // state is written inline rather than through writeParcelable, so no class name precedes
        // it, and the reader calls stateOnline's creator directly at the matching position.
        state.writeToParcel(this, flags)
        writeString(companyName)
        // avgRating goes in as a double and must be read with readDouble at the same position, or
        // every later field shifts.
        writeDouble(avgRating)
        writeInt(totalOrdered)
        writeInt(totalRating)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ItemSearchCollaborator> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Kotlin evaluates these arguments left to right, which keeps the reads in the order
            // the writer used.
            ItemSearchCollaborator(
                readString(),
                readString(),
                readString(),
                readInt(),
                readString(),
                readString(),
                readString(),
                readString(),
                arrayListOf<ShortCollaboratorCoverageRegion>().apply { repeat(readInt()) {
                    // repeat(readInt()) reads the count first, so a count of 2 makes two creator
                    // calls that each consume one region's fields; a count of zero or less leaves
                    // the list empty.
                    add(parcelableCreator<ShortCollaboratorCoverageRegion>().createFromParcel(parcel))
                } },
                arrayListOf<ShortMedicalDomainType>().apply { repeat(readInt()) {
                    add(parcelableCreator<ShortMedicalDomainType>().createFromParcel(parcel))
                } },
                readString(),
                readInt(),
                parcelableCreator<stateOnline>().createFromParcel(parcel),
                readString(),
                readDouble(),
                readInt(),
                readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ItemSearchCollaborator?>(size)
    }
}
