/*
 * Lets the user find a private doctor by keyword or by department and lists the chosen
 * department's doctors. Departments flow from DorviNorViewModel.departments into the departments
 * list, and its first eight feed the grid. A tap in the grid or in the full-list sheet goes
 * through searchDepartment to the view model, whose searchResults fill the doctor list. Buttons,
 * the keyboard action and focus changes reach the companion's handlers through listeners given
 * this activity and the number documented on each handler, and those handlers use its private
 * views, adapters and view model. onCreate must run first, since it sets the lateinit views and
 * the view model those handlers read.
 */
package vn.fenmelio.velsaren.view.private_doctor.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.select.EditorActionListener
import app.doctor.department.CollaboratorAdapter
import app.doctor.department.DepartmentAdapter2
import app.dorvinor.click.ActivityClickListener
import app.ui.click.BaseActivity
import dorvinor.DorviNorViewModel
import unnamed.DepartmentListFragment
import unnamed.DepartmentListener
import unnamed.EditTextFocusListener
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.history.AllActivitiesHistoryActivity
import vn.fenmelio.velsaren.view.market_place.model.ItemSearchCollaborator
import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity
import vn.fenmelio.velsaren.view.private_doctor.model.ItemDepartment

/**
 * Finding a private doctor (DorviNor): a search field (its keyword opens ResultSearchDorviNorActivity),
 * the departments (v1/Guests/medical-domain-type; the filter button opens all of them in
 * DepartmentListFragment) and the doctors of the picked department
 * (v1/MarketPlaces/mk-collaborator/medical-domain-type). Extras: "data_search" with "case"
 * "open_search_result" or "autoSearch" searches it at once; "warning" "on" says the product is no
 * longer listed.
 */
class DorviNorActivity : BaseActivity() {

    /**
     * Set in onCreate; searchDepartment and the refresh handler both call it, so neither may run
     * before onCreate.
     */
    private lateinit var viewModel: DorviNorViewModel
    private lateinit var edtSearch: EditText
    private lateinit var tvDepartment: TextView
    /**
     * Holds every department from the latest response, while the grid gets only the first
     * SHOWN_DEPARTMENTS of them; showDepartments hands the sheet a copy of the whole list.
     */
    private val departments = ArrayList<ItemDepartment>()
    /**
     * The first argument is ignored and the second must be an ItemDepartment, or the cast throws;
     * Unit is returned only because Function2 needs a value. The object is built with the
     * activity, but it runs only on a tap, after onCreate has set tvDepartment and viewModel.
     */
    private val departmentAdapter = DepartmentAdapter2(object : Function2<Any?, Any?, Any?> {
        override fun invoke(key: Any?, item: Any?): Any? {
            searchDepartment(item as ItemDepartment)
            return Unit
        }
    })
    /**
     * Same callback shape as the department one; the row's ItemSearchCollaborator supplies
     * userMappingId, the one value the next screen is given.
     */
    private val doctorAdapter = CollaboratorAdapter(object : Function2<Any?, Any?, Any?> {
        override fun invoke(key: Any?, item: Any?): Any? {
            // "parent", "call" and "chat" all go to the doctor's services, where one is bought.
            startActivity(ResultDoctorSearchActivity.newIntent(this@DorviNorActivity, (item as ItemSearchCollaborator).userMappingId))
            return Unit
        }
    })

    /**
     * Views are found before any listener uses them, observers are registered before
     * loadDepartments so its answer is delivered, and the extras are read last so the keyword is
     * already in the field when search() reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dorvinor)
        edtSearch = findViewById(R.id.edtSearch)
        tvDepartment = findViewById(R.id.tvDepartment)
        // Number 1 sends the keyboard's action to handleEditorAction, and the focus listener hides
        // the keyboard through onInputFocusChange when the field loses focus.
        edtSearch.setOnEditorActionListener(EditorActionListener(1, this))
        edtSearch.onFocusChangeListener = EditTextFocusListener(edtSearch, 1)
        // The field's own tap uses number 6, so tapping it focuses it and raises the keyboard
        // through onSearchFieldClicked.
        edtSearch.setOnClickListener(ActivityClickListener(this, 6))
        // Each number selects the companion handler documented with it, so swapping two numbers
        // here swaps what those buttons do.
        findViewById<View>(R.id.btnSearch).setOnClickListener(ActivityClickListener(this, 0))
        findViewById<View>(R.id.btnHistory).setOnClickListener(ActivityClickListener(this, 1))
        findViewById<View>(R.id.btnFilter).setOnClickListener(ActivityClickListener(this, 2))
        findViewById<View>(R.id.btnSort).setOnClickListener(ActivityClickListener(this, 3))
        findViewById<View>(R.id.btnRefresh).setOnClickListener(ActivityClickListener(this, 4))
        findViewById<View>(R.id.btnBack).setOnClickListener(ActivityClickListener(this, 5))
        findViewById<View>(R.id.btnInfo).setOnClickListener(ActivityClickListener(this, 7))
        findViewById<RecyclerView>(R.id.rvDepartment).apply {
            // Four columns with SHOWN_DEPARTMENTS at 8 give two full rows: 8 / 4 = 2.
            layoutManager = GridLayoutManager(this@DorviNorActivity, 4)
            adapter = departmentAdapter
        }
        findViewById<RecyclerView>(R.id.rvDoctor).apply {
            layoutManager = LinearLayoutManager(this@DorviNorActivity)
            adapter = doctorAdapter
        }
        // Only the exact value "on" shows the notice; a missing extra reads as null and hides it.
        findViewById<View>(R.id.tvWarning).visibility =
            if (intent.getStringExtra("warning") == "on") View.VISIBLE else View.GONE

        // ViewModelProvider keeps the same view model across a configuration change, so the
        // observers below receive its latest values again after a rotation.
        viewModel = ViewModelProvider(this)[DorviNorViewModel::class.java]
        // Clearing before adding keeps one copy of each response, so a refresh replaces the list
        // rather than appending to it. With 12 departments the grid shows 8 and the sheet lists
        // 12; with 5 the grid shows all 5.
        viewModel.departments.observe(this) { response ->
            departments.clear()
            departments.addAll(response.items)
            // The first departments; the filter button opens all of them.
            departmentAdapter.replaceItems(departments.take(SHOWN_DEPARTMENTS))
        }
        // A null response or null items empties the doctor list.
        viewModel.searchResults.observe(this) { doctorAdapter.replaceItems(it?.items.orEmpty()) }
        viewModel.error.observe(this) { showErrorDialog(it.message) }
        // Called once the observers exist; the refresh handler calls it again.
        viewModel.loadDepartments()

        // A keyword alone only fills the field; it is searched at once only when "case" is
        // "open_search_result" or "autoSearch" is true. A null or empty extra leaves the field
        // untouched.
        val keySearch = intent.getStringExtra("data_search")
        if (!keySearch.isNullOrEmpty()) {
            edtSearch.setText(keySearch)
            if (intent.getStringExtra("case") == "open_search_result" || intent.getBooleanExtra("autoSearch", false)) {
                search()
            }
        }
    }

    /** The keyword's doctors, on their own screen. */
    private fun search() {
        // Trimming means "  tim  " opens the results for "tim", and a field of only spaces opens
        // nothing.
        val keyword = edtSearch.text.toString().trim()
        if (keyword.isEmpty()) return
        // The results screen reads the keyword under "key_search"; the doctor list on this screen
        // is left as it is.
        startActivity(Intent(this, ResultSearchDorviNorActivity::class.java).putExtra("key_search", keyword))
    }

    private fun showDepartments() {
        // The sheet gets its own ArrayList copy, so a later refresh of departments does not change
        // a sheet already open.
        val sheet = DepartmentListFragment()
        sheet.arguments = Bundle().apply { putParcelableArrayList("data_menu", ArrayList(departments)) }
        // A pick in the sheet takes the same path as a tap in the grid.
        sheet.selectionListener = DepartmentListener { searchDepartment(it) }
        sheet.show(supportFragmentManager, "departments")
    }

    private fun searchDepartment(department: ItemDepartment) {
        // The label keeps the picked department's name until the refresh handler clears it.
        tvDepartment.text = department.medicalDomainName
        // The department name is the search key and the province is always DEFAULT_PROVINCE; a
        // department with no name is searched with an empty string. The answer arrives through the
        // searchResults observer.
        viewModel.searchCollaboratorsByProvince(DEFAULT_PROVINCE, department.medicalDomainName.orEmpty())
    }

    /**
     * The handlers take the activity as a parameter and, being inside the class, reach its private
     * members. onSortClicked reorders only the rows already shown and sends no request: ratings
     * 4.2, 4.8, 3.9 become 4.8, 4.2, 3.9.
     */
    companion object {
        /** Province searched when none is chosen (as ResultSearchDorviNorActivity). */
        private const val DEFAULT_PROVINCE = "79"
        private const val SHOWN_DEPARTMENTS = 8

        /** The search field's focus listener (EditTextFocusListener): leaving it hides the keyboard. */
        @JvmStatic
        fun onInputFocusChange(editText: EditText, view: View, hasFocus: Boolean) {
            // Gaining focus does nothing here; the keyboard is raised by onSearchFieldClicked
            // instead.
            if (!hasFocus) {
                val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The window token of the view whose focus changed names the window the keyboard
                // is hidden from.
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        /** The keyboard's search key (EditorActionListener, any mode but 0). */
        @JvmStatic
        fun handleEditorAction(activity: DorviNorActivity, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Only the search and done actions start a search; returning false for any other
            // action, such as next, leaves the default handling in place. The key event is not
            // used.
            if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) return false
            activity.search()
            return true
        }

        /** ActivityClickListener 0: the search button. */
        @JvmStatic fun onSearchClicked(activity: DorviNorActivity, view: View) = activity.search()

        /** ActivityClickListener 1: the user's activities. */
        @JvmStatic
        fun onHistoryClicked(activity: DorviNorActivity, view: View) =
            activity.startActivity(Intent(activity, AllActivitiesHistoryActivity::class.java))

        /** ActivityClickListener 2: every department, to pick one. */
        @JvmStatic fun onFilterClicked(activity: DorviNorActivity, view: View) = activity.showDepartments()

        /** ActivityClickListener 3: the doctors shown, best rated first. */
        @JvmStatic
        fun onSortClicked(activity: DorviNorActivity, view: View) =
            activity.doctorAdapter.replaceItems(activity.doctorAdapter.currentList.map { it as ItemSearchCollaborator }.sortedByDescending { it.avgRating })

        /** ActivityClickListener 4: the departments again, the picked department's doctors cleared. */
        @JvmStatic
        fun onRefreshClicked(activity: DorviNorActivity, view: View) {
            // The label and the doctor list are cleared before the reload, so nothing of the old
            // department stays on screen while departments load again.
            activity.tvDepartment.text = ""
            activity.doctorAdapter.replaceItems(emptyList())
            activity.viewModel.loadDepartments()
        }

        /** ActivityClickListener 5: back. */
        @JvmStatic fun onDoneClicked(activity: DorviNorActivity, view: View) = activity.finish()

        /** ActivityClickListener 6: the field takes the keyboard. */
        @JvmStatic
        fun onSearchFieldClicked(activity: DorviNorActivity, view: View) {
            // The field is focused first, since showSoftInput acts on the view that holds input
            // focus.
            activity.edtSearch.requestFocus()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(activity.edtSearch, 0)
        }

        /** ActivityClickListener 7 and above: the user's own private doctors. */
        @JvmStatic
        fun onInfoClicked(activity: DorviNorActivity, view: View) =
            activity.startActivity(Intent(activity, MyDorviNorActivity::class.java))
    }
}
