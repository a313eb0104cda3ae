/*
 * Routes a click to one of sixteen static handler calls spread over many classes, so one listener
 * class serves many screens. The constructor stores three untyped objects and an integer kind. At
 * click time onClick switches on the kind, casts the three objects to the types that handler
 * expects, and passes them on together with the clicked view. A caller must therefore pass the
 * objects in the exact order and of the exact types its kind requires, because nothing is checked
 * until the click happens.
 */
package app.adapter2;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prescription3.NewPrescriptionDialog;
import app.prescription3.PrescriptionFlow;
import app.adapter.MainMenuViewHolder;
import app.ui.dialog.HospitalSearchFragment;
import app.taldator.MedicalIndexAdapter;
import dralanix.SpecialtyAdapter;
import dralanix.SpecialtyViewHolder;
import kotlin.jvm.functions.Function2;
import app.brivevel.register.SpecialtyGridAdapter;
import binding.ItemMainMenuHomeBinding;
import binding.ServiceItemBinding2;
import app.profile.ProfileInfoFragment;
import app.divider.ServiceViewHolder;
import app.pharmacy.adapter.StatusAdapter;
import marketplace.buyproduct.BuyProductFragment;

import vn.fenmelio.velsaren.model.VelsaRenFunction;
import vn.fenmelio.velsaren.model.DetailClinic;
import vn.fenmelio.velsaren.model.MedicalIndex;
import vn.fenmelio.velsaren.model.NewPrescription;
import vn.fenmelio.velsaren.model.NotificationData;
import vn.fenmelio.velsaren.model.Service;
import vn.fenmelio.velsaren.model.marketplace.MarketplaceDetail;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequestStatus;
import vn.fenmelio.milatro.call.fragment.AudioConversationFragment;
import vn.fenmelio.milatro.call.fragment.VideoConversationFragment;

/**
 * Instances never change after construction, and one is made per bound view; for example,
 * ClinicAdapter.bindItem creates kind 0 with the clinic, the adapter and the holder.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * The meaning and type of first, second and third depend entirely on kind; for kind 0 they are
     * a DetailClinic, a ClinicAdapter and a ClinicAdapter.ClinicViewHolder.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // An object of the wrong type for the chosen kind shows up here as a ClassCastException,
        // not when the handler is built. Each case returns right after its call, so exactly one
        // handler runs per click.
        switch (this.kind) {
            case 0:
                ClinicAdapter.dispatchFavoriteClick((DetailClinic) this.first, (ClinicAdapter) this.second, (ClinicAdapter.ClinicViewHolder) this.third, view);
                return;
            case 1:
                ClinicAdapter2.dispatchClick((DetailClinic) this.first, (ClinicAdapter2) this.second, (ClinicAdapter2.ViewHolder) this.third, view);
                return;
            case 2:
                ClinicListAdapter.onRatingClick((DetailClinic) this.first, (ClinicListAdapter) this.second, (ClinicListAdapter.ClinicViewHolder) this.third, view);
                return;
            case 3:
                HospitalSearchFragment.dispatchCountryClick((HospitalSearchFragment) this.first, (TextView) this.second, (EditText) this.third, view);
                return;
            case 4:
                ServiceViewHolder.onBookingClick((ServiceItemBinding2) this.first, (ServiceViewHolder) this.second, (Service) this.third, view);
                return;
            case 5:
                MainMenuViewHolder.dispatchClick((VelsaRenFunction) this.first, (Function2) this.second, (ItemMainMenuHomeBinding) this.third, view);
                return;
            case 6:
                SpecialtyAdapter.handleItemClick((SpecialtyViewHolder) this.first, (SpecialtyAdapter) this.second, (ViewGroup) this.third, view);
                return;
            case 7:
                SpecialtyGridAdapter.onItemClick((app.brivevel.register.SpecialtyViewHolder) this.first, (SpecialtyGridAdapter) this.second, (ViewGroup) this.third, view);
                return;
            case 8:
                BuyProductFragment.dispatchClick((BuyProductFragment) this.first, (String) this.second, (MarketplaceDetail) this.third, view);
                return;
            case 9:
                MedicalIndexAdapter.onItemClick((MedicalIndexAdapter) this.first, (MedicalIndexAdapter.MedicalIndexViewHolder) this.second, (MedicalIndex) this.third, view);
                return;
            case 10:
                StatusAdapter.dispatchItemClick((StatusAdapter) this.first, (RecyclerView.ViewHolder) this.second, (OrderRequestStatus) this.third, view);
                return;
            case 11:
                PrescriptionFlow.dispatchNotificationConfirm((NewPrescriptionDialog) this.first, (PrescriptionFlow) this.second, (NotificationData) this.third, view);
                return;
            case 12:
                PrescriptionFlow.dispatchPrescriptionConfirm((NewPrescriptionDialog) this.first, (PrescriptionFlow) this.second, (NewPrescription) this.third, view);
                return;
            case 13:
                ProfileInfoFragment.onDateFieldClick((ProfileInfoFragment) this.first, (EditText) this.second, (DatePickerDialog.OnDateSetListener) this.third, view);
                return;
            case 14:
                AudioConversationFragment.onRemoteViewClicked((AudioConversationFragment) this.first, (View) this.second, (LinearLayout) this.third, view);
                return;
            // Every kind outside 0 to 14, including negative ones, ends up here, so an unknown
            // kind reaches VideoConversationFragment.toggleActionsOnClick rather than being
            // ignored.
            default:
                VideoConversationFragment.toggleActionsOnClick((VideoConversationFragment) this.first, (View) this.second, (LinearLayout) this.third, view);
                return;
        }
    }

    /**
     * The kind comes last and the three objects come first, in the order the switch reads them;
     * for example, new ClickHandler(clinic, adapter, holder, 0) makes first the clinic.
     */
    public ClickHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
