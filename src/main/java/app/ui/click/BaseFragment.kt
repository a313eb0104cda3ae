/*
 * Gives fragments shared lifecycle plumbing. Rx subscriptions are collected in one
 * CompositeDisposable, which can be cleared on demand and is disposed in onDestroy. Loading,
 * error-handling and logging calls are forwarded to the host activity, but only when it is a
 * BaseActivity. The ActionLogger's timestamp is refreshed in onResume, and onPause records the
 * subclass's trackingAction with its optional extra data.
 */
package app.ui.click

import android.content.Context
import androidx.fragment.app.Fragment
import app.enums.AppScreen
import app.event.ActionLogger
import app.event.ValueBundle
import app.result.PaymentState
import app.ui.dialog.ErrorInfoDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import vn.fenmelio.velsaren.exception.NetException

open class BaseFragment : Fragment() {

    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Stays null when the host is not a BaseActivity, and every forwarding call then does nothing.
     */
    private var baseActivity: BaseActivity? = null
    val screenTracker = ActionLogger()


    fun <T> defaultExceptionHandler(r: PaymentState) {
        baseActivity?.defaultExceptionHandler<T>(r)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (requireActivity() is BaseActivity) {
            baseActivity = requireActivity() as BaseActivity
        }
    }

    override fun onDestroy() {
        // Unlike clear, dispose leaves the container disposed, so any later add disposes the new
        // Disposable at once.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        screenTracker.recordAction(trackingAction(), additionTrackingData())
    }

    override fun onResume() {
        super.onResume()
        screenTracker.updateTimestamp()
    }

    open fun additionTrackingData(): ValueBundle? {
        return null
    }

    open fun trackingAction(): AppScreen = AppScreen.NA

    fun removeSubscription() {
        // Disposes current subscriptions but keeps the container usable for new ones.
        compositeDisposable.clear()
    }

    fun showLoading(msg: String? = null) {
        baseActivity?.showLoading(msg)
    }

    fun hideLoading() {
        baseActivity?.hideLoading()
    }

    fun showErrorDialog(errorMessage: String?) {
        // Builds a NetException from the message, with an empty first argument and no third, so
        // the dialog factory can use it.
        val error = NetException("", errorMessage, null)
        ErrorInfoDialog.Factory.createForError(error).show(childFragmentManager, null)
    }

    fun telegramLog(functionName: String, className: String, e: Exception) {
        baseActivity?.telegramLog(functionName, className, e)
    }

    fun addSubscription(disposable: Disposable?) {
        // A null disposable is skipped.
        disposable?.let { compositeDisposable.add(it) }
    }

}
