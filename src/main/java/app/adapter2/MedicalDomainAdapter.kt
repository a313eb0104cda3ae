/*
 * Shows a searchable list of selectable items in a RecyclerView, and reports row clicks to a
 * listener using positions in the full list. Filtering builds a new list of matches from items,
 * and publishResults swaps that list into filteredItems, which then drives the item count and row
 * binding. A click maps the filtered row back to its place in items, so the listener always gets
 * an index into the unfiltered list. Nothing is reported until setListener has been called.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import binding.ItemCheckableBinding
import textutils.removeDiacritics
import util.ViewUtils
import vn.fenmelio.velsaren.model.SelectionItem
import vn.fenmelio.milatro.R

class MedicalDomainAdapter(
  private val context: Context,
  private val items: ArrayList<SelectionItem>,
  private val checkable: Boolean = true
) : RecyclerView.Adapter<MedicalDomainAdapter.PaymentOptionItem>(), Filterable {

  /**
   * This starts as the same list object as items, not a copy; each filter pass replaces the
   * reference and leaves items unchanged.
   */
  private var filteredItems = items
  private var listener: OnDomainSelectedListener? = null

  class PaymentOptionItem(itemView: ItemCheckableBinding) : RecyclerView.ViewHolder(itemView.root) {
    val titleView: TextView = itemView.tvTitle
    val checkView: ImageView = itemView.imgCheck
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionItem {
    return PaymentOptionItem(ItemCheckableBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  fun setListener(listener: OnDomainSelectedListener) {
    this.listener = listener
  }

  override fun getItemCount(): Int {
    return filteredItems.size
  }

  override fun onBindViewHolder(holder: PaymentOptionItem, position: Int) {
    holder.titleView.text = filteredItems[position].name

    if (filteredItems[position].selected) {
      holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.blue))
      holder.checkView.visibility = View.VISIBLE
    } else {
      holder.titleView.setTextColor(ContextCompat.getColor(context, vn.fenmelio.velsaren.ai.R.color.text_normal))
      holder.checkView.visibility = View.INVISIBLE
    }

    // The row's current adapter position is read at click time rather than the bound position,
    // since rows can shift after binding.
    holder.itemView.setOnClickListener {
      ViewUtils.onViewClicked(it)
      // With checkable false, a click only goes through ViewUtils.onViewClicked and the listener
      // is never called.
      if (checkable) {
        val adapterPosition = holder.adapterPosition
        if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
        // indexOf returns the first element equal to the filtered entry, so equal duplicates in
        // items all map to the earliest index.
        val index = items.indexOf(filteredItems[adapterPosition])
        listener?.onItemSelected(items, index, checkable)
      }
    }
  }

  override fun getFilter(): Filter {
    return object : Filter() {

      public override fun performFiltering(charSequence: CharSequence?): FilterResults {
        val queryString = charSequence.toString()

        val filteredList = ArrayList<SelectionItem>()

        // An empty query restores every item, so clearing the search text shows the full list
        // again.
        if (queryString.isEmpty()) {
          filteredList.addAll(items)
        } else {
          // The query and each name both pass through removeDiacritics, and the contains check
          // ignores case.
          val query = queryString.removeDiacritics()

          for (item in items) {
            if (item.name.removeDiacritics().contains(query, true)) {
              filteredList.add(item)
            }
          }
        }

        val filterResults = FilterResults()
        filterResults.values = filteredList
        return filterResults
      }

      public override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {

        // The whole visible list is replaced and redrawn with notifyDataSetChanged, not updated
        // row by row.
        filteredItems = filterResults?.values as ArrayList<SelectionItem>

        notifyDataSetChanged()
      }
    }
  }

  interface OnDomainSelectedListener {
    fun onItemSelected(items: ArrayList<SelectionItem>, position: Int, checkable: Boolean)
  }

  companion object {
    /** Row click (app.click2.ClickDispatcher case 23): the same as the row's own click listener. */
    @JvmStatic
    fun onItemClick(adapter: MedicalDomainAdapter, holder: PaymentOptionItem, view: View) {
      // This only fires the row's own click listener, so clicks from this path follow exactly the
      // same checks as a tap.
      holder.itemView.callOnClick()
    }
  }
}
