/*
 * Cycles a TextView's hint through recommendation texts, typing each one out character by
 * character. animate launches a main-thread coroutine; each cycle it waits, takes the entry at
 * current, types it with a ValueAnimator and advances the index with wraparound. setKeywords swaps
 * the list between cycles, and stop cancels both the animator and the coroutine.
 */
package app.home

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.model.SearchRecommend
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen

class SearchHintAnimator(val editText: TextView) {
    private var animator: ValueAnimator? = null
    private var animJob: Job? = null

    private var current = 0
    /**
     * Starts with one empty entry, and index 0 starts in hiddenIndices, so currentText stays empty
     * until setKeywords runs.
     */
    private val textList = arrayListOf("")

    var currentText: String = textList[0]
        private set

    // Indices of entries that are not keywords; they are shown as hint but leave currentText empty.
    private val hiddenIndices = mutableSetOf(0)

    var selectedScreen: ServiceScreen? = null

    fun animate(scope: LifecycleCoroutineScope) {
        animJob = scope.launch(Dispatchers.Main) {
            // Runs at most 1,000 cycles of at least 2.5 s each; after that the coroutine ends by
            // itself.
            repeat(1_000) {
                delay(2_500)

                if (current >= textList.size)
                    current = 0
                val text = textList.getOrElse(current) { "" }
                currentText = if (hiddenIndices.contains(current))
                    ""
                else
                    text

                // Typing time grows by 40 ms per character, so a 10-character entry takes 400 ms.
                val duration = text.length * 40L

                animator = ValueAnimator.ofInt(1, text.length).setDuration(duration)
                animator?.apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    // animatedValue runs from 1 up to the length, so the hint grows from the first
                    // character to the full text.
                    addUpdateListener { editText.hint = text.substring(0, it.animatedValue as Int) }
                    start()
                }

                // Waits until typing finishes, so the next 2.5 s pause begins only after the whole
                // hint is shown.
                delay(duration)

                current++
                if (current >= textList.size)
                    current = 0
            }
        }
    }

    fun stop () {
        animator?.cancel()
        animator = null

        animJob?.cancel()
        animJob = null
    }

    fun setKeywords (keywords: List<SearchRecommend>) {
        // Replacing the list restarts nothing; the loop wraps current to the new size before
        // its next read, and an empty list shows an empty hint.
        textList.clear()
        hiddenIndices.clear()
        keywords.forEachIndexed { index, recommend ->
            textList.add(recommend.recommendContent)
            if (!recommend.isKeyword) {
                hiddenIndices.add(index)
            }
        }
    }
}
