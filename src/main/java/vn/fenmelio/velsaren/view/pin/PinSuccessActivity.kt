/*
 * Shows a confirmation screen whose title and content come from intent extras. Both the back and
 * home buttons publish an EventPinNotification carrying the stored action on EventBus2's publisher
 * and then finish the activity. open builds the intent with all three extras.
 */
package vn.fenmelio.velsaren.view.pin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import app.ui.click.BaseActivity
import app.enums.FeatureEntry as FunctionEnum
import app.event.EventBus2 as EventBus
import app.event.EventPinNotification

import vn.fenmelio.velsaren.ai.R

class PinSuccessActivity : BaseActivity() {

    /**
     * Starts as NONE and is replaced in onCreate by the ACTION extra.
     */
    private var action: FunctionEnum? = FunctionEnum.NONE


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_success)

        val title = intent.getStringExtra(TITLE)
        val content = intent.getStringExtra(CONTENT)
        // The non-null cast needs the ACTION extra to be present; open always adds it.
        action = intent.getSerializableExtra(ACTION) as FunctionEnum

        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tvContent).text = content

        findViewById<View>(R.id.btn_back).setOnClickListener {
            onBackClick(it)
        }

        findViewById<View>(R.id.btnHome).setOnClickListener {
            onHomeClick(it)
        }
    }

    private fun onHomeClick(v: View) {
        // The event is published before finish, with NONE used if action is null.
        val notify = EventPinNotification(action ?: FunctionEnum.NONE)
        EventBus.publisher.onNext(notify)
        finish()
    }

    private fun onBackClick(v: View) {
        val notify = EventPinNotification(action ?: FunctionEnum.NONE)
        // Same notification as the home button, so either exit tells subscribers the same action.
        EventBus.publisher.onNext(notify)
        finish()
    }

    companion object {
        const val TITLE = "title"
        const val CONTENT = "content"
        const val ACTION = "ACTION"

        // Entry points of PinSuccessClickListener.
        @JvmStatic
        fun onBackClick(activity: PinSuccessActivity, v: View) = activity.onBackClick(v)

        @JvmStatic
        fun onHomeClick(activity: PinSuccessActivity, v: View) = activity.onHomeClick(v)
        /**
         * The action enum travels as a Serializable extra, which onCreate reads back under ACTION.
         */
        fun open(context: Context, title: String, content: String, action: FunctionEnum) {
            val intent = Intent(context, PinSuccessActivity::class.java)
            intent.apply {
                putExtra(TITLE, title)
                putExtra(CONTENT, content)
                putExtra(ACTION, action)
            }
            context.startActivity(intent)

        }
    }
}
