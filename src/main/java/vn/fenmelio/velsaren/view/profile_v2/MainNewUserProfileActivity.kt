/*
 * Shows a user or dependent profile across pager tabs and saves it. start opens the screen for a
 * result, passing the profile and a type flag. onCreate reads those extras, builds the pager,
 * connects the ViewModel and sets the click handlers. Saving takes the request from the first tab
 * and the selected items from the second, then hands them to the ViewModel. Its error and
 * saveSuccess LiveData then drive the toasts and the activity result.
 */
package vn.fenmelio.velsaren.view.profile_v2

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.click.BaseActivity
import binding.NewUserProfileBinding
import app.enums.AppScreen
import app.event.EventBus2
import app.event.EventUpdateMcProfile
import profile.ProfileViewModel
import utils.toast
import utils.toastSuccess
import extensions.hideSoftKeyboard as hideKeyboard
import androidx.lifecycle.ViewModelProvider
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.exception.NetException
import vn.fenmelio.velsaren.model.UserProfile
import vn.fenmelio.velsaren.view.profile_v2.model.NewUserProfilePagerAdapter
import app.profile.ProfileInfoFragment as InformationNewProfileFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MainNewUserProfileActivity : BaseActivity(){
    companion object{
        /**
         * The caller gets the outcome in onActivityResult under requestCode. A null user leads the
         * ViewModel to load id -1.
         */
        fun start(context: Fragment, user: UserProfile?, isUserType: Boolean, requestCode: Int) {
            val intent = Intent(context.context, MainNewUserProfileActivity::class.java)
            intent.putExtra("user_profile", user)
            intent.putExtra("user_type", isUserType)
            context.startActivityForResult(intent, requestCode)

        }

        /** The loading state is not shown on this screen (ActivityLiveDataObserver case 9). */
        @JvmStatic
        fun forwardIgnore(loading: Boolean?) {
        }

        // app.healthprofile.ProfileActivityClickListener / ProfileActivityObserver entries.
        @JvmStatic fun forwardBackClick(a: MainNewUserProfileActivity, v: View?) = a.finish()
        /**
         * These let outside click and observer classes reach the private handlers with an activity
         * instance.
         */
        @JvmStatic fun forwardSaveClick(a: MainNewUserProfileActivity, v: View) = a.onSaveClick(v)
        @JvmStatic fun forwardSaveError(a: MainNewUserProfileActivity, t: Throwable) = a.onSaveError(t)
        @JvmStatic fun forwardSaveResult(a: MainNewUserProfileActivity, saved: Boolean) = a.onSaveResult(saved)
    }

    private lateinit var binding: NewUserProfileBinding
    private lateinit var userVM: ProfileViewModel

    private lateinit var userProfilePagerAdapter: NewUserProfilePagerAdapter
    private var userProfile: UserProfile? = null
    /**
     * Defaults to true when the extra is absent. True picks USER_UPDATE_PROFILE tracking and a
     * save flagged false; false picks the dependent path.
     */
    private var isUserType = true
    private var timestamp = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnTouchHideKeyboard(false)
        binding = NewUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR, 0)
        timestamp = sdf.format(calendar.time)

        userProfile = intent.getParcelableExtra("user_profile")
        isUserType = intent.getBooleanExtra("user_type", true)

        initView()
        addObserver()
        setEvent()
    }

    private fun addObserver() {
        userVM = ViewModelProvider(this).get(ProfileViewModel::class.java)
        // Holds the passed profile's id, or null when none was given, and is set before the loads
        // below start.
        userVM.profileId.value = userProfile?.id

        // The loading state is not shown on this screen
        userVM.loading.observe(this) {
        }

        userVM.error.observe(this) { onSaveError(it) }

        userVM.loadRelationships()
        // With no profile passed, -1 is sent as the id.
        userVM.loadProfile(userProfile?.id ?: -1)
        userVM.saveSuccess.observe(this) { onSaveResult(it) }
    }

    private fun onSaveError(throwable: Throwable) {
        // Known NetException codes map to local strings, unknown codes show the exception's
        // message, and any other throwable shows a generic save error.
        if (throwable is NetException) {
            when (throwable.code) {
                "year_customer_is_invalid2" -> toast(getString(R.string.tv_tuoi_cua_nguoi_than_phai_nho_hon_18))
                "SourceRelationCodeOrReverseRelationCodeIsRequired" -> toast(getString(R.string.errcode_customer_has_invalid_relationship))
                else -> toast(throwable.message)
            }
        } else {
            toast(getString(R.string.save_profile_error))
        }
    }

    private fun onSaveResult(it: Boolean) {
        // RESULT_OK is set even when saved is false. Only true publishes EventUpdateMcProfile and
        // shows the success toast, and the screen stays open either way.
        setResult(RESULT_OK)
        if (it) {
            EventBus2.publisher.onNext(EventUpdateMcProfile())
            toastSuccess(getString(R.string.save_profile_success))
        }
    }

    private fun initView() {
        binding.layoutHeader.tvTitle.text = getString(R.string.tv_record_personal)

        binding.layoutHeader.root.setBackgroundColor(Color.WHITE)

        userProfilePagerAdapter =
            NewUserProfilePagerAdapter(this, isUserType, userProfile, supportFragmentManager)
        binding.infoPager.adapter = userProfilePagerAdapter
        // Keeps up to three pages on each side of the current one alive, so the tab fragments keep
        // their views while the user swipes.
        binding.infoPager.offscreenPageLimit = 3
    }

    private fun setEvent() {
        binding.btnSubmit.setOnClickListener { onSaveClick(it) }

        binding.layoutHeader.btnBack.setOnClickListener {
            finish()
        }
    }

    /**
     * The save itself runs through userVM, and its outcome comes back later through the
     * saveSuccess or error observers.
     */
    private fun onSaveClick(it: View) {
        it.hideKeyboard()

        screenTracker.updateTimestamp()
        if (isUserType) {
            screenTracker.recordAction(AppScreen.USER_UPDATE_PROFILE, null)
        } else {
            screenTracker.recordAction(AppScreen.DEPENDENT_UPDATE, null)
        }
        val listFragment = userProfilePagerAdapter.listFragment
        // Assumes the adapter puts the information tab at index 0 and the history tab at index 1.
        // Any other order throws ClassCastException here.
        val mainProfileFragment =
            listFragment[0] as InformationNewProfileFragment
        val avatarUrl = mainProfileFragment.avatarUrl
        val profileRequest = mainProfileFragment.buildProfileRequest()
        val fragment = listFragment[1] as HistoryAllergiesFragment
        val lstHistory = fragment.collectSelectedItems()

        // A null request means the information tab's input is incomplete, so nothing is saved and
        // the pager scrolls back to that tab.
        if(profileRequest != null){
            // Save profile
            if (isUserType) {
                userVM.saveProfile(profileRequest, avatarUrl, lstHistory, false)
            } else {
                // Passes true as the last argument for a dependent's profile.
                userVM.saveProfile(profileRequest, avatarUrl, lstHistory, true)
            }
        }else{
            // The profile input is incomplete: go back to the information tab
            binding.infoPager.setCurrentItem(0, true)
        }
    }

}
