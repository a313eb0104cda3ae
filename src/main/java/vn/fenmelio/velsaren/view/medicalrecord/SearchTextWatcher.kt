/*
 * Keeps the clear icon's visibility in step with the search text and passes each change to the
 * fragment adapter's filter. Of the three callbacks, only onTextChanged does anything.
 */
package vn.fenmelio.velsaren.view.medicalrecord

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import binding.FragmentMedicalTaskBinding

class SearchTextWatcher(
    private val binding: FragmentMedicalTaskBinding,
    private val fragment: MedicalRecordListFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No implementation needed
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // For example, text "ab" has length 2 and shows the icon, while clearing to "" hides it.
        if (s?.length!! > 0) {
            binding.imvClose.visibility = View.VISIBLE
        } else {
            binding.imvClose.visibility = View.INVISIBLE
        }

        // The list is made visible again on every keystroke.
        binding.rvExam.visibility = View.VISIBLE
        fragment.adapter.filter.filter(s)
    }

    override fun afterTextChanged(s: Editable?) {
        // No implementation needed
    }
}
