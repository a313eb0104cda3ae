/*
 * Shows a banner image from a BannerModel argument as a dialog, with up to two action buttons and
 * a dismiss icon that stay hidden until Glide has loaded the image; a failed load closes the
 * dialog. A button click sends a BannerRequest through the banner view model and stores the button
 * index in isClicked. When bannerRequest then emits EmptyResult, navigateScreen acts on that
 * button's action code: it closes the dialog, routes through ScreenNameNavigator with three result
 * launchers, or shows a message. Results from the booking and home care view models open a clinic
 * dialog or a home care screen. Every dismissal clears AppGlobals.isEnabled.
 */
package vn.fenmelio.velsaren.view.dialog.bannerAdvertisement

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import binding.DialogBannerAdvertisementBinding
import app.home.ScreenNameNavigator
import app.homecare.HomeCareDetailViewModel
import app.viewmodel.ClinicViewModel2
import app.ui.dialog.BaseDialogFragment
import app.ui.dialog.DetailClinicDialog
import app.event.AppGlobals
import app.attrs.ToastUtils
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.NetworkErrorResult
import app.result.SuccessResult
import brivevel.check.NavigatorContract
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.DetailClinic
import vn.fenmelio.velsaren.model.ScreenMetaData
import vn.fenmelio.velsaren.model.homecare.HomeCareProduct
import vn.fenmelio.velsaren.view.appointment_v2.SearchHospitalActivity
import vn.fenmelio.velsaren.view.appointment_v2.booking.AppointmentBookingActivity
import vn.fenmelio.velsaren.view.homecare.detail.HomeCareServiceActivity

/**
 * Create it through newInstance so that arguments carry the BannerModel; without it bannerModel
 * stays null and no image request is made.
 */
class PopupBannerAdvertisement : BaseDialogFragment() {

    /**
     * Set in onCreateView, so setEvent, bindView and handleBindButton may only run after that.
     */
    private lateinit var binding: DialogBannerAdvertisementBinding
    // 0 = left button clicked, 1 = right button clicked
    private var isClicked = 0
    /**
     * Null until onViewCreated; the launcher callbacks and navigateScreen call it through ?., so
     * any call before then does nothing.
     */
    private var navigateScreenByName: ScreenNameNavigator? = null

    /**
     * ViewModelProvider(this) scopes these view models to the dialog fragment, not to the host
     * activity.
     */
    private val homeCareVM by lazy { ViewModelProvider(this)[HomeCareDetailViewModel::class.java] }
    private val bookingVM by lazy { ViewModelProvider(this)[ClinicViewModel2::class.java] }
    private val bannerVM by lazy { ViewModelProvider(this)[BannerAdvertisementViewModel::class.java] }
    /**
     * The launchers are registered as field initializers because the Activity Result API requires
     * registration before the fragment is created; each callback dismisses the dialog whatever the
     * result.
     */
    private val launchDetailRetail = registerForActivityResult(DetailRetailContract()) {
        if (it) {
            navigateScreenByName?.openProductFragment(it, lifecycleScope)
        }
        dismiss()
    }
    private val launchProviderList = registerForActivityResult(ProviderListContract()) {
        if (it) {
            navigateScreenByName?.openDorviNor(it)
        }
        dismiss()
    }
    /**
     * Unlike the two launchers above, this result is always forwarded, with no success check.
     */
    private val launchBriveVel = registerForActivityResult(NavigatorContract()) {
        navigateScreenByName?.navigateBriveVel(it)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_banner_advertisement, container, false)
        binding = DialogBannerAdvertisementBinding.bind(view)

        // bannerModel is declared further down; it is read here so that both the Glide callbacks
        // and the click handlers can use it.
        bannerModel = arguments?.getParcelable(BANNER_MODEL)

        val bannerUrl = bannerModel?.bannerUrl ?: ""

        if (bannerModel?.bannerUrl?.isNotBlank() == true) {
            binding.apply {
                // The controls stay hidden while the image loads, so no buttons appear over an
                // empty frame.
                containerBannerBtn.isVisible = false
                gapView2.isVisible = false
                containerIconDismiss.isVisible = false
            }

            val img = if (bannerUrl.startsWith("https://") || bannerUrl.startsWith("http://")) {
                bannerUrl
            } else "https://$bannerUrl"

            Glide.with(requireContext()).load(img).listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    p0: GlideException?,
                    p1: Any?,
                    p2: Target<Drawable?>?,
                    p3: Boolean
                ): Boolean {
                    // A failed load closes the dialog; returning false lets Glide carry on with
                    // its own failure handling on the target.
                    dismiss()
                    return false
                }

                override fun onResourceReady(
                    p0: Drawable?,
                    p1: Any?,
                    p2: Target<Drawable?>?,
                    p3: DataSource?,
                    p4: Boolean
                ): Boolean {
                    // The controls are shown again before bindView, which may hide some of them
                    // when buttons or texts are missing.
                    binding.apply {
                        containerBannerBtn.isVisible = true
                        gapView2.isVisible = true
                        containerIconDismiss.isVisible = true
                    }
                    bannerModel?.let {
                        bindView(it, binding)
                    } ?: kotlin.run {
                        dismiss()
                    }
                    return false
                }
            })
                .into(binding.imgBanner)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so full width, content height and a
        // transparent background are applied in onStart.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setEvent()

        // The cast throws if the host is not an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        navigateScreenByName = ScreenNameNavigator(activity)

        // Empty and network results do nothing. An error shows a message, opens the hospital
        // search and closes the dialog. Success shows DetailClinicDialog as a child of this
        // dialog.
        bookingVM.resultState.observe(viewLifecycleOwner) {
            when (it) {
                EmptyResult, NetworkErrorResult -> {}

                is ErrorResult -> {
                    activity?.let { act ->
                        ToastUtils.showToastMessage(
                            act,
                            getString(R.string.tv_lich_hen_khong_con_ton_tai)
                        )
                    }
                    // navigate qua màn tìm kiếm
                    val intent = Intent(requireContext(), SearchHospitalActivity::class.java)
                    startActivity(intent)
                    dismiss()
                }

                is SuccessResult -> {
                    val clinic = it.result as DetailClinic

                    val dialog = DetailClinicDialog.newInstance(clinic)
                    dialog.setListener(object : DetailClinicDialog.Listener {
                        override fun onActionClick(detailClinic: DetailClinic) {
                            AppointmentBookingActivity.start(requireActivity(), detailClinic)
                            // Both dialogs are closed after the booking screen is started; closing
                            // the child alone would leave this banner open.
                            dismiss()
                            dialog.dismiss()
                        }

                        override fun onDismiss() {
                            dismiss()
                        }
                    })
                    dialog.show(childFragmentManager, null)
                }
            }
        }

        // The value is cast to HomeCareProduct?; a null product starts no screen but still closes
        // the dialog.
        homeCareVM.getProduct().observe(viewLifecycleOwner) { product ->
            (product as HomeCareProduct?)?.let {
                HomeCareServiceActivity.start(requireActivity(), it)
            }
            dismiss()
        }

        // Only EmptyResult leads to navigation; for the other results the dialog stays as it is.
        bannerVM.bannerRequest.observe(viewLifecycleOwner) {
            when (it) {
                EmptyResult -> {
                    @Suppress("UNUSED_VARIABLE")
                    val message = getString(R.string.no_data)
                    // isClicked is 0 after a left click and 1 after a right click, so for example
                    // a right click followed by EmptyResult acts on button2.
                    when (isClicked) {
                        0 -> navigateScreen(bannerModel?.button1)
                        1 -> navigateScreen(bannerModel?.button2)
                    }
                }

                NetworkErrorResult -> {
                    @Suppress("UNUSED_VARIABLE")
                    val message = getString(R.string.no_network_connection)
                }

                is ErrorResult -> {
                    @Suppress("UNUSED_VARIABLE")
                    val message = it.message
                }

                is SuccessResult -> {
                    @Suppress("UNUSED_VARIABLE")
                    val message = it.result.toString()
                }
            }
        }
    }

    private fun setEvent() {
        binding.apply {
            leftBtn.setOnClickListener {
                // The request carries the tracking id, which may be null, together with the
                // clicked button's buttonType and actionType.
                bannerModel?.welcomeBannerReceiverTrackingId.let { welcomeBannerId ->
                    val restBieuPotoRequest = BannerRequest(
                        welcomeBannerReceiverTrackingId = welcomeBannerId,
                        buttonType = bannerModel?.button1?.buttonType,
                        actionType = bannerModel?.button1?.actionType
                    )
                    bannerVM.updateBannerInfo(restBieuPotoRequest)
                    isClicked = 0
                }
            }
            rightBtn.setOnClickListener {
                bannerModel?.welcomeBannerReceiverTrackingId.let { welcomeBannerId ->
                    val restBieuPotoRequest = BannerRequest(
                        welcomeBannerReceiverTrackingId = welcomeBannerId,
                        buttonType = bannerModel?.button2?.buttonType,
                        actionType = bannerModel?.button2?.actionType
                    )
                    bannerVM.updateBannerInfo(restBieuPotoRequest)
                    isClicked = 1
                }
            }
            btnDismissBanner.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Null when no argument was passed; in that case onResourceReady dismisses instead of binding.
     */
    private var bannerModel: BannerModel? = null
    /**
     * With both buttons null, the whole button row and gapView2 are hidden. Otherwise each missing
     * button hides itself and gapView; for example, with only button1 set the right button and the
     * gap disappear and the left one fills the row.
     */
    private fun bindView(model: BannerModel, binding: DialogBannerAdvertisementBinding) {
        with(binding) {
            val leftButton = model.button1
            val rightButton = model.button2

            if (leftButton == null && rightButton == null) {
                containerBannerBtn.isVisible = false
                gapView2.isVisible = false
            } else {
                if (leftButton != null) handleBindButton(leftBtn, leftButton)
                else {
                    leftBtn.isVisible = false
                    gapView.isVisible = false
                }
                if (rightButton != null) handleBindButton(rightBtn, rightButton)
                else {
                    rightBtn.isVisible = false
                    gapView.isVisible = false
                }
            }
        }
    }

    private fun handleBindButton(tv: TextView, buttonObj: ButtonObj) {
        with(tv) {
            // A blank label hides this button and gapView, even when the other button is still
            // shown.
            if (buttonObj.textDisplay.isNullOrBlank()) {
                isVisible = false
                binding.gapView.isVisible = false
            } else {
                isVisible = true
                text = buttonObj.textDisplay
            }

            when {
                !buttonObj.textColor.isNullOrBlank() -> {
                    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; a colour it
                    // cannot parse falls back to black, as a missing one does.
                    val color = runCatching { Color.parseColor(buttonObj.textColor) }
                        .getOrDefault(ContextCompat.getColor(requireContext(), R.color.black))
                    setTextColor(color)
                }

                else -> {
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                }
            }
        }
    }

    /**
     * Every path out of the dialog, launcher callbacks included, ends here, so the flag is cleared
     * each time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        AppGlobals.isEnabled = false
    }

    private fun navigateScreen(buttonObj: ButtonObj?) {
        // With no network a toast is shown and the dialog stays open, so the user can try again.
        if (!ToastUtils.isNetworkAvailable(
                requireActivity()
            )
        ) {
            activity?.let {
                ToastUtils.showToast(
                    it, getString(R.string.no_network_connection)
                )
            }
            return
        }
        // A null buttonObj makes the subject null, which falls to the else branch.
        when (buttonObj?.actionTypeCode) {
            "Close" -> {
                dismiss()
            }

            "RedirectToScreen" -> {
                // Missing fields fall back to SearchMKPlace, autoSearch false, an empty search key
                // and serviceScreenId -1.
                val screen = ScreenMetaData.casePopupBanner(
                    screenName = buttonObj.screenName ?: ServiceScreen.SearchMKPlace,
                    autoSearch = buttonObj.autoSearch ?: false,
                    keySearch = buttonObj.redirectObjectContent ?: "",
                    serviceScreenId = buttonObj.serviceScreenId ?: -1
                )

                // handleScreen receives the three launchers so that screens opened for a result
                // come back to the callbacks above; other screens report back through
                // callBackDataScreen, which closes the dialog.
                navigateScreenByName?.handleScreen(
                    screen,
                    briveVelLauncher = launchBriveVel,
                    providerLauncher = launchProviderList,
                    retailLauncher = launchDetailRetail,
                    callBackDataScreen = { _: ActionServiceScreen, _: ScreenMetaData ->
                        dismiss()
                    }
                )
            }

            else -> {
                activity?.let {
                    ToastUtils.showToastMessage(
                        it,
                        "Tính năng này đang được cập nhật. Vui lòng quay lại sau"
                    )
                }
                dismiss()
            }
        }
    }

    companion object {
        /**
         * The same key is written by newInstance and read in onCreateView.
         */
        const val BANNER_MODEL = "banner_model"

        // Reached through BannerClickListener (the buttons of setEvent) and BannerResultCallback
        // (the three launchers); each does what that listener or launcher callback does.
        @JvmStatic
        fun onButton1Click(dialog: PopupBannerAdvertisement, view: View) =
            sendButtonClick(dialog, dialog.bannerModel?.button1, 0)

        @JvmStatic
        fun onButton2Click(dialog: PopupBannerAdvertisement, view: View) =
            sendButtonClick(dialog, dialog.bannerModel?.button2, 1)

        @JvmStatic
        fun onDismissClick(dialog: PopupBannerAdvertisement, view: View) = dialog.dismiss()

        /**
         * Builds the same request as the click listeners in setEvent, then records clicked (0 or
         * 1) for the bannerRequest observer.
         */
        private fun sendButtonClick(dialog: PopupBannerAdvertisement, button: ButtonObj?, clicked: Int) {
            dialog.bannerVM.updateBannerInfo(
                BannerRequest(
                    welcomeBannerReceiverTrackingId = dialog.bannerModel?.welcomeBannerReceiverTrackingId,
                    buttonType = button?.buttonType,
                    actionType = button?.actionType
                )
            )
            dialog.isClicked = clicked
        }

        @JvmStatic
        fun onDetailRetailResult(dialog: PopupBannerAdvertisement, success: Boolean) {
            if (success) dialog.navigateScreenByName?.openProductFragment(success, dialog.lifecycleScope)
            dialog.dismiss()
        }

        @JvmStatic
        fun onProviderListResult(dialog: PopupBannerAdvertisement, success: Boolean) {
            if (success) dialog.navigateScreenByName?.openDorviNor(success)
            dialog.dismiss()
        }

        @JvmStatic
        fun onBriveVelResult(dialog: PopupBannerAdvertisement, result: brivevel.check.ActivityResultData) {
            dialog.navigateScreenByName?.navigateBriveVel(result)
            dialog.dismiss()
        }
        /**
         * The model travels in the fragment arguments, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(
            bannerModel: BannerModel
        ): PopupBannerAdvertisement {
            return PopupBannerAdvertisement().apply {
                val bundle = Bundle().apply {
                    putParcelable(BANNER_MODEL, bannerModel)
                }
                arguments = bundle
            }
        }
    }
}
