/*
 * Gathers static helpers in one object: toasts, map camera moves, inflater access, bundle
 * building, connectivity checks, coroutine launch, and readers for a size-prefixed parcel field
 * format. Every toast variant ends in the four-argument showToast, which drops empty input and
 * keeps the toast on the main thread. The parcel readers share readSize and must be called in a
 * fixed order. First readHeader gives the object's end, then one reader or skipUnknownField runs
 * for each field header, and ensureAtEnd closes the object.
 */
package app.attrs

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.Toast
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as coroutineLaunch
import vn.fenmelio.velsaren.ai.R
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Static helpers shared by the screens: toasts, dp conversion, network state, coroutine launch and
 * the safe-parcel field readers. The Java forms that end in an int mask take the Kotlin defaults
 * for every argument whose bit is set (bit 1 = duration/context, bit 2 = the flag after it).
 */
object ToastUtils {

    // ---- toasts

    /** Shows [message]; with [isLiveData] the toast is posted to the main thread first. */
    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context?, message: String?, duration: Int = Toast.LENGTH_SHORT, isLiveData: Boolean = false) {
        // A null context, or a null or empty message, shows nothing and returns quietly.
        if (context == null || message.isNullOrEmpty()) return
        val show = Runnable { Toast.makeText(context, message, duration).show() }
        // Off the main thread the toast is posted to the main looper, because a Toast needs a
        // looper thread; isLiveData forces the post even on the main thread, so the toast appears
        // after the current message finishes.
        if (isLiveData || Looper.myLooper() != Looper.getMainLooper()) Handler(Looper.getMainLooper()).post(show) else show.run()
    }

    /** A warning toast stays up for the long duration. */
    @JvmStatic
    fun showToast(context: Context?, message: String?, isWarning: Boolean) =
        showToast(context, message, if (isWarning) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)

    /**
     * Mask bit value 2 replaces duration with LENGTH_SHORT, so mask 2 with LENGTH_LONG still shows
     * a short toast; this form never forces the post.
     */
    @JvmStatic
    fun showToast(context: Context?, message: String?, duration: Int, mask: Int) =
        showToast(context, message, if (mask and 2 != 0) Toast.LENGTH_SHORT else duration, false)

    /**
     * Bit value 2 resets the duration and bit value 4 clears isLiveData; for example, mask 6 with
     * LENGTH_LONG and true gives a short toast with no forced post.
     */
    @JvmStatic
    fun showToastWithOptions(context: Context?, message: String?, duration: Int, isLiveData: Boolean, mask: Int) =
        showToast(context, message, if (mask and 2 != 0) Toast.LENGTH_SHORT else duration, mask and 4 == 0 && isLiveData)

    @JvmStatic
    fun showToast(context: Context?, message: String?, duration: Int, isLiveData: Boolean, mask: Int) =
        showToastWithOptions(context, message, duration, isLiveData, mask)

    /** Java form with the duration and isLiveData left to their defaults by the mask. */
    @JvmStatic
    fun showToastWithOptions(context: Context?, message: String?, duration: Int, mask: Int) =
        showToastWithOptions(context, message, duration, false, mask)

    @JvmStatic
    fun show(context: Context?) = showToast(context, context?.getString(R.string.no_data))

    @JvmStatic
    fun show(context: Context?, message: String?) = showToast(context, message)

    @JvmStatic
    fun show(context: Context?, message: String?, duration: Int, mask: Int) = showToast(context, message, duration, mask)

    @JvmStatic
    fun `show$default`(context: Context?, message: String?, duration: Int, mask: Int) = showToast(context, message, duration, mask)

    @JvmStatic
    fun showErrorToast(context: Context?, message: String?) = showToast(context, message, Toast.LENGTH_LONG)

    /**
     * Here bit value 2 defaults the duration to LENGTH_LONG rather than short, matching the
     * two-argument error toast.
     */
    @JvmStatic
    fun showErrorToast(context: Context?, message: String?, duration: Int, mask: Int) =
        showToast(context, message, if (mask and 2 != 0) Toast.LENGTH_LONG else duration, false)

    @JvmStatic
    fun showSuccessToast(context: Context?, message: String?) = showToast(context, message)

    @JvmStatic
    fun showMessage(context: Context?, message: String?) = showToast(context, message)

    @JvmStatic
    fun showToastMessage(context: Context?, message: String?) = showToast(context, message)

    @JvmStatic
    fun toast(context: Context?, message: String?) = showToast(context, message)

    @JvmStatic
    fun showAlert(context: Context?, message: String?) = showToast(context, message, Toast.LENGTH_LONG)

    @JvmStatic
    fun showSuccess(context: Context?, message: String?) = showToast(context, message)

    @JvmStatic
    fun showError(context: Context?, message: String?) = showToast(context, message, Toast.LENGTH_LONG)

    // ---- views and device

    /** Camera move to a position (the appointment maps). */
    @JvmStatic
    fun newLatLng(latLng: com.google.android.gms.maps.model.LatLng): com.google.android.gms.maps.CameraUpdate =
        com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng)

    @JvmStatic
    fun buildCameraUpdate(latLng: com.google.android.gms.maps.model.LatLng) = newLatLng(latLng)

    /** Converts density-independent pixels to pixels, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun from(context: Context): LayoutInflater = LayoutInflater.from(context)

    @JvmStatic
    fun getLayoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

    /**
     * The Bundle is presized to the pair count; a repeated key overwrites its earlier value.
     */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
        for ((key, value) in pairs) {
            // Branch order matters: String and Int are themselves Serializable, so they are
            // matched first and stored with their typed putters. Unlisted types such as Float fall
            // to putSerializable, and anything neither Parcelable nor Serializable throws.
            when (value) {
                // A null value is stored as a null String, so the key exists but reads back as
                // null.
                null -> putString(key, null)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is Double -> putDouble(key, value)
                is Parcelable -> putParcelable(key, value)
                is Serializable -> putSerializable(key, value)
                else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.name} for key \"$key\"")
            }
        }
    }

    /** True when the active network is connected (no connectivity service counts as offline). */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // With no active network the info is null, and the comparison with true turns that into
        // false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

    // ---- coroutines

    @JvmStatic
    @JvmOverloads
    fun launch(scope: CoroutineScope, context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.coroutineLaunch(context, CoroutineStart.DEFAULT, block)

    /** Java form of launch with the default mask: bit 1 leaves the context empty. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        launch(scope, if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, block as suspend CoroutineScope.() -> Unit)

    /**
     * Behaves like the masked launch; for example, mask 1 ignores any given context, and the job
     * then runs in the scope's own context.
     */
    @JvmStatic
    fun B(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job = launch(scope, context, block, mask)

    // ---- safe-parcel readers (a field header holds the id in its low 16 bits and the size above)

    private fun readSize(parcel: Parcel, header: Int): Int =
        if (header and -0x10000 != -0x10000) (header shr 16) and 0xffff else parcel.readInt()

    /** Reads the object header and returns the position where the object ends. */
    @JvmStatic
    fun readHeader(parcel: Parcel): Int {
        val header = parcel.readInt()
        // The low 16 bits hold the id and the high 16 the size; when the high half is all ones,
        // the size follows as its own int. So 0x00080003 means id 3 with 8 bytes, while 0xFFFF0003
        // reads its size from the next int.
        val size = readSize(parcel, header)
        // Taken after readSize, so start is where the object's body begins whichever header form
        // was used.
        val start = parcel.dataPosition()
        // Only the id 20293 is accepted here; any other id throws before the size is used.
        if (header and 0xffff != 20293) throw IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header))
        val end = start + size
        // The check end < start catches an int overflow from a huge size, and the check against
        // dataSize catches a size past the data; for example, start 100 with size 40 in a 120-byte
        // parcel throws.
        if (end < start || end > parcel.dataSize()) throw IllegalStateException("Size read is invalid start=$start end=$end")
        return end
    }

    @JvmStatic
    fun skipUnknownField(parcel: Parcel, header: Int) {
        val size = readSize(parcel, header)
        // Moves past the field by its size alone, so its content is never parsed.
        parcel.setDataPosition(parcel.dataPosition() + size)
    }

    @JvmStatic
    fun ensureAtEnd(parcel: Parcel, end: Int) {
        // Stopping short of end or reading past it both throw, so a reader that consumed the wrong
        // amount is caught when the object closes.
        if (parcel.dataPosition() != end) throw IllegalStateException("Overread allowed size end=$end")
    }

    @JvmStatic
    fun readInt(parcel: Parcel, header: Int): Int {
        // readSize is called only to consume an extended header's extra int; the value is then
        // read right after it, and the size is never checked.
        readSize(parcel, header)
        return parcel.readInt()
    }

    @JvmStatic
    fun readLong(parcel: Parcel, header: Int): Long {
        readSize(parcel, header)
        return parcel.readLong()
    }

    @JvmStatic
    fun readString(parcel: Parcel, header: Int): String? = readField(parcel, header) { parcel.readString() }

    @JvmStatic
    fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        readField(parcel, header) { creator.createFromParcel(parcel) }

    @JvmStatic
    fun <T> readTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        readField(parcel, header) { parcel.createTypedArrayList(creator) }

    private inline fun <R> readField(parcel: Parcel, header: Int, read: () -> R): R? {
        val size = readSize(parcel, header)
        val start = parcel.dataPosition()
        // A zero size returns null without reading, and the position needs no move because start
        // plus zero is start.
        if (size == 0) return null
        val value = read()
        // The position is set from the field size rather than left where read() stopped, so a read
        // that consumes fewer bytes than the field still ends exactly at the field's end.
        parcel.setDataPosition(start + size)
        return value
    }
}
