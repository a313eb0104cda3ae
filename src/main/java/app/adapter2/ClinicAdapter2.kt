/*
 * Shows clinics in a RecyclerView and lets the user narrow them by name. Row count and binding
 * always read currentListHospital, a working copy. listHospital stays the full source that the
 * filter searches. Tapping a row opens a dialog, and its answer goes to the listener together with
 * the row position and the clinic. Call setActionListener before rows are tapped, or the dialog's
 * answer is dropped.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.UpdateRatingFavoriteDialog
import binding.HospitalItemRecentBinding
import extensions.loadImage
import textutils.removeDiacritics
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.DetailClinic
import java.util.Locale

class ClinicAdapter2(
    private val fragmentManager: FragmentManager,
    val listHospital: MutableList<DetailClinic>
) : RecyclerView.Adapter<ClinicAdapter2.ViewHolder>(), Filterable {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HospitalItemRecentBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ViewHolder(binding)
    }

    /**
     * Counts the working list rather than listHospital, so the size follows the last search.
     */
    override fun getItemCount(): Int = currentListHospital.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindClinic(holder, position)
    }

    /**
     * Starts as a copy of listHospital, so later edits to listHospital only show after a filter
     * run refills this list.
     */
    private var currentListHospital: ArrayList<DetailClinic> = ArrayList(listHospital)
    private var listener: ActionListener? = null

    class ViewHolder(item: HospitalItemRecentBinding) : RecyclerView.ViewHolder(item.root) {
        val parentLayout = item.rootLayout
        val logoImage = item.imvLogo
        val nameText = item.tvNameHospital
        val subNameText = item.tvSubNameHospital
        val ratingImage = item.imvRating
    }

    fun bindClinic(holder: ViewHolder, position: Int) {
        // The position indexes the filtered rows, not listHospital.
        val clinic = currentListHospital[position]

        holder.nameText.text = clinic.name
        holder.subNameText.text = clinic.fullAddress

        // Only a true isFavorite shows the filled star; false and null both show the empty one.
        holder.ratingImage.setImageResource(if (clinic.isFavorite == true) R.drawable.ic_star_rating else R.drawable.ic_star_unrating)

        // A clinic type of "pk" in any letter case falls back to clinic_2, and any other type,
        // null included, falls back to the default logo.
        if (clinic.clinicType?.lowercase(Locale.getDefault()) == "pk"){
            holder.logoImage.loadImage(clinic.logoUrl, R.drawable.clinic_2)
        } else {
            holder.logoImage.loadImage(clinic.logoUrl, R.drawable.ic_health_bv_default)
        }

        holder.parentLayout.setOnClickListener { dispatchClick(clinic, this, holder, it) }
    }

    companion object {
        /** The row click (also app.adapter2.ClickHandler kind 1). */
        @JvmStatic
        fun dispatchClick(clinic: DetailClinic, adapter: ClinicAdapter2, holder: ViewHolder, view: View) {
            val data = clinic
            // A favorite clinic opens the dialog in "delete" mode, and any other clinic in
            // "update" mode.
            val actionDialog = UpdateRatingFavoriteDialog.create(data.name, if(data.isFavorite == true) "delete" else "update")
            actionDialog.setOnActionListener(object : UpdateRatingFavoriteDialog.OnActionListener {
                override fun onAction(case: String) {
                    // The position is read from holder.layoutPosition when the answer arrives, not
                    // when the row was bound. Cases other than "update" and "delete" are ignored,
                    // and so is any answer while no listener is set.
                    when(case){
                        "update" -> adapter.listener?.onAction("update", holder.layoutPosition, data)
                        "delete" -> adapter.listener?.onAction("delete", holder.layoutPosition, data)
                    }
                }
            })
            actionDialog.show(adapter.fragmentManager, "")
        }
    }

    fun setActionListener(listener: ActionListener){
        this.listener = listener
    }

    interface ActionListener {
        fun onAction(action: String, position: Int, data: DetailClinic)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * One list per Filter object, cleared at the start of each run. publishResults
             * therefore copies its contents instead of keeping the reference.
             */
            private val filteredList = ArrayList<DetailClinic>()

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                filteredList.clear()
                // Empty search text puts every clinic back.
                if (constraint.toString().isEmpty()) {
                    filteredList.addAll(listHospital)
                } else {
                    // Match on the clinic name, ignoring case and diacritics
                    for (item in listHospital) {
                        // A match is a substring found anywhere in the name, and results keep
                        // listHospital's order.
                        if (item.name?.lowercase(Locale.getDefault()).removeDiacritics().contains(
                                constraint.toString().lowercase(Locale.getDefault()).removeDiacritics(), false)) {
                            filteredList.add(item)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null) {
                    // Refills the working list in place and then redraws every row, since any
                    // position may have shifted.
                    currentListHospital.clear()
                    currentListHospital.addAll(results.values as List<DetailClinic>)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
