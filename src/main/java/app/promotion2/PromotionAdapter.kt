/*
 * Shows promotions in a RecyclerView, either as home banners or as list rows; isBanner fixes the
 * choice for the whole adapter. Row and button clicks go to a PromotionClickListener along with
 * the clicked promotion. addPromotions adds to the master list in items and submits the given
 * list. The Filter searches items by promoMixName and submits the matches, so the shown
 * currentList can be a subset of items. Click handlers look up the promotion by adapter position
 * in currentList, so they act on whichever list is on screen.
 */
package app.promotion2

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import binding.ItemPromotionBannerBinding
import binding.ItemPromotionBinding

import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.promotion.model.ItemPromotion

/**
 * highlighted only affects list rows; banner holders never read it, in either onCreateViewHolder
 * or onBindViewHolder.
 */
class PromotionAdapter(
    private val context: Context, private val highlighted: Boolean = true,
    private val isBanner: Boolean = false
) : ListAdapter<ItemPromotion, RecyclerView.ViewHolder>(DIFF_CALLBACK), Filterable {

    /**
     * Must be set before the first click, because a lateinit property read before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onItemPromotionClick: PromotionClickListener
    fun setOnItemPromotionClickListener(onItemPromotionClick: PromotionClickListener) {
        this.onItemPromotionClick = onItemPromotionClick
    }

    /**
     * Source list for getFilter; every call to addPromotions appends to it.
     */
    private val items = ArrayList<ItemPromotion>()
    fun addPromotions(promotions: ArrayList<ItemPromotion>) {
        // The ArrayList copy holds the same element references, so later adds or removes on the
        // caller's list leave items unchanged.
        items.addAll(ArrayList(promotions))
        // Clearing first means the next submit is shown as a fresh list instead of being diffed
        // against the old one.
        submitList(null)
        submitList(promotions)
    }

    private val textColorDefault = ContextCompat.getColor(context, R.color.color_848e9a)
    private val textColorHighlight = ContextCompat.getColor(context, R.color.color_f7941d)
    private val backgroundColorDefault = ContextCompat.getColor(context, R.color.color_80ebebeb)
    private val backgroundColorHighlight =
        ContextCompat.getColor(context, vn.fenmelio.milatro.R.color.white)
    private val colorTransparent = ContextCompat.getColor(context, R.color.color_transparent)
    private val colorOverlay = ContextCompat.getColor(context, R.color.black_50)

    /**
     * Two entries count as the same promotion when promoMixId matches; their contents are then
     * compared with ItemPromotion's equals to decide whether to rebind.
     */
    class PromotionDiffCallback : DiffUtil.ItemCallback<ItemPromotion>() {
        override fun areItemsTheSame(oldItem: ItemPromotion, newItem: ItemPromotion): Boolean {
            return oldItem.promoMixId == newItem.promoMixId
        }

        override fun areContentsTheSame(oldItem: ItemPromotion, newItem: ItemPromotion): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * The holder's class decides how to bind. Banners also get the size of currentList, so with 3
     * banners each is bound with 3.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PromotionViewHolder) {
            val promotion = getItem(position)
            holder.bindItem(promotion, highlighted)
        } else {
            val promotion = getItem(position)
            // Any holder that is not a PromotionViewHolder is treated as a banner holder.
            holder as PromotionBannerViewHolder
            holder.bindBanner(promotion, currentList.size)
        }

    }

    /**
     * Click listeners are attached once per holder here and look up the item only at click time,
     * so rebinding a holder never adds listeners again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        when (isBanner) {
            true -> {
                val rootView = inflater.inflate(R.layout.item_view_promotion_home_banner, parent, false)
                val viewHolder = PromotionBannerViewHolder(ItemPromotionBannerBinding.bind(rootView))
                viewHolder.binding.root.setOnClickListener { onBannerParentClick(viewHolder) }
                viewHolder.binding.btnUsePromotion.setOnClickListener { onBannerButtonClick(viewHolder) }
                return viewHolder
            }

            false -> {
                val rootView = inflater.inflate(R.layout.item_view_promotion, parent, false)
                val viewHolder = PromotionViewHolder(ItemPromotionBinding.bind(rootView))
                viewHolder.binding.root.setOnClickListener { onItemParentClick(viewHolder) }
                viewHolder.binding.tvStatus.setOnClickListener { onItemButtonClick(viewHolder) }
                // Colours and the filter are set once per holder rather than in bind; this works
                // because every holder of one adapter shares the same highlighted value.
                if (highlighted) {
                    viewHolder.binding.tvStatus.setTextColor(textColorHighlight)
                    viewHolder.binding.llparent.setBackgroundColor(backgroundColorHighlight)
                } else {
                    viewHolder.binding.tvStatus.setTextColor(textColorDefault)
                    viewHolder.binding.llparent.setBackgroundColor(backgroundColorDefault)
                    // Show the promotion image in greyscale
                    val saturationMatrix = ColorMatrix()
                    // A saturation of 0 removes all colour, which draws the image in greyscale.
                    saturationMatrix.setSaturation(0f)

                    val matrixColorFilter = ColorMatrixColorFilter(saturationMatrix)
                    viewHolder.binding.imvPromotion.colorFilter = matrixColorFilter
                }
                return viewHolder
            }
        }
    }

    private fun onBannerParentClick(holder: PromotionBannerViewHolder) {
        // getOrNull returns null for NO_POSITION (-1) or a position past the end, for example a
        // click during a removal animation, and the click is then ignored.
        val promotion = currentList.getOrNull(holder.absoluteAdapterPosition) ?: return
        onItemPromotionClick.onItemClick(ClickSource.PARENT, promotion)
    }

    private fun onBannerButtonClick(holder: PromotionBannerViewHolder) {
        val promotion = currentList.getOrNull(holder.absoluteAdapterPosition) ?: return
        onItemPromotionClick.onItemClick(
            ClickSource.BUTTON,
            promotion
        )
    }

    private fun onItemParentClick(holder: PromotionViewHolder) {
        val promotion = currentList.getOrNull(holder.absoluteAdapterPosition) ?: return
        onItemPromotionClick.onItemClick(ClickSource.PARENT, promotion)
    }

    private fun onItemButtonClick(holder: PromotionViewHolder) {
        val promotion = currentList.getOrNull(holder.absoluteAdapterPosition) ?: return
        onItemPromotionClick.onItemClick(
            ClickSource.BUTTON,
            promotion
        )
    }

    fun getItems(): ArrayList<ItemPromotion> {
        return items
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // For a null constraint, Kotlin's toString on a nullable gives the text "null", so
                // a null constraint does not take the empty branch.
                val searchTerm = constraint.toString()
                val filteredNames: MutableList<ItemPromotion> = ArrayList()
                if (searchTerm.isEmpty()) {
                    filteredNames.addAll(getItems())
                } else {
                    filteredNames.clear()
                    for (promotion in getItems()) {
                        // Matching is a case-insensitive substring test on trimmed names. For
                        // example, the term "Sale" matches "Summer SALE ". A null name becomes "",
                        // which only matches when the trimmed term is empty. So a term of "  "
                        // keeps every item.
                        val value: String = promotion.promoMixName?.lowercase(Locale.ROOT)?.trim() ?: ""
                        val key: String = searchTerm.lowercase(Locale.ROOT)
                        if (value.contains(key.trim())) {
                            filteredNames.add(promotion)
                        }
                    }
                }
                val results = FilterResults()
                results.values = filteredNames
                return results
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?
            ) {
                // Runs on the main thread. Submitting null first drops the old list, and
                // notifyDataSetChanged then redraws every visible row.
                submitList(null)
                submitList(results?.values as List<ItemPromotion>)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The layout id serves as the view type, and every position shares it.
     */
    override fun getItemViewType(position: Int): Int {
        return when (isBanner) {
            false -> R.layout.item_view_promotion
            true -> R.layout.item_view_promotion_home_banner
        }
    }

    companion object {
        private val DIFF_CALLBACK = PromotionDiffCallback()

        // The row and button clicks in the form of BannerClickListener / PromotionItemClickListener (kind 0 the row, else the button).
        @JvmStatic
        fun onBannerRowClick(adapter: PromotionAdapter, holder: PromotionBannerViewHolder, view: View) = adapter.onBannerParentClick(holder)

        @JvmStatic
        fun onBannerButtonClick(adapter: PromotionAdapter, holder: PromotionBannerViewHolder, view: View) = adapter.onBannerButtonClick(holder)

        @JvmStatic
        fun onItemRowClick(adapter: PromotionAdapter, holder: PromotionViewHolder, view: View) = adapter.onItemParentClick(holder)

        @JvmStatic
        fun onItemButtonClick(adapter: PromotionAdapter, holder: PromotionViewHolder, view: View) = adapter.onItemButtonClick(holder)
    }
}
