package vn.fenmelio.velsaren.view.home

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.home.ScreenNameNavigator
import app.viewmodel.HealthRecordViewModel

/** HomeFragment's view model: the activity-scoped one it reads itself. */
internal fun getMainViewModelOf(fragment: HomeFragment): HealthRecordViewModel =
    ViewModelProvider(fragment.requireActivity()).get(HealthRecordViewModel::class.java)

/** A navigator over HomeFragment's activity, as HomeFragment makes one; null once it is detached. */
internal fun getNavigatorOf(fragment: HomeFragment): ScreenNameNavigator? =
    (fragment.activity as? AppCompatActivity)?.let { ScreenNameNavigator(it) }
