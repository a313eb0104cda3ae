/*
 * Names the screens that a key in server data can point at, and maps wire strings to constants in
 * two separate ways. Gson reads and writes through @SerializedName, which has alternates for a few
 * second spellings, while Companion.fromKey matches a raw string with its own switch. The two maps
 * hold the same pairs except at the edges. Gson reads "" as Empty and gives null for an unmatched
 * string, whereas fromKey has no "" case and returns None for anything it does not match.
 */
package vn.fenmelio.velsaren.view.dialog.bannerAdvertisement;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public enum ServiceScreen {
    @SerializedName("SEARCH_MARKETPLACE")
    SearchMKPlace,

    // Khám bác sĩ riêng, bv tư
    @SerializedName("SEARCH_DORVINOR")
    SearchDorviNor,

    // Tư vấn
    @SerializedName(value = "FUNC_CALL_INSTANT", alternate = "BriveVelDoctor")
    BriveVelDoctor,

    // Xét nghiệm tại nhà
    @SerializedName("TAKINGSAMPLE_SEARCH")
    TakingSampleSearch,

    @SerializedName("PHARMACY_UPLOAD")
    PharmacyUpload,

    /**
     * Java names need not match the wire string: "HEALTH_PRODUCT_LIST" becomes RetailProductList.
     * Because of this, Enum.valueOf on a raw key would throw, and fromKey carries the pairs
     * instead.
     */
    @SerializedName("HEALTH_PRODUCT_LIST")
    RetailProductList,

    // tiêm chủng
    @SerializedName("VACXIN_LIST")
    VaccineList,

    // Y tá tại nhà
    @SerializedName("HOMECARE_LIST")
    HomeCareList,

    /**
     * Both spellings read to this constant, but Gson always writes the primary value. A round trip
     * therefore turns "DetailProviderList" into "DETAIL_PROVIDER".
     */
    @SerializedName(value = "DETAIL_PROVIDER", alternate = "DetailProviderList")
    DetailProviderList,

    @SerializedName("DETAIL_MKSERVICE")
    DetailMkService,

    @SerializedName("DETAIL_RETAIL")
    DetailRetail,

    @SerializedName("DETAIL_TAKINGSAMPLE")
    DetailTakingSample,

    @SerializedName("DETAIL_CLINIC")
    DetailClinic,

    @SerializedName("DETAIL_HOMECARE")
    DetailHomeCare,

    @SerializedName("DETAIL_NOTIFICATION")
    DetailNotification,

    @SerializedName("SEARCH_CLINIC")
    SearchClinic,

    @SerializedName("LIST_NOTIFICATION")
    ListNotification,

    @SerializedName("SEARCH_DOCTORPROVIDERS")
    SearchDoctorProviders,

    @SerializedName("DETAIL_MK_TAB_DORVINOR")
    DetailMkTabDorviNor,

    @SerializedName("DETAIL_ORDER_RETAIL")
    DetailOrderRetail,

    @SerializedName("DETAIL_MEDICINE_DELIVERY")
    DetailMedicineDelivery,

    @SerializedName("DETAIL_CALL_INSTANT")
    DetailCallInstant,

    @SerializedName("RATING_SERVICE")
    RatingService,

    @SerializedName("APPOINTMENT_VIEW_DETAIL")
    AppointmentViewDetail,

    @SerializedName(value = "MEDICAL_RECORD", alternate = "MedicalRecord")
    MedicalRecord,

    /**
     * These keys are mixed-case rather than upper snake case, and the key is not the constant's
     * own name. So "HomeCareActivitiesHistory" goes to None in fromKey, and Gson reads it as null.
     */
    @SerializedName("OrderRequestHomeCareActivitiesHistory")
    HomeCareActivitiesHistory,

    @SerializedName("OrderRetailActivitiesHistory")
    OrderRetailActivitiesHistory,

    @SerializedName("TakingSampleActivitiesHistory")
    TakingSampleActivitiesHistory,

    @SerializedName("DetailCallInstantActivitiesHistory")
    DetailCallInstantActivitiesHistory,

    @SerializedName("ClinicCovid19")
    ClinicCovid19,

    @SerializedName("DetailOrderMkServices")
    DetailOrderMkServices,

    @SerializedName("RESULT_SEARCH_APP_ALL")
    SearchAllApp,

    @SerializedName("OPEN_WEBPAGE_BY_OUTSIDE_APP")
    OpenUrlOutsideApp,

    @SerializedName("OPEN_WEBPAGE_BY_INAPP")
    OpenUrlInApp,

    @SerializedName("LIST_DOCTOR_BY_PROMO")
    ListDoctorByPromo,

    @SerializedName("LIST_DOCTOR_CONSULTATION")
    ListDoctorConsultation,

    @SerializedName("APPOINTMENT_FOR_COMPANY")
    GroupHealthCheckPayment,

    // mở ds gói ưu đãi
    @SerializedName("LIST_PROMO")
    ListPromo,

    // mở chi tiết gói ưu đãi
    @SerializedName("DETAIL_PROMO")
    DetailPromo,

    // xem chi tiết sp sức khỏe
    @SerializedName("HEALTH_PRODUCT_DETAIL")
    DetailHealthProduct,

    // màn hình web của công ty
    @SerializedName("COMPANY_BANNER_LANDINGPAGE")
    CompanyBannerLandingPage,

    // xem chi tiết hồ sơ sức khỏe
    @SerializedName("DETAIL_MEDICAL_RECORD")
    DetailMedicalRecord,

    // xem thông tin sản phẩm từ bv tư nhân
    @SerializedName("DETAIL_MKPRODUCT")
    PrivateCustomServiceDetail,

    // xem thông tin đặt hàng
    @SerializedName("DETAIL_ORDER_MKPRODUCT")
    DetailOrderMkProduct,

    @SerializedName("SCREEN_SESSION_ITEM_HIGHLIGHT")
    ScreenSessionItemHighLight,

    /**
     * Only Gson can produce Empty, from an empty string. fromKey("") returns None, so code testing
     * for Empty must know which path built the value.
     */
    @SerializedName("")
    Empty,

    /**
     * Has no annotation, so Gson reads and writes it under its own name "None". It is also
     * fromKey's result for every key it does not match.
     */
    None;

    /**
     * Built once during class initialisation. The null marker argument selects the public
     * constructor, which simply delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    /** The Companion's fromKey as a static call, the form Kotlin callers use. */
    public static ServiceScreen fromKey(String key) {
        return Companion.fromKey(key);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored. It exists so that Companion can be built from the enum
         * while the no-argument constructor stays private.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final ServiceScreen fromKey(String str) {
            // A null key fails here with an exception naming "key", before the switch is reached.
            Intrinsics.checkNotNullParameter(str, "key");
            // Matching is exact and case-sensitive, and case order has no effect. For example,
            // "VACXIN_LIST" gives VaccineList, but "vacxin_list" or a key with a trailing space
            // gives None.
            switch (str) {
                case "DETAIL_MKSERVICE":
                    return ServiceScreen.DetailMkService;
                case "COMPANY_BANNER_LANDINGPAGE":
                    return ServiceScreen.CompanyBannerLandingPage;
                case "DETAIL_PROMO":
                    return ServiceScreen.DetailPromo;
                case "LIST_PROMO":
                    return ServiceScreen.ListPromo;
                case "SEARCH_MARKETPLACE":
                    return ServiceScreen.SearchMKPlace;
                case "SEARCH_DORVINOR":
                    return ServiceScreen.SearchDorviNor;
                // Falls through, so "FUNC_CALL_INSTANT" and "BriveVelDoctor" give the same
                // screen.
                case "FUNC_CALL_INSTANT":
                    // tu van
                case "BriveVelDoctor":
                    return ServiceScreen.BriveVelDoctor;
                case "HEALTH_PRODUCT_LIST":
                    return ServiceScreen.RetailProductList;
                case "HEALTH_PRODUCT_DETAIL":
                    return ServiceScreen.DetailHealthProduct;
                case "HOMECARE_LIST":
                    return ServiceScreen.HomeCareList;
                case "LIST_NOTIFICATION":
                    return ServiceScreen.ListNotification;
                case "TAKINGSAMPLE_SEARCH":
                    return ServiceScreen.TakingSampleSearch;
                case "PHARMACY_UPLOAD":
                    return ServiceScreen.PharmacyUpload;
                case "VACXIN_LIST":
                    return ServiceScreen.VaccineList;
                // Both annotation spellings share one result through fall-through.
                case "DETAIL_PROVIDER":
                case "DetailProviderList":
                    return ServiceScreen.DetailProviderList;
                case "DETAIL_RETAIL":
                    return ServiceScreen.DetailRetail;
                case "DETAIL_TAKINGSAMPLE":
                    return ServiceScreen.DetailTakingSample;
                case "DETAIL_CLINIC":
                    return ServiceScreen.DetailClinic;
                case "DETAIL_HOMECARE":
                    return ServiceScreen.DetailHomeCare;
                case "DETAIL_NOTIFICATION":
                    return ServiceScreen.DetailNotification;
                case "SEARCH_CLINIC":
                    return ServiceScreen.SearchClinic;
                case "RATING_SERVICE":
                    return ServiceScreen.RatingService;
                case "SEARCH_DOCTORPROVIDERS":
                    return ServiceScreen.SearchDoctorProviders;
                case "DETAIL_MK_TAB_DORVINOR":
                    return ServiceScreen.DetailMkTabDorviNor;
                case "DETAIL_ORDER_RETAIL":
                    return ServiceScreen.DetailOrderRetail;
                case "DETAIL_MEDICINE_DELIVERY":
                    return ServiceScreen.DetailMedicineDelivery;
                case "DETAIL_CALL_INSTANT":
                    // mở chát tư vấn
                    return ServiceScreen.DetailCallInstant;
                case "APPOINTMENT_VIEW_DETAIL":
                    return ServiceScreen.AppointmentViewDetail;
                case "MEDICAL_RECORD":
                case "MedicalRecord":
                    return ServiceScreen.MedicalRecord;
                case "OrderRequestHomeCareActivitiesHistory":
                    return ServiceScreen.HomeCareActivitiesHistory;
                case "DETAIL_MEDICAL_RECORD":
                    return ServiceScreen.DetailMedicalRecord;
                case "OrderRetailActivitiesHistory":
                    return ServiceScreen.OrderRetailActivitiesHistory;
                case "TakingSampleActivitiesHistory":
                    return ServiceScreen.TakingSampleActivitiesHistory;
                case "DetailCallInstantActivitiesHistory":
                    return ServiceScreen.DetailCallInstantActivitiesHistory;
                case "ClinicCovid19":
                    return ServiceScreen.ClinicCovid19;
                case "DetailOrderMkServices":
                    return ServiceScreen.DetailOrderMkServices;
                case "RESULT_SEARCH_APP_ALL":
                    return ServiceScreen.SearchAllApp;
                case "OPEN_WEBPAGE_BY_OUTSIDE_APP":
                    return ServiceScreen.OpenUrlOutsideApp;
                case "OPEN_WEBPAGE_BY_INAPP":
                    return ServiceScreen.OpenUrlInApp;
                case "LIST_DOCTOR_BY_PROMO":
                    return ServiceScreen.ListDoctorByPromo;
                case "LIST_DOCTOR_CONSULTATION":
                    // tu van
                    return ServiceScreen.ListDoctorConsultation;
                // Here the key and the constant name diverge: a company appointment key maps to
                // GroupHealthCheckPayment.
                case "APPOINTMENT_FOR_COMPANY":
                    return ServiceScreen.GroupHealthCheckPayment;
                case "DETAIL_MKPRODUCT":
                    return ServiceScreen.PrivateCustomServiceDetail;
                case "DETAIL_ORDER_MKPRODUCT":
                    // xem thong tin dat hang
                    return ServiceScreen.DetailOrderMkProduct;
                case "SCREEN_SESSION_ITEM_HIGHLIGHT":
                    return ServiceScreen.ScreenSessionItemHighLight;
                // Unknown keys, "", and constant names such as "SearchMKPlace" all land here. No
                // case returns Empty.
                default:
                    return ServiceScreen.None;
            }
        }
    }
}
