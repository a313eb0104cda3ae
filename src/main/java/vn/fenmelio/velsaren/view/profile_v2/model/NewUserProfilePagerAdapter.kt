package vn.fenmelio.velsaren.view.profile_v2.model

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.profile.ProfileInfoFragment
import vn.fenmelio.velsaren.model.UserProfile
import vn.fenmelio.velsaren.view.profile_v2.HistoryAllergiesFragment

/**
 * The two tabs of MainNewUserProfileActivity: 0 the personal information form, 1 the medical
 * history. The activity reads both back from listFragment on submit.
 */
class NewUserProfilePagerAdapter(
    activity: FragmentActivity,
    isUserType: Boolean,
    userProfile: UserProfile?,
    private val fragmentManager: FragmentManager
) : FragmentStateAdapter(fragmentManager, activity.lifecycle) {

    private val fragments: List<Fragment> = listOf(
        ProfileInfoFragment.companion.newInstance(isUserType, userProfile),
        HistoryAllergiesFragment()
    )

    /**
     * The fragments the pager shows. After the activity is recreated the pager shows the ones it
     * restored itself (tagged "f" + item id), not the ones made here, which stay unattached.
     */
    val listFragment: List<Fragment>
        get() = fragments.mapIndexed { i, f -> fragmentManager.findFragmentByTag("f" + getItemId(i)) ?: f }

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
