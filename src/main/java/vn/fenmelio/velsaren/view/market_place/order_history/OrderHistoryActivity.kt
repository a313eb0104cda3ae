/*
 * Hosts one AllProductDetailFragment in fragmentContainerView and builds its arguments from the
 * launching Intent. onCreate reads page index, page size, a parcelable payment response, a case
 * string, inv and orderId, using defaults for any missing extra, and adds the fragment only on a
 * fresh start. The companion builds the launch Intents, and onNewIntent replaces the shown
 * fragment with one built from the new Intent's case and inv.
 */
package vn.fenmelio.velsaren.view.market_place.order_history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.ui.click.BaseActivity
import binding.OrderHistoryBinding
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.market_place.model.CheckPaymentLaterResponse

class OrderHistoryActivity : BaseActivity() {
    private var _binding: OrderHistoryBinding? = null
    /**
     * Throws if used before onCreate assigns _binding.
     */
    private val binding get() = _binding!!
    private var allProductDetailFragment: AllProductDetailFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = OrderHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing extras fall back to defaults. clearTopIntent puts no pageSize, so such a launch
        // gets 1000, while open() passes 10 unless told otherwise. inv and orderId default to -1
        // and case to an empty string.
        allProductDetailFragment = AllProductDetailFragment.newInstance(
            intent.getIntExtra(
                "pageIndex", 0
            ),
            intent.getIntExtra("pageSize", 1000),
            intent.getParcelableExtra<CheckPaymentLaterResponse>("data"),
            intent.getStringExtra("case") ?: "",
            intent.getIntExtra("inv", -1),
            intent.getIntExtra("orderId", -1)
        )
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // Adds only on a fresh start; after recreation the restored fragment is reused.
                add(R.id.fragmentContainerView, allProductDetailFragment!!)
            }
        } else {
            // After recreation the instance built above is discarded in favour of the restored
            // one. If the container holds something else, the safe cast leaves null and later new
            // intents are ignored.
            allProductDetailFragment = supportFragmentManager
                .findFragmentById(R.id.fragmentContainerView) as? AllProductDetailFragment
        }
    }

    companion object {
        fun open(context: Context, pageIndex: Int = 0, pageSize: Int = 10) {
            val intent = Intent(context, OrderHistoryActivity::class.java).apply {
                putExtra("pageIndex", pageIndex)
                putExtra("pageSize", pageSize)
            }
            context.startActivity(intent)
        }
        /**
         * CLEAR_TOP with SINGLE_TOP removes activities above an existing instance and delivers the
         * intent to onNewIntent instead of creating a new instance.
         */
        fun clearTopIntent(context: Context, inv: Int, case: String): Intent {
            return Intent(context, OrderHistoryActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("inv", inv)
                putExtra("case", case)
            }
        }
    }

    /**
     * Only case and inv come from the new intent. Page index 0, size 1000, no data and orderId -1
     * are fixed, and nothing happens while the stored fragment is null.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        allProductDetailFragment?.also {
            supportFragmentManager.commit {
                // The stored reference is updated to the added fragment, so the next
                // onNewIntent removes the current one.
                remove(it)
                add(
                    R.id.fragmentContainerView, AllProductDetailFragment.newInstance(
                        0,
                        1000,
                        null,
                        intent?.getStringExtra("case") ?: "",
                        intent?.getIntExtra("inv", -1) ?: -1,
                        -1
                    ).also { added -> allProductDetailFragment = added }
                )
            }
        }
    }
}
