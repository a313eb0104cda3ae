/*
 * Hosts a form where the user enters a contact name and phone for an address picked elsewhere,
 * then hands the result to the activity-scoped AddressViewModel. Callers pass the address, the
 * new-or-update flag and a click listener through setters before the view is shown. onCreateView
 * builds the binding by hand, onViewCreated pre-fills the fields and wires the listeners, and
 * onResume sets the button label and copies the address text into the form. Pressing Next runs
 * saveAddress, which validates, shows a progress dialog and calls the view model. The dialog is
 * dismissed when the view model's result LiveData emits.
 */
package app.address.select

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.address.AddressViewModel
import app.enums.AppScreen
import app.event.UserPreferences
import app.ui.click.BaseFragment
import app.attrs.ToastUtils
import binding.FinishSelectAddressBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.CustomerAddress

class AddressFormFragment : BaseFragment() {
    /**
     * Scoped to the activity, so any other component that asks the same activity's provider gets
     * this instance. Being lazy, it is first built on first use, which must come after the
     * fragment is attached.
     */
    private val viewModel: AddressViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AddressViewModel::class.java)
    }

    /**
     * Recomputed on every save from the view model's current address, not from the address field
     * below.
     */
    private var hasExistingAddress: Boolean = false

    private lateinit var binding: FinishSelectAddressBinding

    /**
     * Created in onCreateView, shown by saveAddress and dismissed by the result observer.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Picks the Next button label in onResume: true uses R.string.tv_them_dia_chi_nay, false uses
     * R.string.tv_cap_nhat_dia_chi_nay.
     */
    private var addNewAddress = false
    /**
     * Provides the location codes and names and the initial form values; when null, the form is
     * pre-filled from UserPreferences instead.
     */
    private  var address: CustomerAddress? = null
    /**
     * Must be set through setListener before the address box is tapped, because reading an
     * uninitialized lateinit throws.
     */
    private lateinit var listener: (CustomerAddress?) -> Unit

    /**
     * Hides the keyboard for the window that holds the given view, using that view's window token.
     */
    private fun hideKeyboard(vieww: View) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
        imm.hideSoftInputFromWindow(vieww.windowToken, 0);
    }

    /**
     * The order of checks matters: blank fields are rejected first, then short phones. The dialog
     * is only shown once both checks pass, so a rejected input never leaves it on screen.
     */
    private fun saveAddress() {

        if (!validateInputs()) return
        // A phone of "0912" passes the blank check but has length 4, so it gets this message and
        // stops here.
        if (binding.edtPhoneNumber.text!!.length < 10) {
            activity?.let {
                ToastUtils.showToast(it, getString(R.string.tv_so_dien_thoai_chua_dung))
            }
            return
        }
        progressDialog?.show()
        val contactName = binding.edtContactName.text.toString()
        val addressNo = binding.txtAddress.text.toString()
        val contactPhone = binding.edtPhoneNumber.text.toString()
        // The six location values come only from the address field; if it is null they are all
        // null in the saved object.
        val city = address?.provinceCode
        val cityName = address?.provinceName
        val district = address?.districtCode
        val districtName = address?.districtName
        val ward = address?.wardCode
        val wardName = address?.wardName
        val addr = viewModel.address.value
        hasExistingAddress = addr != null

        // copy keeps every field of the view model's address that is not listed, such as its
        // identifiers. A fresh object gets 0 for its first two positional arguments instead.
        val newAddress =
            if (addr != null) addr.copy(
                contactName = contactName,
                addressNo = addressNo,
                contactPhone = contactPhone,
                provinceCode = city,
                provinceName = cityName,
                districtCode = district,
                districtName = districtName,
                wardCode = ward,
                wardName = wardName,
                isDefault = binding.chbDefault.isChecked
            )
            else CustomerAddress(
                0,
                0,
                contactName = contactName,
                addressNo = addressNo,
                contactPhone = contactPhone,
                provinceCode = city,
                provinceName = cityName,
                districtCode = district,
                districtName = districtName,
                wardCode = ward,
                wardName = wardName,
                isDefault = binding.chbDefault.isChecked
            )

        val format2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        val gmt = Calendar.getInstance().also { it.add(Calendar.HOUR, 0) }.time
        val gmtDate = format2.format(gmt)

        // The branch only chooses which screen event is tracked and which view-model method
        // receives newAddress. Either way the dialog stays up until viewModel.result emits.
        if (hasExistingAddress) {

            // Update existing address
            screenTracker.trackEvent(AppScreen.ADDRESS_UPDATE, null)
            viewModel.addAddress(newAddress)

        } else {

            // Save new address
            screenTracker.trackEvent(AppScreen.ADDRESS_ADD, null)
            viewModel.updateAddress(newAddress)
        }
    }


    /**
     * Checks the name before the phone, so when both are blank only the name message is shown. An
     * empty message means the input is valid.
     */
    private fun validateInputs(): Boolean {
        val errorMessage = when {
            binding.edtContactName.text.isNullOrBlank() -> getString(R.string.tv_nhap_ten_nguoi_nhan)
            binding.edtPhoneNumber.text.isNullOrBlank() -> getString(R.string.tv_nhap_so_dien_thoai_nguoi_nhan)
            else -> ""
        }

        if (errorMessage.isNotEmpty()) {
            activity?.let { ToastUtils.showMessage(it, errorMessage) }
        }

        return errorMessage.isEmpty()
    }

    fun setListener(listener: (CustomerAddress?) -> Unit) {
        this.listener = listener
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new dialog is made each time the view is created, which replaces any earlier one.
        this.progressDialog = ProgressDialog(requireContext())
        val view = inflater.inflate(R.layout.fragment_finish_select_address_v2, container, false)

        // Finds a required child view or fails naming the missing id
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Every lookup, even one whose result is discarded, makes view creation fail with the
        // missing resource name when that id is absent from the layout.
        requireChild<LinearLayout>(R.id.ContainerPhone)
        val btnNext = requireChild<MaterialButton>(R.id.btnNext)
        val checkbox = requireChild<MaterialCheckBox>(R.id.chbDefault)
        val containerAddress = requireChild<LinearLayout>(R.id.containerAddress)
        requireChild<LinearLayout>(R.id.containerName)
        val edtContactName = requireChild<TextInputEditText>(R.id.edtContactName)
        val edtPhoneNumber = requireChild<TextInputEditText>(R.id.edtPhoneNumber)
        val icClearTextName = requireChild<ImageView>(R.id.ic_clear_text_name)
        val icClearTextPhone = requireChild<ImageView>(R.id.ic_clear_text_Phone)
        val txtAddress = requireChild<TextView>(R.id.txt_address)
        val txtFullAddress = requireChild<TextView>(R.id.txtFullAddress)
        // The root is cast to RelativeLayout, so a layout with a different root type throws here.
        binding = FinishSelectAddressBinding(
            view as RelativeLayout,
            btnNext,
            checkbox,
            containerAddress,
            edtContactName,
            edtPhoneNumber,
            icClearTextName,
            icClearTextPhone,
            txtAddress,
            txtFullAddress
        )

        return view
    }


    /**
     * Runs after onViewCreated, so it overrides the pre-fill steps there. The setText calls there
     * fire the text watchers and show the clear icons, and when an address is present this hides
     * them again until the next edit.
     */
    override fun onResume() {
        super.onResume()
        val name = if(addNewAddress) R.string.tv_them_dia_chi_nay else R.string.tv_cap_nhat_dia_chi_nay
        binding.btnNext.text = getString(name)

        address?.let { address ->
            with (binding) {
                txtAddress.text = address.addressNo
                txtFullAddress.text = address.fullAddress
                icClearTextName.visibility = View.GONE
                icClearTextPhone.visibility = View.GONE
                chbDefault.isChecked = address.isDefault
            }
        }
        // Re-evaluates the button because the fields may have been filled without user typing.
        updateSaveButtonState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenTracker.trackScreen()
        hideKeyboard(view)
        // With no address, the name and phone come from UserPreferences; otherwise they come from
        // the given address.
        if (address == null) {

            val state = UserPreferences.recentItems
            val fullName = UserPreferences.getFullname()
            binding.edtContactName.setText( fullName )
            // A missing saved phone falls back to "0".
            var bill_last_phone = UserPreferences.getPaymePhone() ?: "0"
            // "+840" is checked before "+84": "+840912345678" becomes "0912345678". With the
            // shorter prefix tried first it would become "00912345678".
            if (bill_last_phone.startsWith("+840")) {
                bill_last_phone = bill_last_phone.replace(
                    "+840",
                    "0"
                )
            }
            // "+84912345678" becomes "0912345678"; a number already starting with 0 is left as it
            // is.
            if (bill_last_phone.startsWith("+84")) {
                bill_last_phone = bill_last_phone.replace(
                    "+84",
                    "0"
                )
            }
        binding.edtPhoneNumber.setText(bill_last_phone)
        } else {
            binding.edtContactName.setText(address?.contactName)
            binding.edtPhoneNumber.setText(address?.contactPhone)
        }
        // Tied to the view lifecycle, and it dismisses on any emission whatever its value.
        viewModel.result.observe(viewLifecycleOwner) {
            progressDialog?.dismiss()
        }


        // Does nothing while the address is null; otherwise hands the current address to the
        // listener.
        binding.containerAddress.setOnClickListener {
            address?.let { listener(it) }
        }
        binding.icClearTextName.setOnClickListener {
            binding.edtContactName.setText("")
        }
        binding.icClearTextPhone.setOnClickListener {
            binding.edtPhoneNumber.setText("")
        }
        binding.edtContactName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.icClearTextName.visibility =
                    if (s.isNullOrBlank()) View.GONE else View.VISIBLE
                updateSaveButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.edtPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.icClearTextPhone.visibility =
                    if (s.isNullOrBlank()) View.GONE else View.VISIBLE
                // Fires only when the length is exactly 20, so it shows once as typing reaches 20
                // characters but not for a longer pasted value, e.g. 21.
                if (s?.length == 20) {
                    ToastUtils.showMessage(
                        requireActivity(),
                        getString(R.string.tv_so_dien_thoai_khong_qua_20_so)
                    )
                }
                updateSaveButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.btnNext.setOnClickListener {
            hideKeyboard(it)
            saveAddress()
        }
    }

    /**
     * Only checks that both fields are non-blank: a name plus a 4-digit phone enables the button,
     * and saveAddress still rejects it.
     */
    private fun updateSaveButtonState() {
        val isNameValid = !binding.edtContactName.text.isNullOrBlank()
        val isPhoneValid = !binding.edtPhoneNumber.text.isNullOrBlank()

        binding.btnNext.isEnabled = isNameValid && isPhoneValid
    }

    /**
     * Read in onViewCreated, onResume, saveAddress and the address-box click, so it should be set
     * before the view is created.
     */
    fun setAddress(address: CustomerAddress?) {
        this.address = address
    }

    /**
     * Only takes effect at the next onResume, when the label is reapplied.
     */
    fun setAddNewAddress(addNew: Boolean) {
        this.addNewAddress = addNew
    }


    companion object {

        /**
         * The arguments bundle is empty; all state arrives through the setters instead.
         */
        fun newInstance(): AddressFormFragment {
            val args = Bundle()
            val fragment = AddressFormFragment()
            fragment.arguments = args
            return fragment
        }

        // DelegatingClickListener entries: the address box, the two clear icons and next, as in
        // onViewCreated.
        @JvmStatic fun `onViewCreated$lambda$2`(f: AddressFormFragment, v: View?) { f.address?.let { f.listener(it) } }
        @JvmStatic fun `onViewCreated$lambda$3`(f: AddressFormFragment, v: View?) = f.binding.edtContactName.setText("")
        @JvmStatic fun `onViewCreated$lambda$4`(f: AddressFormFragment, v: View?) = f.binding.edtPhoneNumber.setText("")
        @JvmStatic fun `onViewCreated$lambda$5`(f: AddressFormFragment, v: View) {
            f.hideKeyboard(v)
            f.saveAddress()
        }
    }
}
