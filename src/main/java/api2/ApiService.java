/*
 * Declares the app's HTTP contract as a Retrofit interface. Retrofit builds a proxy, and each
 * abstract method becomes one request: the annotation gives the verb and a path relative to the
 * base URL, @Path and @Query arguments fill in the URL, and @Body or @Field arguments form the
 * payload. The return type chooses how a caller runs the request: a y or h_2 wrapper, a plain Call
 * that the caller executes or enqueues, or a trailing Kotlin Continuation that turns the method
 * into a suspend function returning the decoded body. The interface holds no state, and calls need
 * not come in any fixed order. Many endpoints are declared more than once, either in two calling
 * styles or with two response models for the same path, so a change to one server route can affect
 * several methods.
 */
package api2;

import df.h_2;
import df.y;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import app.ui.rating.RatingSummary;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import vn.fenmelio.velsaren.call.model.MissedCall;
import vn.fenmelio.velsaren.call.model.ResetCallRequest;
import vn.fenmelio.velsaren.chat.model.MkProductIsActiveResponse;
import vn.fenmelio.velsaren.chat.model.ServiceAvailabilityResponse;
import vn.fenmelio.velsaren.chat.model.MilatroMappingObj;
import vn.fenmelio.velsaren.exception.ErrorLog;
import vn.fenmelio.velsaren.model.AddAppointmentRequest;
import vn.fenmelio.velsaren.model.AddAppointmentResponse;
import vn.fenmelio.velsaren.model.AddressSuggest;
import vn.fenmelio.velsaren.model.AppThemingResource;
import vn.fenmelio.velsaren.model.Appointment;
import vn.fenmelio.velsaren.model.AppointmentHistoryUpdateRating;
import vn.fenmelio.velsaren.model.AppointmentResponse;
import vn.fenmelio.velsaren.model.AppointmentUpdate;
import vn.fenmelio.velsaren.model.BaseResponse;
import vn.fenmelio.velsaren.model.BloodHistoryResponse;
import vn.fenmelio.velsaren.model.BookingOrderProductRequest;
import vn.fenmelio.velsaren.model.BookingOrderProductResponse;
import vn.fenmelio.velsaren.model.CanceledStatus;
import vn.fenmelio.velsaren.model.CheckHasMedicalRecordUnReadResponse;
import vn.fenmelio.velsaren.model.CheckUserResponse;
import vn.fenmelio.velsaren.model.ClinicProvinceLocation;
import vn.fenmelio.velsaren.model.ClinicWorkingTime;
import vn.fenmelio.velsaren.model.CustomerAddress;
import vn.fenmelio.velsaren.model.CustomerProfile;
import vn.fenmelio.velsaren.model.CustomerRelationship;
import vn.fenmelio.velsaren.model.CustomerRelative;
import vn.fenmelio.velsaren.model.DetailBloodDonation;
import vn.fenmelio.velsaren.model.DetailClinic;
import vn.fenmelio.velsaren.model.DetailNewRecordResponse;
import vn.fenmelio.velsaren.model.DeviceInfo;
import vn.fenmelio.velsaren.model.District;
import vn.fenmelio.velsaren.model.FileUpload;
import vn.fenmelio.velsaren.model.FirstAction;
import vn.fenmelio.velsaren.model.FullNewMedicalRecordResponse;
import vn.fenmelio.velsaren.model.GuestsSectionProductResponse;
import vn.fenmelio.velsaren.model.GuestsSectionResponse;
import vn.fenmelio.velsaren.model.HistoryVaccinationResponse;
import vn.fenmelio.velsaren.model.HomeSectionOutstandingServiceResponse;
import vn.fenmelio.velsaren.model.HospitalAppointment;
import vn.fenmelio.velsaren.model.ItemHistory;
import vn.fenmelio.velsaren.model.LifeStyle;
import vn.fenmelio.velsaren.model.ListItemResponse;
import vn.fenmelio.velsaren.model.LogChat;
import vn.fenmelio.velsaren.model.LogDynamicLinkPayload;
import vn.fenmelio.velsaren.model.MakeReadMedicalRecordRequest;
import vn.fenmelio.velsaren.model.MarkReadRequest;
import vn.fenmelio.velsaren.model.McGroup;
import vn.fenmelio.velsaren.model.Medical;
import vn.fenmelio.velsaren.model.MedicalIndex;
import vn.fenmelio.velsaren.model.MedicalRecord;
import vn.fenmelio.velsaren.model.MedicalRecordDetail;
import vn.fenmelio.velsaren.model.MedicalRecordResponse;
import vn.fenmelio.velsaren.model.MenuItemNewHome;
import vn.fenmelio.velsaren.model.NurProfileResponse;
import vn.fenmelio.velsaren.model.OTPRequest;
import vn.fenmelio.velsaren.model.OTPResponse;
import vn.fenmelio.velsaren.model.OrderPrescriptionRequest;
import vn.fenmelio.velsaren.model.PromotionDetailPerson;
import vn.fenmelio.velsaren.model.PromotionItem;
import vn.fenmelio.velsaren.model.Province;
import vn.fenmelio.velsaren.model.ReasonCancel;
import vn.fenmelio.velsaren.model.RecentMedicalRecordResponse;
import vn.fenmelio.velsaren.model.Relationship;
import vn.fenmelio.velsaren.model.RequestBodyNotiDetailTrackingButton;
import vn.fenmelio.velsaren.model.RequestSubmitReorderMedical;
import vn.fenmelio.velsaren.model.ResponseNotiDetailTrackingButton;
import vn.fenmelio.velsaren.model.Service;
import vn.fenmelio.velsaren.model.ServiceOrder;
import vn.fenmelio.velsaren.model.MilatroToken;
import vn.fenmelio.velsaren.model.TokenResponse;
import vn.fenmelio.velsaren.model.Tracking;
import vn.fenmelio.velsaren.model.TrackingNotificationReadStateBody;
import vn.fenmelio.velsaren.model.Transaction;
import vn.fenmelio.velsaren.model.TransactionHistoryResponse;
import vn.fenmelio.velsaren.model.UnreadResponse;
import vn.fenmelio.velsaren.model.UserInfo;
import vn.fenmelio.velsaren.model.UserProfile;
import vn.fenmelio.velsaren.model.WalletResponse;
import vn.fenmelio.velsaren.model.Ward;
import vn.fenmelio.velsaren.model.address.LatestAddressResponse;
import vn.fenmelio.velsaren.model.appsearch.AppSearchResponse;
import vn.fenmelio.velsaren.model.appsearch.InitialMkSearchSuggestion;
import vn.fenmelio.velsaren.model.appsearch.MkServiceMoreResponse;
import vn.fenmelio.velsaren.model.banner.ActivateDoctorForPrivateClientBody;
import vn.fenmelio.velsaren.model.banner.PrivateClientBannerResponse;
import vn.fenmelio.velsaren.model.doctor.BankAccount;
import vn.fenmelio.velsaren.model.doctor.Patient;
import vn.fenmelio.velsaren.model.doctor.SearchDoctorRecommendedKeyword;
import vn.fenmelio.velsaren.model.endgame.DellAccountTerm;
import vn.fenmelio.velsaren.model.homecare.HomeCareCategory;
import vn.fenmelio.velsaren.model.homecare.HomeCareProduct;
import vn.fenmelio.velsaren.model.homecare.HomecareDetailHistory;
import vn.fenmelio.velsaren.model.brivevel.CheckBriveVelResponse;
import vn.fenmelio.velsaren.model.brivevel.InitBriveVelResponse;
import vn.fenmelio.velsaren.model.brivevel.BriveVelOrderDetail;
import vn.fenmelio.velsaren.model.brivevel.ReOrderBriveVelRequest;
import vn.fenmelio.velsaren.model.brivevel.RegisterBriveVelRequest;
import vn.fenmelio.velsaren.model.brivevel.RegisterBriveVelResponse;
import vn.fenmelio.velsaren.model.marketplace.ActiveService;
import vn.fenmelio.velsaren.model.marketplace.DoctorV2Response;
import vn.fenmelio.velsaren.model.marketplace.HasMkServiceResponse;
import vn.fenmelio.velsaren.model.marketplace.MarketplaceDetail;
import vn.fenmelio.velsaren.model.marketplace.MkClinic;
import vn.fenmelio.velsaren.model.marketplace.MkCoverageRegion;
import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail;
import vn.fenmelio.velsaren.model.medicine.UserGuideOrderMedicine;
import vn.fenmelio.velsaren.model.p2p.CreateP2pBriveVelReq;
import vn.fenmelio.velsaren.model.p2p.CreateP2pBriveVelResponse;
import vn.fenmelio.velsaren.model.permission.TrackUserPermissionRequest;
import vn.fenmelio.velsaren.model.private_client.ActivateDoctorForPrivateClientResponse;
import vn.fenmelio.velsaren.model.private_client.DoctorForPrivateClientResponse;
import vn.fenmelio.velsaren.model.rating.MelvaNix;
import vn.fenmelio.velsaren.model.rating.RatingContentWrapper;
import vn.fenmelio.velsaren.model.rating.RatingRequestBody;
import vn.fenmelio.velsaren.model.rating.RatingResponse;
import vn.fenmelio.velsaren.model.request.CreateHomeCareOrderPayload;
import vn.fenmelio.velsaren.model.request.TopMcIndexRequest;
import vn.fenmelio.velsaren.model.response.DoctorInfoResponse;
import vn.fenmelio.velsaren.model.response.HomeCareProductResponse;
import vn.fenmelio.velsaren.model.response.HomeMCResponse;
import vn.fenmelio.velsaren.model.response.ListResponse;
import vn.fenmelio.velsaren.model.response.NewPrescriptionOrderResponse;
import vn.fenmelio.velsaren.model.response.ServiceOrderCreateResponse;
import vn.fenmelio.velsaren.model.milatro.MilatroMissedData;
import vn.fenmelio.velsaren.model.vaccine.ActualDateRequest;
import vn.fenmelio.velsaren.model.vaccine.ActualDateResponse;
import vn.fenmelio.velsaren.model.vaccine.DeleteAccountResponse;
import vn.fenmelio.velsaren.model.vaccine.ExpectedDateVaccine;
import vn.fenmelio.velsaren.model.vaccine.TemplateResponse;
import vn.fenmelio.velsaren.model.vaccine.VaccinationResponse;
import vn.fenmelio.velsaren.model.vaccine.VaccineAppointmentResponse;
import vn.fenmelio.velsaren.payment.cleaner.ProcessingTransaction;
import vn.fenmelio.velsaren.payment.model.CheckTransactionShopeePayRequest;
import vn.fenmelio.velsaren.payment.model.CheckTransactionShopeePayResponse;
import vn.fenmelio.velsaren.payment.model.MomoInfo;
import vn.fenmelio.velsaren.payment.model.PaymeInfo;
import vn.fenmelio.velsaren.payment.model.PaymentOptionMethodByFeature;
import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse;
import vn.fenmelio.velsaren.payment.model.ShopeePayRequest;
import vn.fenmelio.velsaren.payment.model.ShopeePayResponse;
import vn.fenmelio.velsaren.payment.model.TransactionCodeRequest;
import vn.fenmelio.velsaren.payment.model.TransactionCodeResponse;
import vn.fenmelio.velsaren.payment.model.TransactionRequest;
import vn.fenmelio.velsaren.payment.model.TransactionResponse;
import vn.fenmelio.velsaren.payment.model.Wallet;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.CreateOrderRequest;
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.CreateOrderResponse;
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.GroupBookingResponse;
import vn.fenmelio.velsaren.view.appointment_group_health_check.model.RequestBodyClientRelation;
import vn.fenmelio.velsaren.view.appointment_v2.LatestClinicResponse;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.Indications;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.McTypesResponse;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.MctypeByMedicalRecordIdResponse;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.PrepareSingleMcType;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SingleMcTypePrice;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SingleMcTypeResponse;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SingleMedicalRecord;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.SingleMedicalRecordResponse;
import vn.fenmelio.velsaren.view.chi_dinh_le.model.TimeSlotResponse;
import vn.fenmelio.velsaren.view.custom_services_enterprise.model.CustomServicesForEnterpriseResponse;
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.BannerModel;
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.BannerRequest;
import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen;
import vn.fenmelio.velsaren.view.dialog.consulation_recommendation.ListRecommendDoctorResponse;
import vn.fenmelio.velsaren.view.doctor.model.SyntaxTransfer;
import vn.fenmelio.velsaren.view.history.history_vaccination.model.ActivitiesHistoryDetail;
import vn.fenmelio.velsaren.view.history.history_vaccination.model.ActivitiesHistoryV2Object;
import vn.fenmelio.velsaren.view.history.history_vaccination.model.AppointmentListV2Response;
import vn.fenmelio.velsaren.view.history.history_vaccination.model.ObjectVaccinationDetailRequest;
import vn.fenmelio.velsaren.view.history.history_vaccination.model.VaccinationListV2Response;
import vn.fenmelio.velsaren.view.market_place.detail.model.BankResponse;
import vn.fenmelio.velsaren.view.market_place.detail.model.HolidayByMarketPlaceResponse;
import vn.fenmelio.velsaren.view.market_place.detail.model.ListAddressByMarketPlaceResponse;
import vn.fenmelio.velsaren.view.market_place.detail.model.TimeSlotByMarketPlace;
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.DetailDorveTixProductModel;
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.DorveTixProductModel;
import vn.fenmelio.velsaren.view.market_place.dorveTixProduct.model.TrackingStatusMedicalProductOrderModel;
import vn.fenmelio.velsaren.view.market_place.model.MarketPlaceObjectResponse;
import vn.fenmelio.velsaren.view.market_place.model.MarketPlaceObjectSubmitRequest;
import vn.fenmelio.velsaren.view.market_place.model.MarketPlaceRequestOrders;
import vn.fenmelio.velsaren.view.market_place.model.MarketPlaceResponseOrders;
import vn.fenmelio.velsaren.view.market_place.model.MedicalDomainTypeResponse;
import vn.fenmelio.velsaren.view.market_place.model.PackageOfClinicByIdResponse;
import vn.fenmelio.velsaren.view.market_place.model.PromixResponse;
import vn.fenmelio.velsaren.view.market_place.model.SearchCollaboratorResponse;
import vn.fenmelio.velsaren.view.market_place.order_history.OrderHistoryModel;
import vn.fenmelio.velsaren.view.market_place_v2.model.ObjectDataSuppliersResponse;
import vn.fenmelio.velsaren.view.market_place_v2.model.ObjectSearchMarketPlaceResponse;
import vn.fenmelio.velsaren.view.medical_record_v3.model.FullMedicalRecordMcType;
import vn.fenmelio.velsaren.view.medical_record_v3.model.SingleMcTypeGroupResponse;
import vn.fenmelio.velsaren.view.medicalrecord.GeneralExamResult;
import vn.fenmelio.velsaren.view.medicalrecord.MedicalRecordType;
import vn.fenmelio.velsaren.view.notification.BodyUpdateNotiRead;
import vn.fenmelio.velsaren.view.pharmacy.model.DetailPrescription;
import vn.fenmelio.velsaren.view.pharmacy.model.EditOrderRequest;
import vn.fenmelio.velsaren.view.pharmacy.model.EditOrderResponse;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest;
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequestApprove;
import vn.fenmelio.velsaren.view.pharmacy.model.PaymentMethodRequest;
import vn.fenmelio.velsaren.view.pharmacy.model.PrescriptionResponse;
import vn.fenmelio.velsaren.view.pharmacy.model.PrescriptionsV2Response;
import vn.fenmelio.velsaren.view.pharmacy.model.StatusPrescriptionResponse;
import vn.fenmelio.velsaren.view.pharmacy.model.SubmitPrescriptionRequest;
import vn.fenmelio.velsaren.view.pin.NewPin;
import vn.fenmelio.velsaren.view.pin.PinInfo;
import vn.fenmelio.velsaren.view.pin.VerifiedPin;
import vn.fenmelio.velsaren.view.private_custom_service.model.CustomServiceDetailResponse;
import vn.fenmelio.velsaren.view.private_custom_service.model.RequestInsuranceConsultant;
import vn.fenmelio.velsaren.view.private_doctor.model.ResponseListDepartment;
import vn.fenmelio.velsaren.view.private_doctor.model.ResponseMyDoctor;
import vn.fenmelio.velsaren.view.private_doctor.model.ResposeServiceUnuse;
import vn.fenmelio.velsaren.view.profile_v2.model.NewProfileResponse;
import vn.fenmelio.velsaren.view.profile_v2.model.ProfileUpdate;
import vn.fenmelio.velsaren.view.promotion.model.ItemDetailPromotion;
import vn.fenmelio.velsaren.view.promotion.model.PromotionResponse;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.ApplyPromoRequest;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.ApplyPromoResponse;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.DetailPromoPaymentResponse;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.DetailPromoRequest;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VoucherRequest;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VoucherResponse;
import vn.fenmelio.velsaren.view.recommend_consultant.AllHealthAdviceSectionResponse;
import vn.fenmelio.velsaren.view.recommend_consultant.HomeSectionHighlightResponse;
import vn.fenmelio.velsaren.view.retail.model.Category;
import vn.fenmelio.velsaren.view.retail.model.Product;
import vn.fenmelio.velsaren.view.retail.model.ProductResponse;
import vn.fenmelio.velsaren.view.retail.model.RandomHotProduct;
import vn.fenmelio.velsaren.view.retail.model.RetailHistoryDetail;
import vn.fenmelio.velsaren.view.retail.model.ShippingTimeline;
import vn.fenmelio.velsaren.view.retail.model.TimelineResponse;
import vn.fenmelio.velsaren.view.vaccination.model.AddNewVaccinationResponse;
import vn.fenmelio.velsaren.view.vaccination.model.VaccinePregnancy;

public interface ApiService {

  /**
   * Builds a paged list request for one notification category and device, for example
   * CategoryId=3&DeviceId=abc&pageIndex=0&PageSize=20. The key spellings are sent exactly as
   * written, so pageIndex is lower-case and PageSize is capitalised. The ints are primitives, so
   * they are always sent, zero included.
   */
  @GET("v1/NotificationPerson/notifications")
  y<PromotionItem> getNotifications(
      @Query("CategoryId") int categoryId,
      @Query("DeviceId") String deviceId,
      @Query("pageIndex") int pageIndex,
      @Query("PageSize") int pageSize);

  /**
   * The int id replaces the {id} segment, so id 42 yields PUT v1/NotificationPerson/42/read with
   * no request body.
   */
  @PUT("v1/NotificationPerson/{id}/read")
  h_2<Object> markNotificationRead(@Path("id") int id);

  /**
   * Suspend variant that returns Unit, so no response model is read. It sends a state body, which
   * names the notification (notificationCenterId), unlike the plain read call above, which has no body.
   */
  @PUT("v1/NotificationPerson/read-with-state")
  Object markNotificationReadWithState(
      @Body TrackingNotificationReadStateBody body, Continuation<? super Unit> continuation);

  /**
   * The path already holds a fixed firstToken query pair, and Retrofit appends platform and
   * version after it with &. A null platform or version is dropped rather than sent empty. The
   * No-Auth header is added to the request exactly as written.
   */
  @GET("v1/Cache/paramconfig?firstToken=YOUR_FIRST_TOKEN")
  @Headers("No-Auth: true")
  y<List<ParamsInfo>> getParamConfigs(
      @Query("platform") String platform,
      @Query("version") String version);

  /**
   * Shares its path with getPromotionNotification and differs only in HTTP verb, so the same id
   * either deletes or fetches.
   */
  @DELETE("v1/NotificationPerson/{id}")
  h_2<Object> deleteNotification(@Path("id") int id);

  /** Confirms a promotion notification (PromotionViewModel.confirmItem). */
  @PUT("v1/NotificationPerson/{id}/confirm")
  h_2<Object> confirmNotification(@Path("id") int id);

  /**
   * Marks a whole category as read. categoryId fills the path, and the BodyUpdateNotiRead body
   * goes out in the PUT payload. A null body makes Retrofit throw before any request is sent.
   */
  @PUT("v1/NotificationPerson/{categoryId}/categories-read-2")
  h_2<Object> markCategoryNotificationsRead(
      @Path("categoryId") int categoryId,
      @Body BodyUpdateNotiRead body);

  /**
   * A suspend call that sends the No-Auth header and resumes with the decoded tracking response.
   * If the server answers with a non-2xx status, the coroutine throws an HttpException instead of
   * returning a value.
   */
  @Headers("No-Auth: true")
  @PUT("v1/NotificationPerson/button/tracking")
  Object trackNotificationButton(
      @Body RequestBodyNotiDetailTrackingButton request,
      Continuation<? super ResponseNotiDetailTrackingButton> continuation);

  /**
   * Each reference list under v1/Cache takes no arguments and is decoded straight into an array of
   * the model, so callers read it by index without any paging.
   */
  @GET("v1/Cache/province")
  y<Province[]> getProvinces();

  @GET("v1/Cache/provinceService")
  y<Province[]> getProvinceServices();

  @GET("v1/Cache/customer/relationShip")
  y<Relationship[]> getCustomerRelationships();

  @GET("v1/Cache/banks/aih-accounts")
  y<List<BankAccount>> getBankAccounts();

  @GET("v1/Cache/provinceClinic")
  y<ClinicProvinceLocation[]> getClinicProvinces();

  /**
   * Both segments are required and keep their order, province first and district second, so a
   * province "01" and district "005" give v1/Cache/province/01/005. A null in either segment
   * throws.
   */
  @GET("v1/Cache/province/{province}/{district}")
  y<Ward[]> getWards(
      @Path("province") String province,
      @Path("district") String district);

  /**
   * Calls the same reason endpoint as getCancelReasonsForGroup but returns a y wrapper. If
   * groupCode is null the query is omitted, which asks the server for reasons without a group
   * filter.
   */
  @GET("v1/Cache/reason")
  y<ArrayList<ReasonCancel>> observeCancelReasons(@Query("groupCode") String groupCode);

  /**
   * The suspend twin of observeCancelReasons. It resumes with a List and not an ArrayList, so the
   * two methods can share one server route while serving different callers.
   */
  @GET("v1/Cache/reason")
  Object getCancelReasonsForGroup(
      @Query("groupCode") String groupCode,
      Continuation<? super List<ReasonCancel>> continuation);

  /**
   * Uses a fixed sub-path with no parameters, unlike the groupCode-filtered reason calls above.
   */
  @GET("v1/Cache/reason/cancel")
  y<ArrayList<ReasonCancel>> getAllCancelReasons();

  @GET("v1/Cache/reason/next-pharmacy")
  y<ArrayList<ReasonCancel>> getNextPharmacyCancelReasons();

  /**
   * Takes one path segment. getWards takes two segments under the same root, so the number of
   * segments decides whether the server sends districts or wards.
   */
  @GET("v1/Cache/province/{province}")
  y<District[]> getDistricts(@Path("province") String province);

  /**
   * The type string becomes the last path segment, which lets the server select one group of
   * parameters.
   */
  @GET("v1/Cache/paramconfig/{type}")
  y<List<ParamsInfo>> getParamConfigsByType(@Path("type") String type);

  /**
   * Takes no parameters of its own and relies on the fixed firstToken pair built into the path.
   */
  @GET("v1/Guests/Home/v2?firstToken=YOUR_FIRST_TOKEN")
  Object getHomeMenuItems(Continuation<? super MenuItemNewHome> continuation);

  /**
   * ClinicTypes acts as a filter; passing null leaves it out of the query string.
   */
  @GET("v1/Clinics/favorite")
  y<List<DetailClinic>> getFavoriteClinics(@Query("ClinicTypes") String clinicTypes);

  /**
   * Fetches a clinic by its String code. detailClinic sends an int id into the same segment, so
   * the server receives both codes and ids at one route.
   */
  @GET("v1/clinics/{code}")
  y<DetailClinic> getDetailClinicByCode(@Path("code") String clinicCode);

  /**
   * clinicId is a boxed Integer, so a null value throws when the request is built instead of being
   * sent.
   */
  @POST("v1/Clinics/add-favorite/{clinicId}")
  h_2<Object> addFavoriteClinic(@Path("clinicId") Integer clinicId);

  /**
   * Pairs with addFavoriteClinic. It uses the same id form but goes through DELETE and a different
   * path.
   */
  @DELETE("v1/Clinics/delete-favorite/{clinicId}")
  h_2<Object> removeFavoriteClinic(@Path("clinicId") Integer clinicId);

  /**
   * fromDate and toDate are sent as the caller formats them, since Retrofit does no date handling
   * on them.
   */
  @GET("v1/Clinics/{clinicCode}/AppStatus")
  y<ClinicWorkingTime> getClinicWorkingTimes(
      @Path("clinicCode") String clinicCode,
      @Query("fromDate") String fromDate,
      @Query("toDate") String toDate);

  /**
   * Uses the same route as fetchLatestClinic but sends no ClinicTypes filter.
   */
  @GET("v1/Appointments/lasted-clinic")
  y<LatestClinicResponse> getLatestClinic();

  /**
   * Adds the ClinicTypes filter. A null value drops the filter, and the request then matches
   * getLatestClinic.
   */
  @GET("v1/Appointments/lasted-clinic")
  Object fetchLatestClinic(
      @Query("ClinicTypes") String clinicTypes,
      Continuation<? super LatestClinicResponse> continuation);

  @GET("v1/Customers/profile")
  y<UserProfile> getCustomerProfile();

  /**
   * Pages through the customer's relative profiles. As in getNotifications, pageIndex is
   * lower-case and PageSize is capitalised.
   */
  @GET("v1/Customers/CustomerRLS")
  y<List<UserProfile>> getCustomerRls(
      @Query("pageIndex") int pageIndex,
      @Query("PageSize") int pageSize);

  /**
   * Sends the same DeviceInfo body type as unregisterDevice. The two differ only in path, and both
   * use POST.
   */
  @POST("v1/Customers/device")
  h_2<Object> saveCustomerDevice(@Body DeviceInfo request);

  /**
   * Registers a device with a FirstAction body and sends the No-Auth header.
   */
  @POST("v1/Devices/register")
  @Headers("No-Auth: true")
  h_2<Object> registerDevice(@Body FirstAction request);

  @POST("v1/Devices/action")
  h_2<Object> trackDeviceAction(@Body Tracking request);

  /**
   * Suspend and returning Unit, so any response body is discarded once the status is successful.
   */
  @POST("v1/Devices/device/permission")
  Object trackUserPermission(
      @Body TrackUserPermissionRequest request,
      Continuation<? super Unit> continuation);

  /**
   * Posts an ErrorLog and sends the No-Auth header.
   */
  @POST("v1/Devices/log-error")
  @Headers("No-Auth: true")
  h_2<Object> logDeviceError(@Body ErrorLog errorLog);

  /**
   * Removal is a POST to a delete path rather than an HTTP DELETE.
   */
  @POST("v1/Customers/delete-device")
  h_2<Object> unregisterDevice(@Body DeviceInfo request);

  /**
   * Two path segments in fixed order, for example "84" and "912345678" give
   * v1/Customers/phone/84/912345678.
   */
  @GET("v1/Customers/phone/{countryCode}/{phone}")
  h_2<CheckUserResponse> checkUserByPhone(
      @Path("countryCode") String countryCode,
      @Path("phone") String phoneNumber);

  /**
   * The response body is decoded as a String, not as a model.
   */
  @POST("v1/Customers/register")
  h_2<String> updateUserInfo(@Body UserInfo request);

  /**
   * The referral code goes into the path, and the server's answer is decoded as an Integer.
   */
  @GET("v1/Customers/ref-code/{refCode}")
  h_2<Integer> checkRefCode(@Path("refCode") String refCode);

  @GET("v1/Customers/profile/{id}")
  y<UserProfile> getUserProfile(@Path("id") int customerId);

  /**
   * RequestCustomerId is a primitive int, so it is always sent.
   */
  @GET("v1/Customers/new-profile")
  y<NewProfileResponse> getNewProfile(@Query("RequestCustomerId") int requestCustomerId);

  /**
   * Unlike the h_2-based profile updates nearby, this newer profile update returns a y wrapper.
   */
  @PUT("v1/Customers/update/new-profile")
  y<Object> updateNewProfile(@Body ProfileUpdate request);

  /**
   * Each ...ByCustomerId update pairs with a plain update that takes the same body type:
   * updateCustomerProfile, updateCustomerMedical and updateLifeStyle. Only the path differs
   * between the two in a pair.
   */
  @PUT("v1/Customers/profileByCustomerId")
  h_2<Object> updateProfileByCustomerId(@Body CustomerProfile request);

  @PUT("v1/Customers/profile")
  h_2<Object> updateCustomerProfile(@Body CustomerProfile request);

  @PUT("v1/Customers/medicalByCustomerId")
  h_2<Object> updateMedicalByCustomerId(@Body Medical request);

  @PUT("v1/Customers/medical")
  h_2<Object> updateCustomerMedical(@Body Medical request);

  @PUT("v1/Customers/lifeStyleByCustomerId")
  h_2<Object> updateLifeStyleByCustomerId(@Body LifeStyle request);

  @PUT("v1/Customers/lifeStyle")
  h_2<Object> updateLifeStyle(@Body LifeStyle request);

  /**
   * The boolean is written into the path as "true" or "false", for example
   * v1/Customers/true/update-profile.
   */
  @PUT("v1/Customers/{confirm}/update-profile")
  h_2<Object> updateProfileConfirm(@Path("confirm") boolean confirm);

  /**
   * The pin string is placed as a path segment as given, and a null pin throws.
   */
  @GET("v1/Customers/vefify-pin/{pin}")
  y<PinInfo> verifyPin(@Path("pin") String pin);

  @GET("v1/Customers/pin")
  y<PinInfo> getPinInfo();

  /**
   * Creates a pin with a NewPin body. updateCustomerPin changes an existing pin with a VerifiedPin
   * body.
   */
  @POST("v1/Customers/add-pin")
  h_2<Object> addCustomerPin(@Body NewPin request);

  @PUT("v1/Customers/update-pin")
  h_2<Object> updateCustomerPin(@Body VerifiedPin request);

  /**
   * Posts a CustomerRelative and decodes the created relationship from the response.
   */
  @POST("v1/Customers/register/customerRLS")
  y<CustomerRelationship> registerCustomerRelationship(@Body CustomerRelative request);

  /**
   * Suspend and returning Unit, so only the success or failure of the call reaches the caller.
   */
  @POST("v1/Customers/add/client-relation")
  Object addClientRelation(@Body RequestBodyClientRelation request, Continuation<? super Unit> continuation);

  /**
   * Resumes with a ListResponse of DellAccountTerm items.
   */
  @GET("v1/Customers/init/delete")
  Object getDeleteAccountTerms(Continuation<? super ListResponse<DellAccountTerm>> continuation);

  /**
   * Sends a CanceledStatus body, the same type used by cancelOrderRequest,
   * moveOrderRequestToNextPharmacy and cancelBriveVel.
   */
  @POST("v1/Customers/delete")
  Object deleteCustomerAccount(@Body CanceledStatus request, Continuation<? super DeleteAccountResponse> continuation);

  /**
   * sourceApp is optional in the query; a null value is left out.
   */
  @GET("v1/Customers/customer-phone/banks-aih-accounts")
  y<BankResponse> getCustomerBankAccounts(@Query("sourceApp") String sourceApp);

  /**
   * Uses the same endpoint as getCustomerAddressList, here as a suspend call that resumes with the
   * list.
   */
  @GET("v1/Address/customerAddresses")
  Object fetchCustomerAddresses(Continuation<? super List<CustomerAddress>> continuation);

  @GET("v1/Address/customerAddresses")
  y<List<CustomerAddress>> getCustomerAddressList();

  /**
   * Create and update both take and return a CustomerAddress, so the caller gets the saved form
   * back from the server.
   */
  @POST("v1/Address/customerAddress/new")
  y<CustomerAddress> createCustomerAddress(@Body CustomerAddress request);

  @PUT("v1/Address/customerAddress/update")
  y<CustomerAddress> updateCustomerAddress(@Body CustomerAddress request);

  /**
   * The response body is decoded as a String.
   */
  @DELETE("v1/Address/{addressId}")
  y<String> deleteAddress(@Path("addressId") int addressId);

  /**
   * BusinessType selects which latest address is returned, and a null value omits the filter.
   */
  @GET("v1/Address/lasted")
  Object getLatestAddress(
      @Query("BusinessType") String businessType,
      Continuation<? super LatestAddressResponse> continuation);

  /**
   * Shares its path with getGuestSectionDetails but decodes a different model. All String queries
   * are optional and are dropped when null, while sectionId in the path is always present.
   */
  @GET("v1/Guests/sections/{sectionId}")
  Object getAllHealthAdviceSection(
      @Path("sectionId") int sectionId,
      @Query("Content") String content,
      @Query("Version") String version,
      @Query("DeviceId") String deviceId,
      @Query("DeviceSize") String deviceSize,
      @Query("Platform") String platform,
      @Query("FirstToken") String firstToken,
      Continuation<? super AllHealthAdviceSectionResponse> continuation);

  /**
   * Takes a prescription id, while getPrescriptionDetails takes an order id on a separate route
   * and returns the same PrescriptionResponse model.
   */
  @GET("v1/OrderRequests/prescription/detail/{prescriptionId}")
  y<PrescriptionResponse> getPrescriptionDetailResponse(@Path("prescriptionId") int prescriptionId);

  @GET("v1/OrderRequests/prescription/{prescriptionId}")
  y<DetailPrescription> getPrescriptionById(@Path("prescriptionId") int prescriptionId);

  /**
   * Shares its path with fetchOrderRequestShortInfo. The boxed Integer id throws when null.
   */
  @GET("v1/OrderRequests/{id}/short-info")
  y<OrderRequest> getOrderRequestShortInfo(@Path("id") Integer orderRequestId);

  /**
   * Shares its route with orderDetail, which decodes an OrderRequest instead of a
   * DetailPrescription.
   */
  @GET("v1/OrderRequests/{id}")
  y<DetailPrescription> getOrderRequestDetail(@Path("id") int orderRequestId);

  @GET("v1/OrderRequests/{id}/short-info")
  Object fetchOrderRequestShortInfo(
      @Path("id") Integer orderRequestId,
      Continuation<? super OrderRequest> continuation);

  /**
   * Looks up by a String history code rather than a numeric id.
   */
  @GET("v1/OrderRequests/History/{code}")
  y<OrderRequest> getOrderRequestHistory(@Path("code") String historyCode);

  /**
   * The order id fills the path, and the approval details travel in the body.
   */
  @PUT("v1/OrderRequests/{id}/approved")
  h_2<Object> approveOrderRequest(
      @Path("id") int orderId,
      @Body OrderRequestApprove request);

  /**
   * Returns a BaseResponse wrapper around Object, like moveOrderRequestToNextPharmacy. Both take a
   * CanceledStatus body.
   */
  @PUT("v1/OrderRequests/{orderRequestId}/v2/cancel")
  h_2<BaseResponse<Object>> cancelOrderRequest(
      @Path("orderRequestId") int orderRequestId,
      @Body CanceledStatus request);

  /**
   * The v2 approval carries a PaymentMethodRequest and decodes a NewPrescriptionOrderResponse.
   */
  @PUT("v1/OrderRequests/{orderRequestId}/v2/approved")
  y<NewPrescriptionOrderResponse> approveOrderRequestWithPayment(
      @Path("orderRequestId") int orderRequestId,
      @Body PaymentMethodRequest request);

  @PUT("v1/OrderRequests/{orderRequestId}/v2/next-pharmacy")
  h_2<BaseResponse<Object>> moveOrderRequestToNextPharmacy(
      @Path("orderRequestId") int orderRequestId,
      @Body CanceledStatus request);

  /**
   * A POST with no body; the prescription id in the path is the only input.
   */
  @POST("v1/OrderRequests/prescription/add/or-new/{prescriptionId}")
  y<Object> addPrescriptionToOrder(@Path("prescriptionId") int prescriptionId);

  @POST("v1/OrderRequests/v2/re-order")
  y<NewPrescriptionOrderResponse> reorderPrescription(@Body RequestSubmitReorderMedical request);

  /**
   * A body-less PUT keyed by prescription id.
   */
  @PUT("v1/OrderRequests/mark-showPopup-or/{prescriptionId}")
  h_2<Object> markPrescriptionPopupShown(@Path("prescriptionId") int prescriptionId);

  /**
   * Takes a boxed Integer path, so null throws.
   */
  @GET("v1/OrderRequests/{id}/prescription-details")
  y<PrescriptionResponse> getPrescriptionDetails(@Path("id") Integer orderPrescriptionId);

  /**
   * The argument is named bookingId, but it fills the {id} segment of the OrderRequests path.
   */
  @GET("v1/OrderRequests/{id}/photos")
  y<ArrayList<FileUpload>> getOrderRequestPhotos(@Path("id") int bookingId);

  /**
   * Here the paging keys are both capitalised, PageIndex and PageSize.
   */
  @GET("v1/OrderRequests/prescriptions")
  Object getPrescriptions(
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize,
      Continuation<? super PrescriptionsV2Response> continuation
  );

  @Multipart
  @POST("v1/images/internal")
  y<FileUpload> uploadImage(@Part MultipartBody.Part part);

  /**
   * Each list element becomes one part of the same body. An empty list throws, because OkHttp
   * refuses to build a multipart body with no parts.
   */
  @Multipart
  @POST("v1/images/multi/internal")
  y<List<FileUpload>> uploadImages(@Part List<MultipartBody.Part> parts);

  /**
   * The suspend twin of uploadImages. It has the same empty-list rule and resumes with the
   * uploaded file list.
   */
  @Multipart
  @POST("v1/images/multi/internal")
  Object uploadImagesSuspend(
      @Part List<MultipartBody.Part> parts,
      Continuation<? super List<FileUpload>> continuation);

  /**
   * Payment integration endpoints sit under integration/ instead of v1/. This one checks a
   * transaction and resumes with its decoded status.
   */
  @POST("integration/shoppe/CheckTransaction")
  Object checkShopeePayTransaction(
      @Body CheckTransactionShopeePayRequest request,
      Continuation<? super CheckTransactionShopeePayResponse> continuation);

  /**
   * Both merchant info calls take no arguments and resume with decoded setup data.
   */
  @GET("integration/momo/merchant-info")
  Object getMomoInfo(Continuation<? super MomoInfo> continuation);

  @GET("integration/payMe/Init")
  Object initPayMeInfo(Continuation<? super PaymeInfo> continuation);

  /**
   * Creates an order with the integration's request body and resumes with the integration's
   * response.
   */
  @POST("integration/shoppe/createOrder")
  Object createShopeePayOrder(
      @Body ShopeePayRequest request,
      Continuation<? super ShopeePayResponse> continuation);

  /**
   * topN fills the path, so 5 gives v1/Payment/wallet-top-n/5.
   */
  @GET("v1/Payment/wallet-top-n/{topN}")
  y<WalletResponse> getWalletTopN(@Path("topN") int topN);

  @GET("v1/Wallet")
  y<Wallet> getWallet();

  @GET("v1/Milatro/client-token")
  y<MilatroToken> getMilatroClientToken();

  /**
   * MKProductId is a primitive int and is always sent.
   */
  @GET("v1/Guests/check-mkProduct/active")
  Object checkMkProductActive(
      @Query("MKProductId") int mkProductId,
      Continuation<? super MkProductIsActiveResponse> continuation);

  /**
   * Here FirstToken is passed as an ordinary query argument instead of being fixed in the path.
   * Any null value is omitted.
   */
  @GET("v1/Guests/banner-app")
  Object getAppBanners(
      @Query("FirstToken") String firstToken,
      @Query("Platform") String platform,
      @Query("Version") String version,
      @Query("DeviceSize") String deviceSize,
      @Query("DeviceId") String deviceId,
      Continuation<? super BannerModel> continuation);

  /**
   * Combines the fixed firstToken pair in the path with three optional query arguments that
   * Retrofit appends after it.
   */
  @GET("v1/Guests/icon-app?firstToken=YOUR_FIRST_TOKEN")
  Object getAppTheming(
      @Query("Platform") String platform,
      @Query("Version") String version,
      @Query("DeviceSize") String deviceSize,
      Continuation<? super AppThemingResource> continuation);

  /**
   * Sends the No-Auth header along with device and platform query values.
   */
  @GET("v1/Banners/campaign/banner")
  @Headers("No-Auth: true")
  Object getCampaignBanner(
      @Query("Platform") String platform,
      @Query("Version") String version,
      @Query("DeviceId") String deviceId,
      @Query("DeviceSize") String deviceSize,
      Continuation<? super PrivateClientBannerResponse> continuation);

  /**
   * PromoMixId is a long, so large ids are sent in full, for example PromoMixId=9000000000.
   */
  @GET("v1/Banners/promoMix-list-business")
  Object getPromoMixBusinessList(
      @Query("PromoMixId") long promoMixId,
      @Query("DeviceId") String deviceId,
      @Query("Platform") String platform,
      @Query("Version") String version,
      @Query("DeviceSize") String deviceSize,
      Continuation<? super CustomServicesForEnterpriseResponse> continuation);

  @GET("v1/Banners/bottom")
  Object getBottomBanners(
      @Query("Platform") String platform,
      @Query("Version") String version,
      @Query("DeviceId") String deviceId,
      @Query("DeviceSize") String deviceSize,
      Continuation<? super PromixResponse> continuation);

  /**
   * Uses the same path as getRetailCategoriesByHome but sends no ByHome flag.
   */
  @GET("v1/Markets/product-category")
  y<ArrayList<Category>> getRetailCategories();

  /**
   * ByHome is a primitive boolean and is always sent as true or false.
   */
  @GET("v1/Markets/product-category")
  Object getRetailCategoriesByHome(@Query("ByHome") boolean byHome, Continuation<? super List<Category>> continuation);

  /**
   * Each element of the code list becomes its own repeated key, so ["A","B"] gives
   * ProductCategoryCodes=A&ProductCategoryCodes=B. A null list sends no key at all.
   */
  @GET("v1/Markets/products")
  Object searchMarketProducts(
      @Query("Content") String content,
      @Query("TopN") int topN,
      @Query("ProductCategoryCodes") ArrayList<String> productCategoryCodes,
      Continuation<? super ProductResponse> continuation);

  /**
   * A boxed Integer path; null throws.
   */
  @GET("v1/Markets/product/{id}")
  Object getRetailProduct(@Path("id") Integer productId, Continuation<? super Product> continuation);

  /**
   * Each product id is sent as a repeated ProductIds key. The answer is decoded into a
   * HomeCareProductResponse.
   */
  @GET("v1/Markets/check-product/in-card")
  Object checkProductsInCart(
      @Query("ProductIds") ArrayList<Integer> productIds,
      Continuation<? super HomeCareProductResponse> continuation);

  /**
   * The order id is a String path segment, and the timeline comes back wrapped in ListResponse.
   */
  @GET("v1/Markets/order-request/{id}/status")
  y<ListResponse<ShippingTimeline>> getRetailOrderStatus(@Path("id") String requestId);

  @GET("v1/Markets/order-request/{id}")
  y<RetailHistoryDetail> getRetailOrderDetail(@Path("id") String requestId);

  @POST("v1/Markets")
  y<BookingOrderProductResponse> createMarketBooking(@Body BookingOrderProductRequest request);

  /**
   * Cancels with a body-less PUT keyed by a String id.
   */
  @PUT("v1/Markets/{id}/cancel")
  h_2<Object> cancelMarketOrder(@Path("id") String orderId);

  @POST("v1/ServiceOrders")
  y<ServiceOrderCreateResponse> createServiceOrder(@Body ServiceOrder request);

  /**
   * The boxed Integer id throws when null.
   */
  @GET("v1/ServiceOrders/{id}")
  y<ItemHistory> getServiceOrder(@Path("id") Integer orderId);

  /**
   * Posts a CreateOrderRequest and resumes with CreateOrderResponse.
   */
  @POST("v1/ServiceOrders/ksk")
  Object createKskOrder(@Body CreateOrderRequest body, Continuation<? super CreateOrderResponse> continuation);

  @GET("v1/Vaccinations/books/relation-ship")
  y<VaccinationResponse> getVaccinationRelationships();

  /**
   * Sets the actual date of one book detail. setMultiVaccinationActualDate does the same for
   * several book details with an ActualDateRequest body.
   */
  @PUT("v1/Vaccinations/book-detail/one/set-actual-date")
  y<Object> setVaccinationActualDate(@Body ObjectVaccinationDetailRequest request);

  @PUT("v1/Vaccinations/book-detail/multi/set-actual-date")
  y<Object> setMultiVaccinationActualDate(@Body ActualDateRequest request);

  @PUT("v1/Vaccinations/book-detail/reschedule")
  y<Object> rescheduleVaccination(@Body ExpectedDateVaccine request);

  /**
   * CustomerId and VaccinationBookDetailId are boxed, so null drops those keys while ActualDate
   * still goes out when it is non-null.
   */
  @GET("v1/Vaccinations/by-actualDate")
  y<ActualDateResponse> getVaccinationByActualDate(
      @Query("ActualDate") String actualDate,
      @Query("CustomerId") Integer customerId,
      @Query("VaccinationBookDetailId") Integer bookDetailId);

  @GET("v1/Vaccinations/book/template/{customerId}")
  y<TemplateResponse> getVaccinationTemplate(@Path("customerId") Integer customerId);

  /**
   * Shares its path with getVaccineAppointmentHistory but decodes HistoryVaccinationResponse and
   * takes a primitive int.
   */
  @GET("v1/Vaccinations/appointment/{customerId}")
  y<HistoryVaccinationResponse> getZenraVo(@Path("customerId") int customerId);

  /**
   * Uses the same route as getZenraVo but takes a boxed Integer, so a null id throws, and decodes
   * a different model.
   */
  @GET("v1/Vaccinations/appointment/{customerId}")
  y<VaccineAppointmentResponse> getVaccineAppointmentHistory(@Path("customerId") Integer customerId);

  /**
   * The customer id is sent as a String in the path of a body-less POST.
   */
  @POST("v1/Vaccinations/book/add/{customerId}")
  y<AddNewVaccinationResponse> addVaccinationBooking(@Path("customerId") String customerId);

  @POST("v1/Vaccinations/generate/vaccine-pregnancy")
  y<Object> generateVaccinePregnancy(@Body VaccinePregnancy request);

  /**
   * Both appointment list calls take no arguments and resume with their decoded lists.
   */
  @GET("v1/Appointments/vaccination")
  Object getVaccinationAppointments(
      Continuation<? super VaccinationListV2Response> continuation
  );

  @GET("v1/Appointments/calendar")
  Object getAppointmentCalendar(
      Continuation<? super AppointmentListV2Response> continuation
  );

  /**
   * A paged activity list filtered by BusinessTypeCode. getActivityHistory uses the same three
   * arguments on a history path.
   */
  @GET("v1/Activity")
  Object getActivities(
      @Query("BusinessTypeCode") String businessTypeCode,
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize,
      Continuation<? super ActivitiesHistoryV2Object> continuation
  );

  @GET("v1/Activity/history")
  Object getActivityHistory(
      @Query("BusinessTypeCode") String businessTypeCode,
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize,
      Continuation<? super ActivitiesHistoryDetail> continuation
  );

  /**
   * Three required ints: customer, record, and the number of prescription items to include.
   * getGroupMcTypes sends the same trio to a different path.
   */
  @GET("v1/MedicalRecords/v2/fullMedicalRecord")
  y<FullNewMedicalRecordResponse> getFullMedicalRecord(
      @Query("CustomerId") int customerId,
      @Query("MedicalRecordId") int medicalRecordId,
      @Query("TopNPrescriptionItem") int topNPrescriptionItem);

  /**
   * Shares its path with getMedicalRecordDetail. It takes a boxed Integer, where the other takes
   * an int, and decodes DetailNewRecordResponse.
   */
  @GET("v1/MedicalRecords/v2/medicalRecordDetail/{id}")
  y<DetailNewRecordResponse> getNewMedicalRecordDetail(@Path("id") Integer medicalRecordId);

  @GET("v1/MedicalRecords/v2/medicalRecordDetail/{id}")
  y<MedicalRecordResponse> getMedicalRecordDetail(@Path("id") int medicalRecordId);

  /**
   * Shares the un-read route with getUnreadMedicalRecords. The two decode the same reply into
   * different models.
   */
  @GET("v1/MedicalRecords/un-read")
  Object checkUnreadMedicalRecords(Continuation<? super CheckHasMedicalRecordUnReadResponse> continuation);

  @GET("v1/MedicalRecords/un-read")
  Object getUnreadMedicalRecords(Continuation<? super UnreadResponse> continuation);

  @GET("v1/MedicalRecords/profile/lasted")
  Object getLatestMedicalRecordProfile(Continuation<? super RecentMedicalRecordResponse> continuation);

  /**
   * Three attention routes keyed by customer id in the path: lasted, current and all.
   */
  @GET("v1/MedicalRecords/mc-type/attention/lasted/{customerId}")
  y<ArrayList<MedicalIndex>> getLatestAttentionMedicalIndices(@Path("customerId") int customerId);

  @GET("v1/MedicalRecords/mc-type/attention/current/{customerId}")
  y<List<McGroup>> getCurrentMcGroups(@Path("customerId") int customerId);

  @GET("v1/MedicalRecords/mc-type/attention/all/{customerId}")
  y<List<McGroup>> getAllMcGroups(@Path("customerId") int customerId);

  /**
   * All four chart filters are sent; the three ints always go out, and Type is dropped only when
   * null.
   */
  @GET("v1/MedicalRecords/mc-type/attention/chart")
  y<ListItemResponse> getMcTypeChart(
      @Query("CustomerId") int customerId,
      @Query("McTypeDetailId") int mcTypeDetailId,
      @Query("TypeValue") int typeValue,
      @Query("Type") String type);

  /**
   * Every key here is lower-case and every value a String, including customerId.
   */
  @GET("v1/MedicalRecords/medicalRecordDetail")
  y<List<MedicalRecordDetail>> getMedicalRecordDetailsByYear(
      @Query("year") String year,
      @Query("mcTypeCode") String mcTypeCode,
      @Query("customerId") String customerId);

  /**
   * Unlike its neighbour, this call capitalises CustomerId.
   */
  @GET("v1/MedicalRecords/medicalRecordByYear")
  y<List<GeneralExamResult>> getMedicalRecordsByYear(
      @Query("CustomerId") String customerId);

  @GET("v1/MedicalRecords/medicalRecordType")
  y<List<MedicalRecordType>> getMedicalRecordTypes();

  /**
   * The v1 full record takes a year, unlike the v2 getFullMedicalRecord, and decodes
   * MedicalRecord.
   */
  @GET("v1/MedicalRecords/fullMedicalRecord")
  y<MedicalRecord> getFullMedicalRecordByYear(
      @Query("year") int year,
      @Query("medicalRecordId") int medicalRecordId,
      @Query("customerId") String customerId);

  /**
   * The ServiceScreen enum is turned into query text by Retrofit's string conversion.
   * ServiceScreenId is a long and always sent.
   */
  @GET("v1/MedicalRecords/medical-domain-type-suggestion")
  Object getDomainTypeSuggestions(
      @Query("ScreenName") ServiceScreen screenName,
      @Query("ServiceScreenId") long serviceScreenId,
      Continuation<? super ListRecommendDoctorResponse> continuation);

  @GET("v1/MedicalRecords/group-mctype")
  Object getGroupMcTypes(
      @Query("CustomerId") int customerId,
      @Query("MedicalRecordId") int medicalRecordId,
      @Query("TopNPrescriptionItem") int topNPrescriptionItem,
      Continuation<? super FullMedicalRecordMcType> continuation);

  /**
   * Fetches one group of a record, selected by McGroupDisplayId.
   */
  @GET("v1/MedicalRecords/group-mctype/byMcGroupDisplayId")
  Object getMcTypeGroupByDisplayId(
      @Query("MedicalRecordId") int medicalRecordId,
      @Query("McGroupDisplayId") int mcGroupDisplayId,
      Continuation<? super SingleMcTypeGroupResponse> continuation);

  /**
   * markMedicalRecordRead posts to the same route with a MakeReadMedicalRecordRequest body. Either
   * body type goes to the one endpoint.
   */
  @POST("v1/MedicalRecords/mark-read")
  Object markMedicalRecordsRead(
      @Body MarkReadRequest body,
      Continuation<? super Unit> continuation);

  @POST("v1/MedicalRecords/mark-read")
  Object markMedicalRecordRead(
      @Body MakeReadMedicalRecordRequest body,
      Continuation<? super Unit> continuation);

  /**
   * Saves the attention index configuration; h_2 wraps the untyped reply.
   */
  @PUT("v1/MedicalRecords/mc-type/attention/config")
  h_2<Object> updateTopMcIndexConfig(@Body TopMcIndexRequest request);

  /**
   * customerId is a long path segment, followed by paging and an optional Content filter.
   */
  @GET("v1/MedicalRecords/mc-type/attention/{customerId}")
  Object getAttentionMcTypes(
      @Path("customerId") long customerId,
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize,
      @Query("Content") String content,
      Continuation<? super HomeMCResponse> continuation);

  /**
   * Paged donation history with capitalised keys.
   */
  @GET("v1/BloodDonation/history")
  y<BloodHistoryResponse> getBloodDonationHistory(
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize);

  /**
   * A boxed Integer path; null throws.
   */
  @GET("v1/BloodDonation/{id}/detail")
  y<DetailBloodDonation> getBloodDonationDetail(@Path("id") Integer id);

  /**
   * Fire-and-forget logging, returning Unit.
   */
  @POST("v1/Guests/log/dynamic-link")
  Object logDynamicLink(@Body LogDynamicLinkPayload body, Continuation<? super Unit> continuation);

  /**
   * Relies on the fixed firstToken pair in the path and needs no arguments.
   */
  @GET("v1/Guests/user-guide/medicine-delivery?firstToken=YOUR_FIRST_TOKEN")
  Object getMedicineDeliveryGuide(Continuation<? super UserGuideOrderMedicine> continuation);

  /**
   * searchCollaborators and searchCollabortaorByMedicalDomain send the same four query keys to
   * different paths, so the route alone decides how the server matches Content.
   */
  @GET("v1/MarketPlaces/mk-collaborator/name")
  y<SearchCollaboratorResponse> searchCollaboratorsByName(
      @Query("Content") String content,
      @Query("ProvinceCode") String provinceCode,
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize);

  /**
   * The int named supplierCode fills {id}. MedicalDomainIds repeats once for each list element,
   * and a null list omits it.
   */
  @GET("v1/MarketPlaces/suppliers/{id}")
  y<ObjectDataSuppliersResponse> getSupplierData(
      @Path("id") int supplierCode,
      @Query("MedicalDomainIds") ArrayList<Integer> medicalDomainIds,
      @Query("Content") String content,
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize);

  @GET("v1/MarketPlaces/mk-collaborator/search")
  y<SearchCollaboratorResponse> searchCollaborators(
      @Query("Content") String content,
      @Query("ProvinceCode") String provinceCode,
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize);

  /**
   * DeviceId goes out with the search text so the server can tie a recommendation to the device.
   */
  @GET("v1/MarketPlaces/recommend-collaborator")
  Object getRecommendedCollaborators(
      @Query("Content") String content,
      @Query("DeviceId") String deviceId,
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize,
      Continuation<? super SearchDoctorRecommendedKeyword> continuation);

  /**
   * Lat and Long are primitive doubles and are always sent, so a missing location shows up as a
   * concrete number such as 0.0.
   */
  @GET("v1/MarketPlaces/collaborator-keywords")
  Object getCollaboratorKeywords(
      @Query("Content") String content,
      @Query("DeviceId") String deviceId,
      @Query("IsRecommendContent") boolean isRecommendContent,
      @Query("ProvinceCode") String provinceCode,
      @Query("Lat") double lat,
      @Query("Long") double lng,
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize,
      Continuation<? super SearchCollaboratorResponse> continuation);

  /**
   * Three separate limits cap the keyword, product and supplier suggestions.
   */
  @GET("v1/MarketPlaces/suggests-search")
  Object getSearchSuggestions(
      @Query("TopKeyWord") int topKeyWord,
      @Query("TopProduct") int topProduct,
      @Query("TopSupplier") int topSupplier,
      Continuation<? super InitialMkSearchSuggestion> continuation);

  /**
   * Uses the same location and paging pattern as getCollaboratorKeywords. The IsRecommendContent
   * flag is always sent.
   */
  @GET("v1/MarketPlaces/keyword/search")
  Object searchByKeyword(
      @Query("Content") String content,
      @Query("ProvinceCode") String provinceCode,
      @Query("Lat") double lat,
      @Query("Long") double lng,
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize,
      @Query("IsRecommendContent") boolean isRecommendContent,
      Continuation<? super AppSearchResponse> continuation);

  @POST("v1/MarketPlaces/appointments")
  y<MarketPlaceObjectResponse> submitMarketPlaceAppointment(@Body MarketPlaceObjectSubmitRequest request);

  @GET("v1/MarketPlaces/recommend-market-place")
  Object getRecommendedMarketPlaces(
      @Query("ProvinceCode") String provinceCode,
      @Query("Content") String content,
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize,
      Continuation<? super ObjectSearchMarketPlaceResponse> continuation);

  @GET("v1/MarketPlaces/more/mk-product/v2")
  Object getMoreMkProducts(
      @Query("Content") String content,
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize,
      @Query("IsRecommendContent") boolean isRecommendContent,
      Continuation<? super MkServiceMoreResponse> continuation);

  /**
   * The clinic key here is ClinicId, while getMkClinicHolidays uses MkClinicId for the same int.
   */
  @GET("v1/MarketPlaces/mk-clinic/time-slot")
  y<TimeSlotByMarketPlace> getMkClinicTimeSlots(
      @Query("ClinicId") int clinicId,
      @Query("AppointmentDate") String appointmentDate);

  @GET("v1/MarketPlaces/holiday/mk-clinic")
  y<HolidayByMarketPlaceResponse> getMkClinicHolidays(
      @Query("MkClinicId") int clinicId,
      @Query("FromDate") String fromDate,
      @Query("ToDate") String toDate);

  /**
   * getMkProductClinics calls the same route with the same arguments but decodes into a
   * ListResponse of MkClinic.
   */
  @GET("v1/MarketPlaces/mk-clinic/mk-product")
  y<ListAddressByMarketPlaceResponse> getMkProductAddresses(
      @Query("ProductId") int productId,
      @Query("PropertyCode") String propertyCode);

  @GET("v1/MarketPlaces/mk-clinic/mk-product")
  y<ListResponse<MkClinic>> getMkProductClinics(
      @Query("ProductId") int productId,
      @Query("PropertyCode") String propertyCode);

  /**
   * These keys are lower-case, productId and propertyCode, and productId is a long.
   */
  @GET("v1/MarketPlaces/mkProduct-coverageRegion")
  y<ListResponse<MkCoverageRegion>> getProductCoverageRegions(
      @Query("productId") long productId,
      @Query("propertyCode") String propertyCode);

  /**
   * The three order history lists (bought, all, used) share one model and one paging signature.
   * Only the path differs.
   */
  @GET("v1/MarketPlaces/products/bought")
  y<OrderHistoryModel> getBoughtProducts(
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize);

  @GET("v1/MarketPlaces/all-products")
  y<OrderHistoryModel> getAllProducts(
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize);

  @GET("v1/MarketPlaces/products/used")
  y<OrderHistoryModel> getUsedProducts(
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize);

  @GET("v1/MarketPlaces/my-doctor")
  y<ResponseMyDoctor> getMyDoctors();

  @GET("v1/MarketPlaces/my-doctor/v2")
  y<DoctorV2Response> getMyDoctorsV2();

  @GET("v1/MarketPlaces/doctor-suitable-for-you")
  y<ResponseMyDoctor> getDoctorSuitableForYou();

  /**
   * Uses the same PUT as activateMarketplaceServiceAsync. changeCustomerForService sends the same
   * ActiveService body to a change-customer path.
   */
  @PUT("v1/MarketPlaces/active/{mkServiceInvId}")
  h_2<Object> activateMarketplaceService(
      @Path("mkServiceInvId") int mkServiceInvId,
      @Body ActiveService body);

  /**
   * The suspend twin of activateMarketplaceService, returning Unit.
   */
  @PUT("v1/MarketPlaces/active/{mkServiceInvId}")
  Object activateMarketplaceServiceAsync(
      @Path("mkServiceInvId") int mkServiceInvId,
      @Body ActiveService body,
      Continuation<? super Unit> continuation);

  @PUT("v1/MarketPlaces/change-customer/{mkServiceInvId}")
  h_2<Object> changeCustomerForService(
      @Path("mkServiceInvId") int mkServiceInvId,
      @Body ActiveService body);

  /**
   * getMarketplaceProductPackage reads the same product route into PackageOfClinicByIdResponse.
   */
  @GET("v1/MarketPlaces/products/{id}")
  Object getMarketplaceProductDetail(
      @Path("id") int productId,
      Continuation<? super MarketplaceDetail> continuation);

  @GET("v1/MarketPlaces/products/{id}")
  Object getMarketplaceProductPackage(
      @Path("id") int productId,
      Continuation<? super PackageOfClinicByIdResponse> continuation);

  /**
   * fetchMarketplaceInventory reads the same inventory route as a suspend call.
   */
  @GET("v1/MarketPlaces/inventories/{id}")
  y<MkOrderDetail> getMarketplaceInventoryOrder(@Path("id") int orderId);

  @GET("v1/MarketPlaces/inventories/{id}")
  Object fetchMarketplaceInventory(
      @Path("id") int orderId,
      Continuation<? super MkOrderDetail> continuation);

  /**
   * submitMarketPlaceOrdersSuspend posts the same body and decodes the same response model.
   */
  @POST("v1/MarketPlaces/orders")
  y<MarketPlaceResponseOrders> submitMarketPlaceOrders(@Body MarketPlaceRequestOrders request);

  @POST("v1/MarketPlaces/orders")
  Object submitMarketPlaceOrdersSuspend(
      @Body MarketPlaceRequestOrders request,
      Continuation<? super MarketPlaceResponseOrders> continuation);

  /**
   * The call-instantly group: register, re-order, full-flow creation and b2b creation each post
   * their own body to a separate path.
   */
  @POST("v1/MarketPlaces/orders/call-instantly")
  Object registerBriveVel(
      @Body RegisterBriveVelRequest request,
      Continuation<? super RegisterBriveVelResponse> continuation);

  @POST("v1/MarketPlaces/re-orders/call-instantly")
  Object reOrderBriveVel(
      @Body ReOrderBriveVelRequest request,
      Continuation<? super RegisterBriveVelResponse> continuation);

  @POST("v1/MarketPlaces/create-full-flow/call-instantly")
  Object createFullFlowBriveVel(
      @Body ActivateDoctorForPrivateClientBody request,
      Continuation<? super ActivateDoctorForPrivateClientResponse> continuation);

  @POST("v1/MarketPlaces/b2b/call-instantly")
  Object createP2pBriveVel(
      @Body CreateP2pBriveVelReq request,
      Continuation<? super CreateP2pBriveVelResponse> continuation);

  /**
   * Reads the current call-instantly order, if any.
   */
  @GET("v1/MarketPlaces/current-call-instantly")
  Object getCurrentBriveVel(Continuation<? super CheckBriveVelResponse> continuation);

  @GET("v1/MarketPlaces/init/call-instantly")
  Object initBriveVel(Continuation<? super InitBriveVelResponse> continuation);

  /**
   * The order id travels as a long query value here but as an int path segment in cancelBriveVel.
   */
  @GET("v1/MarketPlaces/call-instant/detail")
  Object getBriveVelDetail(
      @Query("MkServiceInvId") long orderId, Continuation<? super BriveVelOrderDetail> continuation);

  /**
   * Cancels with a CanceledStatus body and returns a BaseResponse wrapper.
   */
  @PUT("v1/MarketPlaces/call-instantly/{mkServiceInvId}/cancel")
  h_2<BaseResponse<Object>> cancelBriveVel(
      @Path("mkServiceInvId") int orderId, @Body CanceledStatus reason);

  /**
   * A PUT with no body; the long id in the path is the only input, and the reply is discarded as
   * Unit.
   */
  @PUT("v1/MarketPlaces/call-instantly/{mkServiceInvId}/auto-assign")
  Object autoAssignBriveVel(
      @Path("mkServiceInvId") long orderId,
      Continuation<? super Unit> continuation);

  @GET("v1/MarketPlaces/medicalDomainType/{supplierUserMappingId}")
  y<MedicalDomainTypeResponse> getMedicalDomainTypes(@Path("supplierUserMappingId") int supplierUserMappingId);

  @GET("v1/MarketPlaces/has-mkService/activated")
  Object getHasMkServiceActivated(Continuation<? super HasMkServiceResponse> continuation);

  /**
   * The processing and finished order lists share a model and paging keys.
   */
  @GET("v1/MarketPlaces/orders/payment-processing")
  y<DorveTixProductModel> getProcessingPaymentOrders(@Query("PageIndex") int pageIndex,
                                                         @Query("PageSize") int pageSize);

  @GET("v1/MarketPlaces/orders/payment-finished")
  y<DorveTixProductModel> getPaymentFinishedOrders(@Query("PageIndex") int pageIndex,
                                                       @Query("PageSize") int pageSize);

  @GET("v1/MarketPlaces/orders/{id}")
  y<DetailDorveTixProductModel> getDorveTixDetail(@Path("id") int orderId);

  /**
   * Returns the full status history as an ArrayList of tracking steps.
   */
  @GET("v1/MarketPlaces/orders/{id}/status-tracking")
  y<ArrayList<TrackingStatusMedicalProductOrderModel>> getDorveTixStatusTracking(@Path("id") int orderId);

  @GET("v1/MarketPlaces/count/product-bought")
  y<ResposeServiceUnuse> getBoughtProductCount();

  @GET("v1/MarketPlaces/mk-product/province")
  y<Province[]> getMkProductProvinces();

  @GET("v1/MarketPlaces/mk-collaborator/medical-domain-type")
  y<SearchCollaboratorResponse> searchCollabortaorByMedicalDomain(
      @Query("Content") String content,
      @Query("ProvinceCode") String provinceCode,
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize
  );

  /**
   * checkMkServiceAvailable sends the same two String numbers to the same route as a suspend call.
   */
  @GET("v1/MarketPlaces/check-mkService-available")
  y<ServiceAvailabilityResponse> checkMkServiceAvailableSingle(
      @Query("FromNumber") String fromNumber,
      @Query("ToNumber") String toNumber);

  @GET("v1/MarketPlaces/check-mkService-available")
  Object checkMkServiceAvailable(
      @Query("FromNumber") String fromNumber,
      @Query("ToNumber") String toNumber,
      Continuation<? super ServiceAvailabilityResponse> continuation);

  /**
   * The user id is a String path segment; null throws.
   */
  @GET("v1/Milatro/supplierId/{milatroUserId}")
  y<MilatroMappingObj> getMilatroMapping(@Path("milatroUserId") String milatroId);

  /**
   * The missed-call data is decoded into MilatroMissedData.
   */
  @GET("v1/Stringee/missed")
  Object getMilatroMissedCalls(Continuation<? super MilatroMissedData> continuation);

  @POST("v1/Stringee/chat")
  y<Object> sendMilatroChatLog(@Body LogChat body);

  /**
   * Returns a raw Call. The caller must execute or enqueue it, for example through
   * callSynchronous.
   */
  @GET("v1/Milatro/missed-call")
  Call<ListResponse<MissedCall>> getMissedCalls();

  /**
   * The Milatro id is a String path segment. A null value throws.
   */
  @GET("v1/Milatro/{id}/missed-call")
  Call<ListResponse<MissedCall>> getMissedCallsById(@Path("id") String milatroId);

  /**
   * Resets one missed call named by the body. resetAllMissedCalls takes no body and resets them
   * all.
   */
  @PUT("v1/Milatro/reset-missed-call")
  Call<Object> resetMissedCall(@Body ResetCallRequest request);

  @PUT("v1/Milatro/reset-missed-call/all")
  Call<Object> resetAllMissedCalls();

  @POST("v1/Rating")
  Object submitRating(@Body RatingRequestBody body, Continuation<? super RatingResponse> continuation);

  /**
   * CheckByServiceId is a long and always sent. TicketBusinessType is dropped when null.
   */
  @GET("v1/Rating/byTicketBusinessType")
  Object getRatingContent(
      @Query("TicketBusinessType") String ticketBusinessType,
      @Query("CheckByServiceId") long serviceId,
      Continuation<? super RatingContentWrapper> continuation);

  /**
   * Paged ratings for one collaborator id.
   */
  @GET("v1/Rating/view-collaborator-rating")
  Object getCollaboratorRatings(
      @Query("CollaboratorId") int collaboratorId,
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize,
      Continuation<? super RatingSummary> continuation);

  /**
   * Posts a MelvaNix body and discards the reply as Unit.
   */
  @POST("v1/rating/call")
  Object submitMelvaNix(@Body MelvaNix body, Continuation<? super Unit> continuation);

  /**
   * getHomeSectionHighlights sends the identical query set to the same route but decodes
   * HomeSectionHighlightResponse.
   */
  @GET("v1/Guests/home-section")
  Object getHomeSectionOutstandingServices(
      @Query("Version") String version,
      @Query("DeviceId") String deviceId,
      @Query("DeviceSize") String deviceSize,
      @Query("Platform") String platform,
      @Query("FirstToken") String firstToken,
      Continuation<? super HomeSectionOutstandingServiceResponse> continuation);

  @GET("v1/Guests/home-section")
  Object getHomeSectionHighlights(
      @Query("Version") String version,
      @Query("DeviceId") String deviceId,
      @Query("DeviceSize") String deviceSize,
      @Query("Platform") String platform,
      @Query("FirstToken") String firstToken,
      Continuation<? super HomeSectionHighlightResponse> continuation);

  /**
   * Here firstToken is a lower-case query argument supplied by the caller.
   */
  @GET("v1/Guests/medical-domain-type")
  y<ResponseListDepartment> getMedicalDomainTypeList(@Query("firstToken") String firstToken);

  /**
   * Place carries the free-text input, and FirstToken is passed alongside it.
   */
  @GET("v1/Guests/find/places")
  Object findPlaceSuggestions(
      @Query("Place") String place,
      @Query("FirstToken") String firstToken,
      Continuation<? super AddressSuggest> continuation);

  /**
   * Both ids are boxed, so either can be null and is then omitted; for example, only ServiceId=7
   * is sent when serviceOrderId is null.
   */
  @GET("v1/Services/serviceDetail/byServiceId")
  y<List<SingleMcTypeResponse>> getServiceMcTypes(
      @Query("ServiceId") Integer serviceId,
      @Query("ServiceOrderId") Integer serviceOrderId);

  @GET("v1/Services/service-mc-type")
  Object getServiceMcTypeIndications(@Query("ServiceId") int serviceId,
                                     Continuation<? super Indications> continuation);

  /**
   * The province code fills the path, and an optional Content search plus paging follow in the
   * query.
   */
  @GET("v1/Services/{provinceCode}/province")
  y<ListResponse<Service>> getServicesByProvince(
      @Path("provinceCode") String provinceCode,
      @Query("Content") String content,
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize);

  /**
   * Lat and Long are boxed Doubles, so a null location drops both keys. b2bPayment calls the same
   * route with ClinicId alone.
   */
  @GET("v1/Services/provider-services")
  Object getGroupBooking(
      @Query("ClinicId") int clinicId,
      @Query("Lat") Double latitude,
      @Query("Long") Double longitude,
      Continuation<? super GroupBookingResponse> continuation);

  @POST("v1/Guests/banner/update")
  Object updateGuestBanner(
      @Body BannerRequest request, Continuation<? super Unit> continuation);

  @GET("v1/Guests/sections/{sectionId}")
  Object getGuestSectionDetails(
      @Path("sectionId") int sectionId,
      @Query("Content") String content,
      @Query("Version") String version,
      @Query("DeviceId") String deviceId,
      @Query("DeviceSize") String deviceSize,
      @Query("Platform") String platform,
      @Query("FirstToken") String firstToken,
      Continuation<? super GuestsSectionResponse> continuation);

  /**
   * sectionItemId fills the path; the remaining guest query values are optional.
   */
  @GET("v1/Guests/section-products/{sectionItemId}")
  Object getSectionProducts(
      @Path("sectionItemId") int sectionItemId,
      @Query("Content") String content,
      @Query("Version") String version,
      @Query("DeviceId") String deviceId,
      @Query("DeviceSize") String deviceSize,
      @Query("Platform") String platform,
      @Query("FirstToken") String firstToken,
      Continuation<? super GuestsSectionProductResponse> continuation);

  @GET("v1/Guests/random-hot-in-app")
  Object getRandomHotProducts(
      @Query("Version") String version,
      @Query("DeviceId") String deviceId,
      @Query("DeviceSize") String deviceSize,
      @Query("Platform") String platform,
      @Query("FirstToken") String firstToken,
      Continuation<? super List<Product>> continuation);

  @GET("v1/Guests/service/{serviceId}")
  y<Service> getServiceDetail(@Path("serviceId") int serviceId);

  /**
   * PageIndex=0 and PageSize=999 are fixed in the path, so one request asks for up to 999
   * products. The category code is appended after them.
   */
  @GET("v1/HomeCares/products?PageIndex=0&PageSize=999")
  y<HomeCareProductResponse> getHomeCareProductsByCategory(@Query("ProductCategoryCodes") String productCategoryCodes);

  /**
   * Fixes ProductCategoryCodes=ALL along with the paging, so only the Content text varies between
   * calls.
   */
  @GET("v1/HomeCares/products?ProductCategoryCodes=ALL&PageIndex=0&PageSize=999")
  y<HomeCareProductResponse> getHomeCareProducts(@Query("Content") String content);

  @GET("v1/HomeCares/product-category")
  y<ArrayList<HomeCareCategory>> getHomeCareCategories();

  /**
   * fetchHomeCareProduct and detailHomeCare read the same route. detailHomeCare can add an Include
   * query.
   */
  @GET("v1/HomeCares/product/{id}")
  y<HomeCareProduct> getHomeCareProduct(@Path("id") int productId);

  @GET("v1/HomeCares/product/{id}")
  Object fetchHomeCareProduct(
      @Path("id") int productId,
      Continuation<? super HomeCareProduct> continuation);

  @GET("v1/HomeCares/history/{id}")
  y<HomecareDetailHistory> getHomeCareHistory(@Path("id") int orderId);

  @GET("v1/HomeCares/need-payment")
  y<ListResponse<HomecareDetailHistory>> getHomeCareNeedPayment();

  /**
   * Posts a CreateHomeCareOrderPayload and decodes the same ServiceOrderCreateResponse model as
   * createServiceOrder.
   */
  @POST("v1/HomeCares")
  y<ServiceOrderCreateResponse> createHomeCareOrder(@Body CreateHomeCareOrderPayload request);

  /**
   * Java overload resolution separates this method from the suspend searchClinics by its extra
   * Continuation parameter. Both hit the same route with the same filters.
   */
  @GET("v1/Clinics/all")
  y<List<DetailClinic>> searchClinics(
      @Query("content") String content,
      @Query("ClinicTypes") String clinicTypes);

  @GET("v1/Clinics/all")
  Object searchClinics(
      @Query("content") String content,
      @Query("ClinicTypes") String clinicTypes,
      Continuation<? super List<DetailClinic>> continuation);

  /**
   * Adds an optional ClinicTypes filter to the clinic-by-code route.
   */
  @GET("v1/clinics/{code}")
  Object getClinicDetail(
      @Path("code") String code,
      @Query("ClinicTypes") String clinicTypes,
      Continuation<? super DetailClinic> continuation);

  /**
   * Looks a clinic up by numeric id on a separate byClinicId path.
   */
  @GET("v1/Clinics/byClinicId/{clinicId}")
  Object fetchClinicById(
      @Path("clinicId") int clinicId,
      Continuation<? super DetailClinic> continuation);

  /**
   * Location, a count of top clinics from appointments and paging are all primitives and always
   * sent; only the two Strings can be dropped.
   */
  @GET("v1/Clinics/from-appointment")
  y<HospitalAppointment> getClinicsFromAppointment(
      @Query("ProvinceCode") String provinceCode,
      @Query("Content") String content,
      @Query("Lat") double lat,
      @Query("Long") double lng,
      @Query("TopClinicOfAppointment") int topClinicOfAppointment,
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize);

  @GET("v1/Payment/{id}")
  y<Transaction> getTransaction(@Path("id") Integer id);

  /**
   * Paged payment history with an optional Content search.
   */
  @GET("v1/Payment/history")
  y<TransactionHistoryResponse> getPaymentHistory(
      @Query("Content") String content,
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize);

  @GET("v1/Payment/deposit/v2")
  y<PreTransInfoResponse> getDepositInfo(@Query("platform") String platform);

  /**
   * Amounts and limit keys travel as Strings, MKProductId is a boxed Integer that drops when null,
   * and the ScreenName enum is converted to text.
   */
  @GET("v1/Payment/payment-by-type/limit/v2")
  y<PreTransInfoResponse> getPaymentMethodsByType(
      @Query("type") String type,
      @Query("KeyLimitAmount") String keyLimitAmount,
      @Query("Amount") String amount,
      @Query("ObjectCode") String objectCode,
      @Query("MKProductId") Integer mkProductId,
      @Query("ScreenName") PaymentOptionMethodByFeature screenName);

  /**
   * Updates a transaction and resumes with TransactionResponse. cancelPaymentTransaction below
   * returns Unit instead.
   */
  @PUT("v1/Payment/update-transaction")
  Object updatePaymentTransaction(@Body TransactionRequest request,
                                  Continuation<? super TransactionResponse> continuation);

  @PUT("v1/Payment/cancel-transaction")
  Object cancelPaymentTransaction(@Body ProcessingTransaction request,
                                  Continuation<? super Unit> continuation);

  /**
   * Posts a TransactionCodeRequest and resumes with TransactionCodeResponse.
   */
  @POST("v1/Payment/transaction/prepare/v2")
  Object prepareTransactionCode(@Body TransactionCodeRequest request,
                                Continuation<? super TransactionCodeResponse> continuation);

  /**
   * Three optional String keys; any null is left out.
   */
  @GET("v1/Payment/check-qr-code")
  y<PreTransInfoResponse> checkQrCode(
      @Query("ClientCode") String clientCode,
      @Query("ClinicCode") String clinicCode,
      @Query("CurrencyCode") String currencyCode);

  /**
   * getAppointmentHistoryDetail returns the same Appointment model from a History sub-path.
   */
  @GET("v1/Appointments/{code}")
  y<Appointment> getAppointment(@Path("code") String code);

  @GET("v1/Appointments/History/{code}")
  y<Appointment> getAppointmentHistoryDetail(@Path("code") String code);

  /**
   * appointmentDetail exposes the same route as a raw Call.
   */
  @GET("v1/Appointments/detail/{id}")
  Object getAppointmentDetail(@Path("id") int appointmentId, Continuation<? super Appointment> continuation);

  @POST("v1/Appointments")
  y<AddAppointmentResponse> createAppointment(@Body AddAppointmentRequest request);

  /**
   * Current and history lists share the mixed-case keys pageIndex and PageSize.
   */
  @GET("v1/Appointments/CurrentAppointment")
  y<AppointmentResponse> getCurrentAppointment(@Query("pageIndex") int pageIndex,
                                               @Query("PageSize") int pageSize);

  @GET("v1/Appointments/History")
  y<AppointmentResponse> getAppointmentHistory(@Query("pageIndex") int pageIndex,
                                               @Query("PageSize") int pageSize);

  @PUT("v1/Appointments/Rating")
  h_2<Object> updateAppointmentRating(@Body AppointmentHistoryUpdateRating body);

  /**
   * A body-less PUT keyed by the appointment code.
   */
  @PUT("v1/Appointments/{code}/cancel")
  h_2<Object> cancelAppointment(@Path("code") String code);

  @PUT("v1/Appointments/change-date")
  h_2<Object> changeAppointmentDate(@Body AppointmentUpdate body);

  /**
   * Service orders are cancelled by POST, whereas appointments and market orders are cancelled by
   * PUT.
   */
  @POST("v1/ServiceOrders/{id}/cancel")
  h_2<Object> cancelServiceOrder(@Path("id") int id);

  @GET("v1/ServiceOrders/prepare/single-mc-type/{medicalRecordId}")
  y<PrepareSingleMcType> prepareSingleMcType(@Path("medicalRecordId") Integer medicalRecordId);

  /**
   * MedicalRecordId is a boxed Integer, so null drops it; ProvinceCode is optional as well.
   */
  @GET("v1/ServiceOrders/single-mc-type-with-price")
  y<SingleMcTypePrice> getSingleMcTypePrice(
      @Query("MedicalRecordId") Integer medicalRecordId,
      @Query("ProvinceCode") String provinceCode);

  @POST("v1/ServiceOrders/single-medical-record")
  y<SingleMedicalRecordResponse> createSingleMedicalRecordOrder(@Body SingleMedicalRecord body);

  @GET("v1/ServiceOrders/group/single-mc-type/{medicalRecordId}")
  y<MctypeByMedicalRecordIdResponse> getGroupSingleMcTypes(@Path("medicalRecordId") int medicalRecordId);

  /**
   * The boxed id fills {soId} and throws when null.
   */
  @GET("v1/ServiceOrders/so/list-mctype/{soId}")
  y<McTypesResponse> getSoMcTypes(@Path("soId") Integer id);

  @GET("v1/ServiceOrders/tracking/{id}/status")
  y<TimelineResponse> getServiceOrderTrackingStatus(@Path("id") Integer id);

  /**
   * Posts an EditOrderRequest to the re-new route and decodes an EditOrderResponse.
   */
  @POST("v1/OrderRequests/re-new")
  y<EditOrderResponse> renewOrderRequest(@Body EditOrderRequest request);

  /**
   * Decodes the same NewPrescriptionOrderResponse model as approveOrderRequestWithPayment and
   * reorderPrescription.
   */
  @POST("v1/OrderRequests/prescription/v2")
  y<NewPrescriptionOrderResponse> submitPrescription(@Body SubmitPrescriptionRequest request);

  @GET("v1/OrderRequests/{id}/status")
  y<StatusPrescriptionResponse> getPrescriptionStatus(@Path("id") int orderId);

  @POST("v1/OrderRequests/v2")
  h_2<Object> createOrderPrescription(@Body OrderPrescriptionRequest request);

  /**
   * customerId is boxed, so a null value sends the request with no filter.
   */
  @GET("v1/PrivateDoctors/relation-ship")
  y<List<Patient>> getPatientRelationships(@Query("customerId") Integer customerId);

  @GET("v1/PrivateDoctors/banks-with-mso/syntax-transfer")
  y<SyntaxTransfer> getSyntaxTransfer();

  /**
   * getDoctorInfo calls this same route but decodes the reply into a different model.
   */
  @GET("v1/Collaborators/{code}")
  y<NurProfileResponse> getCollaboratorProfile(@Path("code") String code);

  /**
   * Same endpoint as getCollaboratorProfile. The collaborator JSON is parsed into a doctor model here.
   */
  @GET("v1/Collaborators/{code}")
  y<DoctorInfoResponse> getDoctorInfo(@Path("code") String code);

  @POST("v1/Tickets/insurance-consultant")
  Object requestInsuranceConsultant(
      @Body RequestInsuranceConsultant request,
      Continuation<? super CustomServiceDetailResponse> continuation);

  /**
   * A GET on the route that deleteNotification targets with DELETE.
   */
  @GET("v1/NotificationPerson/{id}")
  y<PromotionDetailPerson> getPromotionNotification(@Path("id") int notificationId);

  /**
   * IsHistory is always sent, and it switches between current and past promotions.
   */
  @GET("v1/Promotion/ctkm")
  Object getPromotions(
      @Query("IsHistory") boolean isHistory,
      @Query("Content") String content,
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize,
      Continuation<? super PromotionResponse> continuation);

  @GET("v1/Promotion/ctkm/byPromoMixId")
  Object getPromotionDetail(@Query("PromoMixId") int promoMixId,
                            Continuation<? super ItemDetailPromotion> continuation);

  /**
   * The voucher code fills the path, and a VoucherRequest goes in the body.
   */
  @POST("v1/Promotion/check-vouchers/{code}")
  Object checkVouchers(
      @Path("code") String code,
      @Body VoucherRequest body,
      Continuation<? super VoucherResponse> continuation);

  /**
   * applyPromotionByPromoMix applies by PromoMix with a different request and response pair.
   */
  @PUT("v1/Promotion/apply-ctkm")
  Object applyPromotion(@Body ApplyPromoRequest body,
                        Continuation<? super ApplyPromoResponse> continuation);

  @PUT("v1/Promotion/apply-ctkm/byPromoMixId")
  Object applyPromotionByPromoMix(@Body DetailPromoRequest body,
                                  Continuation<? super DetailPromoPaymentResponse> continuation);

  /**
   * PromoMixId is a primitive int and always sent; VoucherCode and Content drop when null.
   */
  @GET("v1/MarketPlaces/campaign/my-doctor")
  Object getCampaignDoctors(
      @Query("Content") String content,
      @Query("PromoMixId") int promoMixId,
      @Query("VoucherCode") String voucherCode,
      @Query("PageIndex") int pageIndex,
      @Query("PageSize") int pageSize,
      Continuation<? super DoctorForPrivateClientResponse> continuation);

  @GET("v1/Customers/service-order/time-slots")
  y<TimeSlotResponse> getServiceOrderTimeSlots();

  @Headers("No-Auth: true")
  @FormUrlEncoded
  @POST("v1/sso/connect/token")
  y<TokenResponse> requestAuthToken(
      @Field("verification_token") String verificationToken,
      @Field("client_id") String clientId,
      @Field("client_secret") String clientSecret,
      @Field("grant_type") String grantType,
      @Field("country_code") String countryCode,
      @Field("phone_number") String phoneNumber);

  /**
   * Posts an OTPRequest with the No-Auth header and decodes an OTPResponse.
   */
  @Headers("No-Auth: true")
  @POST("v1/sso/sms/verify_phone_number")
  y<OTPResponse> verifyPhoneNumber(@Body OTPRequest payload);


  /**
   * Runs a Call on the calling thread (callers are on Dispatchers.IO) and returns its Response;
   * network failures are thrown as IOException.
   */
  default <T> retrofit2.Response<T> callSynchronous(Call<T> call) throws java.io.IOException {
    // A Call may be executed only once; running the same instance again throws
    // IllegalStateException, so a retry needs call.clone().
    return call.execute();
  }

  /** Same endpoint as getHomeCareProduct; include names the extra data wanted ("Properties"). */
  @GET("v1/HomeCares/product/{id}")
  Call<HomeCareProduct> detailHomeCare(@Path("id") int productId, @Query("Include") String include);

  /**
   * Returns a raw Call for the same route that getAppointmentDetail uses as a suspend call.
   */
  @GET("v1/Appointments/detail/{id}")
  Call<Appointment> appointmentDetail(@Path("id") int appointmentId);

  /**
   * Shares the route of getOrderRequestDetail but decodes an OrderRequest.
   */
  @GET("v1/OrderRequests/{id}")
  Call<OrderRequest> orderDetail(@Path("id") int orderRequestId);

  /**
   * Sends an int id into the {id} segment that getDetailClinicByCode fills with a String code. A
   * null include drops that key.
   */
  @GET("v1/clinics/{id}")
  Call<DetailClinic> detailClinic(@Path("id") int clinicId, @Query("Include") String include);

  /** Services of a B2B clinic for the group health check payment. */
  @GET("v1/Services/provider-services")
  Call<GroupBookingResponse> b2bPayment(@Query("ClinicId") int clinicId);

}
