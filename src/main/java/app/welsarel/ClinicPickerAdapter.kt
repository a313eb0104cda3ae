/*
 * Shows clinics in a RecyclerView list and narrows them by a typed name. The adapter keeps the
 * list it was given in clinics plus a mutable copy, currentClinics, which getItemCount and
 * bindClinic read. The filter replaces that copy, and restoreFullList puts the full list back.
 * Tapping a row passes its clinic to the registered ClinicSelectionListener. Each finished filter
 * pass first reports HAS_DATA or NO_DATA to that same listener, so setListener must run before
 * either event is wanted.
 */
package app.welsarel

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewHelpers
import app.text.StringUtils
import binding.ItemPickClinicHospitalBinding
import com.google.android.gms.maps.model.LatLng
import java.text.NumberFormat
import java.util.Locale
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.ClinicItemForProviderModel

class ClinicPickerAdapter(
    val clinics: List<ClinicItemForProviderModel>,
    private val latLng: LatLng
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

  /**
   * Callbacks for the host screen; while no listener is set, clicks and filter states are dropped.
   */
  interface ClinicSelectionListener {
    fun onStateChanged(type: FilterState)
    fun onClinicSelected(data: ClinicItemForProviderModel)
  }

  private var listener: ClinicSelectionListener? = null
  /**
   * Starts as a copy of clinics, so each filter pass can clear and refill this list while the
   * constructor's list stays unchanged.
   */
  private val currentClinics: ArrayList<ClinicItemForProviderModel> = ArrayList(clinics)

  class ClinicViewHolder(item: ItemPickClinicHospitalBinding) : RecyclerView.ViewHolder(item.root) {
    val logoView: ImageView = item.imvLogoClinic
    val titleView: TextView = item.tvTitle
    val subtitleView: TextView = item.tvSubTitle
    val priceView: TextView = item.tvPrice
    val divider: View = item.view22
    val rootLayout: ConstraintLayout = item.llParent
  }

  enum class FilterState {
    HAS_DATA, NO_DATA
  }

  /**
   * Undoes any filter by refilling from clinics; unlike publishResults, it sends no FilterState to
   * the listener.
   */
  fun restoreFullList() {
    currentClinics.clear()
    currentClinics.addAll(clinics)
    notifyDataSetChanged()
  }

  @SuppressLint("SetTextI18n")
  fun bindClinic(holder: ClinicViewHolder, position: Int) {
    val item = currentClinics[position]
    val numberFormat = NumberFormat.getInstance()
    numberFormat.maximumFractionDigits = 2

    holder.titleView.text = item.clinicName
    holder.subtitleView.text = "${item.distanceDisplay} - ${item.fullAddress}"
    holder.priceView.text = item.salePriceDisplay

    ViewHelpers.loadImage(holder.logoView, item.logoUrl, R.drawable.ic_hospital_home)

    // A clinic without a sale price hides both the price and its divider. Both are set back to
    // visible otherwise, because recycled holders keep the visibility of the last row they showed.
    if (item.salePriceDisplay.isNullOrEmpty()) {
      holder.priceView.visibility = View.GONE
      holder.divider.visibility = View.GONE
    } else {
      holder.priceView.visibility = View.VISIBLE
      holder.divider.visibility = View.VISIBLE
    }

    // The lambda captures the item bound here, and every rebind installs a new one, so a tap
    // always reports the clinic now on screen.
    holder.rootLayout.setOnClickListener { onItemClicked(item, it) }
  }

  override fun onCreateViewHolder(group: ViewGroup, viewType: Int): ClinicViewHolder {
    val inflater = LayoutInflater.from(group.context)
    val binding =
      ItemPickClinicHospitalBinding.inflate(inflater, group, false)
    val holder = ClinicViewHolder(binding)
    return holder
  }

  private fun onItemClicked(data: ClinicItemForProviderModel, view: View) {
    listener?.onClinicSelected(data)
  }

  fun setListener(listener: ClinicSelectionListener) {
    this.listener = listener
  }

  override fun getFilter(): Filter = object : Filter() {
    // Cleared at the start of each pass; getFilter builds a new object on every call, so passes
    // from separate getFilter calls never share this list.
    private val matches = ArrayList<ClinicItemForProviderModel>()

    override fun performFiltering(query: CharSequence?): FilterResults {
      // Filtering builds a separate list; the list the adapter displays is only replaced in
      // publishResults on the main thread.
      val filtered = ArrayList<ClinicItemForProviderModel>()
      matches.clear()

      // An empty query yields every clinic, and matches stays empty, so the addAll below adds
      // nothing. For example, the query "Nam" becomes "nam" and matches a clinic named "Phong Kham
      // NAM", because that name is lowercased the same way before the contains check.
      if (query.toString().isEmpty()) {
        filtered.addAll(clinics)
      } else {
        // Case- and accent-insensitive match on the clinic name
        clinics.forEach {
          // A null clinicName stays null here and is passed to removeDiacritics as it is.
          val name = it.clinicName?.lowercase(Locale.getDefault())
          if (StringUtils.removeDiacritics(name).contains(
                  StringUtils.removeDiacritics(query.toString().lowercase(Locale.getDefault())), false
              )
          ) {
            matches.add(it)
          }
        }
      }
      return FilterResults().apply {
        filtered.addAll(matches)
        values = filtered
      }
    }

    override fun publishResults(query: CharSequence?, result: FilterResults?) {
      // Values is always the filtered list here, so the state reported reflects what is about to be
      // displayed.
      if ((result?.values as ArrayList<*>).isEmpty()) {
        listener?.onStateChanged(FilterState.NO_DATA)
      } else {
        listener?.onStateChanged(FilterState.HAS_DATA)
      }
      @Suppress("UNCHECKED_CAST")
      val filtered = result.values as ArrayList<ClinicItemForProviderModel>
      // Runs on the main thread, so the list swap and notifyDataSetChanged happen with no bind in
      // between.
      currentClinics.clear()
      currentClinics.addAll(filtered)
      notifyDataSetChanged()
    }
  }

  override fun getItemCount(): Int = currentClinics.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only ever creates ClinicViewHolder.
    bindClinic(holder as ClinicViewHolder, position)
  }

  /**
   * Lets code outside the adapter reach the private click path, which ends in the same listener
   * call as a row tap.
   */
  companion object {
    /** Entry point of app.search.IndexedClickListener (case 8). */
    @JvmStatic
    fun forwardItemClick(adapter: ClinicPickerAdapter, data: ClinicItemForProviderModel, view: View) =
      adapter.onItemClicked(data, view)
  }
}
