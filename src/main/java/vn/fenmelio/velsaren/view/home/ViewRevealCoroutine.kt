/*
 * Fades the home fragment's guide views in and removes its placeholder through an animated
 * transition, provided the fragment is still attached.
 */
package vn.fenmelio.velsaren.view.home

import android.view.View
import kotlinx.coroutines.delay
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
suspend fun revealViews(fragment: HomeFragment) {
    // The first guide view stands for the group, so the list must not be empty; hidden views
    // become INVISIBLE, taking layout space during the 500 ms wait.
    if (getGuideViews(fragment)[0].visibility == View.GONE) {
        for (v in getGuideViews(fragment)) {
            v.visibility = View.INVISIBLE
        }
        delay(500)
    }
    // The delay can outlast the fragment, so nothing is touched once it is being removed or
    // detached.
    if (fragment.isRemoving || fragment.isDetached) return

    // Must come before the visibility changes so the container animates them.
    TransitionManager.beginDelayedTransition(getBindingOf(fragment).contentContainer, AutoTransition())

    for (v in getGuideViews(fragment)) {
        v.visibility = View.VISIBLE
    }
    getBindingOf(fragment).placeholderView.visibility = View.GONE
}
