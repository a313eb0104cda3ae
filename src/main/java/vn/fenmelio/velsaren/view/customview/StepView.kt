/*
 * Draws a horizontal row of step icons with labels, joined by short lines and centred by weighted
 * spacers, and tracks which step is current. The constructor builds the row from styled
 * attributes, then highlights the first changeable step after the first layout. Steps below
 * minStep are left out of changeableIcons, so setStep and selectStep never dim them. setStep moves
 * the highlight anywhere, while taps go through onItemClick and selectStep, which only move
 * backwards and then notify the StepListener.
 */
package vn.fenmelio.velsaren.view.customview

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import androidx.core.content.ContextCompat
import app.attrs.ToastUtils
import vn.fenmelio.velsaren.ai.R

class StepView : LinearLayout {

    /**
     * Every step's icon in display order, so the list index equals the step number.
     */
    private val icons = ArrayList<ShapeableImageView>()
    private val labels = ArrayList<TextView>()
    /**
     * The steps from minStep onward. Position i here is step minStep + i, and setStep and
     * selectStep rely on that offset when choosing what to highlight.
     */
    private val changeableIcons = ArrayList<ShapeableImageView>()
    private val changeableLabels = ArrayList<TextView>()
    private var listener: StepListener? = null
    private val lineWidth: Int
    private val lineMargin: Int
    private val inactiveBackground: ColorDrawable
    private val activeBackground: ColorDrawable
    private val selectedPadding: Int
    private val deselectedPadding: Int
    /**
     * currentStep starts at 0, and selectStep only accepts smaller steps, so taps do nothing until
     * setStep or setMinStep moves it forward.
     */
    private var currentStep = 0
    private var minStep = 0
    /**
     * maxStep is the last step index (count − 1) and is set only when steps are built; without
     * step attributes it stays 0.
     */
    private var maxStep = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.step_view, this, true)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.StepView)
        // Styled values are read by their position in the StepView styleable, not by attribute
        // name.
        val stepsIconsResId = attributes.getResourceId(0, 0)
        val stepsLabels = attributes.getTextArray(1)
        lineWidth = attributes.getDimensionPixelSize(3, ToastUtils.dpToPx(30f, context))
        lineMargin = attributes.getDimensionPixelSize(2, ToastUtils.dpToPx(10f, context))
        if (stepsIconsResId != 0 && stepsLabels != null) {
            val stepsTypeArray = getResources().obtainTypedArray(stepsIconsResId)
            // Example: an icon array with 4 entries gives maxStep 3.
            maxStep = stepsTypeArray.length() - 1
            addSteps(stepsTypeArray, stepsLabels)
            stepsTypeArray.recycle()
        }
        val accentColor = attributes.getColor(4, ContextCompat.getColor(context, R.color.colorAccent))
        attributes.recycle()
        inactiveBackground = ColorDrawable(0)
        activeBackground = ColorDrawable(accentColor)
        // The selected state maps to white and every other state to color_deactive, so toggling
        // isSelected in activate and deactivate switches icon tint and label colour together.
        val colorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(
                ContextCompat.getColor(context, vn.fenmelio.milatro.R.color.white),
                ContextCompat.getColor(context, R.color.color_deactive)
            )
        )
        for ((index, icon) in icons.withIndex()) {
            icon.setImageTintList(colorStateList)
            labels[index].setTextColor(colorStateList)
        }

        selectedPadding = ToastUtils.dpToPx(10f, context)
        deselectedPadding = ToastUtils.dpToPx(9f, context)
        changeableIcons.addAll(icons)
        changeableLabels.addAll(labels)
        // All steps start dimmed; the highlight is applied later, once the view has been laid out.
        for ((icon, labelView) in changeableIcons.zip(changeableLabels)) {
            deactivate(icon, labelView)
        }

        // The first changeable step is highlighted only after the first layout pass. The listener
        // then removes itself, so this runs once.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                    activate(changeableIcons[0], changeableLabels[0])
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun activate(icon: ShapeableImageView, labelView: TextView) {
        icon.setContentPadding(selectedPadding, selectedPadding, selectedPadding, selectedPadding)
        icon.setBackground(activeBackground)
        icon.setSelected(true)
        labelView.setSelected(true)
    }

    private fun deactivate(icon: ShapeableImageView, labelView: TextView) {
        icon.setContentPadding(deselectedPadding, deselectedPadding, deselectedPadding, deselectedPadding)
        icon.setBackground(inactiveBackground)
        icon.setSelected(false)
        labelView.setSelected(false)
    }

    private fun addSteps(stepsTypeArray: TypedArray, stepsLabels: Array<CharSequence>) {
        val stepsCount = stepsTypeArray.length()
        // One weight-1 spacer at each end splits the leftover width evenly and centres the steps;
        // both spacers share this LayoutParams object.
        val weightParams = LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
            weight = 1f
        }
        addView(View(context).apply {
            layoutParams = weightParams
        })
        val inflater = LayoutInflater.from(context)

        // Connector lines go only between steps. For example, 3 steps give spacer, step, line,
        // step, line, step, spacer, which is 7 children.
        for (i in 0 until stepsCount) {
            val stepView = inflateStepItem(inflater)
            val icon = stepView.findViewById<ShapeableImageView>(vn.fenmelio.milatro.R.id.icon)
            val labelView = stepView.findViewById<TextView>(R.id.textView)
            icon.setImageResource(stepsTypeArray.getResourceId(i, 0))
            icon.setScaleType(ImageView.ScaleType.FIT_XY)
            // The lambda captures i, so a tap reports that step's own index.
            icon.setOnClickListener { v -> onItemClick(i, v) }
            labelView.setText(stepsLabels[i])
            icons.add(stepView.findViewById(vn.fenmelio.milatro.R.id.icon))
            labels.add(labelView)
            addView(stepView)
            if (i != stepsCount - 1) {
                addView(createLine(inflater))
            }
        }

        addView(View(context).apply {
            layoutParams = weightParams
        })
    }

    companion object {
        /** app.adapter2.ClickDispatcher kind 1. */
        @JvmStatic
        fun dispatchItemClick(stepView: StepView, index: Int, v: View) = stepView.onItemClick(index, v)
    }

    private fun onItemClick(index: Int, v: View) {
        // Taps on steps below minStep are ignored, and the listener hears only about steps that
        // selectStep accepted.
        if (minStep > index) return
        if (selectStep(index)) listener?.onStepSelected(index)
    }

    /**
     * Each line is lineWidth wide and 1 dp tall, with a 20 dp top margin and lineMargin on both
     * sides.
     */
    private fun createLine(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.step_item_line, this, false).apply {
            layoutParams = LayoutParams(lineWidth, ToastUtils.dpToPx(1f, context))
                .apply {
                    setMargins(lineMargin, ToastUtils.dpToPx(20f, context), lineMargin, 0)
                }
        }
    }

    // Only a step before the current one can be selected.
    private fun selectStep(step: Int): Boolean {
        // Returns false for the current step or any later one, so onItemClick skips notifying. A
        // negative step is treated as 0. Example: with minStep 1 and currentStep 3, step 2 keeps
        // steps 1 and 2 highlighted, dims step 3 onward, and sets currentStep to 2.
        if (step >= currentStep) return false
        val activeStep = if (step < 0) 0 else step
        changeableIcons.forEachIndexed { index, icon ->
            val labelView = changeableLabels[index]
            if (minStep + index <= activeStep) {
                activate(icon, labelView)
            } else {
                deactivate(icon, labelView)
            }
        }
        currentStep = activeStep
        return true
    }

    fun getCurrentStep() = currentStep

    fun setMinStep(minStep: Int, notifyListener: Boolean = false) {
        // minStep is capped at maxStep, and then every step from 0 through it is highlighted.
        this.minStep = if (minStep > maxStep) maxStep else minStep
        if (this.minStep >= 0) {
            (0..this.minStep).forEach {
                activate(icons[it], labels[it])
            }
        }
        // The changeable lists are rebuilt from minStep, so later setStep and selectStep calls
        // leave the earlier steps highlighted.
        changeableIcons.clear()
        changeableLabels.clear()
        (this.minStep until icons.size).forEach {
            changeableIcons.add(icons[it])
            changeableLabels.add(labels[it])
        }
        // If the current step is behind the requested minimum, it jumps forward to that minimum.
        if (currentStep < minStep) setStep(minStep)
        // The listener receives the current step only when notifyListener is true; by default the
        // call is silent.
        if (notifyListener) listener?.onStepSelected(currentStep)
    }

    fun getMinStep() = minStep

    fun setListener(listener: StepListener) {
        this.listener = listener
    }

    /**
     * Unlike selectStep, this accepts any step, forward or backward, and never notifies the
     * listener. Changeable steps from minStep through step are highlighted and the rest are
     * dimmed.
     */
    fun setStep(step: Int) {
        changeableIcons.forEachIndexed { index, icon ->
            val labelView = changeableLabels[index]
            if (minStep + index <= step) {
                activate(icon, labelView)
            } else {
                deactivate(icon, labelView)
            }
        }
        currentStep = step
    }

    private fun inflateStepItem(inflater: LayoutInflater) = inflater.inflate(R.layout.step_item, this, false) as ViewGroup

    /**
     * Receives a step index after a tap selects an earlier step, or when setMinStep is asked to
     * notify.
     */
    interface StepListener {
        fun onStepSelected(position: Int)
    }
}
