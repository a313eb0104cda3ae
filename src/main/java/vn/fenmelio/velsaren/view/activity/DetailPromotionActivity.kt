/*
 * Loads one notification's detail through PromotionViewModel and fills the banner, title, date and
 * HTML body from it. A load error shows a toast and finishes the screen. The companion holds two
 * launch helpers and static handlers that close the screen, pass values on, or forward to
 * navigator.
 */
package vn.fenmelio.velsaren.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.attrs.ToastUtils
import app.home.ScreenNameNavigator
import app.listeners2.PromotionViewModel
import app.ui.click.BaseActivity
import app.ui.listeners.ActivityClickListener
import app.ui.listeners.PromotionResultCallback
import brivevel.check.ActivityResultData
import brivevel.check.NavigatorContract
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.PromotionDetailPerson
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ProviderListContract

import app.util.ViewHelpers
/**
 * A notification's promotion detail; reads "item.promotion" (the notification's id) as the notification
 * center, MainActivity's pushes and ScreenNameNavigator's DetailNotification put it: its detail
 * (getPromotionNotification) shows and an unread one ("isRead" false) is marked read. A detail that fails to
 * load closes. A promotion's own detail (by its promo-mix id) is view.promotion.DetailPromotionActivity.
 */
class DetailPromotionActivity : BaseActivity() {

    /**
     * Set in onCreate, before any of the result handlers can read it.
     */
    private lateinit var navigator: ScreenNameNavigator

    // The launchers of ScreenNameNavigator's screens (PromotionResultCallback); the detail's action buttons
    // (app.ui.listeners.PromotionClickListener) are not in the build.
    private val briveVelLauncher =
        registerForActivityResult(NavigatorContract()) { PromotionResultCallback(this, 0).onActivityResult(it) }
    /**
     * Both launchers are registered in property initializers. These run before the activity
     * starts, as registerForActivityResult requires.
     */
    private val providerLauncher =
        registerForActivityResult(ProviderListContract()) { PromotionResultCallback(this, 1).onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_promotion)
        navigator = ScreenNameNavigator(this)
        findViewById<View>(R.id.ivClose).setOnClickListener(ActivityClickListener(this, 0))
        // The id is -1 when the extra is missing, and it is still sent to the load.
        val id = intent.getIntExtra("item.promotion", -1)
        val vm = ViewModelProvider(this)[PromotionViewModel::class.java]
        vm.promotionDetailLiveData.observe(this) { showNotification(it) }
        vm.error.observe(this) { failed() }
        vm.loadPromotionDetail(id)
        // A missing isRead defaults to true, so only an explicit false marks the notification
        // read. open() never sets isRead.
        if (!intent.getBooleanExtra("isRead", true)) vm.markAsRead(id)
    }

    private fun failed() {
        ToastUtils.toast(this, getString(R.string.err_service_error))
        finish()
    }

    private fun show(image: String?, title: String?, date: String?, body: CharSequence?) {
        ViewHelpers.loadImage(findViewById<ImageView>(R.id.imvBanner), image, R.drawable.ic_placeholder)
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvDate).text = date
        findViewById<TextView>(R.id.tvDescription).text = body
    }

    private fun showNotification(detail: PromotionDetailPerson) {
        // A null content renders as empty text. The HTML becomes styled text for the description.
        show(detail.thumbnail, detail.title, detail.sentDateDisplay, Html.fromHtml(detail.content ?: "", Html.FROM_HTML_MODE_COMPACT))
    }

    companion object {
        /** ActivityResultConsumer cases 0 and 1: the emitted value goes to the callback. */
        @JvmStatic
        fun handleStepOne(callback: Function1<Any?, Any?>, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun handleStepTwo(callback: Function1<Any?, Any?>, value: Any?) {
            callback.invoke(value)
        }

        /** Close button (app.ui.listeners.ActivityClickListener 0). */
        @JvmStatic
        fun onCloseClick(activity: DetailPromotionActivity, view: View) {
            activity.finish()
        }

        /** The BriveVel check's answer (PromotionResultCallback 0): its follow-up screen. */
        @JvmStatic
        fun onActivityResultData(activity: DetailPromotionActivity, result: ActivityResultData) =
            activity.navigator.navigateBriveVel(result)

        /** PromotionResultCallback 1: only a true result opens the private doctor screen. */
        @JvmStatic
        fun onPermissionResult(activity: DetailPromotionActivity, result: Boolean) =
            activity.navigator.openDorviNor(result)

        /** A promotion by its id; the notification center passes its tab and whether the notification was read. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, id: Int, tab: Int? = null, isRead: Boolean? = null) {
            val intent = Intent(context, DetailPromotionActivity::class.java).putExtra("item.promotion", id)
            // tab and isRead are put only when given. A missing isRead then reads as true in
            // onCreate and leaves the notification unmarked.
            if (tab != null) intent.putExtra("tab", tab)
            if (isRead != null) intent.putExtra("isRead", isRead)
            context.startActivity(intent)
        }

        @JvmStatic
        fun open(context: Context, id: Int, displayType: Int, notificationType: Int?) {
            // A null notification type is sent as -1.
            context.startActivity(
                Intent(context, DetailPromotionActivity::class.java)
                    .putExtra("item.promotion", id)
                    .putExtra("displayType", displayType)
                    .putExtra("notification.type", notificationType ?: -1)
            )
        }
    }
}
