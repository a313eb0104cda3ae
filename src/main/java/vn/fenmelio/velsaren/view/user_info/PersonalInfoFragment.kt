/*
 * A screen for editing the user's profile across three pager pages, with one save that merges what
 * each page has entered. onViewCreated observes the activity-scoped HealthProfileViewModel, builds
 * the pager and asks for the profile, then wires the back and submit buttons. That order matters,
 * because initView uses userVM, which addObserver assigns. On save, saveProfile reads each page
 * fragment by its position in the adapter and passes the combined data to the view model. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package vn.fenmelio.velsaren.view.user_info

import app.adapter2.HomePagerAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.click.BaseFragment
import binding.PersonalInfoBinding
import com.bumptech.glide.c_2
import androidx.lifecycle.ViewModelProvider
import util.ViewUtils
import app.userinfo.listeners.PersonalInfoClickListener
import app.listeners.InformationFragment
import app.listeners.LifeStyleFragment
import app.listeners.MedicalFragment
import app.enums.AppScreen
import app.attrs.ToastUtils
import app.viewmodel.HealthProfileViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.activity.MainActivity

class PersonalInfoFragment : BaseFragment() {

    private var binding: PersonalInfoBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when binding is null.
     */
    private val getBinding get() = binding!!
    private lateinit var userVM: HealthProfileViewModel
    private lateinit var userProfilePagerAdapter: HomePagerAdapter
    private var timestamp: String = ""

    private fun addObserver() {
        // The view model is shared with the hosting activity
        userVM = ViewModelProvider(requireActivity()).get(HealthProfileViewModel::class.java)
        userVM.loading.observe(viewLifecycleOwner) { }

        // A true value shows the success toast and false shows the error toast. Both are skipped
        // when the fragment has no activity.
        userVM.netErrorFlag.observe(viewLifecycleOwner) {
            if (it) {
                activity?.let { it1 ->
                    ToastUtils.showSuccess(
                        it1,
                        getString(R.string.save_profile_success)
                    )
                }
            } else {
                activity?.let { it1 ->
                    ToastUtils.showError(
                        it1,
                        getString(R.string.save_profile_error),
                    )
                }
            }
        }
    }

    private fun initView() {
        getBinding.layoutHeader.tvTitle.text = getString(R.string.user_info)
        getBinding.layoutHeader.root.setBackgroundColor(Color.WHITE)

        // The adapter's pages are child fragments, so they share this fragment's lifecycle rather
        // than the activity's.
        userProfilePagerAdapter = HomePagerAdapter(requireActivity(), 0, null, childFragmentManager)
        getBinding.infoPager.adapter = userProfilePagerAdapter
        // With three pages, this limit keeps all of them created, so saveProfile can read every
        // fragment from getListFragment even if the user never opened it.
        getBinding.infoPager.offscreenPageLimit = 3

        // Called after the observers are attached in addObserver, so results of the load reach
        // this screen.
        userVM.loadUserProfile()
    }

    private fun setEvent() {
        getBinding.layoutHeader.btnBack.setOnClickListener(PersonalInfoClickListener(this, 0))
        getBinding.btnSubmit.setOnClickListener(PersonalInfoClickListener(this, 1))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PersonalInfoBinding.inflate(layoutInflater, container)

        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR, 0)
        timestamp = sdf.format(calendar.time)
        addObserver()
        initView()
        setEvent()
    }

    /**
     * Brings back the activity's bottom navigation when this screen is removed, but only when the
     * host is MainActivity.
     */
    override fun onDetach() {
        super.onDetach()
        if (activity is MainActivity) {
            (activity as MainActivity).binding.bottomNavigation.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }

    companion object {
        @JvmStatic
        fun onBackClicked(fragment: PersonalInfoFragment, v: View) {
            c_2.b(fragment).popBackStack()
        }

        @JvmStatic
        fun onSaveClicked(fragment: PersonalInfoFragment, v: View) {
            fragment.saveProfile(v)
        }
    }

    /**
     * Hides the keyboard and records the action before collecting data.
     */
    private fun saveProfile(view: View) {
        ViewUtils.hideKeyboard(view)
        screenTracker.updateTimestamp()
        screenTracker.recordAction(AppScreen.USER_UPDATE_PROFILE, null)
        // Index 0 must be InformationFragment, 1 MedicalFragment and 2 LifeStyleFragment, or the
        // casts below throw ClassCastException.
        val fragmentList = userProfilePagerAdapter.getListFragment()
        val path = (fragmentList[0] as InformationFragment).croppedPath
        val informationProfile = (fragmentList[0] as InformationFragment).buildCustomerProfile(0)
        val medical = (fragmentList[1] as MedicalFragment).buildMedical(0)
        val lifestyle = (fragmentList[2] as LifeStyleFragment).buildLifeStyle(0)

        // A null profile from buildCustomerProfile stops the save. The medical and lifestyle data
        // built above is then discarded.
        if (informationProfile != null) {
            // Without a new avatar the profile is saved directly
            if (path.isNullOrEmpty()) {
                userVM.updateProfile(informationProfile, medical, lifestyle)
            } else {
                userVM.uploadAvatar(path, informationProfile, false, medical, lifestyle)
            }
        } else {
            // Incomplete profile: go back to the information page
            getBinding.infoPager.setCurrentItem(0, true)
        }
    }
}
