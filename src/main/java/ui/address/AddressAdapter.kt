/*
 * Shows address Items in a RecyclerView and filters them by addressNo. allItems keeps every item
 * passed to load, while currentList holds only what is displayed. load replaces currentList with
 * the new batch, and the filter rebuilds currentList from allItems. A click looks up the holder's
 * position in currentList and passes that item to listener.
 */
package ui.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.event.AppUtils.removeDiacritics
import binding.ItemSelectAddressBinding
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.Items

class AddressAdapter : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>(), Filterable {
    private val allItems = ArrayList<Items>()
    private val currentList = ArrayList<Items>()

    fun onItemClick(viewHolder: AddressViewHolder, view: View) {
        val position = viewHolder.absoluteAdapterPosition
        // NO_POSITION is skipped so that a click on a holder being removed or not yet laid out
        // never indexes currentList.
        if (position != RecyclerView.NO_POSITION) listener(currentList[position])
    }

    private fun bindItem(viewHolder: AddressViewHolder, position: Int) =
        viewHolder.bind(currentList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_address, parent, false)
        val viewHolder = AddressViewHolder(ItemSelectAddressBinding.bind(view))
        // The click handler is attached once per holder. The position is read at click time, so it
        // stays correct after the holder is rebound.
        viewHolder.binding.root.setOnClickListener { onItemClick(viewHolder, it) }
        return viewHolder
    }

    fun load(arr: ArrayList<Items>) {
        // allItems grows across calls while currentList is replaced. For example, loading 3 items
        // and then 2 shows 2, but a blank filter afterwards shows all 5.
        allItems.addAll(arr)
        currentList.clear()
        currentList.addAll(arr)
        notifyDataSetChanged()
    }

    override fun getItemCount() = currentList.size

    override fun onBindViewHolder(viewHolder: AddressViewHolder, position: Int) =
        bindItem(viewHolder, position)

    /**
     * It must be assigned before the first click. Reading an unassigned lateinit property throws.
     */
    lateinit var listener: (Items) -> Unit

    class AddressViewHolder(val binding: ItemSelectAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(predictions: Items) = with(binding) {
            txtAddress.text = predictions.addressNo
            txtFullAddress.text = predictions.fullAddress
        }
    }
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint.toString()
                val filteredList = ArrayList<Items>()
                // An empty or whitespace-only query restores the full set.
                if (query.isBlank()) filteredList.addAll(allItems)
                else {
                    val normalizedQuery = removeDiacritics(query)
                    allItems.forEach {
                        // Items with a null addressNo never match. Both the query and addressNo
                        // have their diacritics removed, so accented and unaccented text match
                        // alike.
                        if (it.addressNo?.let { addr -> removeDiacritics(addr) }
                                ?.contains(normalizedQuery) == true)
                            filteredList.add(it)
                    }
                }
                return FilterResults().also { it.values = filteredList }
            }
            /**
             * Filter calls performFiltering on a worker thread and publishResults on the UI
             * thread, so currentList is changed and the adapter notified only here.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                currentList.clear()
                currentList.addAll(results?.values as ArrayList<Items>)
                notifyDataSetChanged()
            }
        }
    }
}
