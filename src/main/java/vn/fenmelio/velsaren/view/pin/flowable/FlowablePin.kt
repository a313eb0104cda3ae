/*
 * Runs a PIN check for an activity. request stores the callbacks and asks PinViewModel to fetch
 * PIN info, and the observers wired in init route the result, errors and loading state back here.
 * handlePinInfo then picks one path from the PinInfo: remind the user to create a PIN, open
 * ForgetPinActivity, launch UpdatePinActivity, or show PinInputDialog. A successful create, update
 * or dialog check invokes the latest verifiedListener, and a view model error invokes
 * pinFailedListener.
 */
package vn.fenmelio.velsaren.view.pin.flowable

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.click.BaseActivity
import app.event.AppGlobals
import vn.fenmelio.velsaren.view.pin.ForgetPinActivity
import vn.fenmelio.velsaren.view.pin.PinInfo
import vn.fenmelio.velsaren.view.pin.PinInputDialog
import vn.fenmelio.velsaren.view.pin.PinViewModel
import vn.fenmelio.velsaren.view.pin.RemindCreatePINDialog

class FlowablePin(val activity: BaseActivity) {

    /**
     * The view model is scoped to the activity, so every FlowablePin built on the same activity
     * shares it and its live data.
     */
    private val viewModel: PinViewModel = ViewModelProvider(activity).get(PinViewModel::class.java)
    private var pinFailedListener: ((Any) -> Unit)? = null

    private var verifiedListener: (() -> Unit)? = null
    private val errorObserver = Observer<Throwable> {
        handlePinError(it)
    }
    private val loadingObserver = Observer<Boolean> {
        setLoadingState(this, it)
    }

    private val resultObserver = Observer<PinInfo> {
        handlePinInfo(this, it)
    }

    /**
     * The activity is the lifecycle owner, so the observers fire only while it is at least started
     * and are dropped when it is destroyed; deactive removes them sooner.
     */
    init {
        viewModel.error.observe(activity, errorObserver)
        viewModel.loading.observe(activity, loadingObserver)
        viewModel.pinInfo.observe(activity, resultObserver)
    }

    /**
     * These launchers are registered in the constructor because registerForActivityResult throws
     * once the activity has reached STARTED, so FlowablePin must be created before then, for
     * example in onCreate.
     */
    private val createPin = activity.registerForActivityResult(CreatePinContract()) { onCreatePinResult(it) }
    private val updatePin = activity.registerForActivityResult(UpdatePinContract()) { onUpdatePinResult(it) }

    companion object {
        internal fun setLoadingState(pin: FlowablePin, isLoading: Boolean) {
            if(isLoading) pin.activity.showLoading() else pin.activity.hideLoading()

        }

        internal fun handlePinInfo(pin: FlowablePin, pinInfo: PinInfo) {

            // A null and a false hasPin both count as having no PIN. Pressing OK in the reminder
            // launches the create flow, whose result reaches onCreatePinResult.
            if (pinInfo.hasPin == null
                || pinInfo.hasPin == false
            ) {
                RemindCreatePINDialog().apply {
                    setListener(object :
                        RemindCreatePINDialog.RemindCreatePINDialogListener {
                        override fun onOKClick() {
                            pin.createPin.launch(Unit)
                        }
                    })
                }.show(pin.activity.supportFragmentManager, null)
            } else {
                if (pinInfo.status == -1) {
                    ForgetPinActivity.open(pin.activity, false)
                } else {
                    // When the check below passes, a forced change opens UpdatePinActivity with
                    // isReset set to true, and its result is handled by onUpdatePinResult.
                    if (pinInfo.requiredChangePin == true) {
                        AppGlobals.userInfo.apply {
                            if (!AppGlobals.loaded) {
                                pin.updatePin.launch(
                                    UpdatePinContract.Input(
                                        pinInfo,
                                        true
                                    )
                                )
                            }
                        }
                    } else {
                        PinInputDialog.newInstance(pinInfo).apply {
                            setListener(object : PinInputDialog.PinInputDialogListener {
                                override fun onSuccessVerify() {
                                    pin.verifiedListener?.invoke()
                                }

                                override fun onFailVerify() {
                                }

                            })
                        }.show(pin.activity.supportFragmentManager, null)
                    }
                }
            }
        }
    }

    /**
     * A false result, such as a cancelled screen, calls neither listener.
     */
    private fun onCreatePinResult(it: Boolean) {
        if (it) {
            verifiedListener?.invoke()
        }
    }

    private fun onUpdatePinResult(it: Boolean) {
        if (it) {
            verifiedListener?.invoke()
        }
    }

    /**
     * The throwable itself is not passed on; the listener gets the view model's errorWhat instead.
     */
    private fun handlePinError(e: Throwable) {
        pinFailedListener?.invoke(viewModel.errorWhat)
    }

    fun deactive() {
        viewModel.error.removeObserver(errorObserver)
        viewModel.loading.removeObserver(loadingObserver)
        viewModel.pinInfo.removeObserver(resultObserver)
    }

    /**
     * Each call replaces the listeners of the previous one, so only the latest request's callbacks
     * fire.
     */
    fun request(pinFailedListener: ((Any) -> Unit)? = null, verifiedListener: (() -> Unit)? = null) {
        this.verifiedListener = verifiedListener
        this.pinFailedListener = pinFailedListener
        viewModel.fetchPinInfo()
    }

}
