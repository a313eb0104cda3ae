package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes

import animation.StyleShape

import app.core.AppContext

import app.core.ResultUnwrapper

import androidx.core.graphics.drawable.DrawableCompat
import shape.CornerSpec
import shape.RoundedShape
import shape.Shape
import shape.ShapeDimension
import shape.ShapeItem

import app.view.ExpandCollapseAnimation
import app.view.InitialsShape

import com.bumptech.glide.Glide

import androidx.core.content.ContextCompat
import kotlin.KotlinNullPointerException
import kotlin.UninitializedPropertyAccessException
import kotlin.math.roundToInt

import kotlinx.coroutines.q_2

import me.leolin.shortcutbadger.ShortcutBadgeException

import org.webrtc.MediaConstraints

import vn.fenmelio.velsaren.ai.R

/**
 * Holds no mutable state, so its functions can be called in any order and from any caller.
 */
object Intrinsics {

    /**
     * Five attribute ids in a fixed order; when an array like this is passed to
     * obtainStyledAttributes, each attribute's index in the returned TypedArray is its position
     * here.
     */
    @JvmField
    val MASK_ATTRS = intArrayOf(
        R.attr.allowed_chars,
        R.attr.char_representation,
        R.attr.denied_chars,
        R.attr.keep_hint,
        R.attr.mask
    )

    /**
     * Requests focus at once, then makes sure it holds once the window itself is focused.
     */
    fun View.requestFocusSafely() {
        requestFocus()
        if (hasWindowFocus()) {
            if (isFocused) {
                // The view already has focus, and the window does too, so a second request is
                // posted to run after any pending layout or focus changes on the looper.
                post { requestFocus() }
            }
        } else {
            // The window has no focus yet, so the request waits for the next window focus change.
            viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        requestFocus()
                    }
                    // The listener removes itself after its first callback, even when that
                    // callback reports a focus loss, so it fires at most once.
                    this@requestFocusSafely.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            })
        }

    }

    @JvmStatic
    fun View.disableViewBriefly() {
        // Disables the view for 500 ms and then enables it again, for example to absorb repeated
        // taps.
        isEnabled = false
        postDelayed({
            isEnabled = true
        }, 500L)
    }


    @JvmStatic
    fun Any?.unwrapResult(): Any? {
        // A q_2 is replaced by ResultUnwrapper.failure of its a field; any other value, null
        // included, is returned as it is.
        return if (this is q_2) {
            ResultUnwrapper.failure(this.a)
        } else {
            this
        }
    }

    @JvmStatic
    fun ImageView.loadImageOrPlaceholder(avatarUrl: String?, drawableTem: Int = R.drawable.ic_placeholder) {
        // A null, empty or whitespace-only URL skips the network and loads the fallback resource
        // directly.
        if (!avatarUrl.isNullOrBlank()) {
            val url = if (!avatarUrl.startsWith("https://") && !avatarUrl.startsWith("http://")) {
                "https://$avatarUrl"
            } else {
                avatarUrl
            }
            // The fallback drawable is shown while loading and kept if the load fails.
            Glide.with(context)
                .load(url)
                .error(drawableTem)
                .placeholder(drawableTem)
                .into(this)
        } else {
            Glide.with(context)
                .load(drawableTem)
                .into(this)

        }
    }

    @JvmStatic
    fun ImageView.loadInitialsAvatar(
        avatarUrl: String?,
        name: String,
        textSize: Int,
        textColor: Int = vn.fenmelio.milatro.R.color.white,
        backgroundColor: Int = R.color.bg_avatar
    ) {

        // An empty name uses the placeholder resource; a non-empty name gets a drawable built from
        // its initials.
        val bitmapDrawable: Drawable? = if (name.isEmpty()) {
            com.bumptech.glide.c_2.d(context, R.drawable.ic_placeholder)
        } else {
            val b = StringBuilder()

            val lastIndex = name.length - 1
            val spaceIndex = name.indexOf(' ')
            // Takes the letter after the first space, only if that space is not the final
            // character. For "John Smith", spaceIndex is 4 and lastIndex is 9, so 'S' is appended.
            if (spaceIndex in 0 until lastIndex) {
                b.append(name[spaceIndex + 1].uppercase())
            }
            // Then appends the first letter unless the name starts with a space, so "John Smith"
            // yields "SJ", "Ann" yields "A" and " Bo" yields "B".
            if (spaceIndex != 0 && name[0] != ' ') {
                b.append(name[0].uppercase())
            }

            val centralLetter = b.toString()

            val textDrawable = InitialsShape(
                context,
                centralLetter,
                backgroundColor,
                textColor,
            )

            // Worked size: with xdpi 320 and textSize 40, the result is 320 / 160 * 40 = 80 px for
            // both width and height.
            ShapeDrawable(textDrawable).apply {
                // Size given in dp, converted with the screen's horizontal density
                val size =
                    (AppContext.getContext().resources.displayMetrics.xdpi / 160 * textSize).roundToInt()
                setIntrinsicWidth(size)
                setIntrinsicHeight(size)
            }

        }
        // Only a null placeholder lookup reaches this line, and it leaves the view untouched.
        if (bitmapDrawable == null) return
        // Uses the same scheme rule as loadImageOrPlaceholder; the initials drawable serves as
        // both placeholder and error image.
        if (!avatarUrl.isNullOrBlank()) {
            val url = if (!avatarUrl.startsWith("https://") && !avatarUrl.startsWith("http://")) {
                "https://$avatarUrl"
            } else {
                avatarUrl
            }
            Glide.with(context)
                .load(url)
                .error(bitmapDrawable)
                .placeholder(bitmapDrawable)
                .into(this)
        } else {
            // With no URL, the initials drawable itself is loaded as the image.
            Glide.with(context)
                .load(bitmapDrawable)
                .into(this)
        }
    }

    /**
     * loadInitialsAvatar as Java calls it, with Kotlin's default mask: bit 8 keeps the default
     * text color (color is then the background), bit 16 the default background.
     */
    @JvmStatic
    fun loadAvatar(view: ImageView, avatarUrl: String?, name: String?, textSize: Int, color: Int, defaults: Int) =
        view.loadInitialsAvatar(
            avatarUrl, name.orEmpty(), textSize,
            if (defaults and 8 != 0) vn.fenmelio.milatro.R.color.white else color,
            if (defaults and 16 != 0) R.color.bg_avatar else color
        )

    @JvmStatic
    fun EditText.hideKeyboard() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard attached to this field's window, using flags 0. This only has an
        // effect while the view is attached and has a window token.
        inputMethodManager.hideSoftInputFromWindow(
            windowToken, 0
        )
    }

    fun Drawable.tintDrawable(color: Int?) {
        // A null color leaves the drawable untinted. Otherwise the tint goes on the DrawableCompat
        // wrapper as a single-color state list, which applies the same color in every state.
        color?.let {
            val wrappedDrawable = DrawableCompat.wrap(this)
            DrawableCompat.setTintList(
                wrappedDrawable,
                ColorStateList.valueOf(it)
            )
        }
    }

    @Throws(ShortcutBadgeException::class)
    fun sendBroadcastToReceivers(context: Context, intent: Intent) {
        // List the broadcast receivers available to handle the intent.
        val broadcastReceivers: List<ResolveInfo> =
            context.packageManager.queryBroadcastReceivers(intent, 0) ?: emptyList()

        // Trouble if no broadcast receivers.
        if (broadcastReceivers.isEmpty()) {
            throw ShortcutBadgeException("unable to resolve intent: $intent")
        }

        // Send out the intent to the available broadcast receivers.
        broadcastReceivers.forEach { resolveInfo ->
            resolveInfo?.let {
                // Each receiver gets its own copy of the intent, limited to that receiver's
                // package, so one broadcast goes out per resolved package.
                val broadcastIntent = Intent(intent).apply {
                    setPackage(resolveInfo.activityInfo.packageName)
                }
                context.sendBroadcast(broadcastIntent)
            }
        }
    }

    fun Drawable.toBitmapDrawable(context: Context, width: Int?, height: Int?): Drawable {
        // Both sizes are needed; if either is null, the same drawable is returned unconverted.
        if (width != null && height != null) {
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            // Sets this drawable's bounds to the target size before drawing. These bounds stay on
            // the source drawable after the call.
            this.setBounds(0, 0, width, height)
            this.draw(canvas)
            return BitmapDrawable(context.resources, bmp)
        }

        return this
    }

    @JvmStatic
    fun TextView.applyTextColor(@ColorRes colorRes: Int) {
        // Resolves the color resource to an ARGB int through the view's context before applying
        // it.
        val colorInt = ContextCompat.getColor(context, colorRes)
        setTextColor(colorInt)
    }

    fun addKeyValuePair(
        key: String?,
        value: String?,
        container: MutableList<MediaConstraints.KeyValuePair?>
    ) {
        container.add(MediaConstraints.KeyValuePair(key, value))
    }

    /**
     * Each createStyleNShape function wraps a StyleShape with the given value and its style
     * number, fixed at 5 to 10.
     */
    fun createStyle5Shape(defaultValue: Int): Shape {
        val shape = StyleShape(defaultValue, 5)
        return Shape(shape)
    }

    fun createStyle6Shape(defaultValue: Int): Shape {
        val shape = StyleShape(defaultValue, 6)
        return Shape(shape)
    }

    fun createStyle7Shape(defaultValue: Int): Shape {
        val shape = StyleShape(defaultValue, 7)
        return Shape(shape)
    }

    fun createStyle8Shape(defaultValue: Int): Shape {
        val shape = StyleShape(defaultValue, 8)
        return Shape(shape)
    }

    fun createStyle9Shape(defaultValue: Int): Shape {
        val shape = StyleShape(defaultValue, 9)
        return Shape(shape)
    }

    fun createStyle10Shape(defaultValue: Int): Shape {
        val shape = StyleShape(defaultValue, 10)
        return Shape(shape)

    }

    fun Activity.makeStatusBarTransparent() {
        val window: Window = this.window
        // Lets the window draw its own status bar background and removes translucency, so the
        // transparent color set at the end shows through.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Assigning systemUiVisibility replaces any flags set earlier. On API 23 and later,
            // dark status bar icons are also requested, and the content is laid out behind the
            // bar.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.statusBarColor = Color.TRANSPARENT
    }


    fun collapseLayout(layoutMoreOptions: LinearLayout, time: Int) {
        // Starts from the last measured height, so the layout must already have been measured.
        val initialHeight = layoutMoreOptions.measuredHeight

        val animation: Animation = ExpandCollapseAnimation(layoutMoreOptions, initialHeight, 0)
        // Duration is the height in dp plus time in ms. For example, 300 px at density 2.0 with
        // time 100 gives 150 + 100 = 250 ms.
        animation.duration = (initialHeight / layoutMoreOptions.context.resources.displayMetrics.density + time).toLong()
        layoutMoreOptions.startAnimation(animation)
    }
    fun expandLayout(layoutMoreOptions: LinearLayout, time: Int) {
        val parent = layoutMoreOptions.parent as View
        // Measures at the parent's exact width with unbounded height to find the full content
        // height before anything is shown.
        layoutMoreOptions.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val initialHeight = layoutMoreOptions.measuredHeight
        // Shrinks the layout to 1 px before making it visible, so the first frame shows it almost
        // collapsed rather than at full size.
        layoutMoreOptions.layoutParams.height = 1
        layoutMoreOptions.visibility = View.VISIBLE
        val animation: Animation = ExpandCollapseAnimation(layoutMoreOptions, initialHeight, 1)
        animation.duration = (initialHeight / layoutMoreOptions.context.resources.displayMetrics.density + time).toLong()
        layoutMoreOptions.startAnimation(animation)
    }



    /**
     * Builds a rounded shape from the spec's corner size, with the second argument fixed at 0.
     */
    fun createRoundedShape(spec: CornerSpec): Shape = Shape(RoundedShape(spec.cornerSize(), 0.0f))

    fun createDefaultCorner(): ShapeDimension = ShapeDimension(1)

    fun createDefaultSpacing(): ShapeDimension = ShapeDimension(0)

    fun createFromItems(vararg items: ShapeItem): Shape = Shape(items, 0)

    // -------------------------
    // Safe equality / utils
    // -------------------------
    @Suppress("SENSELESS_COMPARISON")
    @JvmStatic
    fun <T> safeEquals(a: T?, b: T?): Boolean = a == b

    /**
     * Null gives false; both 0f and -0f count as zero.
     */
    fun Float?.isZeroFloat(): Boolean = this != null && this.toFloat() == 0f

    /**
     * Null gives false, and so does NaN, since NaN never equals anything.
     */
    fun Double?.equalsDouble(other: Double): Boolean = this != null && this.toDouble() == other

    // -------------------------
    // Collection / array helpers
    // -------------------------
    fun IntArray.sumInts(): Int = this.fold(0) { acc, v -> acc + v }

    /**
     * Uses Kotlin string concatenation on a nullable receiver: concatPrefix(5, "id") gives "id5",
     * while a null prefix gives "null5".
     */
    fun concatPrefix(value: Any?, prefix: String?): String = prefix + value

    /**
     * Returns a new array of the same length and contents, so later writes to either array do not
     * affect the other.
     */
    fun cloneBytes(src: ByteArray?): ByteArray? {
        if (src == null) return null
        val r = ByteArray(src.size)
        System.arraycopy(src, 0, r, 0, src.size)
        return r
    }

    fun cloneShorts(src: ShortArray?): ShortArray? {
        if (src == null) return null
        val r = ShortArray(src.size)
        System.arraycopy(src, 0, r, 0, src.size)
        return r
    }

    fun concatBytes(first: ByteArray, second: ByteArray?): ByteArray? {
        // A null second array yields a copy of first, never the first array itself.
        if (second == null) return cloneBytes(first)
        val out = ByteArray(first.size + second.size)
        System.arraycopy(first, 0, out, 0, first.size)
        System.arraycopy(second, 0, out, first.size, second.size)
        return out
    }

    fun bytesEqual(a: ByteArray?, b: ByteArray?): Boolean {
        // Same reference, including two nulls, is equal; after that, one null makes them unequal,
        // and then length and each byte are compared.
        if (a === b) return true
        if (a == null || b == null) return false
        if (a.size != b.size) return false
        for (i in a.indices) if (a[i] != b[i]) return false
        return true
    }

    fun hashBytes(data: ByteArray?): Int {
        if (data == null) return 0
        // Seeds with the length plus 1 and folds from the last element to the first. Example: [1]
        // gives (2 * 257) xor 1 = 515; an empty array gives 1. Overflow wraps silently.
        var r = data.size + 1
        for (i in data.indices.reversed()) {
            r = r * 257 xor data[i].toInt()
        }
        return r
    }

    fun hashShorts(data: ShortArray?): Int {
        if (data == null) return 0
        // Follows the same seed and reverse fold as hashBytes.
        var r = data.size + 1
        for (i in data.indices.reversed()) {
            r = r * 257 xor (data[i].toInt() and 0xff)
        }
        return r
    }

    fun hashShortArrays(data: Array<ShortArray>): Int {
        // Combines the per-array hashes in order, so swapping two inner arrays usually changes the
        // result; an empty outer array gives 0.
        var r = 0
        for (i in data.indices) {
            r = r * 257 + hashShorts(data[i])
        }
        return r
    }

    @JvmStatic
    fun compareInts(a: Int, b: Int): Int = when {
        a < b -> -1
        a == b -> 0
        else -> 1
    }

    /**
     * Rounds halves away from zero by shifting 0.5 before truncating: 2.5 gives 3, -2.5 gives -3
     * and 1.4 gives 1.
     */
    fun roundHalfUp(value: Float): Int = (value + if (value < 0f) -0.5f else 0.5f).toInt()

    // -------------------------
    // Null-state checks / exceptions
    // -------------------------
    fun Any?.checkNotNullState(message: String) {
        if (this == null) {
            val e = IllegalStateException("$message must not be null")
            // Each check below trims its own frames from the trace before throwing, so the trace
            // starts at the code that passed the null.
            trimStackTrace(Intrinsics::class.java.name, e)
            throw e
        }
    }

    @JvmStatic
    fun Any?.checkNotNullValue() {
        if (this == null) {
            val e = NullPointerException()
            trimStackTrace(Intrinsics::class.java.name, e)
            throw e
        }
    }

    fun Any?.checkNotNullWithMessage(message: String) {
        if (this == null) {
            val e = NullPointerException(message)
            trimStackTrace(Intrinsics::class.java.name, e)
            throw e
        }
    }

    @JvmStatic
    fun Any?.checkNotNullWithDescription(description: String) {
        if (this == null) {
            val e = NullPointerException("$description must not be null")
            trimStackTrace(Intrinsics::class.java.name, e)
            throw e
        }
    }

    @JvmStatic
    fun Any?.checkParameterNotNull(paramName: String) {
        if (this == null) {
            // The message names the calling method and this parameter, as worked out by
            // buildNullParameterMessage.
            val e = NullPointerException(buildNullParameterMessage(paramName))
            trimStackTrace(Intrinsics::class.java.name, e)
            throw e
        }
    }

    fun Any?.checkParameterNotNullArg(paramName: String) {
        if (this == null) {
            val e = IllegalArgumentException(buildNullParameterMessage(paramName))
            trimStackTrace(Intrinsics::class.java.name, e)
            throw e
        }
    }

    fun buildNullParameterMessage(paramName: String): String {
        val st = Thread.currentThread().stackTrace
        val myName = this::class.java.name
        var idx = 0
        // Skips frames to the first one from this class, then past every consecutive frame of it.
        // The first frame after that is taken as the caller.
        while (st[idx].className != myName) idx++
        while (st[idx].className == myName) idx++
        val caller = st[idx]
        // Example result: "Parameter specified as non-null is null: method com.x.Foo.bar,
        // parameter id".
        return "Parameter specified as non-null is null: method ${caller.className}.${caller.methodName}, parameter $paramName"
    }
    fun throwKotlinNullPointer(): Nothing = throwKotlinNullPointerInternal()

    @JvmStatic
    fun throwUninitializedProperty(propertyName: String): Nothing =
        throwUninitializedPropertyInternal(propertyName)

    // Drops every frame up to and including the last one of the given class
    fun trimStackTrace(className: String, e: RuntimeException) {
        // When no frame matches the class, thisIndex stays -1 and the whole trace is kept.
        val copy = e.stackTrace
        var thisIndex = -1
        for (i in copy.indices) {
            if (className == copy[i].className) {
                thisIndex = i
            }
        }
        e.stackTrace = copy.copyOfRange(thisIndex + 1, copy.size)
    }

    private fun throwKotlinNullPointerInternal(): Nothing {
        val e = KotlinNullPointerException()
        trimStackTrace(Intrinsics::class.java.name, e)
        throw e
    }

    private fun throwUninitializedPropertyInternal(propertyName: String): Nothing {
        // The message names the property, e.g. "lateinit property adapter has not been
        // initialized".
        val message = "lateinit property $propertyName has not been initialized"
        val e = UninitializedPropertyAccessException(message)
        trimStackTrace(Intrinsics::class.java.name, e)
        throw e
    }


}
