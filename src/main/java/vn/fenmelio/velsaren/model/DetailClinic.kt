/*
 * Holds one clinic's details as nullable fields and lets Android pass it between components by
 * flattening it into a Parcel. writeToParcel writes every field in declaration order, and the
 * private Parcel constructor reads them back in that same order. CREATOR sends Android's
 * unparceling to that constructor. Nested lists of medical domains, working days and working hours
 * are handled by their element types' own parcel code. The two sequences share nothing but the
 * Parcel's read position, so any change to one must be made at the same spot in the other.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The var fields distance, distanceDisplay, isFavorite and shortName can change after
 * construction, and a parcel holds whatever values they had when it was written. The defaults for
 * displayConfig, canDisplay and isFavorite apply only to direct construction; the Parcel
 * constructor passes every argument, so a written null comes back as null, not as the default.
 */
data class DetailClinic(
    val addrNo: String? = null,
    val clientCode: String? = null,
    val clientName: String? = null,
    val clinicType: String? = null,
    val code: String? = null,
    var distance: Float? = null,
    var distanceDisplay: String? = null,
    val districtCode: String? = null,
    val districtName: String? = null,
    val facility: String? = null,
    val fullAddress: String? = null,
    val hasWorkingHour: Boolean? = null,
    val id: Int? = null,
    val isDeactive: Boolean? = null,
    val lat: Double? = null,
    val long: Double? = null,
    val mapImage: String? = null,
    val markerIcon: String? = null,
    val maxAppPerTimeSlot: Int? = null,
    val medicalDomains: List<MedicalDomain>? = null,
    val name: String? = null,
    val phone: String? = null,
    val provinceCode: String? = null,
    val provinceName: String? = null,
    val rating: Int? = null,
    val timeSlot: Int? = null,
    val urlImage: String? = null,
    val urlImages: List<String>? = null,
    val wardCode: String? = null,
    val wardName: String? = null,
    val workingDays: List<WorkingDay>? = null,
    val workingHourByDay: List<String>? = null,
    val workingHourDetail: List<ClinicWorkingHour>? = null,
    val timeSlotByIsOpening: String? = null,
    val isOpening: Boolean? = null,
    val isVerified: Boolean? = null,
    val canBookAppointment: Boolean? = null,
    val listServiceMajor: List<String>? = null,
    val logoUrl: String? = null,
    val displayConfig: Int? = 0,
    val canDisplay: Boolean? = true,
    var isFavorite: Boolean? = false,
    var shortName: String? = null
):Parcelable

{
    // Nullable values are prefixed with a presence flag; lists also carry their size.
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readFloat(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readDouble(),
        if (source.readInt() == 0) null else source.readDouble(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else {
            // The size follows the presence flag, so an empty list writes flag 1 then size 0 and
            // comes back as an empty ArrayList rather than null.
            val size = source.readInt()
            ArrayList<MedicalDomain>(size).apply {
                // Each element reads exactly what its own writeToParcel produced; if
                // MedicalDomain's reader and writer disagree, every later field here is read from
                // the wrong offset.
                repeat(size) { add(MedicalDomain.CREATOR.createFromParcel(source)) }
            }
        },
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.createStringArrayList(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else {
            // Same flag, size and elements layout as medicalDomains, using WorkingDay's CREATOR.
            val size = source.readInt()
            ArrayList<WorkingDay>(size).apply {
                repeat(size) { add(WorkingDay.CREATOR.createFromParcel(source)) }
            }
        },
        source.createStringArrayList(),
        if (source.readInt() == 0) null else {
            // Same layout again, with ClinicWorkingHour elements.
            val size = source.readInt()
            ArrayList<ClinicWorkingHour>(size).apply {
                repeat(size) { add(ClinicWorkingHour.CREATOR.createFromParcel(source)) }
            }
        },
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0,
        source.createStringArrayList(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt() != 0,
        source.readString()
    )

    // Nullable numbers and booleans use a flag followed by a value. For example, hasWorkingHour =
    // false writes 1 then 0, while null writes only 0, and the reader then skips the value read.
    // Strings and string lists rely on Parcel's own null encoding, so they get no extra flag.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(addrNo)
        writeString(clientCode)
        writeString(clientName)
        writeString(clinicType)
        writeString(code)
        // With distance = 2.5f this writes 1 then 2.5f. The reader tests that int before calling
        // readFloat, so the flag must come first.
        writeInt(if (distance == null) 0 else 1)
        distance?.let { writeFloat(it) }
        writeString(distanceDisplay)
        writeString(districtCode)
        writeString(districtName)
        writeString(facility)
        writeString(fullAddress)
        writeInt(if (hasWorkingHour == null) 0 else 1)
        hasWorkingHour?.let { writeInt(if (it) 1 else 0) }
        writeInt(if (id == null) 0 else 1)
        id?.let { writeInt(it) }
        writeInt(if (isDeactive == null) 0 else 1)
        isDeactive?.let { writeInt(if (it) 1 else 0) }
        writeInt(if (lat == null) 0 else 1)
        lat?.let { writeDouble(it) }
        writeInt(if (long == null) 0 else 1)
        long?.let { writeDouble(it) }
        writeString(mapImage)
        writeString(markerIcon)
        writeInt(if (maxAppPerTimeSlot == null) 0 else 1)
        maxAppPerTimeSlot?.let { writeInt(it) }
        writeInt(if (medicalDomains == null) 0 else 1)
        medicalDomains?.let { list ->
            writeInt(list.size)
            // Elements receive the same flags the caller passed in.
            list.forEach { it.writeToParcel(this, flags) }
        }
        writeString(name)
        writeString(phone)
        writeString(provinceCode)
        writeString(provinceName)
        writeInt(if (rating == null) 0 else 1)
        rating?.let { writeInt(it) }
        writeInt(if (timeSlot == null) 0 else 1)
        timeSlot?.let { writeInt(it) }
        writeString(urlImage)
        // A null list written with writeStringList is returned as null by createStringArrayList; a
        // non-null list comes back as an ArrayList.
        writeStringList(urlImages)
        writeString(wardCode)
        writeString(wardName)
        writeInt(if (workingDays == null) 0 else 1)
        workingDays?.let { list ->
            writeInt(list.size)
            list.forEach { it.writeToParcel(this, flags) }
        }
        writeStringList(workingHourByDay)
        writeInt(if (workingHourDetail == null) 0 else 1)
        workingHourDetail?.let { list ->
            writeInt(list.size)
            list.forEach { it.writeToParcel(this, flags) }
        }
        writeString(timeSlotByIsOpening)
        writeInt(if (isOpening == null) 0 else 1)
        isOpening?.let { writeInt(if (it) 1 else 0) }
        writeInt(if (isVerified == null) 0 else 1)
        isVerified?.let { writeInt(if (it) 1 else 0) }
        writeInt(if (canBookAppointment == null) 0 else 1)
        canBookAppointment?.let { writeInt(if (it) 1 else 0) }
        writeStringList(listServiceMajor)
        writeString(logoUrl)
        // displayConfig defaults to 0, but a null passed explicitly still writes flag 0 and is
        // restored as null.
        writeInt(if (displayConfig == null) 0 else 1)
        displayConfig?.let { writeInt(it) }
        writeInt(if (canDisplay == null) 0 else 1)
        canDisplay?.let { writeInt(if (it) 1 else 0) }
        writeInt(if (isFavorite == null) 0 else 1)
        isFavorite?.let { writeInt(if (it) 1 else 0) }
        // shortName is the last value in both sequences, so a new field added after it must also
        // be read after shortName in the constructor.
        writeString(shortName)
    }

    // Returning zero declares that the parcel carries no file descriptors.
    override fun describeContents() = 0

    // Nested inside the class, so it can call the private Parcel constructor.
    class Creator : Parcelable.Creator<DetailClinic> {
        override fun createFromParcel(parcel: Parcel): DetailClinic =
            DetailClinic(parcel)

        /**
         * Returns an array of null slots for Android to fill.
         */
        override fun newArray(size: Int): Array<DetailClinic?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailClinic> = Creator()
    }
}
