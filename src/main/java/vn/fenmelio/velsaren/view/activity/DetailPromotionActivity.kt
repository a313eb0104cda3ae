package vn.fenmelio.velsaren.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import app.ui.click.BaseActivity

/** Promotion detail; reads "item.promotion" (id) and "notification.type" as ScreenNameNavigator puts them. */
class DetailPromotionActivity : BaseActivity() {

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

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, id: Int, tab: Int = 0, isRead: Boolean? = null) {
            context.startActivity(
                Intent(context, DetailPromotionActivity::class.java)
                    .putExtra("item.promotion", id)
                    .putExtra("tab", tab)
                    .putExtra("isRead", isRead ?: false)
            )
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
