/*
 * Shows departments in a RecyclerView list and narrows them by a typed name. replaceItems keeps a
 * full copy in departments and submits a snapshot of it. The filter always searches that full
 * copy, never the rows on screen, so each new search starts from every department. publishResults
 * submits the matches. diffCallback treats rows as the same item when medicalDomainTypeId matches,
 * and as unchanged when the items are equal.
 */
package app.doctor.department

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.event.AppUtils
import binding.DepartmentItemBinding
import vn.fenmelio.velsaren.view.private_doctor.model.ItemDepartment

class DepartmentAdapter(
    private val onUserSelected: Function2<String, ItemDepartment, Unit>
) : ListAdapter<ItemDepartment, DepartmentViewHolder>(diffCallback), Filterable {

    /**
     * Holds the full unfiltered list that every filter pass reads. Only replaceItems changes it.
     */
    private val departments = ArrayList<ItemDepartment>()

    override fun onBindViewHolder(holder: DepartmentViewHolder, position: Int) {
        holder.bind(onUserSelected, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentViewHolder {
        val binding = DepartmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DepartmentViewHolder(binding)
    }

    fun replaceItems(data: List<ItemDepartment>) {
        departments.clear()
        departments.addAll(data)
        // Submits a new copy, so the list ListAdapter holds is a different object from the one
        // replaceItems clears and refills.
        submitList(departments.toList())
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val key = constraint.toString()
                val list = ArrayList<ItemDepartment>()
                // An empty key matches every department, which restores the full list.
                if (key.isEmpty()) {
                    list.addAll(departments)
                }
                else {
                    // The key and each name go through the same AppUtils.removeDiacritics call,
                    // and contains ignores case. A name matches when the processed key appears
                    // anywhere inside the processed name.
                    val keyWord = AppUtils.removeDiacritics(key)
                    for (it in departments) {
                        val itemName = AppUtils.removeDiacritics(it.medicalDomainName)
                        if (itemName.contains(keyWord, ignoreCase = true)) {
                            list.add(it)
                        }
                    }
                }
                val filterList = FilterResults()
                filterList.values = list
                return filterList
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Casts values to the list built in performFiltering and submits a copy of it.
                submitList((results?.values as List<ItemDepartment>).toList())
                notifyDataSetChanged()
            }
        }
    }

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<ItemDepartment>() {
            override fun areItemsTheSame(oldItem: ItemDepartment, newItem: ItemDepartment): Boolean {
                // The type id identifies a row, so a department whose other fields change is
                // updated in place rather than removed and re-added.
                return oldItem.medicalDomainTypeId == newItem.medicalDomainTypeId
            }

            override fun areContentsTheSame(oldItem: ItemDepartment, newItem: ItemDepartment): Boolean {
                return oldItem == newItem
            }
        }
    }
}
