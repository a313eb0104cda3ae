/*
 * Shows two promotion lists in one RecyclerView by swapping two PromotionAdapters: one for current
 * offers and one for history. onCreate builds both adapters with a shared click handler, wires the
 * header controls through MainPromotionClickListener ids 0 to 3, observes both view model lists
 * and opens the current tab. Only the current list is requested at start; history is requested the
 * first time its tab opens. Text changes filter whichever adapter is attached, and show() applies
 * any typed text again when rows arrive. Taps go to openPromotion, which either navigates through
 * ScreenNameNavigator or opens DetailPromotionActivity.
 */
package vn.fenmelio.velsaren.view.promotion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.ScreenNameNavigator
import app.promotion.MainPromotionClickListener
import app.promotion.MainPromotionResultListener
import app.promotion.MainPromotionViewModel
import app.promotion2.ClickSource
import app.promotion2.PromotionAdapter
import app.promotion2.PromotionClickListener
import app.result.PaymentState
import app.result.SuccessResult
import app.ui.click.BaseActivity
import brivevel.check.ActivityResultData
import brivevel.check.NavigatorContract
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ProviderListContract
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen
import vn.fenmelio.velsaren.view.promotion.model.ItemPromotion
import vn.fenmelio.velsaren.view.promotion.model.PromotionResponse

/**
 * Promotion list (getPromotions): the current offers and, in the second tab, the used or expired ones
 * (greyed by PromotionAdapter); the search box filters the loaded rows. "autoSearch"/"key_search" carry a
 * preset search. A row opens its detail; its action opens the promotion's screen through ScreenNameNavigator.
 */
class MainPromotionActivity : BaseActivity() {

    private lateinit var viewModel: MainPromotionViewModel
    private lateinit var navigator: ScreenNameNavigator
    private lateinit var newAdapter: PromotionAdapter
    private lateinit var historyAdapter: PromotionAdapter
    /**
     * Set before the first history request, so later switches to that tab never request it again;
     * nothing here resets it.
     */
    private var historyLoaded = false

    /**
     * Field initialisers, so registration happens before the activity starts; results go to
     * MainPromotionResultListener with id 0 or 1.
     */
    private val briveVelLauncher =
        registerForActivityResult(NavigatorContract()) { MainPromotionResultListener(this, 0).onActivityResult(it) }
    private val providerLauncher =
        registerForActivityResult(ProviderListContract()) { MainPromotionResultListener(this, 1).onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_promotion)
        navigator = ScreenNameNavigator(this)
        viewModel = ViewModelProvider(this)[MainPromotionViewModel::class.java]
        val onClick = PromotionClickListener { source, item -> openPromotion(source, item) }
        // The two adapters differ only in the boolean flag and share onClick, so taps in either
        // tab end in openPromotion.
        newAdapter = PromotionAdapter(this, true).apply { setOnItemPromotionClickListener(onClick) }
        historyAdapter = PromotionAdapter(this, false).apply { setOnItemPromotionClickListener(onClick) }
        findViewById<RecyclerView>(R.id.rvPromotion).layoutManager = LinearLayoutManager(this)

        findViewById<View>(R.id.ivBack).setOnClickListener(MainPromotionClickListener(this, 0))
        findViewById<View>(R.id.tvTabNew).setOnClickListener(MainPromotionClickListener(this, 1))
        findViewById<View>(R.id.tvTabHistory).setOnClickListener(MainPromotionClickListener(this, 2))
        findViewById<View>(R.id.ivClearSearch).setOnClickListener(MainPromotionClickListener(this, 3))
        val search = findViewById<EditText>(R.id.edtSearch)
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Only the attached adapter is filtered; the other is filtered again when showTab
            // switches to it.
            override fun afterTextChanged(s: Editable?) = applySearch(currentAdapter())
        })
        // Set after the watcher is added, so the preset text goes through applySearch; if no rows
        // are loaded yet that does nothing, and show() applies the text once rows arrive.
        if (intent.getBooleanExtra("autoSearch", false)) search.setText(intent.getStringExtra("key_search").orEmpty())

        viewModel.newPromotions.observe(this) { show(newAdapter, it) }
        viewModel.historyPromotions.observe(this) { show(historyAdapter, it) }
        // Attaches newAdapter before any data arrives, so currentAdapter() and the empty notice
        // refer to the current tab from the start.
        showTab(false)
        viewModel.getNewPromotionList(false)
    }

    private fun currentAdapter(): PromotionAdapter =
        findViewById<RecyclerView>(R.id.rvPromotion).adapter as? PromotionAdapter ?: newAdapter

    /** The loaded rows, narrowed by the search text already typed; none: the empty notice. */
    private fun show(adapter: PromotionAdapter, state: PaymentState) {
        // A non-success state or a response of another type gives an empty list, which is still
        // passed to addPromotions.
        val items = ((state as? SuccessResult)?.value as? PromotionResponse)?.items.orEmpty()
        adapter.addPromotions(ArrayList(items))
        // Rows that arrive after text was typed are filtered at once, so the typed search still
        // applies.
        if (findViewById<EditText>(R.id.edtSearch).text.isNotEmpty()) applySearch(adapter)
        // The empty notice follows only the visible tab, so history rows arriving while the
        // current tab is shown leave it alone. It reflects the loaded count, not the filtered
        // count.
        if (adapter === currentAdapter()) findViewById<View>(R.id.tvEmpty).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun showTab(history: Boolean) {
        findViewById<TextView>(R.id.tvTabNew).isSelected = !history
        findViewById<TextView>(R.id.tvTabHistory).isSelected = history
        val adapter = if (history) historyAdapter else newAdapter
        findViewById<RecyclerView>(R.id.rvPromotion).adapter = adapter
        // Hidden on every switch; only show() for the visible adapter turns it back on.
        findViewById<View>(R.id.tvEmpty).visibility = View.GONE
        // On the first history opening the rows are not loaded yet, so filtering waits for show();
        // otherwise the existing rows are filtered again with the current text.
        if (history && !historyLoaded) {
            historyLoaded = true
            viewModel.getHistoryPromotionList(true)
        } else {
            applySearch(adapter)
        }
    }

    /** The adapter's loaded rows whose name holds the search text (PromotionAdapter's filter); nothing loaded: nothing to filter. */
    private fun applySearch(adapter: PromotionAdapter) {
        // Skipped when no rows are loaded; show() runs the filter again once rows are added, so
        // the typed text is not lost.
        if (adapter.getItems().isNotEmpty()) adapter.filter.filter(findViewById<EditText>(R.id.edtSearch).text.toString())
    }

    /** The action of a promotion that names a screen opens that screen; any other tap opens its detail. */
    private fun openPromotion(source: ClickSource, item: ItemPromotion) {
        // Kept in a local so the null check and the ScreenMetaData below use the same value.
        val screen = item.screenName
        if (source == ClickSource.BUTTON && screen != null && screen != ServiceScreen.None) {
            navigator.handleScreen(
                ScreenMetaData(
                    screenName = screen, autoSearch = item.autoSearch,
                    keySearch = item.redirectObjectContent.orEmpty(), serviceScreenId = item.serviceScreenId
                ),
                briveVelLauncher = briveVelLauncher,
                providerLauncher = providerLauncher
            )
        } else {
            DetailPromotionActivity.start(this, item.promoMixId)
        }
    }

    companion object {
        @JvmStatic
        fun start(autoSearch: Boolean?, keySearch: String?, context: Context) {
            context.startActivity(
                Intent(context, MainPromotionActivity::class.java)
                    .putExtra("autoSearch", autoSearch ?: false)
                    .putExtra("key_search", keySearch)
            )
        }

        /** Back. */
        @JvmStatic
        fun onPrimaryClick(activity: MainPromotionActivity, view: View) = activity.finish()

        /** The current offers tab. */
        @JvmStatic
        fun onSecondaryClick(activity: MainPromotionActivity, view: View) = activity.showTab(false)

        /** The used/expired tab (loaded on its first opening). */
        @JvmStatic
        fun onTertiaryClick(activity: MainPromotionActivity, view: View) = activity.showTab(true)

        /** Clears the search: every loaded row shows again. */
        @JvmStatic
        fun onQuaternaryClick(activity: MainPromotionActivity, view: View) =
            activity.findViewById<EditText>(R.id.edtSearch).setText("")

        /** The BriveVel check's answer (NavigatorContract): its follow-up screen. */
        @JvmStatic
        fun onLaunchResult(activity: MainPromotionActivity, result: ActivityResultData) =
            activity.navigator.navigateBriveVel(result)

        /** Only a true result opens the private doctor screen. */
        @JvmStatic
        fun onPermissionResult(activity: MainPromotionActivity, result: Boolean) =
            activity.navigator.openDorviNor(result)
    }
}
