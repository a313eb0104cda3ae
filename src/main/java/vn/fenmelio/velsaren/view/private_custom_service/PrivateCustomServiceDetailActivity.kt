package vn.fenmelio.velsaren.view.private_custom_service

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.enums.EntryPoint
import vn.fenmelio.velsaren.view.activity.MainActivity
import vn.fenmelio.velsaren.view.market_place.detail.model.CallBackPaymentData

/** Detail of a private custom service. */
class PrivateCustomServiceDetailActivity : AppCompatActivity() {

    companion object {
        /** IndexedCallback entry point: hands the loaded value to its callback. */
        @JvmStatic fun forwardServiceDetailResult(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }

        /** The payment's answer (app.appointment.ActionDispatcher 25): a paid service is activated from MainActivity. */
        @JvmStatic
        fun handleActivityResult(activity: PrivateCustomServiceDetailActivity, data: CallBackPaymentData) {
            if (data.invId != -1) MainActivity.start(activity, data.invId, EntryPoint.ActiveFromServicesHandler)
        }

        @JvmStatic
        fun newIntent(context: Context, id: Long): Intent =
            Intent(context, PrivateCustomServiceDetailActivity::class.java).putExtra("id", id)
    }
}
