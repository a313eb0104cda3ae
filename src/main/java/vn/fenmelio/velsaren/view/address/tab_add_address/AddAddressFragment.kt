/*
 * Shows a form for adding or editing a customer delivery address, backed by an AddressViewModel
 * shared across the activity. onCreate pushes the incoming address into the view model, and the
 * address observer fills the fields from it. Province, district and ward picks arrive in two ways:
 * an EventBus2 event from AddressDialogFragment, or ItemPickerDialog picks passed to the view
 * model, whose selected* observers rebuild cityItem, districtItem and wardItem. submitAddress
 * validates the form, builds a CustomerAddress and hands it to the view model. The result observer
 * then closes the form through finishWithResult.
 */
package vn.fenmelio.velsaren.view.address.tab_add_address

import app.address.AddressViewModel
import app.address.OpFailed
import app.address.OpLoading
import elrinix.AddressDialogFragment
import elrinix.AddressSelection
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import app.ui.click.BaseFragment
import binding.AddAddressBinding
import app.ui.dialog.ItemPickerDialog
import app.enums.AppScreen
import app.enums.PurchaseMode
import app.event.EventBus2
import app.event.EventStatusAddAddress
import app.event.UserPreferences
import extensions.hideSoftKeyboard
import listener.OnItemSelectedListener
import app.event.UserPreferences as Prefs
import app.attrs.ToastUtils
import androidx.lifecycle.ViewModelProvider
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.CustomerAddress
import vn.fenmelio.velsaren.model.SelectionItem

class AddAddressFragment : BaseFragment(), OnItemSelectedListener {

    /**
     * Scoped to the activity, so the address, lists and result are shared with other fragments of
     * that activity; it is lazy because requireActivity throws before the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(AddressViewModel::class.java)
    }


    /**
     * Holds the address from the arguments until submitAddress replaces it with the built address;
     * finishWithResult puts whichever one is current into the result intent.
     */
    private var customerAddress: CustomerAddress? = null
    /**
     * These are the current region picks, set by the selected* observers or by the EventBus2
     * handler; updateSelection combines them into selection.
     */
    private var cityItem: SelectionItem? = null
    private var districtItem: SelectionItem? = null
    private var wardItem: SelectionItem? = null

    /**
     * Passed to AddressDialogFragment and read by submitAddress and validateInput; while it is
     * null, validateInput reports txt_error_empty_city.
     */
    private var selection: AddressSelection? = null
    /**
     * Kept so the EventBus2 handler can dismiss the open region dialog once the event arrives.
     */
    private var picker: AddressDialogFragment? = null

    private var isEditing = false

    /**
     * Filled only from an edited address, and used as the codes of the items the selected*
     * observers rebuild, since those observers take names from the text fields but not codes; for
     * a new address they stay "", so the rebuilt items carry empty codes.
     */
    private var wardCode: String? = ""
    private var districtCode: String? = ""
    private var provinceCode: String? = ""

    /**
     * Tells which list the next ItemPickerDialog pick belongs to; NONE makes the list observers
     * ignore emissions and makes onItemSelected drop the pick.
     */
    enum class PickerType { CITY, DISTRICT, WARD, NONE }

    private var pickerType = PickerType.NONE

    /**
     * Set in onCreateView and cleared only in onDestroy; the binding getter throws if read while
     * this is null.
     */
    private var _binding: AddAddressBinding? = null
    private val binding get() = _binding!!

    companion object {
        /**
         * The argument keys must match those read in onCreate ("customerAddress") and in the
         * address observer ("addressNo").
         */
        fun newInstance(
            customerAddress: CustomerAddress?,
            addressNo: String?
        ) =
            AddAddressFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("customerAddress", customerAddress)
                    putString("addressNo", addressNo)
                }
            }

        // Handlers that app.event.IndexedConsumer (case 28 and the default case) hands each value to.
        @JvmStatic fun invokeObserverC(function: (Any?) -> Any?, value: Any?) { function(value) }
        @JvmStatic fun invokeObserverD(function: (Any?) -> Any?, value: Any?) { function(value) }

        // app.address.select.AddressClickListener entries: the three clear icons, cancel, then
        // province, district, ward and next (the listeners of onViewCreated and setupListeners).
        @JvmStatic fun `initView$lambda$6$lambda$4$lambda$1`(f: AddAddressFragment, v: View?) = f.binding.edtContactName.setText("")
        @JvmStatic fun `initView$lambda$6$lambda$4$lambda$2`(f: AddAddressFragment, v: View?) = f.binding.edtPhoneNumber.setText("")
        @JvmStatic fun `initView$lambda$6$lambda$4$lambda$3`(f: AddAddressFragment, v: View?) = f.binding.edtAddress.setText("")
        @JvmStatic fun `initView$lambda$6$lambda$5`(f: AddAddressFragment, v: View) = f.onCancelClick(v)
        @JvmStatic fun `initView$lambda$6$lambda$11$lambda$7`(f: AddAddressFragment, v: View) = f.onProvinceClick(v)
        @JvmStatic fun `initView$lambda$6$lambda$11$lambda$8`(f: AddAddressFragment, v: View) = f.onDistrictClick(v)
        @JvmStatic fun `initView$lambda$6$lambda$11$lambda$9`(f: AddAddressFragment, v: View) = f.onWardClick(v)
        @JvmStatic fun `initView$lambda$6$lambda$11$lambda$10`(f: AddAddressFragment, v: View) = f.onNextClick(v)

        // app.address.select.AddressListObserver entries: the province, district and ward lists.
        @JvmStatic fun `initListener$lambda$2`(f: AddAddressFragment, items: ArrayList<SelectionItem>) {
            // These use the same gate as the observers in onViewCreated, so a list opens a picker
            // only while pickerType is not NONE.
            if (f.pickerType != PickerType.NONE) f.showItemPicker(f.cityLabel, items)
        }
        @JvmStatic fun `initListener$lambda$5`(f: AddAddressFragment, items: ArrayList<SelectionItem>) {
            if (f.pickerType != PickerType.NONE) f.showItemPicker(f.districtLabel, items)
        }
        @JvmStatic fun `initListener$lambda$8`(f: AddAddressFragment, items: ArrayList<SelectionItem>) {
            if (f.pickerType != PickerType.NONE) f.showItemPicker(f.wardLabel, items)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // let runs even on null, so customerAddress is always overwritten here, with null when the
        // argument is absent.
        arguments?.getParcelable<CustomerAddress>("customerAddress").let {
            customerAddress = it
        }
        // With no address, clearResult is called on the shared view model before
        // applyAddress(null); both branches end in the address observer below.
        if (customerAddress == null) {
            // Init new address
            viewModel.clearResult()
            viewModel.applyAddress(null)
        } else {
            viewModel.applyAddress(customerAddress)
        }

        // Registered with the fragment as owner, so it first fires once the fragment starts, after
        // onViewCreated has added the text watchers; a null address means a new form prefilled
        // from user preferences.
        viewModel.address.observe(this) { address ->
            val lblUpdate: String
            if (address == null) {
                lblUpdate = getString(R.string.confirm)

                // add address của user
                Prefs.init(requireContext())
                binding.edtContactName.setText(UserPreferences.getFullname())
                Prefs.init(requireContext())
                // Worked example: "+840912345678" becomes "0912345678" in the first step, and
                // "+84912345678" becomes "0912345678" in the second; with no stored phone the
                // field gets "0", which the 10-character check in submitAddress rejects.
                binding.edtPhoneNumber.setText(
                    (UserPreferences.getPaymePhone() ?: "0").let {
                        (if (it.startsWith("+840")) it.replace("+840", "0") else it).let {
                            (if (it.startsWith("+84")) it.replace("+84", "0") else it)
                        }
                    }
                )

                // The addressNo argument is used only for a new address, and the cursor is moved
                // to the end of the inserted text.
                val addressNo = arguments?.getString("addressNo") ?: ""
                if (addressNo.isNotBlank()) {
                    binding.edtAddress.setText(addressNo)
                    binding.edtAddress.setSelection(addressNo.length)
                }
            } else {
                // These are stored so the selected* observers can attach the edited address's
                // codes to the items they rebuild.
                provinceCode = address.provinceCode
                districtCode = address.districtCode
                wardCode = address.wardCode

                binding.edtContactName.setText(address.contactName)
                binding.edtPhoneNumber.setText(address.contactPhone)

                address.addressNo.let { addressNo ->
                    if (!addressNo.isNullOrBlank()) {
                        binding.edtAddress.setText(addressNo)
                        binding.edtAddress.setSelection(addressNo.length)
                    }
                }

                // The setText calls above fire the watchers from onViewCreated, which show the
                // clear icons for non-blank text; an edited form hides them again here, while a
                // new form keeps them.
                binding.icClearText1.visibility = View.GONE
                binding.icClearText2.visibility = View.GONE
                binding.icClearText3.visibility = View.GONE

                binding.chbDefault.isChecked = address.isDefault

                lblUpdate = getString(R.string.confirm)
            }
            // Both branches produce the same confirm label.
            binding.btnNext.text = lblUpdate
        }
        // Any finished operation other than a failure closes the screen with a result
        viewModel.result.observe(this) { op ->
            hideLoading()
            // hideLoading runs for every emission, including the loading one; only an outcome that
            // is neither OpFailed nor the OpLoading instance closes the screen.
            if (op !is OpFailed && op != OpLoading.instance) {
                finishWithResult(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A binding is inflated on each onCreateView and replaces any earlier one.
        _binding = AddAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        // The subscription goes into BaseFragment's compositeDisposable, and errors are dropped by
        // the empty handler. Only events whose from is "ward" are applied: they set the items, the
        // field texts and selection directly from the status, including its codes.
        compositeDisposable.add(
            EventBus2.observe(EventStatusAddAddress::class.java).subscribe(
                { event ->
                    if (event.from == "ward") {
                        val status = event.status

                        cityItem = status.province
                        districtItem = status.district
                        wardItem = status.ward

                        binding.edtProvince.setText(status.province?.name)
                        binding.edtDistrict.setText(status.district?.name)
                        binding.edtWard.setText(status.ward?.name)

                        selection = status
                        // Closes the dialog opened by onProvinceClick, onDistrictClick or
                        // onWardClick.
                        picker?.dismiss()
                    }
                }, {}
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideKeyboard(view)
        setupListeners()

        // When a list emits while a pick is pending, it is shown in an ItemPickerDialog titled
        // with the matching label.
        viewModel.provinceItems.observe(viewLifecycleOwner, Observer {
            if (pickerType == PickerType.NONE) return@Observer
            showItemPicker(cityLabel, it)
        })
        viewModel.districtItems.observe(viewLifecycleOwner, Observer {
            if (pickerType == PickerType.NONE) return@Observer
            showItemPicker(districtLabel, it)
        })
        viewModel.wardItems.observe(viewLifecycleOwner, Observer {
            if (pickerType == PickerType.NONE) return@Observer
            showItemPicker(wardLabel, it)
        })


        // The field is written only for a non-null province, but cityItem is rebuilt on every
        // emission from the field text and the stored code. Example: a null province on a new form
        // leaves the field empty and gives SelectionItem("", "", true). A province with an empty
        // name writes cityLabel into the field, which validateInput later rejects.
        viewModel.selectedProvince.observe(viewLifecycleOwner) { province ->

            var provinceName = if (province != null && province.name.isNotEmpty()) {
                province.name
            } else {
                cityLabel
            }
            if (province != null) {
                binding.edtProvince.setText(provinceName)
            }
            cityItem = SelectionItem(
                code = provinceCode ?: "",
                name = binding.edtProvince.text.toString(),
                selected = true
            )
        }
        // This follows the same pattern as the province observer; its item reaches selection only
        // at the next updateSelection.
        viewModel.selectedDistrict.observe(viewLifecycleOwner) { district ->

            val districtName = if (district != null && district.name.isNotEmpty()) {
                district.name
            } else {
                districtLabel
            }
            if (district != null) {
                binding.edtDistrict.setText(districtName)
            }

            districtItem = SelectionItem(
                code = districtCode ?: "",
                name = binding.edtDistrict.text.toString(),
                selected = true
            )
        }

        // Of the three selected observers, only this one calls updateSelection, so province and
        // district changes are combined here or at the next picker click or address edit.
        viewModel.selectedWard.observe(viewLifecycleOwner) { ward ->


            val wardName = if (ward != null && ward.name.isNotEmpty()) {
                ward.name
            } else {
                wardLabel
            }

            if (ward != null) {
                binding.edtWard.setText(wardName)
            }
            wardItem = SelectionItem(
                code = wardCode ?: "",
                name = binding.edtWard.text.toString(),
                selected = true
            )

            updateSelection()
        }

        /// clear text
        binding.edtContactName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrBlank()) {
                    // Hide the ImageView
                    binding.icClearText1.visibility = View.GONE
                } else {
                    // Show the ImageView
                    binding.icClearText1.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.edtPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrBlank()) {
                    // Hide the ImageView
                    binding.icClearText2.visibility = View.GONE
                } else {
                    // Show the ImageView
                    binding.icClearText2.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.edtAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrBlank()) {
                    // Hide the ImageView
                    binding.icClearText3.visibility = View.GONE
                } else {
                    // Show the ImageView
                    binding.icClearText3.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.icClearText1.setOnClickListener {
            binding.edtContactName.setText("")
        }

        binding.icClearText2.setOnClickListener {
            binding.edtPhoneNumber.setText("")
        }

        binding.icClearText3.setOnClickListener {
            binding.edtAddress.setText("")
        }
    }

    /**
     * Multi-item results are ignored; picks arrive only through onItemSelected.
     */
    override fun onItemsSelected(resultKey: String?, items: List<SelectionItem>) =
        Unit

    /**
     * Takes a fresh snapshot of the three items, replacing any selection the EventBus2 handler
     * stored; it is called on address edits, on picker clicks and by the ward observer.
     */
    private fun updateSelection() {
        selection = AddressSelection(
            cityItem,
            districtItem,
            wardItem
        )
    }

    /**
     * pickerType is reset before dispatching, so list emissions that follow the pick are ignored
     * by the observers in onViewCreated until pickerType is set again.
     */
    override fun onItemSelected(resultKey: String?, item: SelectionItem) {
        val type = pickerType
        pickerType = PickerType.NONE
        when (type) {
            PickerType.CITY -> viewModel.selectProvince(item)
            PickerType.DISTRICT -> viewModel.selectDistrict(item)
            PickerType.WARD -> viewModel.selectWard(item)
            else -> {
            }
        }
    }

    private fun setupListeners() {

        binding.toolbar.setNavigationOnClickListener { onCancelClick(it) }

        // Edits to the street address also re-snapshot selection, which keeps it non-null once the
        // user has typed there.
        binding.edtAddress.doAfterTextChanged {
            updateSelection()
        }

        binding.edtProvince.setOnClickListener {
            onProvinceClick(it)
        }

        binding.edtDistrict.setOnClickListener {
            onDistrictClick(it)
        }

        binding.edtWard.setOnClickListener {
            onWardClick(it)
        }

        binding.btnNext.setOnClickListener {
            onNextClick(it)
        }
    }

    private fun hideKeyboard(view: View) {
        val imm = requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun onCancelClick(v: View) {
        finishWithResult(false)
    }

    private fun onNextClick(v: View) {
        binding.btnNext.hideSoftKeyboard()
        submitAddress()
    }

    /**
     * updateSelection runs first so the dialog receives the current picks; all three region
     * dialogs use the tag "ItemPicker", as ItemPickerDialog does.
     */
    private fun onProvinceClick(v: View) {
        updateSelection()
        picker = AddressDialogFragment.newInstance("province", selection)
        picker?.show(childFragmentManager.beginTransaction(), "ItemPicker")
    }

    private fun onDistrictClick(v: View) {
        updateSelection()
        picker = AddressDialogFragment.newInstance("district", selection)
        picker?.show(childFragmentManager.beginTransaction(), "ItemPicker")
    }

    private fun onWardClick(v: View) {
        updateSelection()
        picker = AddressDialogFragment.newInstance("ward", selection)
        picker?.show(childFragmentManager.beginTransaction(), "ItemPicker")
    }

    /**
     * Builds the address and saves it through the view model (addAddress updates an existing one,
     * updateAddress stores a new one, as AddressFormFragment does); the result observer then closes
     * the form. The manual form (AddAddressManualActivity) only hands the address back to its caller.
     */
    private fun submitAddress() {

        // The order matters: field validation comes first, then the phone length check, and only
        // then the loading indicator, so a rejected form never shows loading.
        if (!validateInput()) {
            return
        }

        // The check counts characters, including spaces: "0912345678" has 10 and passes, while
        // "091234567" has 9 and gets a toast.
        var checkLengthSdt = binding.edtPhoneNumber.text.toString().length
        if (checkLengthSdt < 10) {
            activity?.let {
                ToastUtils.showToast(
                    it,
                    getString(R.string.tv_so_dien_thoai_chua_dung)
                )
            }
            return
        }

        showLoading()

        // Address selection info
        val contactName = binding.edtContactName.text.toString()
        val address = binding.edtAddress.text.toString()
        val phoneNumber = binding.edtPhoneNumber.text.toString()

        // These come from selection, so any missing level yields null codes and names.
        val provinceCode = selection?.province?.code
        val provinceName = selection?.province?.name
        val districtCode = selection?.district?.code
        val districtName = selection?.district?.name
        val wardCode = selection?.ward?.code
        val wardName = selection?.ward?.name

        val oldApi = viewModel.address.value
        isEditing = oldApi != null
        // Worked example: address "12 A", ward "W1", district "D1" and province "P1" give "12 A,
        // W1, D1, P1"; a null part is written as "null".
        val defaultAddress = "$address, $wardName, $districtName, $provinceName"
        val isDefault = binding.chbDefault.isChecked

        // When editing, copy keeps every field of the loaded address that is not listed here; a
        // new address is built positionally, with 0 and 0 as the first two arguments.
        val newApi = if (oldApi != null) {
            oldApi.copy(
                contactName = contactName,
                contactPhone = phoneNumber,
                provinceCode = provinceCode,
                provinceName = provinceName,
                districtCode = districtCode,
                districtName = districtName,
                wardCode = wardCode,
                wardName = wardName,
                address = defaultAddress,
                isDefault = isDefault,
                addressNo = address
            )
        } else {
            CustomerAddress(
                0,
                0,
                contactName,
                address,
                phoneNumber,
                provinceCode,
                provinceName,
                districtCode,
                districtName,
                wardCode,
                wardName,
                defaultAddress,
                isDefault
            )
        }
        // Stored so that finishWithResult sends the built address back in the result intent.
        customerAddress = newApi

        // Update status
        if (isEditing) {
            screenTracker.recordAction(AppScreen.ADDRESS_UPDATE, null)
        } else {
            screenTracker.recordAction(AppScreen.ADDRESS_ADD, null)
        }
        // Inside AddAddressManualActivity, the address goes straight back to the caller without
        // calling the view model.
        if (activity is AddAddressManualActivity) {
            finishWithResult(true)
        } else if (isEditing) {
            viewModel.addAddress(newApi)
        } else {
            viewModel.updateAddress(newApi)
        }
    }

    private fun validateInput(): Boolean {
        // The checks run in order and only the first failure is reported. The label comparisons
        // treat a field still showing its placeholder label, or a blank field, as not chosen.
        val message = when {
            binding.edtContactName.text.isNullOrBlank() -> getString(R.string.tv_nhap_ten_nguoi_nhan)
            binding.edtPhoneNumber.text.isNullOrBlank() -> getString(R.string.tv_nhap_so_dien_thoai_nguoi_nhan)

            selection == null -> getString(R.string.txt_error_empty_city)
            binding.edtAddress.text.isNullOrBlank() ->
                getString(R.string.txt_error_empty_address)

            binding.edtProvince.text.toString() == cityLabel ||
                    binding.edtProvince.text.toString().isBlank() ->
                String.format(getString(R.string.tv_vui_long_chon), cityLabel)

            binding.edtDistrict.text.toString() == districtLabel ||
                    binding.edtDistrict.text.toString().isBlank() ->
                String.format(getString(R.string.tv_vui_long_chon), districtLabel)

            binding.edtWard.text.toString() == wardLabel ||
                    binding.edtWard.text.toString().isBlank() ->
                String.format(getString(R.string.tv_vui_long_chon), wardLabel)

            else -> ""
        }
        // Validation failures use showMessage, while the phone length failure in submitAddress
        // uses showToast.
        if (message.isNotEmpty()) {
            activity?.let { ToastUtils.showMessage(it, message) }
        }
        return message.isEmpty()
    }

    private fun showItemPicker(title: String, items: ArrayList<SelectionItem>) {
        // this is never null, so the !! below cannot throw.
        val itemSelected: OnItemSelectedListener? = this
        val fragment = ItemPickerDialog.create(
            title = title,
            items = items,
            mode = PurchaseMode.SINGLE,
        )
        fragment.setOnItemSelectedListener(itemSelected!!)
        fragment.show(childFragmentManager.beginTransaction(), "ItemPicker")
    }

    /**
     * These re-read the strings on each access, which needs the fragment to be attached.
     */
    private val districtLabel get() = getString(R.string.txt_district)
    private val cityLabel get() = getString(R.string.txt_city)
    private val wardLabel get() = getString(R.string.txt_ward)

    private fun finishWithResult(isConfirm: Boolean) {
        // Opened over the address book's list (AddressListFragment puts it on the back stack), the
        // form goes back to the list, which reloads; elsewhere it closes its screen.
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
            return
        }
        // On confirm, the intent carries customerAddress, which is the built address after
        // submitAddress or the original argument otherwise; on cancel the result has no intent.
        val intent = Intent()
        intent.putExtra("customerAddress", customerAddress)
        if (isConfirm) {
            activity?.setResult(Activity.RESULT_OK, intent)
        } else {
            activity?.setResult(Activity.RESULT_CANCELED)
        }
        activity?.finish()
    }
}
