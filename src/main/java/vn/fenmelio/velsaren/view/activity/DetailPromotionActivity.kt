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
import app.promotion.MainPromotionViewModel
import app.result.SuccessResult
import app.ui.click.BaseActivity
import app.ui.listeners.ActivityClickListener
import app.ui.listeners.PromotionResultCallback
import brivevel.check.ActivityResultData
import brivevel.check.NavigatorContract
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.PromotionDetailPerson
import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ProviderListContract
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen
import vn.fenmelio.velsaren.view.promotion.model.ItemPromotion

/**
 * Promotion detail; reads "item.promotion" (id) and "notification.type" as ScreenNameNavigator puts them.
 * Opened from the notification center ("notification.type" or "tab" given), the id is a notification's:
 * its detail (getPromotionNotification) shows and an unread one ("isRead" false) is marked read. Otherwise
 * the id is a promotion's (getPromotionDetail): its banner, name, validity, code and description, and its
 * action opens the promotion's screen through ScreenNameNavigator. A detail that fails to load closes.
 */
class DetailPromotionActivity : BaseActivity() {

    private lateinit var navigator: ScreenNameNavigator

    private val briveVelLauncher =
        registerForActivityResult(NavigatorContract()) { PromotionResultCallback(this, 0).onActivityResult(it) }
    private val providerLauncher =
        registerForActivityResult(ProviderListContract()) { PromotionResultCallback(this, 1).onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_promotion)
        navigator = ScreenNameNavigator(this)
        findViewById<View>(R.id.ivClose).setOnClickListener(ActivityClickListener(this, 0))
        val id = intent.getIntExtra("item.promotion", -1)
        if (intent.hasExtra("notification.type") || intent.hasExtra("tab")) {
            val vm = ViewModelProvider(this)[PromotionViewModel::class.java]
            vm.promotionDetailLiveData.observe(this) { showNotification(it) }
            vm.error.observe(this) { failed() }
            vm.loadPromotionDetail(id)
            if (!intent.getBooleanExtra("isRead", true)) vm.markAsRead(id)
        } else {
            val vm = ViewModelProvider(this)[MainPromotionViewModel::class.java]
            vm.detailPromotions.observe(this) { state ->
                val promotion = vm.promotion
                if (state is SuccessResult && promotion != null) showPromotion(promotion) else failed()
            }
            vm.getDetailPromotionList(id)
        }
    }

    private fun failed() {
        ToastUtils.toast(this, getString(R.string.err_service_error))
        finish()
    }

    private fun show(image: String?, title: String?, date: String?, body: CharSequence?) {
        q7.f_2.H(findViewById<ImageView>(R.id.imvBanner), image, R.drawable.ic_placeholder)
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvDate).text = date
        findViewById<TextView>(R.id.tvDescription).text = body
    }

    private fun showNotification(detail: PromotionDetailPerson) {
        show(detail.thumbnail, detail.title, detail.sentDateDisplay, Html.fromHtml(detail.content ?: "", Html.FROM_HTML_MODE_COMPACT))
    }

    private fun showPromotion(promotion: ItemPromotion) {
        show(promotion.bannerMediaURL, promotion.promoMixName, promotion.timeExpiredDisplay, promotion.description)
        val code = promotion.voucherCode ?: promotion.code
        findViewById<TextView>(R.id.tvCode).apply {
            visibility = if (code.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = getString(R.string.promotion_code, code)
        }
        val screen = promotion.screenName
        findViewById<TextView>(R.id.btnAction).apply {
            visibility = if (screen == null || screen == ServiceScreen.None) View.GONE else View.VISIBLE
            text = promotion.actionEnumName
            setOnClickListener {
                navigator.handleScreen(
                    ScreenMetaData(
                        screenName = screen!!, autoSearch = promotion.autoSearch,
                        keySearch = promotion.redirectObjectContent.orEmpty(), serviceScreenId = promotion.serviceScreenId
                    ),
                    briveVelLauncher = briveVelLauncher,
                    providerLauncher = providerLauncher
                )
            }
        }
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
            if (tab != null) intent.putExtra("tab", tab)
            if (isRead != null) intent.putExtra("isRead", isRead)
            context.startActivity(intent)
        }

        @JvmStatic
        fun open(context: Context, id: Int, displayType: Int, notificationType: Int?) {
            context.startActivity(
                Intent(context, DetailPromotionActivity::class.java)
                    .putExtra("item.promotion", id)
                    .putExtra("displayType", displayType)
                    .putExtra("notification.type", notificationType ?: -1)
            )
        }
    }
}
