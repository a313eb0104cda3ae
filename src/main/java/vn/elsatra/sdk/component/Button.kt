/*
 * Custom button view that inflates a layout holding a title container, a left icon and a progress
 * spinner, and styles itself from the current app settings. The XML title is read once at
 * construction; callers then swap title and spinner with showLoading and hideLoading, and change
 * the background with setVisible or applyDefaultStyle.
 */
package vn.elsatra.sdk.component

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import session.SdkSession
import styles.StyleableAttrs
import theme.AppSettings
import vn.fenmelio.velsaren.ai.R

class Button : RelativeLayout {
    lateinit var progressBar: ProgressBar
    lateinit var textView: TextView
    /**
     * Holds the last value passed to setVisible; starts true to match the primary background set
     * in the constructor.
     */
    var active = true
    lateinit var containerTitle: ConstraintLayout
    lateinit var iconLeft: ImageView

    /**
     * True while the spinner replaces the title; kept in step by showLoading and hideLoading.
     */
    var loadingShowing = false

    /**
     * The only constructor takes non-null attributes, so the view is built from XML; child lookups
     * work only after the inflate call attaches the layout to this view.
     */
    constructor(greenContext: Context, attrs: AttributeSet) : super(greenContext, attrs) {
        background = AppSettings.current.button.primaryBackground
        loadingShowing = false
        LayoutInflater.from(greenContext).inflate(R.layout.payme_view_loading_button, this, true)
        progressBar = findViewById<View>(R.id.pb_progress) as ProgressBar
        textView = findViewById<View>(R.id.pb_text) as TextView
        containerTitle = findViewById<View>(R.id.container_title) as ConstraintLayout
        iconLeft = findViewById<View>(R.id.iconLeft) as ImageView
        textView.setTextColor(ContextCompat.getColor(SdkSession.context, vn.fenmelio.milatro.R.color.white))
        textView.textSize = 16f
        textView.typeface = ResourcesCompat.getFont(SdkSession.context, R.font.main_bold)
        // Recycling in finally returns the TypedArray even if reading an attribute throws.
        val typedArray = greenContext.theme.obtainStyledAttributes(attrs, StyleableAttrs.loadingButton, 0, 0)
        try {
            // Index 2 holds the button's title text
            val title = typedArray.getString(2)
            setText(title)
            val progressColor = ContextCompat.getColor(SdkSession.context, vn.fenmelio.milatro.R.color.white)
            setProgressColor(progressColor)
        } finally {
            typedArray.recycle()
        }
    }

    fun showLoading() {
        progressBar.visibility = View.VISIBLE
        // GONE rather than INVISIBLE, so the title stops taking layout space while loading.
        containerTitle.visibility = View.GONE
        loadingShowing = true
    }

    fun hideLoading() {
        progressBar.visibility = View.GONE
        containerTitle.visibility = View.VISIBLE
        loadingShowing = false
    }

    fun applyDefaultStyle() {
        background = AppSettings.current.button.secondaryBackground

        // parseColor throws IllegalArgumentException if the configured string is not a valid
        // colour.
        textView.setTextColor(Color.parseColor(AppSettings.current.button.secondaryTextColor))
    }

    fun setProgressColor(color: Int) {
        val indeterminateDrawable = progressBar.indeterminateDrawable
        // mutate() gives this bar its own drawable state, so the filter does not tint other views
        // sharing that drawable.
        indeterminateDrawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    // Switches between the themed background and the inactive one
    fun setVisible(active: Boolean) {
        this.active = active
        if (active) {
            background = AppSettings.current.button.primaryBackground
        } else {
            background = resources.getDrawable(R.drawable.background_button_unactive)
        }
    }

    fun setText(string: String?) {
        textView.text = string
    }

}
