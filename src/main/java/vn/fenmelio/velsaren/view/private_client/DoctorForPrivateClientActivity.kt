/*
 * Lists a promotion's doctors and turns a tap into a profile visit, a chat or a call. onCreate
 * fills the search field from the intent, gives the view model the promotion id and searches once;
 * the view model's LiveData then drive the header, the list, the error dialogs and activation.
 * Chat and calls first ask the view model to activate the doctor, then continue in contact when
 * activationStatus reports success. The companion's static methods are what the click listeners
 * and callbacks call.
 */
package vn.fenmelio.velsaren.view.private_client

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.doctor.DoctorClickListener
import app.doctor.DoctorForPrivateClientViewModel
import app.doctor.department.ContactAction
import app.doctor.department.ServiceAdapter
import app.event.UserPreferences
import app.home.ScreenNameNavigator
import app.result.SuccessResult
import app.ui.click.BaseActivity
import brivevel.check.ActivityResultData
import vn.fenmelio.milatro.MyMilatro
import vn.fenmelio.milatro.startCall
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.CallModel
import vn.fenmelio.velsaren.view.doctor.profile.DoctorProfileActivity
import vn.fenmelio.velsaren.view.private_doctor.model.MkServiceItem

/**
 * Doctors offered to a private client by a promotion ("id", v1/MarketPlaces/campaign/my-doctor),
 * searched by "key_search": a doctor opens their profile with the promotion's voucher, or is called
 * or messaged once activated.
 */
class DoctorForPrivateClientActivity : BaseActivity() {

    private lateinit var viewModel: DoctorForPrivateClientViewModel
    private lateinit var edtSearch: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doctor_for_private_client)
        edtSearch = findViewById(R.id.edtSearch)
        // A missing extra leaves the field empty instead of showing null.
        edtSearch.setText(intent.getStringExtra("key_search").orEmpty())
        // The listener's index picks the companion handler: 0 closes the screen and 1 reruns the
        // search.
        findViewById<View>(R.id.ivBack).setOnClickListener(DoctorClickListener(this, 0))
        findViewById<View>(R.id.btnSearch).setOnClickListener(DoctorClickListener(this, 1))
        val tvPromo = findViewById<TextView>(R.id.tvPromo)
        val tvTime = findViewById<TextView>(R.id.tvTime)
        val tvEmpty = findViewById<View>(R.id.tvEmpty)
        // The adapter passes untyped values; the casts assume a ContactAction and then an
        // MkServiceItem, and Unit is returned because Function2 must yield a value.
        val adapter = ServiceAdapter(this, object : Function2<Any?, Any?, Any?> {
            override fun invoke(action: Any?, item: Any?): Any? {
                onDoctorClick(action as ContactAction, item as MkServiceItem)
                return Unit
            }
        })
        findViewById<RecyclerView>(R.id.rvDoctor).apply {
            layoutManager = LinearLayoutManager(this@DoctorForPrivateClientActivity)
            this.adapter = adapter
        }

        viewModel = ViewModelProvider(this)[DoctorForPrivateClientViewModel::class.java]
        // A missing "id" extra reaches the view model as -1.
        viewModel.setCategory(intent.getIntExtra("id", -1), "")
        viewModel.doctorsLiveData.observe(this) { (promo, time) ->
            tvPromo.text = promo
            tvTime.text = time
        }
        viewModel.services.observe(this) {
            // A null or empty list shows the empty label; any other list hides it.
            tvEmpty.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(it)
        }
        viewModel.error.observe(this) { showErrorDialog(it.message) }
        // Loading and failed states are ignored here; a success must carry a Pair of a
        // ContactAction and a CallModel, or the casts throw.
        viewModel.activationStatus.observe(this) { state ->
            if (state is SuccessResult) {
                val (action, call) = state.data as Pair<*, *>
                contact(action as ContactAction, (call as CallModel).milatroId)
            }
        }
        search()
    }

    /**
     * Surrounding spaces are dropped, so "  heart " is searched as "heart".
     */
    private fun search() = viewModel.search(edtSearch.text.toString().trim())

    private fun onDoctorClick(action: ContactAction, item: MkServiceItem) {
        // A tap on an index for which the view model has no client does nothing.
        val client = viewModel.getClient(item.dataIndex) ?: return
        // Viewing a profile needs no activation; every other action goes through activateDoctor,
        // and the chat or call itself starts from the activationStatus observer.
        if (action == ContactAction.VIEW_PROFILE) {
            DoctorProfileActivity.Companion.startWithVoucher(
                this, client.collaboratorCode.orEmpty(), viewModel.categoryId, viewModel.categoryCode,
                client.medicalDomainTypeId, client.isActive, viewModel.getCallModel(item.dataIndex)?.dataCaseEnterprise
            )
        } else {
            viewModel.activateDoctor(action, item.dataIndex)
        }
    }

    /** As the doctor's profile (DoctorInfoFragment) reaches an activated doctor. */
    private fun contact(action: ContactAction, milatroId: String) {
        // A chat ends here; every other action falls through to a call.
        if (action == ContactAction.CHAT) {
            chat.openChat(MyMilatro.getClient(), this, milatroId) {}
            return
        }
        val params = app.core.buildJson {
            put(UserPreferences.getFullname(), "name")
            put(UserPreferences.getAvatar(), "avatar")
        }
        // VIDEO asks for a video call; any other non-chat action starts one without video.
        startCall(applicationContext, milatroId, action == ContactAction.VIDEO, params, null)
    }

    companion object {
        /** IndexedCallback entry point: hands the loaded value to its callback. */
        @JvmStatic fun forwardDoctorListResult(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }

        /** The BriveVel check's answer (app.appointment.ActionDispatcher 24), as the other screens route it. */
        @JvmStatic
        fun handleActivityResult(activity: DoctorForPrivateClientActivity, result: ActivityResultData) =
            ScreenNameNavigator(activity).navigateBriveVel(result)

        /** DoctorClickListener 0: back. */
        @JvmStatic fun onFirstViewClick(activity: DoctorForPrivateClientActivity, view: View) = activity.finish()

        /** DoctorClickListener 1 and others: the doctors again for the keyword typed. */
        @JvmStatic fun onSecondViewClick(activity: DoctorForPrivateClientActivity, view: View) = activity.search()

        /**
         * A null keySearch is allowed, and onCreate then shows an empty search field.
         */
        @JvmStatic
        fun newIntent(context: Context, id: Int, keySearch: String?): Intent =
            Intent(context, DoctorForPrivateClientActivity::class.java)
                .putExtra("id", id)
                .putExtra("key_search", keySearch)
    }
}
