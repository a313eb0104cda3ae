/*
 * Holds a copy of the address list and tracks the chosen address both by id (selected) and by
 * position (selectedIndex). The position is derived again from the id whenever a new list arrives.
 * The companion's handlers turn a holder's current adapter position into a Listener call. Binding
 * draws each row through AddressItemViewHolder with the optional type, and in select mode only the
 * row at selectedIndex shows its check.
 */
package vn.fenmelio.velsaren.view.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.address.AddressDialogClickListener
import app.address.AddressItemViewHolder
import binding.ItemAddressCheckBinding
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.CustomerAddress

/**
 * The rows of AddressListFragment. A tap on a row goes to onAddressClicked, a long press to
 * onDeleteRequested (the edit actions). In select mode the chosen row shows its check icon; the
 * address with id [selected] is chosen first: on the first list it stays chosen over the default
 * that AddressListFragment gives there (the first address) when the list holds it.
 */
class AddressActionHandler(
    private val listener: Listener,
    private val forSelect: Boolean,
    private var selected: Int,
    private val openAddressBook: Boolean
) : RecyclerView.Adapter<AddressItemViewHolder>() {

    interface Listener {
        fun onAddressClicked(position: Int)
        fun onBackRequested()
        fun onDeleteRequested(position: Int)
    }

    private val items = ArrayList<CustomerAddress>()
    /**
     * This is the id given at construction. It is kept even after selected changes, so submitList
     * can still honour it while the adapter is empty.
     */
    private val preselected = selected
    /**
     * -1 means nothing is chosen; getSelected then returns null, since getOrNull rejects negative
     * indices.
     */
    private var selectedIndex = -1
    private var type: String? = null

    fun getItems(): List<CustomerAddress> = items

    fun getAddressAt(position: Int): CustomerAddress = items[position]

    fun getSelectedIndex(): Int = selectedIndex

    fun getSelected(): CustomerAddress? = items.getOrNull(selectedIndex)

    fun setType(type: String?) {
        this.type = type
    }

    fun selectPosition(position: Int) {
        selectedIndex = position
        // An out-of-range position also clears the id to -1, so a later list re-selects nothing.
        selected = items.getOrNull(position)?.id ?: -1
        notifyDataSetChanged()
    }

    /** Marks the address with the item's id as chosen, also when it arrives with the next list. */
    fun selectDefault(item: CustomerAddress) {
        selected = item.id
        // If the list has not arrived yet or lacks the id, the index is -1 and no check shows. The
        // id is still kept for submitList.
        selectedIndex = items.indexOfFirst { it.id == item.id }
        notifyDataSetChanged()
    }

    fun submitList(list: List<CustomerAddress>) {
        // This applies only while the adapter holds no rows. For example, with preselected 42 and
        // an earlier selectDefault of id 5, a list [5, 42] makes selected 42 and selectedIndex 1.
        // If that list lacks 42, id 5 stays chosen at index 0. Once rows are held, later lists
        // keep whatever id is chosen by then.
        if (items.isEmpty() && list.any { it.id == preselected }) selected = preselected
        items.clear()
        items.addAll(list)
        // The index is recomputed from the id, so a chosen address that moved keeps its check, and
        // one that vanished leaves -1.
        selectedIndex = items.indexOfFirst { it.id == selected }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressItemViewHolder {
        val binding = ItemAddressCheckBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_address_check, parent, false))
        val holder = AddressItemViewHolder(binding, forSelect)
        // Listeners are attached once per holder rather than in onBindViewHolder, so the row's
        // position has to be looked up when the click happens, not captured here.
        holder.itemView.setOnClickListener(AddressDialogClickListener(holder, this, 0))
        val secondary = AddressDialogClickListener(holder, this, 1)
        // Returning true consumes the long press, so no ordinary click follows it.
        holder.itemView.setOnLongClickListener { secondary.onClick(it); true }
        return holder
    }

    override fun onBindViewHolder(holder: AddressItemViewHolder, position: Int) {
        holder.bind(items[position], type)
        if (forSelect) {
            // INVISIBLE rather than GONE keeps the icon's space, so rows do not shift when the
            // choice moves. Outside select mode the icon's visibility is left to the holder.
            holder.checkIcon.visibility = if (position == selectedIndex) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun onItemClick(holder: AddressItemViewHolder, adapter: AddressActionHandler, view: View) {
            val position = holder.bindingAdapterPosition
            // NO_POSITION shows up for a row that is being removed or not yet laid out after a
            // change; such clicks are dropped.
            if (position != RecyclerView.NO_POSITION) adapter.listener.onAddressClicked(position)
        }

        @JvmStatic
        fun onItemSecondaryClick(holder: AddressItemViewHolder, adapter: AddressActionHandler, view: View) {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) adapter.listener.onDeleteRequested(position)
        }

        /** The header's back button (ClickDispatcher 17). */
        @JvmStatic
        fun onHostedClick(adapter: AddressActionHandler, view: View) {
            adapter.listener.onBackRequested()
        }
    }
}
