/*
 * Builds the policy rows from the POLICIES table at start-up and opens each page in
 * VelsaRenWebView. The companion also carries the launch helper and static handlers that close the
 * screen or pass a value to a callback.
 */
package vn.fenmelio.velsaren.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.click.BaseActivity
import app.ui.listeners.ActivityClickListener
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.VelsaRenWebView

/**
 * Terms and policies: one row per policy page of the portal, each opened in the in-app web view.
 * Reached from the "more" settings sheet and from the OTP screen.
 */
class MenuPolicyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_policy)
        findViewById<View>(R.id.btnBack).setOnClickListener(ActivityClickListener(this, 1))
        val list = findViewById<LinearLayout>(R.id.policyList)
        for ((title, path) in POLICIES) {
            // The row is inflated against the list for its layout params but not attached, then
            // added once below. The cast requires the row layout's root to be a TextView.
            val row = layoutInflater.inflate(R.layout.item_menu_policy, list, false) as TextView
            row.setText(title)
            // The page's path is appended to the portal's base address.
            row.setOnClickListener { VelsaRenWebView.start(this, "https://portal.example/$path") }
            list.addView(row)
        }
    }

    companion object {
        /**
         * Pairs of title resource and page path, in row order; adding a pair adds a row.
         */
        private val POLICIES = listOf(
            R.string.policy_terms to "thong-tin-ve-dieu-kien-giao-dich-chung",
            R.string.policy_privacy to "chinh-sach-bao-mat",
            R.string.policy_operation to "chinh-sach-hoat-dong-va-quy-dinh-chung-tai-app",
            R.string.policy_payment to "quy-dinh-va-hinh-thuc-thanh-toan",
            R.string.policy_shipping to "chinh-sach-van-chuyen",
            R.string.policy_inspection to "chinh-sach-kiem-hang",
            R.string.policy_return to "chinh-sach-doi-tra-hang-va-hoan-tien",
            R.string.policy_product_info to "thong-tin-san-pham"
        )

        fun start(context: Context) {
            context.startActivity(Intent(context, MenuPolicyActivity::class.java))
        }

        @JvmStatic
        fun onBackClick(activity: MenuPolicyActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun handleMenuSuccess(callback: Function1<Any?, Any?>, value: Any?) {
            callback.invoke(value)
        }

        @JvmStatic
        fun handleMenuFailure(callback: Function1<Any?, Any?>, value: Any?) {
            callback.invoke(value)
        }
    }
}
