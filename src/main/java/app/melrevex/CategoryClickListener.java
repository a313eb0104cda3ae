/*
 * Single click listener shared by many lists and screens: the action code fixed at construction
 * picks which static bridge receives the click, and the two stored objects are cast to the types
 * that bridge expects. Nothing is checked when the listener is built, so pairing an action with
 * the wrong objects fails only when the view is clicked, as a ClassCastException. For example
 * AppointmentCardAdapter builds new CategoryClickListener(1, this, holder), and a click on that
 * card reaches AppointmentCardAdapter.dispatchClick with the adapter and its holder.
 */
package app.melrevex;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.FilterDialogBinding;
import binding.FragmentOrderMedicineBinding;
import binding.HomeCareBinding;
import binding.SearchBarBinding;

import kotlin.jvm.functions.Function2;

import app.adapter.OutstandingServiceAdapter;
import app.adapter.OutstandingServiceViewHolder;
import app.adapter.RecentMedicalRecordAdapter;
import app.adapter.RecentMedicalRecordViewHolder;
import app.adapter.HealthAdviceAdapter;
import app.adapter.UserProfileAdapter;
import app.adapter.UserProfileViewHolder;
import app.cancel.dialog.CancelReasonAdapter;
import app.clinic.ClinicAddressViewHolder;
import app.clinical.MediaAdapter;
import app.location.province.SelectionViewHolder;
import app.location.province.FilterDialogFragment;
import app.market.appointment.AppointmentSheetFragment;
import app.medicalrecord.history.MedicalRecordHistoryAdapter;
import app.medicalrecord.history.ConsultingViewHolder;
import app.outstanding.ProductSessionAdapter;
import app.pharmacy.adapter.PrescriptionHistoryAdapter;
import app.pharmacy.adapter.OrderAdapter;
import app.pharmacy.adapter.HistoryPrescriptionViewHolder;
import app.pharmacy.adapter.PhotoAdapter2;
import app.pharmacy.adapter.PrescriptionAdapter2;
import app.pharmacy.adapter.PrescriptionViewHolder;
import app.pharmacy.adapter.MedicineOrderAdapter;
import app.ui.OrderMedicineFragment;
import homecare2.HomeCareCategoryAdapter;
import homecare2.HomeCareListFragment;
import homecare2.HomeCareProductAdapter;
import medical.MedicalAdapter;
import buyproduct.BuyProductItemHolder;
import vn.fenmelio.velsaren.model.FullNewMedicalRecordResponse;
import vn.fenmelio.velsaren.model.SelectionItem;
import vn.fenmelio.velsaren.model.marketplace.MarketplaceDetail;
import vn.fenmelio.velsaren.view.market_place.detail.model.ItemAddressClinic;
import vn.fenmelio.velsaren.view.market_place.order_history.OrderHistoryAdapter;
import vn.fenmelio.velsaren.view.medicalrecord.MedicalRecordListFragment;
import vn.fenmelio.velsaren.view.new_medicalrecord.InfoMedicalRecordFragment;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick; values 0 to 28 have their own case and every other value falls
     * to the default.
     */
    public final int action;
    /**
     * Usually the adapter or fragment, but in several cases a holder, binding, callback or boxed
     * Integer; each case fixes the role.
     */
    public final Object owner;
    /**
     * Usually the holder or binding whose click is forwarded; a cast of null succeeds, so a null
     * here reaches the bridge unchanged.
     */
    public final Object payload;

    /**
     * Argument order matters: n becomes action, obj owner and obj2 payload, and each case reads
     * them in its own roles.
     */
    public CategoryClickListener(final int n, final Object obj, final Object obj2) {
        this.action = n;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(final View view) {
        // The fields are final, so each click sees exactly the values given to the constructor.
        final int action = this.action;
        final Object payload = this.payload;
        final Object owner = this.owner;
        switch (action) {
            // Any unlisted action, negative ones included, lands here, with the roles swapped:
            // payload must be the MedicineOrderAdapter and owner an Integer.
            default: {
                MedicineOrderAdapter.dispatchItemClick((MedicineOrderAdapter) payload, (Integer) owner, view);
                break;
            }
            case 0: {
                // Owner adapter, payload holder; the adapter resolves the item from the holder's
                // position.
                AppointmentListAdapter.dispatchClick((AppointmentListAdapter) owner, (AppointmentListAdapter.AppointmentListHolder) payload, view);
                break;
            }
            case 1: {
                AppointmentCardAdapter.dispatchClick((AppointmentCardAdapter) owner, (AppointmentCardAdapter.AppointmentCardHolder) payload, view);
                break;
            }
            case 2: {
                VaccineListAdapter.dispatchClick((VaccineListAdapter) owner, (VaccineListAdapter.VaccineViewHolder) payload, view);
                break;
            }
            case 3: {
                OutstandingServiceAdapter.dispatchItemClick((OutstandingServiceAdapter) owner, (OutstandingServiceViewHolder) payload, view);
                break;
            }
            case 4: {
                RecentMedicalRecordAdapter.dispatchItemClick((RecentMedicalRecordAdapter) owner, (RecentMedicalRecordViewHolder) payload, view);
                break;
            }
            case 5: {
                HealthAdviceAdapter.dispatchVerticalClick((HealthAdviceAdapter) owner, (HealthAdviceAdapter.VerticalViewHolder) payload, view);
                break;
            }
            case 6: {
                HealthAdviceAdapter.dispatchHorizontalClick((HealthAdviceAdapter) owner, (HealthAdviceAdapter.HorizontalViewHolder) payload, view);
                break;
            }
            case 7: {
                UserProfileAdapter.dispatchItemClick((UserProfileAdapter) owner, (UserProfileViewHolder) payload, view);
                break;
            }
            case 8: {
                // Roles swapped here too: owner is the holder and payload the adapter.
                HomeCareCategoryAdapter.dispatchItemClicked((HomeCareCategoryAdapter.CategoryViewHolder) owner, (HomeCareCategoryAdapter) payload, view);
                break;
            }
            case 9: {
                // Here the payload is a view binding rather than a holder.
                HomeCareListFragment.forwardDialHotline((HomeCareListFragment) owner, (HomeCareBinding) payload, view);
                break;
            }
            case 10: {
                HomeCareProductAdapter.forwardItemClick((HomeCareProductAdapter) owner, (HomeCareProductAdapter.ProductViewHolder) payload, view);
                break;
            }
            case 11: {
                CancelReasonAdapter.dispatchItemClick((CancelReasonAdapter) owner, (CancelReasonAdapter.CancelReasonViewHolder) payload, view);
                break;
            }
            case 12: {
                // Owner is the holder and payload the item it shows, so the item is fixed when the
                // listener is built.
                SelectionViewHolder.dispatchClick((SelectionViewHolder) owner, (SelectionItem) payload, view);
                break;
            }
            case 13: {
                FilterDialogFragment.onFilterClick((FilterDialogFragment) owner, (FilterDialogBinding) payload, view);
                break;
            }
            case 14: {
                // Owner is a two-argument callback and payload the clinic address item handed to
                // it.
                ClinicAddressViewHolder.bind$lambda$0((Function2) owner, (ItemAddressClinic) payload, view);
                break;
            }
            case 15: {
                // Payload is a plain String passed to the fragment's retry bridge.
                AppointmentSheetFragment.onRetryClick((AppointmentSheetFragment) owner, (String) payload, view);
                break;
            }
            case 16: {
                // Owner is the marketplace item and payload the holder, so the clicked product is
                // fixed at construction.
                BuyProductItemHolder.onProductClick((MarketplaceDetail) owner, (BuyProductItemHolder) payload, view);
                break;
            }
            case 17: {
                OrderHistoryAdapter.dispatchItemClick((OrderHistoryAdapter) owner, (OrderHistoryAdapter.OrderHistoryHolder) payload, view);
                break;
            }
            case 18: {
                MediaAdapter.onMediaItemClick((MediaAdapter) owner, (MediaAdapter.MediaViewHolder) payload, view);
                break;
            }
            case 19: {
                MedicalAdapter.onItemClick((MedicalAdapter) owner, (MedicalAdapter.MedicalViewHolder) payload, view);
                break;
            }
            case 20: {
                // Owner is the search bar binding and payload the fragment, the reverse of case
                // 13.
                MedicalRecordListFragment.handleClearClick((SearchBarBinding) owner, (MedicalRecordListFragment) payload, view);
                break;
            }
            case 21: {
                MedicalRecordHistoryAdapter.dispatchHolderClick((MedicalRecordHistoryAdapter) owner, (ConsultingViewHolder) payload, view);
                break;
            }
            case 22: {
                // Payload is the record response captured when the listener was built.
                InfoMedicalRecordFragment.dispatchSuggestionsClick((InfoMedicalRecordFragment) owner, (FullNewMedicalRecordResponse) payload, view);
                break;
            }
            case 23: {
                ProductSessionAdapter.onItemClicked((ProductSessionAdapter) owner, (ProductSessionAdapter.ProductViewHolder) payload, view);
                break;
            }
            case 24: {
                PrescriptionHistoryAdapter.dispatchItemClick((PrescriptionHistoryAdapter) owner, (PrescriptionHistoryAdapter.PrescriptionViewHolder) payload, view);
                break;
            }
            case 25: {
                OrderAdapter.dispatchItemClick((OrderAdapter) owner, (HistoryPrescriptionViewHolder) payload, view);
                break;
            }
            case 26: {
                // Any ViewHolder type is accepted as the payload.
                PhotoAdapter2.dispatchDeleteClick((PhotoAdapter2) owner, (RecyclerView.ViewHolder) payload, view);
                break;
            }
            case 27: {
                PrescriptionAdapter2.dispatchItemClick((PrescriptionAdapter2) owner, (PrescriptionViewHolder) payload, view);
                break;
            }
            case 28: {
                // Owner is the fragment's binding and payload the fragment itself.
                OrderMedicineFragment.callOnUploadClicked((FragmentOrderMedicineBinding) owner, (OrderMedicineFragment) payload, view);
                break;
            }

        }
    }
}
