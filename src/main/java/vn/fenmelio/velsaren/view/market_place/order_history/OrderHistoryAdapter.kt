/*
 * Shows order-history entries in a RecyclerView: each non-null model becomes an order row, and
 * each null entry becomes a loading row. load replaces the whole backing list and redraws it, and
 * removeLoadingView drops the last entry. getItemViewType picks the row kind from nullness, so
 * onCreateViewHolder and onBindViewHolder agree. Binding fills the product name, the optional
 * customer and supplier lines (built as labelled spannables) and a status label whose text and
 * color follow the status code. Row taps go through dispatchItemClick to the listener set with
 * setOnclickItem, using the holder's position at tap time.
 */
package vn.fenmelio.velsaren.view.market_place.order_history

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ItemOrderHistoryBinding
import binding.LoadingItemBinding
import unnamed.LayoutInflaterUtils
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.marketplace.MKProductTypeEnum

class OrderHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row kind for a non-null model; its value 0 differs from VIEW_TYPE_LOADING, which is 1.
     */
    var VIEW_TYPE_ITEM: Int = 0
        private set
    /**
     * Backing list shared by the count, view type, binding and click dispatch; null entries are
     * allowed and mark loading rows.
     */
    private val data = ArrayList<ItemsOrderHistoryModel?>()
    val VIEW_TYPE_LOADING = 1

    // A null entry stands for the loading footer.
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            null -> VIEW_TYPE_LOADING
            else -> VIEW_TYPE_ITEM
        }
    }

    /**
     * Copies the given entries instead of keeping the caller's list, so later changes to that list
     * reach the adapter only through another load call.
     */
    fun load(properties: ArrayList<ItemsOrderHistoryModel?>) {
        data.clear()
        data.addAll(properties)
        notifyDataSetChanged()
    }

    /**
     * Only order rows are filled in; loading holders and null entries stay as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrderHistoryHolder) {
            val model = data[position]
            if (model != null) {
                holder.binding.txtTitleService.text = model.mkProductName
                // The customer line is hidden only when the name is null, so an empty string still
                // shows the label.
                if (model.customerName != null) {
                    holder.binding.tvCustomerName.visibility = View.VISIBLE
                    holder.binding.txtUserUseService.text = mappingUserNameString(holder, model)
                } else holder.binding.tvCustomerName.visibility = View.GONE

                // Unlike the customer line, a blank or empty supplier name also hides its row.
                if (!model.supplierName.isNullOrBlank()) {
                    holder.binding.txtSupplierName.text = mappingSupplierString(holder, model)
                    holder.binding.tvDoctorName.visibility = View.VISIBLE
                } else holder.binding.tvDoctorName.visibility = View.GONE
                val context = holder.binding.root.context
                bindStatusWithCode(context, model, holder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_ITEM gets a loading holder.
        if (viewType == VIEW_TYPE_ITEM) {
            val binding = ItemOrderHistoryBinding.bind(
                LayoutInflaterUtils.inflate(parent, R.layout.item_order_history, parent, false)
            )
            val viewHolder = OrderHistoryHolder(binding)
            // The listener is attached once per holder and reads the position when tapped, so a
            // recycled holder reports the entry it currently shows.
            viewHolder.binding.itemLayout.setOnClickListener { dispatchItemClick(viewHolder, binding.itemLayout) }
            return viewHolder
        }
        val binding = LoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return LoadingViewHolder(binding)
    }

    /**
     * Removes the last entry whatever it holds, which matches a loading row appended at the end;
     * an empty list is left alone. After removal data.size equals the old last index, so with 5
     * entries index 4 is removed and position 4 is notified.
     */
    fun removeLoadingView() {
        if (data.size != 0) {
            data.removeAt(data.size - 1)
            notifyItemRemoved(data.size)
        }
    }

    private fun bindStatusWithCode(
        context: Context,
        model: ItemsOrderHistoryModel,
        holder: OrderHistoryHolder
    ) {
        // "Activated" and "New" share one branch and split on isActive, where a null isActive
        // counts as not active. Codes not listed here show the model's statusDisplay text instead.
        when (model.statusCode) {
            "Activated", "New" -> {
                if (model.isActive == true) {
                    holder.binding.txtStt.text = context.getString(R.string.tv_dang_su_dung)
                    holder.binding.txtStt.setTextColor(
                        Color.parseColor("#3370bc")
                    )

                } else {
                    holder.binding.txtStt.text = context.getString(R.string.tv_chua_su_dung)
                    holder.binding.txtStt.setTextColor(
                        Color.parseColor(
                            "#8ae356"
                        )
                    )
                }

            }
            "Finished" -> {
                holder.binding.txtStt.text = context.getString(R.string.tv_da_hoan_tat)
                holder.binding.txtStt.setTextColor(
                    Color.parseColor(
                        "#3370bc"
                    )
                )

            }
            "WaitingPayment" -> {
                holder.binding.txtStt.text = context.getString(R.string.processing_payment)
                holder.binding.txtStt.setTextColor(Color.parseColor("#f7941d"))
            }
            "Canceled" -> {
                holder.binding.txtStt.text = context.getString(R.string.tv_da_huy)
                holder.binding.txtStt.setTextColor(Color.parseColor("#f7941d"))
            }
            else -> {
                holder.binding.txtStt.text = model.statusDisplay
                holder.binding.txtStt.setTextColor(
                    Color.parseColor("#3370bc")
                )


            }

        }

    }

    /**
     * Builds "<label>: <supplierName>", where only the label is greyed and scaled by sizeFactor
     * (0.9 gives 90% of the normal text size). The label depends on the product type, and any
     * other or null type gets the doctor label.
     */
    private fun mappingSupplierString(
        holder: RecyclerView.ViewHolder,
        model: ItemsOrderHistoryModel?,
        sizeFactor: Float = 0.9f
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        val supplier = when (model?.mkProductTypeCode) {
            MKProductTypeEnum.HealthCareService -> {
                holder.itemView.context.getString(R.string.location_healthCare_service)
            }
            MKProductTypeEnum.InsuranceConsultant -> {
                holder.itemView.context.getString(R.string.company_supplier)
            }
            else -> {
                holder.itemView.context.getString(R.string.doctor)
            }
        }
        val spannable1 = SpannableString(supplier)
        spannable1.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.grey_20
                )
            ), 0, supplier.length, 0
        )
        spannable1.setSpan(
            RelativeSizeSpan(sizeFactor),
            0,
            supplier.length,
            0
        )

        builder.append(spannable1)
        builder.append(": ${model?.supplierName}")

        return builder
    }

    /**
     * Same layout as the supplier string, but with a single space instead of ": " between the
     * customer label and the name.
     */
    private fun mappingUserNameString(
        holder: RecyclerView.ViewHolder,
        model: ItemsOrderHistoryModel?,
        sizeFactor: Float = 0.9f
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()

        val userName = holder.itemView.context.getString(R.string.customer_use_service)
        val spannable1 = SpannableString(userName)
        spannable1.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.grey_20
                )
            ), 0, userName.length, 0
        )
        spannable1.setSpan(
            RelativeSizeSpan(sizeFactor),
            0,
            userName.length,
            0
        )

        builder.append(spannable1)
        builder.append(" ${model?.customerName}")

        return builder
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class OrderHistoryHolder(val binding: ItemOrderHistoryBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    inner class LoadingViewHolder(val binding: LoadingItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnClickItem {
        fun onClick(model: ItemsOrderHistoryModel)
    }

    private var onClickItem: OnClickItem? = null

    fun setOnclickItem(onClickItem: OnClickItem) {
        this.onClickItem = onClickItem
    }

    private fun dispatchItemClick(holder: OrderHistoryHolder, view: View) {
        // A holder that is not bound to a position, such as one being removed, is ignored.
        if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return
        // getOrNull and the let skip out-of-range positions and null loading entries, so the
        // listener only receives real models.
        data.getOrNull(holder.absoluteAdapterPosition)?.let { onClickItem?.onClick(it) }
    }

    companion object {
        /** CategoryClickListener case 17. */
        @JvmStatic
        fun dispatchItemClick(adapter: OrderHistoryAdapter, holder: OrderHistoryHolder, view: View) =
            adapter.dispatchItemClick(holder, view)
    }
}
