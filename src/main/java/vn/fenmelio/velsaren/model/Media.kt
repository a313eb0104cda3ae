/*
 * Describes a media item that can cross a Parcel and prints itself as JSON. Fields are written in
 * declaration order, and the optional MediaType is stored as a flag followed by its enum name.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable
import app.core.buildJson as json

data class Media(
    val id: Int,
    val labelImage: String?,
    val mediaType: String?,
    val mediaUrl: String?,
    val mediaExtension: MediaType? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media = Media(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MediaType.valueOf(parcel.readString()!!)
            )
            override fun newArray(size: Int) = arrayOfNulls<Media>(size)
        }
    }

    /**
     * mediaExtension is left out of this JSON text.
     */
    override fun toString() = json {
        put(id, "id")
        put(labelImage, "labelImage")
        put(mediaType, "mediaType")
        put(mediaUrl, "mediaUrl")
    }.toString()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(labelImage)
        out.writeString(mediaType)
        out.writeString(mediaUrl)
        // Writing 0 for null lets the reader skip the name read entirely.
        if (mediaExtension == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(mediaExtension.name)
        }
    }
}
