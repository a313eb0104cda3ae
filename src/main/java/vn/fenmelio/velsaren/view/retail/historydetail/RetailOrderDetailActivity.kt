/*
 * Hosts one retail order's detail fragment and carries the order id in its intent. The fragment
 * reads the id through getOrderId and calls onOrderChanged to mark the result. The companion's
 * start variants all build the same intent.
 */
package vn.fenmelio.velsaren.view.retail.historydetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.retail.historydetail.RetailOrderDetailFragment
import app.ui.click.BaseActivity
import vn.fenmelio.velsaren.ai.R

/** Hosts RetailOrderDetailFragment for one retail order, whose id comes as the "orderId" extra. */
class RetailOrderDetailActivity : BaseActivity() {

    /**
     * Returns -1 when the extra is missing or a null id was passed.
     */
    fun getOrderId(): Int = intent.getIntExtra(KEY_ORDER_ID, -1)

    /** The order was changed here (e.g. cancelled), so the caller should reload. */
    fun onOrderChanged() {
        // Only sets the result; the screen stays open until the user leaves.
        setResult(Activity.RESULT_OK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainerView, RetailOrderDetailFragment())
                .commit()
        }
    }

    companion object {
        private const val KEY_ORDER_ID = "orderId"

        /**
         * A null id is stored as -1, the same value getOrderId returns when the extra is missing.
         */
        fun intent(context: Context, orderId: Int?): Intent =
            Intent(context, RetailOrderDetailActivity::class.java).putExtra(KEY_ORDER_ID, orderId ?: -1)

        @JvmStatic
        fun start(context: Context, orderId: Int?) {
            context.startActivity(intent(context, orderId))
        }

        /**
         * Same as start.
         */
        fun open(context: Context, orderId: Int?) = start(context, orderId)

        fun launch(context: Context, orderId: Int) = start(context, orderId)

        /**
         * Uses the fragment's context, so it must be called while the fragment is attached.
         */
        fun startFromFragment(fragment: Fragment, orderId: Int) {
            fragment.startActivity(intent(fragment.requireContext(), orderId))
        }
    }
}
