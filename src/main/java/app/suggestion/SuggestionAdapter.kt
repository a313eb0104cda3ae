/*
 * Shows suggestions in a RecyclerView and narrows them by a text query. The filter builds a new
 * list from the full constructor list, matching names case-insensitively after diacritics are
 * removed. publishResults swaps that list into filteredSuggestions, which binding, clicks and the
 * item count all read. A listener registered with setListener receives the clicked position and
 * suggestion.
 */
package app.suggestion

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import app.adapter2.Helpers
import binding.SuggestionItemBinding
import listener.OnItemClickListener
import app.event.AppUtils
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.chi_dinh_le.model.Suggestion

class SuggestionAdapter(val suggestions: List<Suggestion>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    private var listener: OnItemClickListener<Suggestion>? = null
    /**
     * Starts as the full list; only publishResults replaces it, and the adapter never modifies the
     * suggestions list.
     */
    private var filteredSuggestions: List<Suggestion> = suggestions

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val itemView =
            Helpers.inflateLayout(parent, "parent", R.layout.item_suggestion_order_detail, parent, false)
        val binding = SuggestionItemBinding.bind(itemView)
        return SuggestionViewHolder(binding)
    }

    fun bindSuggestion(holder: SuggestionViewHolder, position: Int) {
        // Positions index the filtered list, so they stay within getItemCount.
        val suggestion = filteredSuggestions[position]
        holder.rootView.visibility = View.VISIBLE
        // Set on every bind, replacing the listener of an earlier binding; the position is read at
        // click time, and a click while the row has no position is ignored.
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            // The index passed to the listener points into filteredSuggestions, not into the full
            // list.
            if (current != RecyclerView.NO_POSITION) listener?.onItemClick(current, filteredSuggestions[current])
        }
        val title = suggestion.name.toString()
        holder.nameView.text = title
    }

    fun setListener(listener: OnItemClickListener<Suggestion>) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindSuggestion(holder as SuggestionViewHolder, position)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Calling toString on a null constraint yields the text "null", which is not empty
                // and is matched like any other query.
                val query = constraint.toString()
                val filteredList: ArrayList<Suggestion> = ArrayList()
                // An empty query copies every suggestion, which restores the full list.
                if (query.isEmpty()) {
                    filteredList.addAll(suggestions)
                } else {
                    // The comparison ignores case, so the query "AN" matches the name "Lan".
                    // Matches keep the order of the original list.
                    val filterPattern = AppUtils.removeDiacritics(query)
                    for (suggestion in suggestions) {
                        val name = AppUtils.removeDiacritics(suggestion.name)
                        if (name.contains(filterPattern, true)) {
                            filteredList.add(suggestion)
                        }
                    }
                }
                val results = FilterResults()
                results.values = filteredList
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs after performFiltering and replaces the whole list, so notifyDataSetChanged
                // rebinds every visible row.
                filteredSuggestions = results?.values as ArrayList<Suggestion>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = filteredSuggestions.size

    /**
     * Holds the views from the binding, so each bind reuses them instead of looking them up again.
     */
    class SuggestionViewHolder(itemView: SuggestionItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        val rootView = itemView.rlParent
        val nameView = itemView.tvName
        val checkIcon = itemView.imvCheck

    }
}
