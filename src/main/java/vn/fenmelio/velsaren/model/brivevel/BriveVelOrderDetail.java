/*
 * Immutable snapshot of one order: product and price, customer, questions and media, the assigned
 * collaborator and what the user may do next. The constructor null-checks fourteen reference
 * arguments and leaves dob, collaboratorId, collaboratorName, collaboratorAvatar and
 * doctorMilatroUserId nullable. Every member other than showPayment is a plain getter; showPayment
 * combines a flag with the status enum.
 */
package vn.fenmelio.velsaren.model.brivevel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.model.YearMonth;

public final class BriveVelOrderDetail {
   /**
    * Held as a primitive long here, while CheckBriveVelResponse carries the same-named id as a
    * nullable Long and ReOrderBriveVelRequest as an Integer, so passing it on needs a conversion.
    */
   private final long mkServiceInvId;
   private final int mkProductId;
   private final String mkProductName;
   private final String productDescription;
   /**
    * The raw integer amount; paymentAmountDisplay holds separate ready-made text, and the class
    * does not derive one from the other.
    */
   private final int paymentAmount;
   private final String paymentAmountDisplay;
   private final long customerId;
   private final String customerName;
   /**
    * Not null-checked, unlike customerName, so it may be null.
    */
   private final String dob;
   private final YearMonth yearMonth;
   private final List<String> instantQuestions;
   private final List<String> urlMedias;
   private final List<DoctorSpecialty> medicalDomainTypes;
   /**
    * Integer form of the status, kept beside the enum in popupCallInstantStatusCode; nothing in
    * this class relates the two.
    */
   private final int popupCallInstantStatus;
   /**
    * Only this enum, not the integer, is read by showPayment, and it is never null once
    * constructed.
    */
   private final PopupCallInstantStatus popupCallInstantStatusCode;
   private final String popupCallInstantStatusDisplay;
   private final String reasonNote;
   private final String collaboratorNotFoundNote;
   private final String paymentMethodCode;
   /**
    * A boxed Integer without a null check, so callers must test for null before unboxing; the
    * name, avatar and doctor user id strings below are likewise nullable.
    */
   private final Integer collaboratorId;
   private final String collaboratorName;
   private final String collaboratorAvatar;
   private final String doctorMilatroUserId;
   /**
    * The three capability flags are independent; this class never combines them.
    */
   private final boolean canChat;
   private final boolean canCall;
   private final boolean canVideo;
   /**
    * Read on its own by its getter and, together with the status enum, by showPayment.
    */
   private final boolean showButtonGuideTransfer;
   private final String paymentMethodDisplay;
   /**
    * A second integer price kept apart from paymentAmount; no code here relates the two.
    */
   private final int mkProductPriceByMKPropertyCode;

   /**
    * Arguments are stored as given, and lists are kept by reference, so a caller that later
    * changes a passed list changes what the getters return.
    */
   public BriveVelOrderDetail(long mkServiceInvId, int mkProductId, String mkProductName, String productDescription, int paymentAmount, String paymentAmountDisplay, long customerId, String customerName, String dob, YearMonth yearMonth, List<String> instantQuestions, List<String> urlMedias, List<DoctorSpecialty> medicalDomainTypes, int popupCallInstantStatus, PopupCallInstantStatus popupCallInstantStatusCode, String popupCallInstantStatusDisplay, String reasonNote, String collaboratorNotFoundNote, String paymentMethodCode, Integer collaboratorId, String collaboratorName, String collaboratorAvatar, String doctorMilatroUserId, boolean canChat, boolean canCall, boolean canVideo, boolean showButtonGuideTransfer, String paymentMethodDisplay, int mkProductPriceByMKPropertyCode) {
      Intrinsics.checkNotNullParameter(mkProductName, "mkProductName");
      Intrinsics.checkNotNullParameter(productDescription, "productDescription");
      Intrinsics.checkNotNullParameter(paymentAmountDisplay, "paymentAmountDisplay");
      Intrinsics.checkNotNullParameter(customerName, "customerName");
      Intrinsics.checkNotNullParameter(yearMonth, "yearMonth");
      Intrinsics.checkNotNullParameter(instantQuestions, "instantQuestions");
      Intrinsics.checkNotNullParameter(urlMedias, "urlMedias");
      Intrinsics.checkNotNullParameter(medicalDomainTypes, "medicalDomainTypes");
      Intrinsics.checkNotNullParameter(popupCallInstantStatusCode, "popupCallInstantStatusCode");
      Intrinsics.checkNotNullParameter(popupCallInstantStatusDisplay, "popupCallInstantStatusDisplay");
      Intrinsics.checkNotNullParameter(reasonNote, "reasonNote");
      Intrinsics.checkNotNullParameter(collaboratorNotFoundNote, "collaboratorNotFoundNote");
      Intrinsics.checkNotNullParameter(paymentMethodCode, "paymentMethodCode");
      Intrinsics.checkNotNullParameter(paymentMethodDisplay, "paymentMethodDisplay");
      this.mkServiceInvId = mkServiceInvId;
      this.mkProductId = mkProductId;
      this.mkProductName = mkProductName;
      this.productDescription = productDescription;
      this.paymentAmount = paymentAmount;
      this.paymentAmountDisplay = paymentAmountDisplay;
      this.customerId = customerId;
      this.customerName = customerName;
      this.dob = dob;
      this.yearMonth = yearMonth;
      this.instantQuestions = instantQuestions;
      this.urlMedias = urlMedias;
      this.medicalDomainTypes = medicalDomainTypes;
      this.popupCallInstantStatus = popupCallInstantStatus;
      this.popupCallInstantStatusCode = popupCallInstantStatusCode;
      this.popupCallInstantStatusDisplay = popupCallInstantStatusDisplay;
      this.reasonNote = reasonNote;
      this.collaboratorNotFoundNote = collaboratorNotFoundNote;
      this.paymentMethodCode = paymentMethodCode;
      this.collaboratorId = collaboratorId;
      this.collaboratorName = collaboratorName;
      this.collaboratorAvatar = collaboratorAvatar;
      this.doctorMilatroUserId = doctorMilatroUserId;
      this.canChat = canChat;
      this.canCall = canCall;
      this.canVideo = canVideo;
      this.showButtonGuideTransfer = showButtonGuideTransfer;
      this.paymentMethodDisplay = paymentMethodDisplay;
      this.mkProductPriceByMKPropertyCode = mkProductPriceByMKPropertyCode;
   }

   public final boolean getCanCall() {
      return this.canCall;
   }

   public final boolean getCanChat() {
      return this.canChat;
   }

   public final boolean getCanVideo() {
      return this.canVideo;
   }

   public final String getCollaboratorAvatar() {
      return this.collaboratorAvatar;
   }

   /**
    * Returns null when none was passed; unboxing the result straight to int would throw
    * NullPointerException.
    */
   public final Integer getCollaboratorId() {
      return this.collaboratorId;
   }

   public final String getCollaboratorName() {
      return this.collaboratorName;
   }

   public final String getCollaboratorNotFoundNote() {
      return this.collaboratorNotFoundNote;
   }

   public final long getCustomerId() {
      return this.customerId;
   }

   public final String getCustomerName() {
      return this.customerName;
   }

   public final String getDob() {
      return this.dob;
   }

   public final String getDoctorMilatroUserId() {
      return this.doctorMilatroUserId;
   }

   public final List<String> getInstantQuestions() {
      return this.instantQuestions;
   }

   public final List<DoctorSpecialty> getMedicalDomainTypes() {
      return this.medicalDomainTypes;
   }

   public final int getMkProductId() {
      return this.mkProductId;
   }

   public final String getMkProductName() {
      return this.mkProductName;
   }

   public final int getMkProductPriceByMKPropertyCode() {
      return this.mkProductPriceByMKPropertyCode;
   }

   public final long getMkServiceInvId() {
      return this.mkServiceInvId;
   }

   public final int getPaymentAmount() {
      return this.paymentAmount;
   }

   public final String getPaymentAmountDisplay() {
      return this.paymentAmountDisplay;
   }

   public final String getPaymentMethodCode() {
      return this.paymentMethodCode;
   }

   public final String getPaymentMethodDisplay() {
      return this.paymentMethodDisplay;
   }

   public final int getPopupCallInstantStatus() {
      return this.popupCallInstantStatus;
   }

   public final PopupCallInstantStatus getPopupCallInstantStatusCode() {
      return this.popupCallInstantStatusCode;
   }

   public final String getPopupCallInstantStatusDisplay() {
      return this.popupCallInstantStatusDisplay;
   }

   public final String getProductDescription() {
      return this.productDescription;
   }

   public final String getReasonNote() {
      return this.reasonNote;
   }

   public final boolean getShowButtonGuideTransfer() {
      return this.showButtonGuideTransfer;
   }

   public final List<String> getUrlMedias() {
      return this.urlMedias;
   }

   public final YearMonth getYearMonth() {
      return this.yearMonth;
   }

   /**
    * True only when the guide-transfer flag is set and the status is anything but
    * CollaboratorNotFound. With the flag true, AssigningCollaborator gives true and
    * CollaboratorNotFound gives false; with the flag false, every status gives false.
    */
   public final boolean showPayment() {
      return this.showButtonGuideTransfer && this.popupCallInstantStatusCode != PopupCallInstantStatus.CollaboratorNotFound;
   }
}
