/*
 * Shows a dialog that cannot be cancelled by the user, with a progress bar tinted in the theme's
 * primary color, and closes it when an EventBus MessageEvent with code 4 is posted. onCreateView
 * builds the view and subscribes this instance to the default EventBus. onDestroy clears the
 * pending flag and unsubscribes. show does nothing while the dialog is visible or a show is still
 * pending, so callers can call it repeatedly without stacking copies.
 */
package payment2

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import events.MessageEvent
import settings.AppSettings
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import vn.fenmelio.velsaren.ai.R

class ClinicEditDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close it, so it stays up until code dismisses it,
        // for example on the code-4 event.
        this.isCancelable = false
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.payme_loading_full_screen, container)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        // mutate() gives this bar its own drawable state, so the color filter does not also tint
        // other views that share the drawable.
        progressBar.indeterminateDrawable.mutate()
            .setColorFilter(Color.parseColor(AppSettings.instance.theme.primaryColor as String?), PorterDuff.Mode.SRC_ATOP)

        // Registered here and unregistered in onDestroy; a recreated view on the same instance
        // skips registering again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        return view
    }

    /**
     * Set on the first accepted show and cleared only in onDestroy; it covers the gap before
     * isVisible becomes true.
     */
    private var showPending = false

    override fun onDestroy() {
        super.onDestroy()
        showPending = false
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onText(myEven: MessageEvent) {
        // Events with any other code are ignored.
        if (myEven.code == 4) {
            dismiss()
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        @SuppressLint("InflateParams") val contentView = View.inflate(context, R.layout.payme_payment_layout, null)
        // After attaching, the content's parent is given a transparent background.
        dialog.setContentView(contentView)
        (contentView.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips showing while already visible or pending, so a repeated call does not add a second instance.
        if (isVisible || showPending) {
            return
        }
        showPending = true
        super.show(manager, tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
