/*
 * Loads one promotion by the id in the "item.promotion" extra and shows it. onCreate creates the
 * ScreenNameNavigator, observes MainPromotionViewModel.detailPromotions and calls
 * getDetailPromotionList with the id. Each emission either renders vm.promotion or shows an error
 * toast and closes. The two result launchers are registered as property initialisers and pass
 * their results to DetailPromotionResultListener with id 0 or 1. The companion's onLaunchResult
 * and onPermissionResult use the navigator field, so they depend on onCreate having set it.
 */
package vn.fenmelio.velsaren.view.promotion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.attrs.ToastUtils
import app.home.ScreenNameNavigator
import app.promotion.DetailPromotionResultListener
import app.promotion.MainPromotionViewModel
import app.result.SuccessResult
import app.ui.click.BaseActivity
import brivevel.check.ActivityResultData
import brivevel.check.NavigatorContract
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ProviderListContract
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen
import vn.fenmelio.velsaren.view.promotion.model.ItemPromotion

import app.util.ViewHelpers
/**
 * A promotion's detail by its promo-mix id ("item.promotion", from the home's promotions, the promotion list
 * and ScreenNameNavigator's DetailPromo): getPromotionDetail through MainPromotionViewModel; its banner, name,
 * validity, code and description, and its action opens the promotion's screen through ScreenNameNavigator
 * (its launchers answer through app.promotion.DetailPromotionResultListener). A detail that fails to load
 * closes. A notification's detail is view.activity.DetailPromotionActivity.
 */
class DetailPromotionActivity : BaseActivity() {

    private lateinit var navigator: ScreenNameNavigator

    /**
     * registerForActivityResult must be called before the activity is started; a field initialiser
     * runs during construction, which satisfies that.
     */
    private val briveVelLauncher =
        registerForActivityResult(NavigatorContract()) { DetailPromotionResultListener(this, 0).onActivityResult(it) }
    private val providerLauncher =
        registerForActivityResult(ProviderListContract()) { DetailPromotionResultListener(this, 1).onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_promotion)
        navigator = ScreenNameNavigator(this)
        findViewById<View>(R.id.ivClose).setOnClickListener { finish() }
        val vm = ViewModelProvider(this)[MainPromotionViewModel::class.java]
        // The state only signals success; the data comes from vm.promotion, so a success with a
        // null promotion is also treated as a failure.
        vm.detailPromotions.observe(this) { state ->
            val promotion = vm.promotion
            if (state is SuccessResult && promotion != null) showPromotion(promotion) else failed()
        }
        // A missing extra sends -1 as the id.
        vm.getDetailPromotionList(intent.getIntExtra("item.promotion", -1))
    }

    /**
     * Every non-success emission ends the screen after the toast.
     */
    private fun failed() {
        ToastUtils.toast(this, getString(R.string.err_service_error))
        finish()
    }

    private fun showPromotion(promotion: ItemPromotion) {
        ViewHelpers.loadImage(findViewById<ImageView>(R.id.imvBanner), promotion.bannerMediaURL, R.drawable.ic_placeholder)
        findViewById<TextView>(R.id.tvTitle).text = promotion.promoMixName
        findViewById<TextView>(R.id.tvDate).text = promotion.timeExpiredDisplay
        findViewById<TextView>(R.id.tvDescription).text = promotion.description
        // The voucher code is preferred; example: voucherCode null and code "X" shows "X", and
        // both null hides the view.
        val code = promotion.voucherCode ?: promotion.code
        findViewById<TextView>(R.id.tvCode).apply {
            // The text is still formatted when hidden, and a null code is passed to the format
            // string as it is.
            visibility = if (code.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = getString(R.string.promotion_code, code)
        }
        val screen = promotion.screenName
        findViewById<TextView>(R.id.btnAction).apply {
            // Hidden for a null or None screen, so the click below can only fire when screen is
            // set, which is why the !! does not throw.
            visibility = if (screen == null || screen == ServiceScreen.None) View.GONE else View.VISIBLE
            text = promotion.actionEnumName
            setOnClickListener {
                // redirectObjectContent becomes the search key, and an empty string is used when
                // it is null.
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
        /** The BriveVel check's answer (DetailPromotionResultListener 0): its follow-up screen. */
        @JvmStatic
        fun onLaunchResult(activity: DetailPromotionActivity, result: ActivityResultData) =
            activity.navigator.navigateBriveVel(result)

        /** DetailPromotionResultListener 1: only a true result opens the private doctor screen. */
        @JvmStatic
        fun onPermissionResult(activity: DetailPromotionActivity, result: Boolean) =
            activity.navigator.openDorviNor(result)

        @JvmStatic
        fun start(context: Context, id: Int) {
            // Passed as an Int extra to match getIntExtra in onCreate.
            context.startActivity(Intent(context, DetailPromotionActivity::class.java).putExtra("item.promotion", id))
        }
    }
}
