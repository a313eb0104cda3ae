/*
 * Shows the customer's saved addresses in a RecyclerView and drives them through a shared
 * AddressViewModel. onCreate reads the launch arguments, builds the adapter with its click, back
 * and delete callbacks, and picks the ViewModel scope. onViewCreated then feeds every addresses
 * update into the adapter and copies the adapter's selection to the ViewModel's pending address. A
 * finished operation result triggers loadAddresses, and so does an OK return from
 * AddOrEditAddressActivity, so changes made elsewhere come back as a fresh list. In standalone
 * mode the fragment hides its own chrome and edits addresses in a separate activity; otherwise it
 * replaces itself with AddressPagerFragment.
 */
package vn.fenmelio.velsaren.view.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import app.address.AddressOp
import app.address.AddressViewModel
import app.address.OpFailed
import app.address.OpLoading
import app.ui.click.BaseFragment
import androidx.lifecycle.ViewModelProvider
import databinding.FragmentAddressListBinding
import decoration.SpacingItemDecoration
import app.enums.AppScreen
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.CustomerAddress

class AddressListFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView and onDestroy; getBinding throws while it
     * is null, so view code must run only between those calls.
     */
    private var binding: FragmentAddressListBinding? = null
    private var adapter: AddressActionHandler? = null
    private var viewModel: AddressViewModel? = null
    private var forSelect = false
    /**
     * Adapter row index chosen for the delete/default sheet; -1 when none is pending.
     */
    private var selectedPosition = -1
    /**
     * When set, back and create-new requests go to this listener instead of resetSelection.
     */
    private var selectionListener: ActionListener? = null
    /**
     * hasCustomTitle and title keep a message given before the view exists, so onViewCreated can
     * show it.
     */
    private var hasCustomTitle = false
    private var title: String? = null
    private var standalone = false
    private var hideNextButton = false
    private var setDefaultSelected = false
    private var openAddressBook = false
    private var type: String? = null
    /**
     * Tags launches of AddOrEditAddressActivity so that onActivityResult reloads only for those
     * launches.
     */
    private val requestCode = 24568

    fun setSelectionListener(listener: ActionListener) {
        selectionListener = listener
    }

    fun showEmptyMessage(message: String?) {
        hasCustomTitle = true
        title = message
        getBinding().rclView.visibility = View.GONE
        getBinding().cardAddress.visibility = View.VISIBLE
        getBinding().tvSelectedAddress.text = message
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from this fragment's own launch reloads; a cancel leaves the list as
        // it is.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            viewModel?.loadAddresses()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments read as false, -1 or null, which gives the plain list mode.
        forSelect = arguments?.getBoolean(ARG_FOR_SELECT, false) == true
        val selected = arguments?.getInt(ARG_SELECTED, -1) ?: -1
        standalone = arguments?.getBoolean(ARG_STANDALONE, false) == true
        hideNextButton = arguments?.getBoolean(ARG_HIDE_NEXT_BUTTON, false) == true
        type = arguments?.getString(ARG_TYPE)
        openAddressBook = arguments?.getBoolean(ARG_OPEN_ADDRESS_BOOK) == true
        setDefaultSelected =
            arguments?.getBoolean(ARG_SET_DEFAULT_SELECTED_ADDRESS, false) == true
        adapter = AddressActionHandler(
            object : AddressActionHandler.Listener {
                override fun onAddressClicked(position: Int) {
                    // Both standalone factories also set forSelect, so from them a click only
                    // highlights the row; selectAddress runs only in non-select mode.
                    if (forSelect) {
                        adapter?.selectPosition(position)
                    } else {
                        selectAddress(adapter?.getAddressAt(position)!!)
                    }

                    if (standalone) {
                        // Standalone clicks also record the tapped address as pending, so a host
                        // reading selectedAddress sees it at once.
                        viewModel?.let {
                            it.setPendingAddress(adapter?.getAddressAt(position)!!)
                        }
                    }
                }

                override fun onBackRequested() {
                    if (selectionListener != null) {
                        selectionListener?.onBackRequested()
                    } else {
                        resetSelection()
                    }
                }

                override fun onDeleteRequested(position: Int) {
                    // Kept for deleteCallback, which runs later when the sheet answers.
                    selectedPosition = position
                    val addressEditActions = AddressEditActions()
                    addressEditActions.setCallback(deleteCallback)
                    addressEditActions.show(requireActivity().getSupportFragmentManager(), null)
                }
            },
            forSelect,
            selected,
            openAddressBook
        )
        // A standalone list nested in another fragment shares that parent's ViewModel; otherwise
        // the activity's instance is shared.
        viewModel = if (standalone) {
            if (parentFragment == null) {
                ViewModelProvider(requireActivity()).get(AddressViewModel::class.java)
            } else {
                ViewModelProvider(requireParentFragment()).get(
                    AddressViewModel::class.java
                )
            }
        } else {
            ViewModelProvider(requireActivity()).get(AddressViewModel::class.java)
        }
        // The hide-next variant always uses the activity-scoped ViewModel, overriding the
        // parent-fragment choice above.
        if (hideNextButton) {
            viewModel = ViewModelProvider(requireActivity()).get(AddressViewModel::class.java)
        }
        // Observed with the fragment itself as owner, so this observer lives until onDestroy
        // rather than for the view's lifetime.
        viewModel?.result?.observe(this, FunctionObserver<AddressOp> {
            // Any finished operation result reloads the list; failures and the shared loading
            // marker do not.
            if (it !is OpFailed && it != OpLoading.instance) {
                viewModel?.loadAddresses()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_address_list, container, false)

        binding = FragmentAddressListBinding.bind(view)
        getBinding().fabAdd.setOnClickListener {
            resetSelection()
        }
        getBinding().toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        getBinding().btnCreateNew.setOnClickListener { requestNewAddress() }
        getBinding().btnNext.setOnClickListener { confirmSelection() }
        // Next is shown only when rows can be selected.
        if (!forSelect) {
            getBinding().btnNext.visibility = View.GONE
        }
        getBinding().rclView.layoutManager = LinearLayoutManager(requireContext())
        getBinding().rclView.adapter = adapter
        getBinding().rclView.addItemDecoration(
            SpacingItemDecoration(requireContext(), 16, 16)
        )
        // In standalone mode these are hidden whatever the flags above set.
        if (standalone) {
            getBinding().appbar.visibility = View.GONE
            getBinding().emptyListView.visibility = View.GONE
            getBinding().btnNext.visibility = View.GONE
        }
        if (!openAddressBook) {
            getBinding().btnAddNewAddress.visibility = View.GONE
        } else {
            getBinding().btnAddNewAddress.visibility = View.VISIBLE
        }
        getBinding().btnAddNewAddress.setOnClickListener { requestNewAddress() }
        return getBinding().root
    }

    private fun requestNewAddress() {
        if (selectionListener != null) {
            selectionListener?.onBackRequested()
        } else {
            resetSelection()
        }
    }

    private fun confirmSelection() {
        // With nothing selected, confirm does nothing.
        val selected: CustomerAddress? = adapter?.getSelected()
        if (selected != null) {
            viewModel?.setPendingAddress(selected)
            val activity: Activity? = getActivity()
            // A result is returned only when the host is AddressActivity; other hosts get only the
            // pending address.
            if (activity is AddressActivity) {
                (activity as AddressActivity?)!!.returnAddressResult(selected)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun trackingAction(): AppScreen {
        return AppScreen.ADDRESS_LIST
    }

    /**
     * Views are destroyed here while the fragment may stay on the back stack, so the binding is
     * dropped rather than kept pointing at dead views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reapplies a message stored by setFullAddress or showEmptyMessage when the view is
        // created again.
        if (hasCustomTitle) {
            getBinding().rclView.visibility = View.GONE
            getBinding().cardAddress.visibility = View.VISIBLE
            getBinding().tvSelectedAddress.text = title
        }
        // Uses the view lifecycle so that each recreated view gets exactly one observer.
        viewModel?.addresses
            ?.observe(getViewLifecycleOwner(), FunctionObserver<List<CustomerAddress>> {
                if (standalone) {
                    // Select the first address that the adapter does not show yet
                    val ids: List<Int> = adapter?.getItems()!!.map { it.id }
                    // For example, with ids 3 and 7 already in the adapter and a new list of 3, 7
                    // and 9, address 9 is picked and selected by default.
                    val item: CustomerAddress? = it.find { !ids.contains(it.id) }
                    if (item != null) {
                        adapter?.selectDefault(item)
                    }
                } else {
                    getBinding().emptyListView.visibility =
                        if (it.isEmpty()) View.VISIBLE else View.GONE
                }
                adapter?.setType(type)
                // Each update resubmits the whole list; the adapter's selection, which
                // selectDefault may have just set, is then copied to the pending address.
                adapter?.submitList(it)
                val item: CustomerAddress? = adapter?.getSelected()
                if (item != null) {
                    viewModel?.setPendingAddress(item)
                }
            })
    }

    private fun getBinding(): FragmentAddressListBinding {
        // Throws NullPointerException outside the view's lifetime; callers outside the fragment
        // use hasBinding first.
        return binding!!
    }

    /**
     * Clears the last operation result and the applied address, then opens the detail screen with
     * a null address.
     */
    private fun resetSelection() {
        viewModel?.clearResult()
        viewModel?.applyAddress(null)
        showAddressDetail(null)
    }

    /**
     * Clears the last result and applies the address, then either launches
     * AddOrEditAddressActivity for a result or shows the pager in place of the list.
     */
    private fun selectAddress(address: CustomerAddress) {
        viewModel?.clearResult()
        viewModel?.applyAddress(address)
        if (standalone) {
            val intent = Intent(requireContext(), AddOrEditAddressActivity::class.java)
            intent.putExtra("address", address)
            startActivityForResult(intent, requestCode)
        } else {
            showAddressDetail(address)
        }
    }

    /**
     * Reads the ViewModel's pending address, which clicks, confirm and each list update set; null
     * when nothing is pending or there is no ViewModel.
     */
    val selectedAddress: CustomerAddress?
        get() = viewModel?.pendingAddress?.value

    private fun showAddressDetail(address: CustomerAddress?) {
        if (standalone) {
            val intent: Intent = Intent(requireContext(), AddOrEditAddressActivity::class.java)
            intent.putExtra("address", address)
            startActivityForResult(intent, requestCode)
        } else {
            // Removes this list and adds AddressPagerFragment to the same container on the back
            // stack, so Back brings the list back.
            val fm: FragmentManager = requireActivity().getSupportFragmentManager()
            val tx: FragmentTransaction = fm.beginTransaction()
            tx.remove(this)
            tx.add(R.id.fragment_container, AddressPagerFragment.newInstance(address))
            tx.addToBackStack(null)
            tx.commit()
        }
    }

    val deleteCallback: AddressEditActions.Callback = object : AddressEditActions.Callback {
        override fun onDeleteConfirmed() {
            screenTracker.updateTimestamp()
            screenTracker.recordAction(AppScreen.ADDRESS_DELETE, null)
            // The row the adapter has selected cannot be deleted; an error dialog is shown and
            // selectedPosition is left unchanged.
            if (adapter != null && selectedPosition == adapter?.getSelectedIndex()) {
                showErrorDialog(getString(R.string.not_allow_delete_address))
                return
            }
            val addresses = viewModel?.addresses?.value
            if (addresses != null) {
                // The adapter row index is used on the ViewModel's list, which is the same list
                // that was given to submitList.
                viewModel?.deleteAddress(addresses[selectedPosition])
                selectedPosition = -1
            }
            // Reloads even when no list has been loaded yet.
            viewModel?.loadAddresses()
        }

        override fun onSetDefault() {
            val addresses = viewModel?.addresses?.value
            if (addresses != null) {
                val address: CustomerAddress = addresses[selectedPosition]
                // Sets the default by saving a copy with isDefault true through addAddress; unlike
                // delete, no loadAddresses call follows here.
                viewModel?.addAddress(address.copy(isDefault = true))
                selectedPosition = -1
            }
        }
    }

    /** Shows a stored full address in place of the list; before the view exists it is kept for onViewCreated. */
    fun setFullAddress(address: String?) {
        // Before onCreateView, or after onDestroyView, the text is only stored and onViewCreated
        // shows it later.
        if (hasBinding()) {
            showEmptyMessage(address)
        } else {
            hasCustomTitle = true
            title = address
        }
    }

    fun refreshList() {
        viewModel?.loadAddresses()
    }

    fun hasBinding(): Boolean {
        return binding != null
    }

    /**
     * Host callback for back and create-new requests coming from the list.
     */
    interface ActionListener {
        fun onBackRequested()
    }

    companion object {
        private const val ARG_FOR_SELECT = "for_select"
        private const val ARG_SELECTED = "selected"
        private const val ARG_STANDALONE = "standalone"
        private const val ARG_HIDE_NEXT_BUTTON = "hide_btn_next"
        private const val ARG_TYPE = "type"
        private const val ARG_SET_DEFAULT_SELECTED_ADDRESS = "setDefaultSelectedAddress"
        private const val ARG_OPEN_ADDRESS_BOOK = "OpenAddressBook"

        // app.address.AddressActionClickListener entries, one per button of onCreateView.
        @JvmStatic fun handleReset(f: AddressListFragment, v: View?) = f.resetSelection()
        @JvmStatic fun handleBack(f: AddressListFragment, v: View?) = f.requireActivity().onBackPressed()
        /**
         * handleDone and handleClose both map to requestNewAddress.
         */
        @JvmStatic fun handleDone(f: AddressListFragment, v: View?) = f.requestNewAddress()
        @JvmStatic fun handleConfirm(f: AddressListFragment, v: View?) = f.confirmSelection()
        @JvmStatic fun handleClose(f: AddressListFragment, v: View?) = f.requestNewAddress()

        /**
         * Selection list used for picking an address; selected is passed to the adapter as its
         * initial selection.
         */
        fun newSelectInstance(
            forSelect: Boolean,
            selected: Int,
            openAddressBook: Boolean
        ): AddressListFragment {
            val args = Bundle()
            args.putBoolean(ARG_FOR_SELECT, forSelect)
            args.putInt(ARG_SELECTED, selected)
            args.putBoolean(ARG_OPEN_ADDRESS_BOOK, openAddressBook)
            val f = AddressListFragment()
            f.setArguments(args)
            return f
        }

        /**
         * Standalone picker: selection is on, the fragment's own chrome is hidden, and edits
         * happen in AddOrEditAddressActivity; type is handed to the adapter on each list update.
         */
        fun newStandaloneInstance(type: String, selected: Int = -1): AddressListFragment {
            val args = Bundle()
            args.putBoolean(ARG_FOR_SELECT, true)
            args.putBoolean(ARG_STANDALONE, true)
            args.putInt(ARG_SELECTED, selected)
            args.putString(ARG_TYPE, type)
            val f = AddressListFragment()
            f.setArguments(args)
            return f
        }

        /**
         * Like the standalone variant plus the hide-next flag, which pins the ViewModel to the
         * activity scope.
         */
        fun newHideNextInstance(
            setDefaultSelected: Boolean = false,
            selected: Int = -1
        ): AddressListFragment {
            val args = Bundle()
            args.putBoolean(ARG_FOR_SELECT, true)
            args.putBoolean(ARG_STANDALONE, true)
            args.putBoolean(ARG_HIDE_NEXT_BUTTON, true)
            args.putInt(ARG_SELECTED, selected)
            args.putBoolean(ARG_SET_DEFAULT_SELECTED_ADDRESS, setDefaultSelected)
            val f = AddressListFragment()
            f.setArguments(args)
            return f
        }
    }

}
