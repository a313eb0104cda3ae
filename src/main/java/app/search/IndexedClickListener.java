/*
 * Lets one View.OnClickListener class act as many click handlers: the kind chosen at construction
 * picks a static method elsewhere, and first and second are cast to that method's parameter types
 * and passed on with the clicked view. The casts happen only inside onClick, so a wrong pairing of
 * kind and objects is not caught when the listener is built but on the first click, as a
 * ClassCastException. Kinds 0 to 28 each name one handler, and any other value falls to the
 * default. The argument order differs by kind, so whoever builds the listener must match the order
 * of the chosen case.
 */
package app.search;

import android.view.View;
import android.widget.EditText;

import customservice.CustomServiceAdapter;
import customservice.CustomServiceViewHolder;

import app.search.suggestion.KeywordAdapter;
import app.search.suggestion.KeywordViewHolder;

import app.ui.dialog.AppointmentRatingDialog;
import app.ui.dialog.DetailClinicDialog;
import app.ui.dialog.HospitalSearchFragment;
import app.ui.dialog.NotificationRatingDialog;

import app.welsarel.ClinicPickerAdapter;

import app.doctor2.PatientSelectAdapter;

import app.appointment.viewmodel.AppointmentDetailFragment;

import ui.ratingcomment.NavigationActions;

import app.deleteaccount.DeleteAccountOtpFragment;

import binding.AppointmentRatingBinding;
import binding.NotificationRatingBinding;
import binding.OtpFragmentBinding;
import binding.SearchHospitalBinding;
import binding.SuggestionBinding;

import app.gallery.GalleryAdapter;
import app.gallery.GalleryViewHolder;

import app.history.ui.ActivitiesHistoryAdapter;

import vn.fenmelio.velsaren.model.Appointment;
import vn.fenmelio.velsaren.model.DetailClinic;
import vn.fenmelio.velsaren.model.marketplace.MkServiceDetail;
import vn.fenmelio.velsaren.view.app_search.suggestion.AppSearchSuggestionActivity;
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.ClinicItemForProviderModel;
import vn.fenmelio.velsaren.view.appointment_v2.SearchHospitalActivity;
import vn.fenmelio.velsaren.view.blood_donation.DonationFragment;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.GroupMcType;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SuggestionGroup;
import vn.fenmelio.velsaren.view.covid_hospital.RenmeRixActivity;
import vn.fenmelio.velsaren.view.dialog.consulation_recommendation.adapter.ConsultationsRecommendationDoctorAdapter;
import vn.fenmelio.velsaren.view.doctor.profile.DoctorInfoFragment;
import vn.fenmelio.velsaren.view.history.history_vaccination.ZenraVoAdapter;
import vn.fenmelio.velsaren.view.history.history_vaccination.model.ObjectDisplayVaccination;

import retail.reorder.ReorderAdapter;

import app.suggestion.GroupMcTypeAdapter;
import app.suggestion.SuggestionGroupAdapter;

import app.suggestion2.SuggestionAdapter;

public final class IndexedClickListener implements View.OnClickListener {
   // selects the target handler and the types of first and second
   public final int kind;
   /**
    * Held as Object so one class serves every kind; its real type depends on kind, for example
    * HomeCareAdapter for kind 3.
    */
   public final Object first;
   /**
    * Depending on kind this is a view holder, an adapter, a binding, a model object, an activity,
    * a fragment, an EditText or a String.
    */
   public final Object second;

   public IndexedClickListener(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      // Kinds 0 to 2 serve ChatActionHandler, each paired with the holder type of the clicked row:
      // product, facility or the more row.
      case 0:
         ChatActionHandler.dispatchMkProductClick((ChatActionHandler)this.first, (ProductViewHolder)this.second, view);
         break;
      case 1:
         ChatActionHandler.dispatchFacilityClick((ChatActionHandler)this.first, (FacilityViewHolder)this.second, view);
         break;
      case 2:
         ChatActionHandler.dispatchMoreClick((ChatActionHandler)this.first, (MoreViewHolder)this.second, view);
         break;
      // Kind 3 is the one built by HomeCareAdapter.onCreateViewHolder.
      case 3:
         HomeCareAdapter.dispatchItemClick((HomeCareAdapter)this.first, (HomeCareViewHolder)this.second, view);
         break;
      case 4:
         ServiceCardAdapter.dispatchItemClick((ServiceCardAdapter)this.first, (ServiceCardViewHolder)this.second, view);
         break;
      // Kind 5 puts the binding first and the activity second; kinds 7 and 15 follow the same
      // pattern.
      case 5:
         AppSearchSuggestionActivity.handleSuggestionClick((SuggestionBinding)this.first, (AppSearchSuggestionActivity)this.second, view);
         break;
      case 6:
         KeywordAdapter.dispatchItemClick((KeywordAdapter)this.first, (KeywordViewHolder)this.second, view);
         break;
      case 7:
         SearchHospitalActivity.dispatchDirectionClick((SearchHospitalBinding)this.first, (SearchHospitalActivity)this.second, view);
         break;
      case 8:
         ClinicPickerAdapter.forwardItemClick((ClinicPickerAdapter)this.first, (ClinicItemForProviderModel)this.second, view);
         break;
      case 9:
         // Kinds 8, 9 and 19 pass a model object as second: a clinic item, an appointment and a
         // clinic detail.
         AppointmentDetailFragment.onAppointmentClick((AppointmentDetailFragment)this.first, (Appointment)this.second, view);
         break;
      case 10:
         DonationFragment.dispatchItemClick((DonationFragment)this.first, (DonationFragment.ItemViewHolder)this.second, view);
         break;
      // Kinds 11 and 22 put the view holder first and the adapter second.
      case 11:
         GalleryAdapter.onItemClick((GalleryViewHolder)this.first, (GalleryAdapter)this.second, view);
         break;
      // Kinds 12 to 14 pass the clicked model object first and its holder second.
      case 12:
         GroupMcTypeAdapter.handleToggle((GroupMcType)this.first, (GroupMcTypeAdapter.GroupMcTypeViewHolder)this.second, view);
         break;
      case 13:
         SuggestionGroupAdapter.handleToggle((SuggestionGroup)this.first, (SuggestionGroupAdapter.SuggestionGroupViewHolder)this.second, view);
         break;
      case 14:
         SuggestionAdapter.onGroupClick((SuggestionGroup)this.first, (SuggestionAdapter.GroupViewHolder)this.second, view);
         break;
      case 15:
         RenmeRixActivity.onDirectionClickBridge((SearchHospitalBinding)this.first, (RenmeRixActivity)this.second, view);
         break;
      case 16:
         CustomServiceAdapter.dispatchItemClick((CustomServiceAdapter)this.first, (CustomServiceViewHolder)this.second, view);
         break;
      // Kinds 17 and 18 pair a dialog with its binding to run that dialog's confirm handler.
      case 17:
         NotificationRatingDialog.dispatchConfirm((NotificationRatingDialog)this.first, (NotificationRatingBinding)this.second, view);
         break;
      case 18:
         AppointmentRatingDialog.dispatchConfirm((AppointmentRatingDialog)this.first, (AppointmentRatingBinding)this.second, view);
         break;
      case 19:
         DetailClinicDialog.dispatchCallClick((DetailClinicDialog)this.first, (DetailClinic)this.second, view);
         break;
      // Kind 20 passes an EditText rather than a holder as second.
      case 20:
         HospitalSearchFragment.dispatchSearchClick((HospitalSearchFragment)this.first, (EditText)this.second, view);
         break;
      case 21:
         ConsultationsRecommendationDoctorAdapter.dispatchFindDoctorClick((ConsultationsRecommendationDoctorAdapter)this.first, (ConsultationsRecommendationDoctorAdapter.ViewHolder)this.second, view);
         break;
      case 22:
         PatientSelectAdapter.dispatchItemClick((PatientSelectAdapter.PatientViewHolder)this.first, (PatientSelectAdapter)this.second, view);
         break;
      // Kind 23 passes the MkServiceDetail model first and the fragment second.
      case 23:
         DoctorInfoFragment.ratingClickHandler((MkServiceDetail)this.first, (DoctorInfoFragment)this.second, view);
         break;
      case 24:
         NavigationActions.onOrderClick((NavigationActions)this.first, (NavigationActions.RatingViewHolder)this.second, view);
         break;
      // Kinds 25 and 26 both serve DeleteAccountOtpFragment but with different pairs: fragment and
      // binding, then binding and a String.
      case 25:
         DeleteAccountOtpFragment.onResendClickedAccess((DeleteAccountOtpFragment)this.first, (OtpFragmentBinding)this.second, view);
         break;
      case 26:
         DeleteAccountOtpFragment.setTextOnClickAccess((OtpFragmentBinding)this.first, (String)this.second, view);
         break;
      case 27:
         ActivitiesHistoryAdapter.dispatchItemClick((ActivitiesHistoryAdapter)this.first, (ActivitiesHistoryAdapter.ActivityViewHolder)this.second, view);
         break;
      case 28:
         ReorderAdapter.dispatchItemClick((ReorderAdapter)this.first, (ReorderAdapter.ReorderItemViewHolder)this.second, view);
         break;
      // Any kind above 28 or below 0 ends here, so an unknown kind runs the ZenraVoAdapter click
      // rather than being ignored.
      default:
         ZenraVoAdapter.dispatchItemClick((ZenraVoAdapter)this.first, (ObjectDisplayVaccination)this.second, view);
      }

   }
}
