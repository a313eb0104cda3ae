/*
 * Themes the five bottom-navigation tabs with remote icons, one image for the selected state and
 * one for the rest. applyTheme passes each menu item with its two URLs to loadTabIcon, which loads
 * both images in parallel on a lifecycle-bound background coroutine and sets the combined selector
 * on the main thread. loadBitmapIcon turns Glide's callback into a suspend call through
 * IconBitmapTarget, which scales the bitmap before resuming.
 */
package app.deeplink

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import t7.DateUtils

class BottomIconHandler(
    val activity: AppCompatActivity,
    private val bottomNav: BottomNavigationView
) {
    fun applyTheme() {
        // Returns with no change when no theme config is loaded; otherwise items 0 to 4 are all
        // read, so the menu needs at least five items.
        val themeConf = DateUtils.appThemingResource?.themeConf ?: return

        loadTabIcon(bottomNav.menu.getItem(0), themeConf.tab0IconURL, themeConf.tab0IconActiveURL)
        loadTabIcon(bottomNav.menu.getItem(1), themeConf.tab1IconURL, themeConf.tab1IconActiveURL)
        loadTabIcon(bottomNav.menu.getItem(2), themeConf.tab2IconURL, themeConf.tab2IconActiveURL)
        loadTabIcon(bottomNav.menu.getItem(3), themeConf.tab3IconURL, themeConf.tab3IconActiveURL)
        loadTabIcon(bottomNav.menu.getItem(4), themeConf.tab4IconURL, themeConf.tab4IconActiveURL)
    }

    private fun loadTabIcon(item: MenuItem, normalUrl: String?, activeUrl: String?) {
        // The target width is the current icon's height, so the new icons match the old size; it
        // is 0 when the item has no icon.
        val iconSize = item.icon?.intrinsicHeight ?: 0

        activity.lifecycleScope.launch(Dispatchers.IO) {
            val normalDrawable = async { loadBitmapIcon(normalUrl, iconSize) }
            val activeDrawable = async { loadBitmapIcon(activeUrl, iconSize) }

            // A state list uses its first matching entry, and the empty state set matches
            // everything, so the selected image must be added first.
            val selector = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_selected), activeDrawable.await())
                addState(intArrayOf(), normalDrawable.await())
            }

            withContext(Dispatchers.Main) {
                item.icon = selector
            }
        }
    }

    suspend fun loadBitmapIcon(url: String?, size: Int): BitmapDrawable {
        return suspendCancellableCoroutine { continuation ->
            Glide.with(activity).asBitmap().load(url).into(IconBitmapTarget(size, continuation, this))
        }
    }

    private class IconBitmapTarget(
        private val size: Int,
        private val continuation: CancellableContinuation<BitmapDrawable>,
        private val owner: BottomIconHandler
    ) : CustomTarget<Bitmap>() {

        override fun onResourceReady(bmp: Bitmap, transition: Transition<in Bitmap>?) {
            // The width becomes size and the height keeps the aspect ratio: a 200x100 bitmap with
            // size 48 gives ratio 0.5 and a 48x24 result.
            val ratio = bmp.height.toFloat() / bmp.width
            val bitmap = Bitmap.createScaledBitmap(bmp, size, (size * ratio).toInt(), false)
            val drawable = BitmapDrawable(owner.activity.resources, bitmap)
            // The scaled bitmap is freed if the caller is cancelled before it gets it
            continuation.resume(drawable) {
                bitmap.recycle()
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) = Unit
    }
}
