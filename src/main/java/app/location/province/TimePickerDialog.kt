/*
 * Shows a time slot picker on a wheel and reports the chosen label and slot back to a
 * caller-supplied callback. newInstance stores the slots, an optional preselected slot and a flag
 * in the arguments, and initData reads them in onViewCreated to fill the wheel and choose the
 * starting position. Every wheel selection updates currentTimeSelected and selectedSlot, and calls
 * updateBtnDone, which sets canSelectTime and the confirm button. The confirm click checks that
 * state, then calls the callback and dismisses. setOnTimePickerListener must be called before
 * confirm is pressed, because the callback is lateinit.
 */
package app.location.province

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.BaseDialogFragment
import binding.TimePickerSheetBinding
import com.aigestudio.wheelpicker.WheelPicker
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlot

import com.aigestudio.wheelpicker.WheelPicker.OnWheelChangeListener
class TimePickerDialog : BaseDialogFragment() {

    companion object Factory {
        /**
         * The argument keys written here must match the ones initData reads.
         */
        fun newInstance(timeSlot: ArrayList<TimeSlot>, timeSlotSelected: TimeSlot?, selectedToday : Boolean) = TimePickerDialog().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("time_slot", timeSlot)
                putParcelable("time_slot_selected", timeSlotSelected)
                putBoolean("selectedToday", selectedToday)
            }
        }

        /** ActionRunner case 1: moves the wheel to the slot that was passed in. */
        @JvmStatic
        fun handleScrollToSelected(binding: TimePickerSheetBinding, dialog: TimePickerDialog) {
            // Requires a non-null selectedSlot whose positionInList is within the wheel's data,
            // otherwise this throws.
            binding.timeSpanPicker.setSelectedItemPosition(dialog.selectedSlot!!.positionInList)
        }

        /** MultiClickListener kind 8: the confirm button, as wired in bindListeners. */
        @JvmStatic
        fun handleConfirm(dialog: TimePickerDialog, view: View) {
            // Goes through the real click handler, so the same canSelectTime and scroll-state
            // guard applies.
            dialog.binding.btnConfirm.performClick()
        }
    }

    /**
     * If confirm runs before this is set, UninitializedPropertyAccessException is thrown.
     */
    private lateinit var onTimePicker: (String, TimeSlot?) -> Unit
    private var timeSlots: List<TimeSlot>? = null
    private var selectedSlot: TimeSlot? = null
    // Wheel scroll state: 0 idle, 1 dragging, 2 scrolling
    private var pickerState: Int = 0
    private var selectedToday: Boolean = false

    private var _binding: TimePickerSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window this throws.
     */
    private val binding get() = _binding!!

    /**
     * Labels are parallel to timeSlots by index, so a wheel position indexes both lists.
     */
    private var listTimeItems: ArrayList<String> = ArrayList()
    private var currentTimeSelected: String = ""
    private var canSelectTime: Boolean = true
    /**
     * Starts true and is cleared once a drag begins; after that, confirm only goes through while
     * the wheel is idle.
     */
    private var isSelectTime: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = TimePickerSheetBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        _binding = null
    }

    fun setOnTimePickerListener(onTimePicker: (String, TimeSlot?) -> Unit) {
        this.onTimePicker = onTimePicker
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindListeners()
    }

    private fun bindListeners() {
        binding.btnConfirm.setOnClickListener {
            // Example: the user drags, so pickerState becomes 1 and isSelectTime becomes false,
            // and taps are ignored until the wheel reports state 0 again.
            if (canSelectTime && (pickerState == 0 || isSelectTime)) {
                onTimePicker(currentTimeSelected, selectedSlot)
                dismiss()
            }
        }
    }


    private fun initData() {
        timeSlots = arguments?.getParcelableArrayList("time_slot")
        selectedSlot = arguments?.getParcelable("time_slot_selected")
        selectedToday = arguments?.getBoolean("selectedToday", false) ?: false
        // A missing or empty slot list leaves the wheel without data and without a change
        // listener.
        timeSlots?.takeIf { it.isNotEmpty() }?.let { timeSlots ->

            listTimeItems =
                ArrayList(timeSlots.map { it.startTimeName.orEmpty() })
            binding.timeSpanPicker.setData(listTimeItems)
            val timeSpanPicker: WheelPicker = binding.timeSpanPicker

            if (selectedSlot == null) {
                // Finds the first slot that is neither disabled nor full; a null flag does not
                // count as false. For example, [disabled, full, open] gives 2.
                var position = timeSlots.indexOfFirst { it.isDisable == false && it.isFull == false }
                // When no slot is open, position 0 is used, and updateBtnDone then disables
                // confirm.
                if (position == -1) {
                    position = 0
                }
                // The list is non-empty here, so position 0 exists.
                val currentId = timeSlots[position]
                currentTimeSelected = listTimeItems[position]
                // updateBtnDone does nothing while the fragment is not visible, so the posted
                // block below repeats this check.
                updateBtnDone(currentId)

                selectedSlot = timeSlots[position]
                selectedSlot?.positionInList = position

                // Runs after the current message, when the view is attached, so the wheel can be
                // positioned and the visibility check in updateBtnDone can pass.
                timeSpanPicker.post {
                    val selectedPosition = selectedSlot?.positionInList ?: position
                    timeSpanPicker.apply {
                        setSelectedItemPosition(selectedPosition)
                    }
                    updateBtnDone(timeSlots[selectedPosition])
                }

            } else {
                timeSpanPicker.post {
                    timeSpanPicker.apply {
                        // The preselected slot's positionInList is taken as its index in this
                        // list; an out-of-range value throws.
                        setSelectedItemPosition(selectedSlot!!.positionInList)
                    }
                    updateBtnDone(timeSlots[selectedSlot!!.positionInList])
                }

                // Set right away so that confirm has a label even before the posted block runs.
                currentTimeSelected = listTimeItems[selectedSlot!!.positionInList]
            }

            timeSpanPicker.setOnWheelChangeListener(object :
                OnWheelChangeListener {
                override fun onWheelScrolled(offset: Int) {

                }

                override fun onWheelSelected(position: Int) {
                    currentTimeSelected = listTimeItems[position]
                    selectedSlot = timeSlots[position]
                    selectedSlot?.positionInList = position
                    updateBtnDone(timeSlots[position])
                }

                // Copies the wheel's scroll state into pickerState; state 1 (dragging) also clears
                // isSelectTime.
                override fun onWheelScrollStateChanged(state: Int) {
                    when (state) {
                        0 -> {
                            pickerState = 0
                        }
                        1 -> {
                            pickerState = 1
                            isSelectTime = false
                        }
                        2 -> {
                            pickerState = 2
                        }
                    }
                }
            })
        }
        // Resets the scroll state even when there were no slots.
        pickerState = 0
    }

    private fun updateBtnDone(timeSlot: TimeSlot) {
        binding.apply {
            // The binding has no isVisible of its own, so this is the fragment's visibility.
            if (isVisible) {

                when {
                    (timeSlot.isDisable == true) -> {
                        // Disabled is checked before full, so a slot that is both shows the
                        // time-up text.
                        btnConfirm.isEnabled = false
                        btnConfirm.text = getString(R.string.appointment_time_up)
                        canSelectTime = false
                    }
                    (timeSlot.isFull == true) -> {
                        btnConfirm.isEnabled = false
                        btnConfirm.text = getString(R.string.appointment_full)
                        canSelectTime = false
                    }
                    else -> {
                        btnConfirm.isEnabled = true
                        btnConfirm.text = getString(R.string.select)
                        canSelectTime = true
                    }
                }
            }
        }
    }
}
