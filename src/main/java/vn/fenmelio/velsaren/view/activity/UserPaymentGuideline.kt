/*
 * Shows the payment guideline by placing PaymentGuidelineFragment as the whole content view, with
 * every intent extra passed on as its arguments. Each time the activity starts, a parsable
 * "amount" extra and the "source_app" extra are pushed into that fragment. The companion's intent
 * builders layer on each other, each adding extras to the simpler form, so every entry point uses
 * the same keys.
 */
package vn.fenmelio.velsaren.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.marketplace2.PaymentGuidelineFragment

/** Hosts PaymentGuidelineFragment (bank transfer guideline); "user_profile" tells it the profile tab opened it. */
class UserPaymentGuideline : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself; replacing here as well
        // would throw away the restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PaymentGuidelineFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    /** An order screen passes its amount and source app: the guideline shows that amount and the source's bank account. */
    override fun onStart() {
        super.onStart()
        // The amount travels as a string: "150000" becomes 150000.0, while a missing or unparsable
        // value such as "abc" leaves the fragment untouched. This runs on every start, and the as?
        // cast skips the call when no PaymentGuidelineFragment is found. A missing "source_app" is
        // sent as "".
        val amount = intent.getStringExtra("amount")?.toDoubleOrNull() ?: return
        (supportFragmentManager.findFragmentById(android.R.id.content) as? PaymentGuidelineFragment)
            ?.setAmountAndSource(amount, intent.getStringExtra("source_app").orEmpty())
    }

    /**
     * The overloads chain into each other: the six-argument form adds "fromChat" and "invId" to
     * the four-argument form, which adds its three extras to the bare intent. A null invId is
     * stored as -1, so readers can use a plain Int extra.
     */
    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, UserPaymentGuideline::class.java)

        @JvmStatic
        fun createIntent(context: Context, fromProfile: Boolean, sourceApp: String, amount: String): Intent =
            createIntent(context).putExtra("user_profile", fromProfile).putExtra("source_app", sourceApp)
                .putExtra("amount", amount)

        /** createIntent under the parameter names the marketplace sheet passes them by. */
        @JvmStatic
        fun newIntent(context: Context, isCalled: Boolean, typeRequest: String, amount: String): Intent =
            createIntent(context, isCalled, typeRequest, amount)

        /** The marketplace's form (chat.MarketPlaceNavigator): fromChat when the chat opened it, invId the invoice to pay. */
        @JvmStatic
        fun createIntent(context: Context, fromProfile: Boolean, sourceApp: String, amount: String, fromChat: Boolean, invId: Int?): Intent =
            createIntent(context, fromProfile, sourceApp, amount).putExtra("fromChat", fromChat).putExtra("invId", invId ?: -1)

        /** This companion under the name its Java callers read it by. */
        @JvmField
        val companion = this
    }
}
