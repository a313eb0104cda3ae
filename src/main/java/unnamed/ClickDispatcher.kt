/*
 * One View.OnClickListener class serves many screens. The Int type chosen at construction picks a
 * branch in onClick, and that branch casts target to the class it expects. Most branches dismiss
 * or finish the target, toggle some view state, or pass the target and the clicked view to a
 * static handler on the target's class. A type and target that don't match throw
 * ClassCastException at click time. Any type outside 0 to 28 falls into the DetailAssignActivity
 * branch.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast

import app.appointment2.CalendarDialogFragment
import app.appointment2.TimeSlotPickerDialog
import app.blood.donation.BloodInformationDialog
import app.adapter2.ClickHandler
import app.dialogs.WarningDialogFragment
import app.enums.EntryPoint
import app.sheets.ChangePackageSheet
import app.sheets.IndicationSheet
import app.velsaren.listeners.CalendarDialog
import elrinix.AddressSelectionFragment
import elrinix.DistrictStepFragment
import elrinix.ProvinceStepFragment
import chat.ChatFragment
import chat.ConversationListFragment
import chat.adapter.MediaSheetController
import binding.FragmentStepChooseDistrictBinding

import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.chat.view.ChooseGalleryFileActivity
import vn.fenmelio.velsaren.chat.view.ChooseGalleryFolderActivity
import vn.fenmelio.velsaren.chat.view.ConversationActivity
import vn.fenmelio.velsaren.chat.view.ImageFullScreenActivity
import vn.fenmelio.velsaren.payment.MethodPaymentAvailableActivity
import vn.fenmelio.velsaren.view.activity.MainActivity
import vn.fenmelio.velsaren.view.address.AddressActionHandler
import vn.fenmelio.velsaren.view.address.AddressPagerFragment
import vn.fenmelio.velsaren.view.blood_donation.DetailBloodDonationActivity
import vn.fenmelio.velsaren.view.chi_dinh_le.DetailAssignActivity

// Shared click listener; [type] selects the action run on [target].
class ClickDispatcher(private val type: Int, private val target: Any) : View.OnClickListener {
    /**
     * Branches 16 to 28, except 21, and the final branch use view!!, so they throw if onClick gets
     * a null view; branch 21 passes view on as given.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as ConfirmCancelView).host.dismiss()
            1 -> (target as HomeCareDialogPage).host.dismiss()
            2 -> (target as HomeCareDialogPage).host.dismiss()
            3 -> (target as DepartmentListFragment).dismiss()
            4 -> {
                val t = target as y7.d
                // When t.i is null the branch does nothing, and t.q() is not called either.
                t.i?.let {
                    it.text?.clear()
                    t.q()
                }
            }
            5 -> (target as y7.k_2).u()
            6 -> {
                val t = target as y7.u_2
                t.f?.let { tv ->
                    val end = tv.selectionEnd
                    val method = tv.transformationMethod
                    if (method is PasswordTransformationMethod) {
                        tv.transformationMethod = null
                    } else {
                        tv.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (end >= 0) {
                        tv.setSelection(end)
                    }
                    t.q()
                }
            }
            7 -> {
                ((target as MediaSheetController).context as ConversationActivity).checkStoragePermission((target.context as ConversationActivity) as Activity)
                target.dialogWrapper.dialog?.dismiss()
            }
            8 -> {
                val t = target as ChatFragment
                // Resets the selected position to -1 and sets the message text and channel before
                // reloading the current conversation.
                t.selectedPosition = -1
                t.messageText = "hello"
                t.actionView?.visibility = View.GONE
                t.channel = "sms"
                t.loadConversation(t.conversation, true, true)
            }
            9 -> (target as ChooseGalleryFileActivity).onBackPressed()
            10 -> (target as ChooseGalleryFolderActivity).onBackPressed()
            11 -> {
                val t = target as ConversationListFragment
                // requireContext and requireActivity throw if the fragment is not attached. The
                // new MainActivity is started before the current activity finishes.
                MainActivity.start(t.requireContext(), -1, EntryPoint.EmptyConversation)
                t.requireActivity().finish()
            }
            12 -> {
                // Toggles the action bar between shown and hidden
                val t = target as ImageFullScreenActivity
                // Without an action bar, the isShowing check is false and the safe call to show()
                // does nothing.
                if (t.supportActionBar?.isShowing == true) {
                    t.supportActionBar?.hide()
                } else {
                    t.supportActionBar?.show()
                }
            }
            13 -> (target as MethodPaymentAvailableActivity).finish()
            14 -> {
                val t = target as WarningDialogFragment
                // The dialog is dismissed first, then the viewModel callback runs; when viewModel
                // is null, no callback runs.
                t.dismiss()
                t.viewModel?.invoke()
            }
            // target must itself be a Context, such as an Activity. After the cast, Kotlin's smart
            // cast lets getString be called on it directly.
            15 -> Toast.makeText((target as Context), target.getString(R.string.tv_aiheal_confirmed), Toast.LENGTH_SHORT).show()

            //region address
            16 -> AddressPagerFragment.initViews(target as AddressPagerFragment, view!!)
            17 -> AddressActionHandler.onHostedClick(target as AddressActionHandler, view!!)
            18 -> DistrictStepFragment.callClearSearchText(target as FragmentStepChooseDistrictBinding, view!!)
            19 -> ProvinceStepFragment.callClearSearchText(target as ProvinceStepFragment, view!!)
            20 -> AddressSelectionFragment.clearSearchText(target as AddressSelectionFragment, view!!)
            //endregion

            21 -> (target as ClickHandler).onClick(view)
            22 -> CalendarDialogFragment.onCloseClicked(target as CalendarDialogFragment, view!!)
            23 -> TimeSlotPickerDialog.onConfirmClicked(target as TimeSlotPickerDialog, view!!)
            24 -> ChangePackageSheet.`access$dismissSheet`(target as ChangePackageSheet, view!!)
            25 -> IndicationSheet.`access$dismissSheet`(target as IndicationSheet, view!!)
            26 -> BloodInformationDialog.onCloseClicked(target as BloodInformationDialog, view!!)
            27 -> DetailBloodDonationActivity.onHostedClick(target as DetailBloodDonationActivity, view!!)
            28 -> CalendarDialog.onBackdropClick(target as CalendarDialog, view!!)
            else -> DetailAssignActivity.onHostedClick(target as DetailAssignActivity, view!!)
        }
    }
}
