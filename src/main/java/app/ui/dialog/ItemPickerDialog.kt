/*
 * Shows a searchable list of SelectionItems in single or multiple pick mode and hands the choice
 * to an OnItemSelectedListener. create stores the title, copies of the items and the mode, and
 * onViewCreated reads them back before building the adapter and wiring the search bar. Typing
 * filters the adapter, and single-mode taps are tracked in selectedItem. Confirm reports either
 * that one item or the adapter's selected items, using the title as the action string.
 * setOnItemSelectedListener must be called before confirm is tapped.
 */
package app.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.BaseSelectionAdapter
import app.adapter2.SelectionPickerAdapter as PickerAdapter
import app.attrs.ToastUtils
import app.enums.PurchaseMode as PickMode
import listener.OnItemSelectedListener
import binding.ItemPickerBinding
import binding.SearchBarBinding
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.SelectionItem

class ItemPickerDialog : BaseDialogFragment() {

    private var _binding: ItemPickerBinding? = null
    private val binding: ItemPickerBinding get() = _binding!!

    private lateinit var listener: OnItemSelectedListener
    private var title: String? = null
    private lateinit var items: List<SelectionItem>
    private var mode: PickMode = PickMode.SINGLE

    private var adapter: BaseSelectionAdapter? = null
    private var selectedItem: SelectionItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ItemPickerBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.apply {

            containsKey(ARG_ITEMS)
            // Items arrive as a parcelable list and are cast back to SelectionItem. The first item
            // already flagged selected becomes the preset choice: with A unselected and B
            // selected, confirm in single mode returns B without any tap. items must be set here,
            // before setupRecyclerView reads it.
            getParcelableArrayList<Parcelable>(ARG_ITEMS)
                ?.map { it as SelectionItem }
                ?.toList()
                ?.let {
                    items = it
                    selectedItem = it.firstOrNull { item -> item.selected }
                }

            title = getString(ARG_TITLE, "Dialog")

            // The mode is cast with no fallback, so it relies on create having stored one.
            mode = getSerializable(ARG_MODE) as PickMode
        }

        setupRecyclerView()
        setEvent()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The keyboard overlays the dialog instead of resizing or panning its window, so the list
        // height stays fixed while typing.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    private fun setupRecyclerView() {
        binding.rvItemsPicker.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Turning off motion splitting stops two rows from taking touches at the same moment.
            isMotionEventSplittingEnabled = false
            addItemDecoration(
                DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL),
                -1
            )

            adapter = PickerAdapter(requireContext(), items, mode,object : OnItemSelectedListener{
                override fun onItemsSelected(
                    action: String?,
                    items: List<SelectionItem>
                ) {}

                override fun onItemSelected(action: String?, item: SelectionItem) {
                    selectedItem = item
                    this@ItemPickerDialog.adapter?.notifyDataSetChanged()
                }
            }).also {
                this@ItemPickerDialog.adapter = it
            }
        }
    }

    private fun setEvent() {
        binding.includeSearch.btnBack.setOnClickListener(::onCloseClick)

        binding.includeSearch.searchHeader.edtInputKeyWord.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                with(binding) {
                    if (p0.toString() != "" &&  p0 != null){
                        includeSearch.searchHeader.btnClear.visibility = View.VISIBLE
                    }else{
                        includeSearch.searchHeader.btnClear.visibility = View.GONE
                    }
                }
                // The filter runs on every change, including the empty query left after a clear.
                adapter?.filter?.filter(binding.includeSearch.searchHeader.edtInputKeyWord.text.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.includeSearch.searchHeader.edtInputKeyWord.hint = title
        binding.tbnChoose.setOnClickListener(::onConfirmClick)

        binding.includeSearch.searchHeader.btnClear.setOnClickListener(::onClearClick)
    }

    private fun onClearClick(view: View) {
        // Setting empty text fires the watcher above, which hides the clear button and reruns the
        // filter with an empty query.
        binding.includeSearch.searchHeader.edtInputKeyWord.setText("")
    }


    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        when (mode) {
            PickMode.SINGLE -> {
                val itemToReturn = selectedItem
                // With nothing chosen in single mode, the dialog stays open and only a toast is
                // shown.
                if (itemToReturn == null) {
                    activity?.let {
                        ToastUtils.showToast(
                            it, getString(R.string.please_select_data), Toast.LENGTH_SHORT
                        )
                    }
                } else {
                    listener.onItemSelected(title, itemToReturn)
                    dismiss()
                }
            }

            PickMode.MULTIPLE -> {
                // The cast relies on setupRecyclerView having installed a PickerAdapter. The list
                // is sent and the dialog closed even when nothing is selected.
                val selectedItems = (adapter as PickerAdapter).getSelectedItems()
                listener.onItemsSelected(title, selectedItems)
                dismiss()
            }
        }
    }
    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_ITEMS = "ARG_ITEMS"
        private const val ARG_MODE = "ARG_MODE"

        /** Clear button of the search bar (ClickRouter case 12). */
        @JvmStatic
        fun onClearClick(searchBar: SearchBarBinding, view: View) = searchBar.edtInputKeyWord.setText("")

        /** Entries of DialogClickDispatcher (0 close, 1 confirm). */
        @JvmStatic
        fun dispatchPrimaryClick(dialog: ItemPickerDialog, view: View) = dialog.onCloseClick(view)

        @JvmStatic
        fun dispatchSecondaryClick(dialog: ItemPickerDialog, view: View) = dialog.onConfirmClick(view)

        fun create(
            title: String,
            items: ArrayList<SelectionItem>,
            mode: PickMode = PickMode.SINGLE
        ): ItemPickerDialog {
            return ItemPickerDialog().apply {
                arguments = android.os.Bundle().apply {
                    putString(ARG_TITLE, title)
                    // Each item is copied, so the arguments hold instances separate from the
                    // caller's list.
                    putParcelableArrayList(ARG_ITEMS, ArrayList(items.map { it.copy() }))
                    putSerializable(ARG_MODE, mode)
                }
            }
        }
    }
}
