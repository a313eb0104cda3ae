/*
 * Shows a dependent's profile as a pager of information, medical and lifestyle pages for the
 * customer id from the navigation arguments, and saves all three parts together. An
 * activity-scoped HealthProfileViewModel loads the record and reports loading, errors and the save
 * outcome through observers bound to the view lifecycle. onViewCreated must wire the observers
 * before building the view, because initView calls loadItem on the lateinit view model. The
 * binding exists only between onCreateView and onDestroyView.
 */
package vn.fenmelio.velsaren.view.relative

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.adapter2.HomePagerAdapter
import app.attrs.ToastUtils
import app.enums.AppScreen
import app.listeners.InformationFragment
import app.listeners.LifeStyleFragment
import app.listeners.MedicalFragment
import app.relative.RelativeInfoFragmentArgs
import app.ui.click.BaseFragment
import extensions.hideSoftKeyboard
import app.viewmodel.HealthProfileViewModel
import binding.PersonalInfoBinding
import vn.fenmelio.velsaren.ai.R

class RelativeInfoFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no view after it is
     * destroyed; read it through getBinding.
     */
    private var binding: PersonalInfoBinding? = null

    /**
     * Stays 0 until initView copies args.customerId; the same id goes to the adapter, to loadItem
     * and to every build call in onSaveClick.
     */
    private var userId = 0

    /**
     * Taken from the activity's ViewModelProvider, so any other fragment of that activity asking
     * for this class gets the same instance.
     */
    private lateinit var userVM: HealthProfileViewModel
    private lateinit var userProfilePagerAdapter: HomePagerAdapter

    val args: RelativeInfoFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PersonalInfoBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenTracker.updateTimestamp()
        addObserver()
        initView()
        setEvent()
    }

    private fun addObserver() {
        val mActivity = requireActivity()
        userVM = ViewModelProvider(mActivity).get(HealthProfileViewModel::class.java)
        userVM.loading.observe(viewLifecycleOwner) { onLoading(it) }
        userVM.error.observe(viewLifecycleOwner) { showError(it) }
        // A true value is shown as a successful save and false as a save error.
        userVM.netErrorFlag.observe(viewLifecycleOwner) { showSaveResult(it) }
    }

    private fun initView() {
        val b = getBinding()
        b.layoutHeader.tvTitle.text = getText(R.string.dependent_info)
        b.layoutHeader.root.setBackgroundColor(Color.WHITE)
        userId = args.customerId
        val mActivity = requireActivity()
        userProfilePagerAdapter =
            HomePagerAdapter(mActivity, userId, null, childFragmentManager)
        // Keeps off-screen pages built, so onSaveClick can read edits from pages that are not in
        // view.
        b.infoPager.offscreenPageLimit = 3
        b.infoPager.adapter = userProfilePagerAdapter
        userVM.loadItem(userId)
    }

    private fun setEvent() {
        val b = getBinding()
        b.btnSubmit.setOnClickListener {
            onSaveClick(it)
        }
        b.layoutHeader.btnBack.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onSaveClick(view: View) {
        screenTracker.recordAction(AppScreen.DEPENDENT_UPDATE, null)
        view.hideSoftKeyboard()
        val profileFragments = userProfilePagerAdapter.listFragment
        // Page positions are fixed: 0 must be InformationFragment, 1 MedicalFragment and 2
        // LifeStyleFragment, or these casts throw ClassCastException.
        val infoFragment = profileFragments[0] as InformationFragment
        val avatar = infoFragment.croppedPath
        val profile = infoFragment.buildCustomerProfile(userId)
        val medical = (profileFragments[1] as MedicalFragment).buildMedical(userId)
        val lifeStyle = (profileFragments[2] as LifeStyleFragment).buildLifeStyle(userId)
        // Only the profile is null-checked; the medical and lifestyle values go to the view model
        // as built.
        if (profile != null) {
            // With no cropped avatar path the profile is saved directly; otherwise the avatar goes
            // through uploadAvatar together with all three parts.
            if (avatar.isNullOrEmpty()) userVM.saveProfile(
                profile, medical, lifeStyle
            ) else {
                userVM.uploadAvatar(
                    avatar, profile, true, medical, lifeStyle
                )
            }
        } else {
            // Go back to the first page when the profile could not be built
            getBinding().infoPager.setCurrentItem(0, true)
        }
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun showSaveResult(success: Boolean) {
        if (success) {
            // activity is null once the fragment is detached, so a late result shows no toast
            // instead of crashing.
            activity?.let {
                ToastUtils.showSuccessToast(
                    it, getString(R.string.save_profile_success)
                )
            }
            return
        }
        activity?.let {
            ToastUtils.showToast(it, getString(R.string.save_profile_error))
        }
    }

    private fun onLoading(loading: Boolean?) {
    }

    private fun showError(e: Throwable) {
        activity?.let {
            ToastUtils.showToast(it, e.message)
        }
    }

    private fun getBinding(): PersonalInfoBinding {
        // Throws IllegalStateException when called before onCreateView or after onDestroyView.
        return checkNotNull(binding)
    }

    companion object {
        /** The loading observer ActivityLiveDataObserver case 12 routes to; like onLoading, it shows nothing. */
        @JvmStatic
        fun dispatchLoading(loading: Boolean?) {
        }

        /** The handlers under the names app.relative.RelativeInfoClickListener / RelativeInfoObserver use. */
        @JvmStatic fun dispatchSaveClick(f: RelativeInfoFragment, v: View) = f.onSaveClick(v)
        @JvmStatic fun dispatchBackClick(f: RelativeInfoFragment, v: View) = f.onBackClick(v)
        @JvmStatic fun dispatchError(f: RelativeInfoFragment, e: Throwable) = f.showError(e)
        @JvmStatic fun dispatchSaveResult(f: RelativeInfoFragment, success: Boolean) = f.showSaveResult(success)
    }
}
