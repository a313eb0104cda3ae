/*
 * Creates the two fragments once in the constructor and returns those same instances from
 * createFragment. The pager and anyone reading listFragment therefore see the same objects.
 */
package vn.fenmelio.velsaren.view.profile_v2.model

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.profile.ProfileInfoFragment
import vn.fenmelio.velsaren.model.UserProfile
import vn.fenmelio.velsaren.view.profile_v2.HistoryAllergiesFragment

/**
 * The two tabs of MainNewUserProfileActivity, built once: 0 the personal information form, 1 the
 * medical history. The activity reads both back from listFragment on submit.
 */
class NewUserProfilePagerAdapter(
    activity: FragmentActivity,
    isUserType: Boolean,
    userProfile: UserProfile?,
    fragmentManager: FragmentManager
) : FragmentStateAdapter(fragmentManager, activity.lifecycle) {

    /**
     * The list order fixes the tab positions; a position above 1 would throw from listFragment.
     */
    val listFragment: List<Fragment> = listOf(
        ProfileInfoFragment.companion.newInstance(isUserType, userProfile),
        HistoryAllergiesFragment()
    )

    override fun getItemCount() = listFragment.size

    /**
     * Returns the stored instance every time instead of creating a new fragment.
     */
    override fun createFragment(position: Int) = listFragment[position]
}
