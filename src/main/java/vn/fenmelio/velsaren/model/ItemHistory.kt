/*
 * Holds one record of strings, ints, booleans, a nested AssigneeInfo and a list of Customer, and
 * moves it across an Android Parcel by hand. writeToParcel writes every property in declaration
 * order, and CREATOR.createFromParcel reads them back in that same order and rebuilds the object
 * through the primary constructor. A Parcel stores no field names, so the two methods share only a
 * positional layout: each write needs a matching read of the same type at the same position. The
 * nested object, the list and the nullable booleans carry an int presence flag before their
 * payload, while nullable strings rely on Parcel's own null handling for strings.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable
import vn.fenmelio.velsaren.view.chi_dinh_le.model.Customer

/**
 * Every property is a val, so an instance cannot change once built; the generated equals, hashCode
 * and copy cover all properties listed here, including the customers list.
 */
data class ItemHistory(
    val addressNo: String?,
    val appEndTime: String?,
    val appStartTime: String?,
    val appStartTimeDisplay: String?,
    val assignee: String?,
    val assigneeBy: String?,
    val assigneeDate: String?,
    val assigneeInfo: AssigneeInfo?,
    val code: String?,
    val contactPhone: String?,
    val contentNote: String?,
    val customerId: Int,
    val customerQuantity: Int,
    val customers: List<Customer>?,
    val dayTime_TimeSlotDisplay: String?,
    val discountAmount: Int,
    val discountAmountDisplay: String?,
    val districtCode: String?,
    val fullAddress: String?,
    val id: Int,
    val isAssigned: Boolean,
    val isRated: Boolean,
    val lastUpdatedBy: String?,
    val lastUpdatedDate: String?,
    val listCustomerName: String?,
    val normalBannerUrl: String?,
    val normalContentUrl: String?,
    val paidAmount: Int,
    val paidAmountDisplay: String?,
    val paymentAmount: Int,
    val paymentAmountDisplay: String?,
    val paymentAmountStatusDisplay: String?,
    val provinceCode: String?,
    val ratingDate: String?,
    val ratingExpired: Boolean,
    val ratingNote: String?,
    val ratingValue: Int,
    val serviceName: String?,
    val serviceId: Int,
    val smallBannerUrl: String?,
    val smallContentUrl: String?,
    val status: String?,
    val statusDisplay: String?,
    val totalAmount: Int,
    val totalAmountDisplay: String?,
    val wardCode: String?,
    val paymentAmountStatus: Boolean?,
    val isSingleMcType: Boolean?,
    val isAllowCancelTakingSample: Boolean?
): Parcelable {
    // Parcelable needs a static field named CREATOR; naming the companion CREATOR supplies it, and
    // the framework uses it to rebuild ItemHistory from a Bundle or Intent extra.
    companion object CREATOR : Parcelable.Creator<ItemHistory> {
        /**
         * Reads in exactly the order writeToParcel writes; one read out of step shifts every later
         * read onto the wrong bytes, giving wrong values or an exception instead of a clear error.
         */
        override fun createFromParcel(parcel: Parcel): ItemHistory {
            val addressNo = parcel.readString()
            val appEndTime = parcel.readString()
            val appStartTime = parcel.readString()
            val appStartTimeDisplay = parcel.readString()
            val assignee = parcel.readString()
            val assigneeBy = parcel.readString()
            val assigneeDate = parcel.readString()
            // A 0 flag means null, and nothing else was written for this field; any other value
            // means AssigneeInfo's own fields follow, and its creator consumes them.
            val assigneeInfo = if (parcel.readInt() == 0) null else AssigneeInfo.CREATOR.createFromParcel(parcel)
            val code = parcel.readString()
            val contactPhone = parcel.readString()
            val contentNote = parcel.readString()
            val customerId = parcel.readInt()
            val customerQuantity = parcel.readInt()
            val customers: ArrayList<Customer>?
            if (parcel.readInt() == 0) {
                customers = null
            } else {
                // The size is present only when the flag is non-zero, so it must be read inside
                // this branch. For example, two customers are written as 1, 2, then each
                // customer's fields, so size is 2 and the loop calls Customer's creator twice.
                val size = parcel.readInt()
                customers = ArrayList(size)
                var index = 0
                while (index != size) {
                    customers.add(Customer.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            val dayTime_TimeSlotDisplay = parcel.readString()
            val discountAmount = parcel.readInt()
            val discountAmountDisplay = parcel.readString()
            val districtCode = parcel.readString()
            val fullAddress = parcel.readString()
            val id = parcel.readInt()
            // Plain booleans travel as ints; any non-zero value reads as true, which matches the 1
            // or 0 that writeToParcel stores.
            val isAssigned = parcel.readInt() != 0
            val isRated = parcel.readInt() != 0
            val lastUpdatedBy = parcel.readString()
            val lastUpdatedDate = parcel.readString()
            val listCustomerName = parcel.readString()
            val normalBannerUrl = parcel.readString()
            val normalContentUrl = parcel.readString()
            val paidAmount = parcel.readInt()
            val paidAmountDisplay = parcel.readString()
            val paymentAmount = parcel.readInt()
            val paymentAmountDisplay = parcel.readString()
            val paymentAmountStatusDisplay = parcel.readString()
            val provinceCode = parcel.readString()
            val ratingDate = parcel.readString()
            val ratingExpired = parcel.readInt() != 0
            val ratingNote = parcel.readString()
            val ratingValue = parcel.readInt()
            val serviceName = parcel.readString()
            val serviceId = parcel.readInt()
            val smallBannerUrl = parcel.readString()
            val smallContentUrl = parcel.readString()
            val status = parcel.readString()
            val statusDisplay = parcel.readString()
            val totalAmount = parcel.readInt()
            val totalAmountDisplay = parcel.readString()
            val wardCode = parcel.readString()
            // A nullable Boolean takes two ints, a presence flag and then the value. For example,
            // true is stored as 1, 1 and read back as true, while null is stored as a single 0, so
            // the second readInt is skipped.
            val paymentAmountStatus = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isSingleMcType = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isAllowCancelTakingSample = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // The arguments are positional and must follow the constructor's parameter order; many
            // neighbouring parameters share a type, so swapping two of them would still compile.
            return ItemHistory(
                addressNo, appEndTime, appStartTime, appStartTimeDisplay, assignee, assigneeBy, assigneeDate,
                assigneeInfo, code, contactPhone, contentNote, customerId, customerQuantity, customers,
                dayTime_TimeSlotDisplay, discountAmount, discountAmountDisplay, districtCode, fullAddress, id,
                isAssigned, isRated, lastUpdatedBy, lastUpdatedDate, listCustomerName, normalBannerUrl,
                normalContentUrl, paidAmount, paidAmountDisplay, paymentAmount, paymentAmountDisplay,
                paymentAmountStatusDisplay, provinceCode, ratingDate, ratingExpired, ratingNote, ratingValue,
                serviceName, serviceId, smallBannerUrl, smallContentUrl, status, statusDisplay, totalAmount,
                totalAmountDisplay, wardCode, paymentAmountStatus, isSingleMcType, isAllowCancelTakingSample
            )
        }

        /**
         * The framework uses this to allocate a typed array when ItemHistory values are sent as an
         * array; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ItemHistory?> {
            return arrayOfNulls(size)
        }
    }

    // Returning 0 says the flattened form holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by an int flag: 0 for null, 1 when a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so nullable strings need no presence flag; readString gives
        // null back for them.
        parcel.writeString(addressNo)
        parcel.writeString(appEndTime)
        parcel.writeString(appStartTime)
        parcel.writeString(appStartTimeDisplay)
        parcel.writeString(assignee)
        parcel.writeString(assigneeBy)
        parcel.writeString(assigneeDate)
        if (assigneeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The same flags value is passed down, so the nested object is written under the same
            // conditions as this one.
            assigneeInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(code)
        parcel.writeString(contactPhone)
        parcel.writeString(contentNote)
        parcel.writeInt(customerId)
        parcel.writeInt(customerQuantity)
        if (customers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes ahead of the elements so that the reader knows how many Customer
            // records to consume; an empty list is stored as 1, 0 and comes back as an empty list
            // rather than null.
            parcel.writeInt(customers.size)
            for (customer in customers) {
                customer.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(dayTime_TimeSlotDisplay)
        parcel.writeInt(discountAmount)
        parcel.writeString(discountAmountDisplay)
        parcel.writeString(districtCode)
        parcel.writeString(fullAddress)
        parcel.writeInt(id)
        parcel.writeInt(if (isAssigned) 1 else 0)
        parcel.writeInt(if (isRated) 1 else 0)
        parcel.writeString(lastUpdatedBy)
        parcel.writeString(lastUpdatedDate)
        parcel.writeString(listCustomerName)
        parcel.writeString(normalBannerUrl)
        parcel.writeString(normalContentUrl)
        parcel.writeInt(paidAmount)
        parcel.writeString(paidAmountDisplay)
        parcel.writeInt(paymentAmount)
        parcel.writeString(paymentAmountDisplay)
        parcel.writeString(paymentAmountStatusDisplay)
        parcel.writeString(provinceCode)
        parcel.writeString(ratingDate)
        parcel.writeInt(if (ratingExpired) 1 else 0)
        parcel.writeString(ratingNote)
        parcel.writeInt(ratingValue)
        parcel.writeString(serviceName)
        parcel.writeInt(serviceId)
        parcel.writeString(smallBannerUrl)
        parcel.writeString(smallContentUrl)
        parcel.writeString(status)
        parcel.writeString(statusDisplay)
        parcel.writeInt(totalAmount)
        parcel.writeString(totalAmountDisplay)
        parcel.writeString(wardCode)
        // The three nullable Booleans at the end follow the flag-then-value pattern and must stay
        // in the same order as the last three reads in createFromParcel.
        if (paymentAmountStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (paymentAmountStatus) 1 else 0)
        }
        if (isSingleMcType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSingleMcType) 1 else 0)
        }
        // This is the last value written and the last read, so any new property has to be added to
        // both methods at the same relative position, and to the constructor call.
        if (isAllowCancelTakingSample == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAllowCancelTakingSample) 1 else 0)
        }
    }
}
