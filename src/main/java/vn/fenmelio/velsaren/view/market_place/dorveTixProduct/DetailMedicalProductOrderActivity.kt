package vn.fenmelio.velsaren.view.market_place.dorveTixProduct

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Detail of a marketplace medical product order. */
class DetailMedicalProductOrderActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, orderId: Int?, type: Int, invId: Int?) {
            context.startActivity(
                Intent(context, DetailMedicalProductOrderActivity::class.java)
                    .putExtra("orderId", orderId ?: -1)
                    .putExtra("type", type)
                    .putExtra("invId", invId ?: -1)
            )
        }
    }
}
