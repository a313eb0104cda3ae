/*
 * Routes one View.OnClickListener class to many screen-specific click handlers, picking one by the
 * integer kind given at construction. The captured target and argument are cast to the types that
 * handler expects. Most kinds forward to a static handler together with the clicked view, while
 * kind 18 and the fallback branch do their work inline. The order of target and argument differs
 * by kind; kinds 7, 9, 12, 14 and 15, for example, put a binding, model or ref first. A kind
 * paired with values of the wrong types fails with ClassCastException on click, not when the
 * listener is built.
 */
package vn.fenmelio.velsaren.view.pin

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import binding.MelvaNixBinding
import binding.BriveVelRatingBinding
import binding.UpdatePinBinding
import binding.VaccinationItemBinding
import app.melvanix.MelvaNixDialog
import app.melvanix.BriveVelRatingDialog
import app.widget.chip.ChipView
import app.doctor.department.MyDoctorAdapter
import app.doctor.department.MyDoctorAdapter2
import app.doctor.department.MyDoctorViewHolder
import app.doctor.department.MyDoctorViewHolder2
import app.healthprofile.BornStatusAdapter
import app.healthprofile.SelectionProfileAdapter
import injection.InjectionDateDialog
import app.vaccine.ui.ModifyInjectionDateDialog
import marketplace.MarketPlaceAdapter
import marketplace.MarketPlaceViewHolder
import app.payment3.PaymentHistory
import app.payment3.PaymentHistoryAdapter
import app.retail.historydetail.ShippingTimelineSheet
import app.vaccine.adapter.InjectedVaccinationAdapter

import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.vaccine.Item
import vn.fenmelio.velsaren.model.vaccine.Vaccine
import vn.fenmelio.velsaren.view.customview.EditTextDateInput
import vn.fenmelio.velsaren.view.pin.flowable.UpdatePinFragment
import vn.fenmelio.velsaren.view.recommend_consultant.ItemHealthAdviceDisplay
import vn.fenmelio.velsaren.view.recommend_consultant.detail.DetailPathologicalActivity
import vn.fenmelio.velsaren.view.vaccination.VaccinationActivity
import vn.fenmelio.velsaren.view.wallet.detail.TransactionDetailFragment
import vn.fenmelio.velsaren.view.wallet.payment.pay.ConfirmPaymentFragment
import vn.fenmelio.velsaren.widget.FlowLayout
import vn.fenmelio.velsaren.widget.StickyTableView

import app.util.ViewHelpers
import kotlin.jvm.internal.Ref.ObjectRef

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
// Shared click listener; kind selects the handler, target and argument are its captured values
class ClickDispatcher(val kind : Int, val target : Any, val argument: Any) : View.OnClickListener {
	override fun onClick(view : View) {
		// Any kind outside 0 to 18 falls to the else branch, which casts target to
		// StickyTableView.
		when(kind) {
			0 -> UpdatePinActivity.onUpdatePinClick(target as UpdatePinActivity, argument as UpdatePinBinding, view)
			1 -> UpdatePinFragment.onUpdatePinClick(target as UpdatePinFragment, argument as UpdatePinBinding, view)
			2 -> MarketPlaceAdapter.invokeItemClick(target as MarketPlaceAdapter, argument as MarketPlaceViewHolder, view)
			3 -> MyDoctorAdapter.dispatchRowClick(target as MyDoctorAdapter, argument as MyDoctorViewHolder, view)
			4 -> MyDoctorAdapter2.dispatchDoctorSelect(target as MyDoctorAdapter2, argument as MyDoctorViewHolder2, view)
			5 -> BornStatusAdapter.dispatchStatusClick(target as BornStatusAdapter, argument as BornStatusAdapter.BornStatusViewHolder, view)
			6 -> SelectionProfileAdapter.onItemClick(target as SelectionProfileAdapter, argument as SelectionProfileAdapter.SelectionViewHolder, view)
			// Unlike kind 8, the binding comes first here and the dialog second.
			7 -> MelvaNixDialog.confirmClicked(target as MelvaNixBinding, argument as MelvaNixDialog, view)
			8 -> BriveVelRatingDialog.confirmClicked(target as BriveVelRatingDialog, argument as BriveVelRatingBinding, view)
			9 -> DetailPathologicalActivity.openServiceScreen(target as ItemHealthAdviceDisplay, argument as DetailPathologicalActivity, view)
			10 -> ShippingTimelineSheet.trackingClickBridge(target as ShippingTimelineSheet, argument as String, view)
			11 -> VaccinationActivity.onVaccinationItemClick(target as VaccinationActivity, argument as VaccinationItemBinding, view)
			12 -> InjectedVaccinationAdapter.dispatchCheckClick(target as Vaccine, argument as InjectedVaccinationAdapter, view)
			13 -> ModifyInjectionDateDialog.onConfirm(target as ModifyInjectionDateDialog, argument as EditTextDateInput, view)
			14 -> InjectionDateDialog.onCancelClick(target as EditTextDateInput, argument as InjectionDateDialog, view)
			15 -> TransactionDetailFragment.onReturnButtonClick(target as ObjectRef<*>, argument as TransactionDetailFragment, view)
			16 -> PaymentHistoryAdapter.onPaymentClick(target as PaymentHistoryAdapter, argument as PaymentHistory, view)
			17 -> ConfirmPaymentFragment.onConfirmButtonClick(target as ConfirmPaymentFragment, argument as Button, view)
			18 -> {
				// Remove the chip from its parent and notify the listener
				val chipView = target as FlowLayout
				val chip = argument as ChipView

				ViewHelpers.disableBriefly(view)
				// The delayed transition has to start before removeView so the removal is
				// animated; calling it afterwards would skip the animation.
				TransitionManager.beginDelayedTransition(chipView, AutoTransition())
				chipView.removeView(chip)
				// The listener runs only after the chip is already detached, and a null listener
				// is skipped.
				chipView.childRemoveListener?.onChildRemoved(chip)
			}
			else -> {
				val table = target as StickyTableView
				val currentView = argument as ImageView
				// The vaccine item comes from the clicked view's tag, not from argument, so the
				// view must carry an Item tag.
				val item = view.tag as Item
				val inflater =
					LayoutInflater.from(table.context).inflate(R.layout.popup_hint_vaccine, null)
				val tvHint = inflater.findViewById<TextView>(R.id.tvHint)
				val rect = Rect()
				// With a null description the rect stays empty, its width is 0, and the popup
				// wraps its content.
				if (item.descriptionInfo != null) {
					tvHint.paint.getTextBounds(item.descriptionInfo, 0, item.descriptionInfo.length, rect)
				}
				// A description measuring 1800 px in the text view's paint gets a fixed 1000 px
				// width, so the text wraps. One measuring 1200 px keeps WRAP_CONTENT.
				val popupSize = if (rect.width() > 1500) 1000 else ViewGroup.LayoutParams.WRAP_CONTENT
				val popupWindow = PopupWindow(inflater, popupSize, ViewGroup.LayoutParams.WRAP_CONTENT, true)
				tvHint.text = item.descriptionInfo
				// The content is measured with UNSPECIFIED specs after the text is set, so
				// measuredHeight is its natural height for the offset below.
				inflater.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
				// The negative y offset lifts the popup by twice its height from the usual
				// drop-down spot; a 120 px tall hint moves up 240 px.
				popupWindow.showAsDropDown(currentView, 0, -inflater.measuredHeight * 2)
				popupWindow.update()
			}
		}
	}
}
