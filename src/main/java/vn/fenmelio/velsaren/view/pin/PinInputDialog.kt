/*
 * Collects a PIN in a dialog, encodes it, and hands it to PinViewModel for verification. The
 * starting state comes from a PinInfo parcelable in the arguments: status -1 disables entry,
 * status 1 disables entry and starts a lockout countdown, and any other status shows the keyboard.
 * Each finished entry goes through onPinChecked to checkVerifyPin, and the model's pinInfo
 * LiveData comes back through onPinInfoChanged. On success the dialog dismisses and calls the
 * listener; on status -1 it opens ForgetPinActivity; otherwise it shows the attempts left or a new
 * countdown. The showWrongStatus flag is shared by the shake-end callback and the text watcher.
 */
package vn.fenmelio.velsaren.view.pin

import android.animation.Animator
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

import java.util.Locale

import binding.DialogPinInputBinding
import util.PasswordUtil

import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.customview.pinentry.PinEntryView

import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.ViewModelProvider
class PinInputDialog : DialogFragment() {
  private var _binding: DialogPinInputBinding? = null
  /**
   * The getter throws if used between onDestroyView and the next onCreateView, since _binding is
   * null then.
   */
  private val binding: DialogPinInputBinding
    get() = _binding!!

  private var compositeDisposable: CompositeDisposable? = null
  private var listener: PinInputDialogListener? = null
  private var pinVM: PinViewModel? = null
  private var pinInfo: PinInfo? = null
  private var timer: CountDownTimer? = null
  /**
   * Set just before the field is cleared after a wrong PIN, so the text change from that clear
   * keeps the wrong-PIN message visible. The change after it resets the flag.
   */
  private var showWrongStatus = false

  fun setListener(listener: PinInputDialogListener) {
    this.listener = listener
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Back press and outside taps may close the dialog.
    isCancelable = true
    setStyle(
      STYLE_NORMAL, vn.fenmelio.milatro.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = DialogPinInputBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops any running lockout countdown so it no longer ticks for this fragment.
    timer?.cancel()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Missing arguments or key leave pinInfo null and skip the status setup, but the events and
    // observers below are still wired.
    pinInfo = arguments?.getParcelable(KEY)
    pinInfo?.let { info ->
      when (info.status) {
        -1 -> {
          // Locked out after too many wrong PINs => need to forget pin
          binding.pinEntryView.setEnable(false)
        }
        1 -> {
          // Locked out after too many wrong PINs until the countdown ends
          binding.pinEntryView.setEnable(false)
          binding.groupWrong.isVisible = true
          binding.tvWrongPin.visibility = View.INVISIBLE
          binding.tvForgetPIN.visibility = View.VISIBLE
          binding.tvWrongPin1.text = String.format(
            getString(R.string.input_wrong_pin_format1),
            info.maxWrongPinTimes
          )
          compositeDisposable = CompositeDisposable()
          showTimer(info.theRestSecondsToRelease)
        }
        else -> {
          // Still able to enter pin
          binding.pinEntryView.showKeyboard()
        }
      }
    }
    setEvent()
    addObserver()
  }

  private fun showTimer(theRestSecondsToRelease: Int) {
    // Example: 125 seconds gives a 125000 ms countdown that ticks every 1000 ms.
    timer = object : CountDownTimer(theRestSecondsToRelease * 1000L, 1000L) {
      override fun onTick(millisUntilFinished: Long) {
        // Integer division: 125000 ms becomes 125 s, shown as 02:05 (2 minutes, 5 seconds).
        val theRestSeconds = millisUntilFinished.div(1000)
        val minutes = theRestSeconds.div(60)
        val seconds = theRestSeconds.rem(60)
        val timeTitle = String.format("%02d:%02d", minutes.toInt(), seconds.toInt())
        binding.tvWrongPin2.text = String.format(getString(R.string.input_wrong_pint_format2), timeTitle)
      }

      // When the lockout ends, entry is re-enabled, the keyboard is shown, and the forget-PIN link
      // returns in place of the lockout group.
      override fun onFinish() {
        binding.pinEntryView.apply {
          setEnable(true)
          showKeyboard()
        }
        binding.groupWrong.isVisible = false
        binding.tvWrongPin.visibility = View.INVISIBLE
        binding.tvForgetPIN.visibility = View.VISIBLE
      }
    }
    // Each call replaces the timer field; showWrongPin calls this again when attempts run out.
    timer?.start()
  }

  private fun onForgetPinClick(view: View) {
    // Opens the forget-PIN screen with false, while the locked-out path in onPinInfoChanged uses
    // the default of open.
    dismiss()
    requireContext().let {
      ForgetPinActivity.open(it, false)
    }
  }

  private fun setEvent() {
    binding.tvForgetPIN.setOnClickListener { onForgetPinClick(it) }

    val textWatcher = object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A normal keystroke hides the wrong-PIN text and brings back the forget-PIN link. The
        // keystroke caused by the post-shake clear only consumes the flag.
        if (!showWrongStatus) {
          binding.tvWrongPin.visibility = View.INVISIBLE
          binding.tvForgetPIN.visibility = View.VISIBLE
        }
        showWrongStatus = false
      }

      override fun afterTextChanged(s: Editable?) {
        //nothing
      }
    }

    binding.pinEntryView.apply {
      addTextWatcher(textWatcher)
      // Fires with the entered string once the entry view reports the PIN as complete.
      setOnPinEnteredListener(this@PinInputDialog::onPinChecked)
    }
  }

  private fun onPinChecked(str: String) {
    // The encoded value is lowercased with the default locale before it goes to the view model.
    val pin = PasswordUtil.encode(str).lowercase(Locale.getDefault())
    // check pin
    pinVM?.checkVerifyPin(pin)
  }

  private fun onPinInfoChanged(info: PinInfo) {
    // Success is checked first, so a verified result dismisses even if status is also set.
    if (info.verifySuccess) {
      dismiss()
      listener?.onSuccessVerify()
    } else if (info.status == -1) { // locked out => open the forget pin screen
      dismiss()
      requireContext().let {
        ForgetPinActivity.open(it)
      }
    } else {
      // failed: show the remaining attempts or the lock countdown
      showWrongPin(info)
    }
  }

  private fun showWrongPin(pinInfo: PinInfo) {
    // Example: max 5 and 3 wrong leaves 2 attempts to show; 5 wrong leaves 0 and takes the lockout
    // branch.
    val countWrongTime = pinInfo.maxWrongPinTimes - pinInfo.wrongPinTimes
    binding.pinEntryView.apply {
      // The field is cleared only after the shake ends, through onShakeEnd.
      YoYo.with(Techniques.Shake)
        .onEnd { onShakeEnd(this, it) }
        .playOn(this)
    }
    if (countWrongTime > 0) {
      binding.groupWrong.isVisible = false
      binding.tvWrongPin.visibility = View.VISIBLE
      binding.tvForgetPIN.visibility = View.INVISIBLE
      binding.tvWrongPin.text = String.format(getString(R.string.wrong_pin_format), countWrongTime)
    } else {
      // Same lockout layout as status 1 in onViewCreated, followed by a fresh countdown.
      binding.pinEntryView.setEnable(false)
      binding.groupWrong.isVisible = true
      binding.tvWrongPin.visibility = View.INVISIBLE
      binding.tvForgetPIN.visibility = View.VISIBLE
      binding.tvWrongPin1.text = String.format(
        getString(R.string.input_wrong_pin_format1),
        pinInfo.maxWrongPinTimes
      )

      showTimer(pinInfo.theRestSecondsToRelease)
    }
  }

  /**
   * Need to clear text from pin input when wrong value
   */
  private fun onShakeEnd(pinEntryView: PinEntryView, animator: Animator) {
    // The flag must be set before setText, because setText triggers the watcher, which reads it.
    showWrongStatus = true
    pinEntryView.setText("")
  }

  private fun addObserver() {
    // The model is scoped to this dialog, and the dialog itself, not its view, is the lifecycle
    // owner for every observer.
    pinVM = ViewModelProvider(this).get(PinViewModel::class.java).apply {
      loading?.observe(this@PinInputDialog, ::ignoreLoading)
      error?.observe(this@PinInputDialog, ::ignoreError)
      pinInfo?.observe(this@PinInputDialog, ::onPinInfoChanged)
    }
  }

  companion object {
    const val KEY = "pin"

    // Static, as ActivityLiveDataObserver (7, 8) calls them.
    @JvmStatic
    fun ignoreError(throwable: Throwable?) {
      // nothing
    }

    @JvmStatic
    fun ignoreLoading(@Suppress("UNUSED_PARAMETER") loading : Boolean?) {
      // nothing
    }

    // Entry points of PinDialogObserver (0), PinDialogClickListener (1) and PinActionCallback.
    @JvmStatic
    @JvmName("onPinInfoChanged")
    fun pinInfoChanged(dialog: PinInputDialog, info: PinInfo) = dialog.onPinInfoChanged(info)

    @JvmStatic
    fun onCloseClick(dialog: PinInputDialog, view: View) = dialog.dismiss()

    @JvmStatic
    @JvmName("onPinEntered")
    fun pinEntered(dialog: PinInputDialog, pin: String) = dialog.onPinChecked(pin)

    /**
     * Puts pinInfo in the arguments that onViewCreated reads; the listener is set separately
     * through setListener.
     */
    fun newInstance(pinInfo: PinInfo): PinInputDialog {
      return PinInputDialog().apply {
        arguments = Bundle().apply {
          putParcelable(KEY, pinInfo)
        }
      }
    }
  }

  /**
   * onSuccessVerify is called right after the dialog dismisses on a verified PIN.
   */
  interface PinInputDialogListener {
    fun onSuccessVerify()
    fun onFailVerify()
  }
}
