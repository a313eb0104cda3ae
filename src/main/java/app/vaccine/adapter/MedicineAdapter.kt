/*
 * Shows medicines as single-choice rows and keeps the choice in the Medicine objects themselves.
 * The choice therefore survives rebinding and is read back by scanning the list.
 */
package app.vaccine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import vn.fenmelio.velsaren.model.vaccine.Medicine

/**
 * Single-choice list of a vaccine's medicines (ChooseMedicineDialog): the row tapped becomes the
 * only one checked (Medicine.isCheck), and it is the selected medicine.
 */
class MedicineAdapter(private val items: List<Medicine>, private val context: Context) :
    RecyclerView.Adapter<MedicineAdapter.MedicineHolder>() {

    class MedicineHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MedicineHolder(
        LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: MedicineHolder, position: Int) {
        val item = items[position]
        holder.row.text = item.name
        holder.row.isChecked = item.isCheck
        holder.row.setOnClickListener {
            // Clearing every item before checking the tapped one keeps at most one row checked.
            // notifyDataSetChanged then rebinds all rows so the old check disappears. Tapping the
            // row that is already checked leaves it checked.
            items.forEach { it.isCheck = false }
            item.isCheck = true
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size

    /**
     * Returns null until a row is tapped, unless a list item arrived already checked.
     */
    fun getSelectedMedicine(): Medicine? = items.firstOrNull { it.isCheck }
}
