package app.vaccine.ui

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Asks whether a vaccination appointment ("time", customer "id") took place. */
class VaccinationFinishDialog : BottomSheetDialogFragment() {

    interface OnFinishListener {
        fun onFinished()
    }

    private var onFinish: ((Boolean) -> Unit)? = null

    fun setOnFinishListener(listener: OnFinishListener) {
        onFinish = { listener.onFinished() }
    }

    fun setOnFinishListener(callback: (Boolean) -> Unit) {
        onFinish = callback
    }

    companion object {
        /** ActivityLiveDataObserver (13): the dialog shows no loading state. */
        @JvmStatic
        fun forwardLoadingChanged(loading: Boolean?) {
        }

        @JvmStatic
        fun newInstance(time: String, id: Int): VaccinationFinishDialog = VaccinationFinishDialog().apply {
            arguments = Bundle().apply {
                putString("time", time)
                putInt("id", id)
            }
        }
    }
}
