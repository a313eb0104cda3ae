/*
 * Lets the user search for an address by typing into a text field and pick one of the suggested
 * results from a list. Typing goes through searchWithApi, which calls the place-suggestion API
 * directly and feeds each list to a collector started in setEvent. The keyboard's Search and Done
 * keys instead ask AddressViewModel, whose results come back through the observer in addObserver.
 * Both paths switch the same three views: the result list, the no-data box and the welcome box.
 * The host must set the item and manual-add listeners before the user taps, and may call
 * setCurrentAddress before the fragment resumes to prefill the field.
 */
package app.address.select

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.AddressViewModel
import app.attrs.showKeyboard
import app.attrs.toast
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.NetworkErrorResult
import app.result.SuccessResult
import app.ui.click.BaseFragment
import api2.ApiProvider
import binding.FragmentSelectAddressV2Binding
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ui.address.AddressAdapter
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.AddressSuggest
import vn.fenmelio.velsaren.model.CustomerAddress
import vn.fenmelio.velsaren.model.Items

class SelectAddressFragment : BaseFragment() {

  /**
   * Created once per fragment instance and attached to the recycler in onCreateView; setEvent
   * forwards its item taps to listener.
   */
  private val adapter: AddressAdapter = AddressAdapter()

  /**
   * Scoped to this fragment, so the suggestions loaded by the Search key live only as long as this
   * fragment.
   */
  private val viewModel: AddressViewModel by lazy {
      ViewModelProvider(this).get(AddressViewModel::class.java)
  }

  /**
   * Reads the field's current text; valid only after onCreateView has set binding, since binding
   * is lateinit.
   */
  val keyword: String
      get() = binding.edtInputKeyWord.text.toString()

  /**
   * Receives the item tapped in the list; being lateinit, it must be set through
   * setOnItemSelectedListener before any tap, or the call throws.
   */
  private lateinit var listener: (Items) -> Unit

  /**
   * Called with selectedAddress, which may be null, when the user taps the not-found box; the same
   * lateinit rule applies.
   */
  private lateinit var manualAddAddressListener: (CustomerAddress?) -> Unit

  /**
   * Address to prefill: onResume writes its fullAddress into the field, and the not-found tap
   * passes it on.
   */
  private var selectedAddress: CustomerAddress? = null

  private lateinit var binding: FragmentSelectAddressV2Binding

  fun setOnItemSelectedListener(listener: (Items) -> Unit) {
      this.listener = listener
  }

  fun setOnManualAddListener(listener: (CustomerAddress?) -> Unit) {
      manualAddAddressListener = listener
  }

  fun setCurrentAddress(address: CustomerAddress?) {
      selectedAddress = address
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      binding = FragmentSelectAddressV2Binding.inflate(inflater, container, false)
      setupRecycler(binding.rcvSearchAddress)
      return binding.root
  }

  override fun onResume() {
      super.onResume()
      // Setting the text fires the watcher from searchWithApi, which the collector started in
      // onViewCreated is already listening to, so a prefilled address also starts a search.
      selectedAddress?.let { address ->
          binding.edtInputKeyWord.setText(address.fullAddress)
      }

      // After a 300 ms wait, the keyboard is shown and the cursor is put at the end, e.g. after a
      // 20-character address the selection is 20.
      lifecycleScope.launch {
          delay(300)
          binding.edtInputKeyWord.showKeyboard()
          binding.edtInputKeyWord.setSelection(binding.edtInputKeyWord.text.length)
      }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      setEvent()
      addObserver()
  }

  private fun setupRecycler(rcvAddress: RecyclerView) {
      rcvAddress.layoutManager = LinearLayoutManager(requireContext())
      rcvAddress.setHasFixedSize(false)
      rcvAddress.adapter = adapter
  }

  private fun setEvent() {
      adapter.listener = { item ->
          listener.invoke(item)
      }

      // The collector lives as long as the fragment's lifecycleScope; a null list is skipped, an
      // empty one shows the no-data box, and otherwise the list is shown and loaded into the
      // adapter.
      lifecycleScope.launch {
          binding.edtInputKeyWord.searchWithApi(requireActivity())
              .distinctUntilChanged() // Chỉ phát ra kết quả nếu giá trị thay đổi so với lần trước đó
              .collect { items ->
                  if (items != null) {
                      if (items.isEmpty()) {
                          binding.rcvSearchAddress.visibility = View.GONE
                          binding.containerNoData.visibility = View.VISIBLE
                          binding.containerWelcome.visibility = View.GONE
                      } else {
                          binding.rcvSearchAddress.visibility = View.VISIBLE
                          binding.containerNoData.visibility = View.GONE
                          binding.containerWelcome.visibility = View.GONE
                          adapter.load(items)
                      }
                  }
              }
      }

      // Search and Done hide the keyboard and query through the view model, whose results arrive
      // in addObserver, separately from the typing flow (EditorActionListener 0).
      binding.edtInputKeyWord.setOnEditorActionListener(EditorActionListener(0, this))

      binding.icClearText.setOnClickListener {
          binding.edtInputKeyWord.setText("")
      }

      binding.containerNotFoundAddress.setOnClickListener {
          manualAddAddressListener.invoke(selectedAddress)
      }
  }

  // Emits the address suggestions fetched for every non-blank text change of this field.
  fun EditText.searchWithApi(
      activity: Activity
  ): Flow<ArrayList<Items>?> =
      callbackFlow {
          var searchJob: Job? = null
          val textWatcher = object : TextWatcher {
              override fun beforeTextChanged(
                  p0: CharSequence?,
                  p1: Int,
                  p2: Int,
                  p3: Int
              ) {
              }

              override fun onTextChanged(
                  p0: CharSequence?,
                  p1: Int,
                  p2: Int,
                  p3: Int
              ) {
                  searchJob?.cancel()
                  // Blank text, including spaces only such as "   ", cancels any pending request
                  // and returns to the welcome state without sending anything.
                  if (p0 == null || p0.isBlank()) {
                      binding.icClearText.visibility = View.GONE
                      binding.containerWelcome.visibility = View.VISIBLE
                      binding.containerNoData.visibility = View.GONE
                      binding.rcvSearchAddress.visibility = View.GONE
                  } else {
                      binding.icClearText.visibility = View.VISIBLE
                      // Each text change cancels the previous request and starts its own, so an
                      // older result cannot replace a newer list.
                      searchJob = lifecycleScope.launch {
                          try {
                              val token = "YOUR_API_KEY"
                              // The request runs in the fragment's lifecycleScope rather than the
                              // flow's own scope, and trySend hands the list to the flow; any
                              // exception, including the cancellation caused by a newer change, is
                              // only printed and nothing is sent.
                              val data = ApiProvider.provideApi(activity)
                                  .findPlaceSuggestions(p0.toString(), token)

                              val rs: ArrayList<Items> = data.items
                              trySend(rs)
                          } catch (e: Exception) {
                              println(e.message)
                          }
                      }
                  }
              }

              override fun afterTextChanged(p0: Editable?) {
              }
          }
          // The watcher stays attached while the flow is collected; awaitClose detaches it once
          // the collector is cancelled.
          this@searchWithApi.addTextChangedListener(textWatcher)
          awaitClose { this@searchWithApi.removeTextChangedListener(textWatcher) }
      }

  private fun addObserver() {
      // Observes with viewLifecycleOwner, so updates stop when the view is destroyed; the data of
      // a SuccessResult is cast to AddressSuggest, and an ErrorResult changes nothing on screen.
      viewModel.suggestions.observe(viewLifecycleOwner) {
          when (it) {
              is SuccessResult -> {
                  val items = (it.data as AddressSuggest).items
                  if (items.isEmpty()) {
                      binding.rcvSearchAddress.visibility = View.GONE
                      binding.containerNoData.visibility = View.VISIBLE
                      binding.containerWelcome.visibility = View.GONE
                  } else {
                      binding.rcvSearchAddress.visibility = View.VISIBLE
                      binding.containerNoData.visibility = View.GONE
                      binding.containerWelcome.visibility = View.GONE
                      adapter.load(items)
                  }
              }
              is ErrorResult -> {}

              is NetworkErrorResult -> {
                  // A network failure or an empty result only shows a toast and leaves the current
                  // list and boxes as they were.
                  activity?.toast(
                      requireActivity().getString(R.string.no_network_connection)
                  )
              }
              is EmptyResult -> {
                  activity?.toast(
                      requireActivity().getString(R.string.no_data)
                  )
              }
          }
      }
  }

  companion object {

      /**
       * The arguments are an empty Bundle; the current address reaches the fragment through
       * setCurrentAddress instead.
       */
      fun newInstance(): SelectAddressFragment = SelectAddressFragment().apply {
          val args = Bundle().apply {
          }
          this.arguments = args
      }

      // GroupClickListener entries: the clear icon and the not-found box of setEvent.
      @JvmStatic fun `onViewCreated$lambda$33$lambda$29`(f: SelectAddressFragment, v: View?) = f.binding.edtInputKeyWord.setText("")
      @JvmStatic fun `onViewCreated$lambda$33$lambda$31`(f: SelectAddressFragment, v: View?) = f.manualAddAddressListener.invoke(f.selectedAddress)

      // EditorActionListener 0: the keyboard's Search and Done keys of setEvent.
      @JvmStatic
      fun `setupObserversAndListeners$lambda$43$lambda$32`(f: SelectAddressFragment, textView: TextView, id: Int, keyEvent: KeyEvent?): Boolean {
          // Both keys hide the keyboard, and the text is lowercased before loadSuggestions, e.g.
          // "Main St" is queried as "main st", whereas the typing flow sends the text unchanged.
          if (id == EditorInfo.IME_ACTION_SEARCH || id == EditorInfo.IME_ACTION_DONE) {
              val imm = textView.context.getSystemService(
                  Activity.INPUT_METHOD_SERVICE
              ) as InputMethodManager
              imm.hideSoftInputFromWindow(textView.windowToken, 0)
              val keyword = f.binding.edtInputKeyWord.text.toString().lowercase()

              // A blank keyword queries nothing and shows the welcome box, matching what the
              // typing flow does for blank text.
              if (keyword.isBlank()) {
                  f.binding.rcvSearchAddress.visibility = View.GONE
                  f.binding.containerNoData.visibility = View.GONE
                  f.binding.containerWelcome.visibility = View.VISIBLE
              } else {
                  f.viewModel.loadSuggestions(keyword)
              }
          }
          // Returns false in every case, so the key event is not reported as handled.
          return false
      }
  }
}
