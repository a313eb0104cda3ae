/*
 * Supplies the home banner carousel's slide views and turns a tap on a slide into logged, routed
 * navigation. The carousel calls onCreateViewHolder to build a slide binding and onBindViewHolder
 * to load an item into the image and attach a tap listener. That listener passes the slide index
 * to onBannerClick, which looks up the banner in the fragment's main view model, records the touch
 * and hands screen meta data to the fragment's navigator.
 */
package vn.fenmelio.velsaren.view.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import databinding.SlidingimagesLayoutBinding
import app.core.c0_2
import app.event.ActionLogger
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.Action
import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.model.banner.BannerNewV2
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen
import androidx.viewbinding.ViewBinding
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

class BannerCarouselAdapter(
    private val fragment: HomeFragment,
) : CarouselListener {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = layoutInflater.inflate(R.layout.slidingimages_layout, parent, false)
        // findChildViewById returns null when the inflated layout lacks the image, so the
        // NullPointerException names the missing ID right away.
        val anchor = ViewBindings.findChildViewById(view, R.id.imvIntro) as ShapeableImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(
                    R.id.imvIntro))
        // The binding is built by hand, so the layout's root must be a ConstraintLayout or this
        // cast throws.
        return SlidingimagesLayoutBinding(view as ConstraintLayout, anchor)
    }

    override fun onBindViewHolder(binding: ViewBinding, item: CarouselItem, itemIndex: Int) {
        val currentBinding = binding as SlidingimagesLayoutBinding
        c0_2.u(currentBinding.imvIntro, item, null)
        // Set on every bind so a recycled view carries the index of its current slide; the
        // carousel's own onClick below does nothing.
        currentBinding.imvIntro.setOnClickListener { onBannerClick(itemIndex) }
    }

    override fun onClick(itemIndex: Int, carouselItem: CarouselItem) { /* no-op */ }
    override fun onLongClick(itemIndex: Int, carouselItem: CarouselItem) { /* no-op */ }

    fun onBannerClick(i: Int) {
        // getOrNull turns a stale or out-of-range index into a silent no-op instead of a crash.
        val banner = getMainViewModelOf(fragment).items.getOrNull(i)
        if (banner != null) {
            val tracker = fragment.screenTracker
            val action = Action(
                type = "Banner",
                objectId = banner.serviceScreenId,
                description = banner.screenName
            )
            ActionLogger.recordTouch(action)
            // A missing autoSearch falls back to false and a missing redirect to an empty string.
            val metaData = ScreenMetaData.caseHomeTopBanner(
                ServiceScreen.fromKey(banner.screenName),
                banner.autoSearch ?: false,
                banner.redirectObjectContent ?: "",
                banner.serviceScreenId
            )
            // Nothing navigates when the fragment has no navigator; the callback only invokes
            // NoOpActionHandler.
            getNavigatorOf(fragment)?.handleScreen(metaData) { screen, data ->
                NoOpActionHandler(screen, data)
            }
        }
    }
}
