/*
 * Runs the screen where a user sends prescription photos along with a delivery address, and shows
 * lists of earlier prescriptions and orders. Photos arrive from the camera or gallery launchers
 * into PhotoAdapter2, and photoPaths reads them back for the upload checks and the photo viewer.
 * The view model holds the address, prescriptions and orders. onCreate subscribes to the
 * prescription, history, error and upload-result streams for the fragment's whole life, while
 * addObserver subscribes to loading and address once per view. The companion's static methods
 * forward to the private handlers so outside dispatchers can reach them, and every view access
 * goes through requireBinding.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import app.pharmacy.adapter.OrderAdapter
import app.pharmacy.adapter.PhotoAdapter2
import app.pharmacy.adapter.PrescriptionAdapter2
import app.pharmacy.adapter.PrescriptionItem2
import app.address.AddressPickContract
import app.address.FetchAddressContract
import app.attrs.showToast
import app.enums.AppScreen
import app.prescription.TakePrescriptionPhotoContract
import app.pharmacy.dialog.ExitConfirmDialog
import app.pharmacy.order.OrderMedicineViewModel
import app.pharmacy.order.PrescriptionDetailDialog
import app.pharmacy.order.TakePictureModeSheet
import app.pharmacy.order.TutorialBookMedicineSheet
import app.result.ErrorResult
import app.result.LoadingResult
import app.result.NetworkErrorResult
import app.result.EmptyResult
import app.result.SuccessResult
import app.ui.click.BaseFragment
import app.ui.dialog.PhotoViewDialog
import util.ActivityUtils
import util.ViewUtils.preventDoubleClick
import app.widget.chip.CenteredSnapHelper

import binding.FragmentOrderMedicineBinding

import gallery2.GalleryPickContract

import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.CustomerAddress
import vn.fenmelio.velsaren.view.history.AllActivitiesHistoryActivity
import vn.fenmelio.velsaren.view.brivevel.start.RegisterBriveVelActivity
import vn.fenmelio.velsaren.view.pharmacy.history.DetailPrescriptionActivity
import vn.fenmelio.velsaren.view.pharmacy.model.HistoryPrescriptionDisplay
import vn.fenmelio.velsaren.view.pharmacy.model.Prescriptions
import vn.fenmelio.velsaren.view.pharmacy.v2.HistoryPrescriptionActivity

class OrderMedicineFragment : BaseFragment() {
    /**
     * Holds the inflated layout only while the view exists: it is set in onCreateView and cleared
     * in onDestroyView, so the fragment keeps no views after they are destroyed.
     */
    private var binding: FragmentOrderMedicineBinding? = null
    private val viewModel: OrderMedicineViewModel by lazyViewModel()
    /**
     * Used both by the add-photo limit check and by the gallery pick count, so changing it shifts
     * both limits.
     */
    private val maxPhotos = 3
    /**
     * The adapter is the fragment's only store of selected photos; photoPaths reads them back from
     * here, so there is no second list to keep in step.
     */
    private val photoAdapter = PhotoAdapter2(true, true)
    private val prescriptionAdapter = PrescriptionAdapter2(true)
    private val orderAdapter = OrderAdapter(true)
    /**
     * The launchers are field initializers because registerForActivityResult must be called before
     * the fragment is started; camera and gallery results both end in onPhotosSelected.
     */
    private val cameraLauncher = registerForActivityResult(
        TakePrescriptionPhotoContract()
    ) {
        onPhotosSelected(it)
    }
    private val galleryLauncher =
        registerForActivityResult(
            GalleryPickContract()
        ) {
            onPhotosSelected(it)
        }
    /**
     * A picked address goes to onAddressSelected, and the fetch-address screen's answer goes to
     * refreshAfterResult.
     */
    private val addressLauncher = registerForActivityResult(AddressPickContract()) {
        onAddressSelected(it)
    }
    private val fetchAddressLauncher = registerForActivityResult(FetchAddressContract()) {
        refreshAfterResult(it)
    }

    /**
     * An empty list leaves the adapter untouched; otherwise a new ArrayList copy of the paths is
     * handed to the adapter.
     */
    private fun addPhotos(photos: List<String>) {
        if (photos.isEmpty()) {
            return
        }
        photoAdapter.addPhotos(ArrayList(photos))
    }

    private fun setupPhotoRecycler() {
        requireBinding().rvPhoto.apply {
            setHasFixedSize(true)
            // The thumbnails form a horizontal strip, and the fixed-size flag lets RecyclerView
            // skip re-measuring itself when items change.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = photoAdapter
        }
    }


    /**
     * The upper list shows prescriptions through prescriptionAdapter and the lower list shows past
     * orders through orderAdapter; each list gets its own CenteredSnapHelper instance.
     */
    private fun setupPrescriptionRecyclers() {
        requireBinding().rclPrescriptions.apply {
            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )
            adapter = prescriptionAdapter
            CenteredSnapHelper().attachToRecyclerView(this)
        }
        requireBinding().rclHistoryPrescriptions.apply {
            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.HORIZONTAL, false
            )
            adapter = orderAdapter
            CenteredSnapHelper().attachToRecyclerView(this)
        }
    }

    /**
     * Reloads the address through the view model whatever the fetch screen returned.
     */
    private fun refreshAfterResult(isSuccess: Boolean?) {
        viewModel.fetchAddress(true)
    }

    /**
     * These observers are bound to viewLifecycleOwner, so they end with the view and are added
     * again on each onViewCreated without piling up.
     */
    private fun addObserver() {
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) showLoading(null) else hideLoading()
        }
        viewModel.address.observe(viewLifecycleOwner) {
            updateAddressView(it)
        }
    }

    private fun openHistoryPrescription(view: View) {
        preventDoubleClick(view)
        startActivity(Intent(requireContext(), HistoryPrescriptionActivity::class.java))
    }

    private fun onBackClicked(view: View) {
        preventDoubleClick(view)
        activity?.onBackPressed()
    }

    companion object {
        /** CategoryClickListener case 28. */
        @JvmStatic
        fun callOnUploadClicked(binding: FragmentOrderMedicineBinding, fragment: OrderMedicineFragment, view: View) =
            fragment.onUploadClicked(binding, view)

        /** LiveDataObserverDispatcher 0: the order history list. */
        @JvmStatic
        fun callShowHistoryPrescriptions(fragment: OrderMedicineFragment, orders: List<HistoryPrescriptionDisplay>?) =
            fragment.showHistoryPrescriptions(orders)

        /** LiveDataObserverDispatcher 1: any upload result asks before leaving. */
        @JvmStatic
        fun callShowExitDialog(fragment: OrderMedicineFragment, result: Any?) = fragment.showExitDialog(result)

        /** app.ui.ViewClickDispatcher cases 0-6. */
        @JvmStatic fun callOnBackClicked(fragment: OrderMedicineFragment, view: View) = fragment.onBackClicked(view)
        @JvmStatic fun callOpenBriveVel(fragment: OrderMedicineFragment, view: View) = fragment.openBriveVel(view)
        @JvmStatic fun callFetchAddress(fragment: OrderMedicineFragment, view: View) = fragment.fetchAddress(view)
        @JvmStatic fun callPickAddress(fragment: OrderMedicineFragment, view: View) = fragment.pickAddress(view)
        @JvmStatic fun callOpenAllActivities(fragment: OrderMedicineFragment, view: View) = fragment.openAllActivities(view)
        @JvmStatic fun callShowHelpSheet(fragment: OrderMedicineFragment, view: View) = fragment.showHelpSheet(view)
        @JvmStatic fun callOpenHistoryPrescription(fragment: OrderMedicineFragment, view: View) = fragment.openHistoryPrescription(view)

        /** app.ui.ActivityResultDispatcher: 0 camera photos, 1 gallery photos, 2 picked address, other the fetch screen's answer. */
        @JvmStatic fun callOnPhotoListUpdated(fragment: OrderMedicineFragment, paths: List<String>) = fragment.onPhotosSelected(paths)
        @JvmStatic fun callOnPhotosSelected(fragment: OrderMedicineFragment, paths: List<String>) = fragment.onPhotosSelected(paths)
        @JvmStatic fun callOnAddressSelected(fragment: OrderMedicineFragment, address: CustomerAddress?) = fragment.onAddressSelected(address)
        @JvmStatic fun callRefreshAfterResult(fragment: OrderMedicineFragment, isSuccess: Boolean?) = fragment.refreshAfterResult(isSuccess)
    }

    /**
     * Two checks run before uploading, and each ends in an error dialog. First, the address id
     * must be neither null nor the -1 value this class uses for no address. Second, photoPaths
     * must hold at least two entries, so nothing is sent with one entry or none. Only then are all
     * the paths handed to viewModel.uploadFiles, whose outcome is observed through
     * viewModel.result and viewModel.error.
     */
    private fun onUploadClicked(binding: FragmentOrderMedicineBinding, view: View) {
        preventDoubleClick(binding.btnUpload)
        val addressId = viewModel.currentAddress?.id
        if (addressId == null || addressId == -1) {
            showErrorDialog(getString(R.string.tv_vui_long_them_dia_chi))
            return
        }
        if (photoPaths.size <= 1) {
            showErrorDialog(getString(R.string.input_prescription_photo))
            return
        }
        viewModel.uploadFiles(photoPaths, "")
    }

    private fun openBriveVel(view: View) {
        preventDoubleClick(view)
        startActivity(Intent(requireContext(), RegisterBriveVelActivity::class.java))
    }

    private fun fetchAddress(view: View) {
        preventDoubleClick(view)
        fetchAddressLauncher.launch(Unit)
    }

    private fun pickAddress(view: View) {
        preventDoubleClick(view)
        // Sends the current address id, or -1 when none is selected, as the picker's input.
        addressLauncher.launch(viewModel.currentAddress?.id ?: -1)
    }

    private fun openAllActivities(view: View) {
        // Opens the activity history with -1 and the "tab_two" key, the same call the order list's
        // more button makes.
        AllActivitiesHistoryActivity.open(requireContext(), -1, "tab_two")
    }

    private fun showHelpSheet(view: View) {
        TutorialBookMedicineSheet().show(childFragmentManager, "")
    }

    /**
     * Wires every click handler, including the listeners through which the photo, prescription and
     * order adapters report taps; onViewCreated calls this on each new view.
     */
    private fun setEvent() {
        requireBinding().run {
            btnBack.setOnClickListener(::onBackClicked)
            btnUpload.setOnClickListener { onUploadClicked(this, it) }
            briveVel.setOnClickListener(::openBriveVel)
            addContainer.setOnClickListener(::fetchAddress)
            addressContainer.setOnClickListener(::pickAddress)
        }
        photoAdapter.setListener(object : PhotoAdapter2.OnPhotoActionListener {
            override fun onPhotoClick(position: Int) {
                // The dialog gets its own copy of the paths. It starts at position - 1, so an
                // adapter position of 1 opens the first path.
                val photoPathsCopy = photoPaths.clone() as ArrayList<String>
                PhotoViewDialog.factory.newLocalInstance(photoPathsCopy, position - 1).show(childFragmentManager, null)
            }

            override fun onAddPhotoClick(position: Int) {
                // Adding is refused only when the count is above maxPhotos. With maxPhotos 3, four
                // or more entries show the limit error, while three still open the picker.
                if (photoPaths.size > maxPhotos) {
                    showErrorDialog(getString(R.string.limit_photo))
                    return
                }
                showAddPhotoDialog()
            }

            override fun onDeleteClick(position: Int) {
                // Removal goes straight to the adapter, and photoPaths sees it on its next read.
                photoAdapter.removePhoto(position)
            }
        })
        // getOrNull ignores an index past the end of the view model's list, and the dialog gets -1
        // as the address id when none is selected.
        prescriptionAdapter.setOnItemClickListener { index ->
            val addressId = viewModel.currentAddress?.id ?: -1
            viewModel.prescriptions.getOrNull(index as Int)?.let {
                PrescriptionDetailDialog.newInstance(
                    it.prescriptionId, addressId, it.customerName
                ).show(this@OrderMedicineFragment.childFragmentManager, "")
            }
        }
        prescriptionAdapter.setOnViewAllClickListener {
            startActivity(Intent(requireContext(), HistoryPrescriptionActivity::class.java))
        }
        // The clicked index is looked up in viewModel.orderPrescriptions to get the orderRequestId
        // for the detail screen.
        orderAdapter.setOnItemClickListener { index ->
            DetailPrescriptionActivity.open(
                requireContext(), viewModel.orderPrescriptions.get(index as Int).orderRequestId, true
            )
        }
        orderAdapter.setOnMoreClickListener {
            AllActivitiesHistoryActivity.open(requireContext(), -1, "tab_two")
        }
        requireBinding().viewMoreHistory.setOnClickListener(::openAllActivities)

        requireBinding().guideContainer.setOnClickListener(::showHelpSheet)
        requireBinding().viewMore.setOnClickListener(::openHistoryPrescription)
    }

    /**
     * Exactly one of the two containers is visible: the add prompt when there is no address,
     * otherwise the address card. The card's name line joins contactName and contactPhone, so "A"
     * and "123" show as "A - 123".
     */
    private fun updateAddressView(customerAddress: CustomerAddress?) {
        val binding = requireBinding()
        if (customerAddress == null) {
            binding.addContainer.isVisible = true
            binding.addressContainer.isVisible = false
        } else {
            binding.addressContainer.isVisible = true
            binding.addContainer.isVisible = false
            val displayName = "${customerAddress.contactName} - ${customerAddress.contactPhone}"
            binding.tvAddressName.text = displayName
            binding.tvAddress.text = customerAddress.fullAddress
        }
    }

    private fun onPhotosSelected(paths: List<String>) {
        addPhotos(paths)
    }

    private fun onAddressSelected(address: CustomerAddress?) {
        // A null result leaves the current selection as it is; otherwise the address is passed to
        // the view model.
        address ?: return
        viewModel.setSelectedAddress(address)
    }

    private fun showHistoryPrescriptions(orders: List<HistoryPrescriptionDisplay>?) {
        // Null and empty both hide the whole history section; otherwise the section is shown and
        // the orders are loaded into the adapter.
        if (orders.isNullOrEmpty()) {
            requireBinding().llHistoryPrescription.isVisible = false
        } else {
            requireBinding().llHistoryPrescription.isVisible = true
            orderAdapter.load(orders)
        }
    }

    /**
     * Throws NullPointerException outside the span from onCreateView to onDestroyView, so it must
     * not be reached from callbacks after the view is gone.
     */
    private fun requireBinding(): FragmentOrderMedicineBinding {
        return binding!!
    }

    /**
     * The emitted value is not read. The activity goes back only when the dialog reports onBack,
     * and the keyboard is hidden right after the dialog is shown.
     */
    private fun showExitDialog(result: Any?) {
        ExitConfirmDialog().apply {
            setOnBackListener(object : ExitConfirmDialog.OnBackListener {
                override fun onBack() {
                    this@OrderMedicineFragment.activity?.onBackPressed()
                }
            })
        }.show(childFragmentManager, null)
        ActivityUtils.hideKeyboard(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, so this subscription survives the view being
        // re-created. An error toasts its own message, network and empty results share a generic
        // toast, loading does nothing, and success shows the section only for a non-empty list.
        viewModel.prescriptionsResult.observe(this) {
            when (it) {
                is ErrorResult -> {
                    activity?.showToast(it.message)
                }

                is LoadingResult -> {}
                is NetworkErrorResult, is EmptyResult -> {
                    activity?.showToast(getString(R.string.err_service_error))
                }

                is SuccessResult -> {
                    // The value is cast unchecked to a list of PrescriptionItem2; an empty list
                    // hides the section and returns before the adapter is loaded.
                    val data = it.value as List<PrescriptionItem2>
                    if (data.isEmpty()) {
                        requireBinding().llShowRescription.isVisible = false
                        return@observe
                    }
                    requireBinding().llShowRescription.isVisible = true
                    prescriptionAdapter.load(data)
                }
            }
        }
        viewModel.historyLoading.observe(this, ::showHistoryPrescriptions)
        viewModel.error.observe(this) {
            // Every error emission shows the same upload-failure dialog; the value itself is not
            // read.
            showErrorDialog(getString(R.string.upload_photo_fail))
        }
        viewModel.result.observe(this, ::showExitDialog)
        // Loads the address once per fragment creation, with no argument, whereas
        // refreshAfterResult passes true.
        viewModel.fetchAddress()

    }

    private fun showAddPhotoDialog() {
        val pickPictureMode = TakePictureModeSheet()
        pickPictureMode.setCameraAction {
            cameraLauncher.launch(Unit)
        }
        pickPictureMode.setGalleryAction {
            // Asks the gallery for maxPhotos + 1 minus the current count, so with maxPhotos 3 and
            // two entries present it asks for 2.
            galleryLauncher.launch(maxPhotos + 1 - photoPaths.size)
        }
        pickPictureMode.show(childFragmentManager, null)
    }

    private val photoPaths: ArrayList<String>
        get() = photoAdapter.photos.toCollection(ArrayList())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOrderMedicineBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Prescriptions are requested again on each new view with the arguments 0 and 10, and
        // their results arrive through the observer registered in onCreate.
        viewModel.fetchPrescriptions(0, 10)
        requireBinding().tvTitle.text = getString(R.string.send_prescription)
        setEvent()
        setupPhotoRecycler()
        setupPrescriptionRecyclers()
        // Runs last, after the listeners and recyclers are set up, so address and loading updates
        // land on a fully wired view.
        addObserver()
    }

    /**
     * Reports PHARMACY_UPLOAD to BaseFragment as this screen's AppScreen value.
     */
    override fun trackingAction(): AppScreen {
        return AppScreen.PHARMACY_UPLOAD
    }


}
