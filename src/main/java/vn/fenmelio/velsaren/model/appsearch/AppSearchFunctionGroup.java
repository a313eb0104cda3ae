/*
 * Turns one search-result group into the list of rows shown for it. itemList picks one converter
 * by matching groupCode against six fixed strings, so only the list named by the code is rendered
 * even if other lists are filled. Each converter returns an empty list when its source list is
 * null or empty. Otherwise it emits a title row with groupName, then rows built from the entries
 * (for products and home care, one row wrapping all of them), then a trailing more row when
 * viewMore is TRUE. The index stored in each row is the entry's position in its source list, and
 * the getDoctor, getFacility and similar lookups take that same position to recover the entry.
 */
package vn.fenmelio.velsaren.model.appsearch;

import app.search.DoctorItem;
import app.search.FacilityItem;
import app.search.HomeCareItem;
import app.search.HomeCareSection;
import app.search.ItemType;
import app.search.MoreItem;
import app.search.ProductItem;
import app.search.ResultItem;
import app.search.ServiceItem;
import app.search.TitleItem;
import search.MedicalProductGroupItem;
import search.MedicalProductItem;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppContext;

import vn.fenmelio.velsaren.VelsaRenApplication;
import vn.fenmelio.velsaren.ai.R;

public final class AppSearchFunctionGroup {
    /**
     * Each of the six lists may be null, and a null list is treated the same as an empty one.
     */
    private final List<AppSearchFuncFacility> clinics;
    private final List<AppSearchFuncService> functions;
    /**
     * Matching in itemList is exact and case-sensitive, and a value outside the six known codes
     * yields no rows.
     */
    private final String groupCode;
    /**
     * Text of the title row that heads every non-empty converter result.
     */
    private final String groupName;
    private final List<AppSearchFuncMedicalProduct> retailProducts;
    private final int priority;
    private final List<AppSearchFuncDoctor> suppliers;
    private final List<AppSearchFuncHomeCare> services;
    private final List<AppSearchFuncMkService> mkProducts;
    /**
     * Only Boolean.TRUE adds the more row, so null and FALSE behave the same.
     */
    private final Boolean viewMore;

    /**
     * Only groupCode and groupName are null-checked. The lists are stored as given, not copied, so
     * later changes to them show up in itemList and in the index lookups.
     */
    public AppSearchFunctionGroup(int priority, String groupCode, String groupName, Boolean viewMore, List<AppSearchFuncService> functions, List<AppSearchFuncDoctor> suppliers, List<AppSearchFuncMkService> mkProducts, List<AppSearchFuncFacility> clinics, List<AppSearchFuncHomeCare> services, List<AppSearchFuncMedicalProduct> retailProducts) {
        Intrinsics.checkNotNullParameter(groupCode, "groupCode");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        this.priority = priority;
        this.groupCode = groupCode;
        this.groupName = groupName;
        this.viewMore = viewMore;
        this.functions = functions;
        this.suppliers = suppliers;
        this.mkProducts = mkProducts;
        this.clinics = clinics;
        this.services = services;
        this.retailProducts = retailProducts;
    }

    /**
     * Builds clinic rows: a title, one FacilityItem per clinic, then an optional more row of type
     * Facility. For three clinics with viewMore TRUE, the result has 1 + 3 + 1 = 5 rows.
     */
    private final List<ResultItem> clinicConversion() {
        List<AppSearchFuncFacility> list = this.clinics;
        // Returning this shared empty list early means an empty group shows no title row at all.
        List list2 = EmptyList.INSTANCE;
        if (list == null) {
            return list2;
        }
        if (list.isEmpty()) {
            return list2;
        }
        ArrayList items = new ArrayList();
        items.add(new TitleItem(this.groupName));
        // The initial capacity is the clinic count; the default of 10 applies only to iterables
        // that are not collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            // i turns negative only if the counter overflows past Integer.MAX_VALUE. In that case
            // an exception is thrown instead of storing a wrong index.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AppSearchFuncFacility appSearchFuncFacility = (AppSearchFuncFacility) obj;
            String url = appSearchFuncFacility.getUrl();
            // A null url is replaced by an empty string before the row is built.
            if (url == null) {
                url = "";
            }
            String clinicName = appSearchFuncFacility.getClinicName();
            String distance = appSearchFuncFacility.getDistance();
            // The distance is prefixed to the address only when it is present
            String address;
            // For distance "2 km" and fullAddress "X", the address reads "2 km - X". A null, empty
            // or whitespace-only distance leaves just "X".
            if (distance == null || StringsKt.isBlank(distance)) {
                address = appSearchFuncFacility.getFullAddress();
            } else {
                address = appSearchFuncFacility.getDistance() + " - " + appSearchFuncFacility.getFullAddress();
            }
            // i is the clinic's position in clinics, so getFacility(i) returns the entry this row
            // was built from.
            arrayList.add(new FacilityItem(i, url, clinicName, address));
            i = i2;
        }
        items.addAll(arrayList);
        // areEqual is null-safe, so a null viewMore just skips the more row.
        if (Intrinsics.areEqual(this.viewMore, Boolean.TRUE)) {
            ItemType viewMoreType = ItemType.Facility;
            VelsaRenApplication application = VelsaRenApplication.instance;
            String string = AppContext.getContext().getString(R.string.tv_xem_them_benh_vien);
            // Throws if the resource lookup returned null; the message string only labels the
            // checked expression.
            Intrinsics.checkNotNullExpressionValue(string, "VelsaRenApplication.appl\u2026nh_vien\n                )");
            items.add(new MoreItem(viewMoreType, string));
        }
        return items;
    }

    /**
     * Builds rows for in-app functions: a title, then one ServiceItem per entry with its url, name
     * and subTitle. It never appends a more row, whatever viewMore holds.
     */
    private final List<ResultItem> functionConversion() {
        List<AppSearchFuncService> list = this.functions;
        List list2 = EmptyList.INSTANCE;
        if (list == null) {
            return list2;
        }
        if (list.isEmpty()) {
            return list2;
        }
        ArrayList items = new ArrayList();
        items.add(new TitleItem(this.groupName));
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AppSearchFuncService appSearchFuncService = (AppSearchFuncService) obj;
            String url = appSearchFuncService.getUrl();
            if (url == null) {
                url = "";
            }
            arrayList.add(new ServiceItem(i, url, appSearchFuncService.getName(), appSearchFuncService.getSubTitle()));
            i = i2;
        }
        items.addAll(arrayList);
        return items;
    }

    /**
     * Builds marketplace service rows: a title, one ProductItem per entry, and an optional more
     * row of type MkProduct.
     */
    private final List<ResultItem> mkProductConversion() {
        List<AppSearchFuncMkService> list2 = this.mkProducts;
        List list3 = EmptyList.INSTANCE;
        if (list2 == null) {
            return list3;
        }
        if (list2.isEmpty()) {
            return list3;
        }
        ArrayList items = new ArrayList();
        items.add(new TitleItem(this.groupName));
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        int i = 0;
        for (Object obj : list2) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AppSearchFuncMkService appSearchFuncMkService = (AppSearchFuncMkService) obj;
            String url = appSearchFuncMkService.getUrl();
            if (url == null) {
                url = "";
            }
            String mkProductName = appSearchFuncMkService.getMkProductName();
            String collaboratorName = appSearchFuncMkService.getCollaboratorName();
            // The subtitle is medicalDomainTypeName, " - ", totalOrdered, then a fixed suffix. For
            // domain "A" and 15 orders it begins "A - 15". The domain name cannot be null here
            // because its constructor rejects null.
            StringBuilder sb = new StringBuilder();
            sb.append(appSearchFuncMkService.getMedicalDomainTypeName());
            sb.append(" - ");
            sb.append(appSearchFuncMkService.getTotalOrdered());
            sb.append(" lượt tư vấn");
            // The row gets priceDisplay rather than the numeric price, and i is the position that
            // getMkProduct(i) accepts.
            arrayList.add(new ProductItem(i, url, mkProductName, collaboratorName, sb.toString(), appSearchFuncMkService.getPriceDisplay()));
            i = i2;
        }
        items.addAll(arrayList);
        if (Intrinsics.areEqual(this.viewMore, Boolean.TRUE)) {
            ItemType viewMoreType = ItemType.MkProduct;
            VelsaRenApplication application = VelsaRenApplication.instance;
            // This uses the same resource label as the home-care more row; only the ItemType
            // differs.
            String string = AppContext.getContext().getString(R.string.tv_xem_them_dich_vu);
            Intrinsics.checkNotNullExpressionValue(string, "VelsaRenApplication.appl\u2026dich_vu\n                )");
            items.add(new MoreItem(viewMoreType, string));
        }
        return items;
    }

    /**
     * Builds product rows, but wraps all the MedicalProductItem rows in a single
     * MedicalProductGroupItem. The result is a title, the group and an optional more row: two or
     * three rows, whatever the number of products.
     */
    private final List<ResultItem> retailProductConversion() {
        List<AppSearchFuncMedicalProduct> list2 = this.retailProducts;
        List list3 = EmptyList.INSTANCE;
        if (list2 == null) {
            return list3;
        }
        if (list2.isEmpty()) {
            return list3;
        }
        ArrayList<ResultItem> items = new ArrayList<>();
        items.add(new TitleItem(this.groupName));
        ArrayList<MedicalProductItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
        int i = 0;
        for (Object obj : list2) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AppSearchFuncMedicalProduct appSearchFuncMedicalProduct = (AppSearchFuncMedicalProduct) obj;
            String url = appSearchFuncMedicalProduct.getUrl();
            if (url == null) {
                url = "";
            }
            String productName = appSearchFuncMedicalProduct.getProductName();
            String priceDisplay = appSearchFuncMedicalProduct.getPriceDisplay();
            // The product id goes into the row as its decimal string, so 42 becomes "42".
            String valueOf = String.valueOf(appSearchFuncMedicalProduct.getProductId());
            arrayList.add(new MedicalProductItem(i, url, productName, priceDisplay, valueOf));
            i = i2;
        }
        items.add(new MedicalProductGroupItem(arrayList));
        if (Intrinsics.areEqual(this.viewMore, Boolean.TRUE)) {
            ItemType viewMoreType = ItemType.MedicalProduct;
            VelsaRenApplication application = VelsaRenApplication.instance;
            String string = AppContext.getContext().getString(R.string.tv_xem_them_san_pham_y_te);
            Intrinsics.checkNotNullExpressionValue(string, "VelsaRenApplication.appl\u2026am_y_te\n                )");
            items.add(new MoreItem(viewMoreType, string));
        }
        return items;
    }

    /**
     * Builds home-care rows the same way as the product converter. One HomeCareSection wraps every
     * HomeCareItem, so the result has two rows, or three when viewMore is TRUE.
     */
    private final List<ResultItem> serviceConversion() {
        List<AppSearchFuncHomeCare> list = this.services;
        List list2 = EmptyList.INSTANCE;
        if (list == null) {
            return list2;
        }
        if (list.isEmpty()) {
            return list2;
        }
        ArrayList<ResultItem> items = new ArrayList<>();
        items.add(new TitleItem(this.groupName));
        ArrayList<HomeCareItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AppSearchFuncHomeCare appSearchFuncHomeCare = (AppSearchFuncHomeCare) obj;
            String url = appSearchFuncHomeCare.getUrl();
            if (url == null) {
                url = "";
            }
            String serviceName = appSearchFuncHomeCare.getServiceName();
            String shortSummary = appSearchFuncHomeCare.getShortSummary();
            String priceDisplay = appSearchFuncHomeCare.getPriceDisplay();
            // serviceId is passed last, as a string after priceDisplay, and i is the position that
            // getHomeCareService(i) accepts.
            arrayList.add(new HomeCareItem(i, url, serviceName, shortSummary, priceDisplay, String.valueOf(appSearchFuncHomeCare.getServiceId())));
            i = i2;
        }
        items.add(new HomeCareSection(arrayList));
        if (Intrinsics.areEqual(this.viewMore, Boolean.TRUE)) {
            ItemType viewMoreType = ItemType.HomeCare;
            VelsaRenApplication application = VelsaRenApplication.instance;
            String string = AppContext.getContext().getString(R.string.tv_xem_them_dich_vu);
            Intrinsics.checkNotNullExpressionValue(string, "VelsaRenApplication.appl\u2026ring.tv_xem_them_dich_vu)");
            items.add(new MoreItem(viewMoreType, string));
        }
        return items;
    }

    /**
     * Builds doctor rows: a title, one DoctorItem per supplier, and an optional more row of type
     * Doctor. Each doctor row carries the avatar where the other rows carry a url.
     */
    private final List<ResultItem> supplierConversion() {
        List<AppSearchFuncDoctor> list = this.suppliers;
        List list2 = EmptyList.INSTANCE;
        if (list == null) {
            return list2;
        }
        if (list.isEmpty()) {
            return list2;
        }
        ArrayList items = new ArrayList();
        items.add(new TitleItem(this.groupName));
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AppSearchFuncDoctor appSearchFuncDoctor = (AppSearchFuncDoctor) obj;
            // A null avatar or a null companyName becomes an empty string. The name and domain
            // fields are non-null because AppSearchFuncDoctor's constructor checks them.
            String avatar = appSearchFuncDoctor.getAvatar();
            if (avatar == null) {
                avatar = "";
            }
            String collaboratorName = appSearchFuncDoctor.getCollaboratorName();
            String medicalDomainTypeName = appSearchFuncDoctor.getMedicalDomainTypeName();
            String companyName = appSearchFuncDoctor.getCompanyName();
            if (companyName == null) {
                companyName = "";
            }
            arrayList.add(new DoctorItem(i, avatar, collaboratorName, medicalDomainTypeName, companyName));
            i = i2;
        }
        items.addAll(arrayList);
        if (Intrinsics.areEqual(this.viewMore, Boolean.TRUE)) {
            ItemType viewMoreType = ItemType.Doctor;
            VelsaRenApplication application = VelsaRenApplication.instance;
            String string = AppContext.getContext().getString(R.string.tv_xem_them_bac_si);
            Intrinsics.checkNotNullExpressionValue(string, "VelsaRenApplication.appl\u2026_bac_si\n                )");
            items.add(new MoreItem(viewMoreType, string));
        }
        return items;
    }

    /**
     * Rebuilds the rows on every call, so changes to the stored lists show up. The codes map as
     * follows: Collaborator to suppliers, Service to services, VelsaRenService to functions,
     * Product to retailProducts, MKProduct to mkProducts and Clinic to clinics.
     */
    public final List<ResultItem> itemList() {
        String str = this.groupCode;
        // The constructor's check keeps groupCode non-null, and the string switch needs that
        // because it would throw on null.
        switch (str) {
            case "Collaborator":
                return supplierConversion();
            case "Service":
                return serviceConversion();
            case "VelsaRenService":
                return functionConversion();
            case "Product":
                return retailProductConversion();
            case "MKProduct":
                return mkProductConversion();
            case "Clinic":
                return clinicConversion();
            default:
                break;
        }
        // Groups without a converter produce no items
        return EmptyList.INSTANCE;
    }

    public final List<AppSearchFuncFacility> getClinics() {
        return this.clinics;
    }

    /**
     * Returns the supplier at position i, or null when suppliers is null or i falls outside 0 to
     * size - 1, including negative values.
     */
    public final AppSearchFuncDoctor getDoctor(int i) {
        List<AppSearchFuncDoctor> list = this.suppliers;
        if (list == null) {
            return null;
        }
        return (AppSearchFuncDoctor) CollectionsKt.getOrNull(list, i);
    }

    /**
     * Follows the same null-or-out-of-range rule as getDoctor, applied to clinics.
     */
    public final AppSearchFuncFacility getFacility(int i) {
        List<AppSearchFuncFacility> list = this.clinics;
        if (list == null) {
            return null;
        }
        return (AppSearchFuncFacility) CollectionsKt.getOrNull(list, i);
    }

    public final List<AppSearchFuncService> getFunctions() {
        return this.functions;
    }

    public final String getGroupCode() {
        return this.groupCode;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    /**
     * Follows the same null-or-out-of-range rule as getDoctor, applied to the home-care services
     * list.
     */
    public final AppSearchFuncHomeCare getHomeCareService(int i) {
        List<AppSearchFuncHomeCare> list = this.services;
        if (list == null) {
            return null;
        }
        return (AppSearchFuncHomeCare) CollectionsKt.getOrNull(list, i);
    }

    /**
     * Follows the same null-or-out-of-range rule as getDoctor, applied to retailProducts.
     */
    public final AppSearchFuncMedicalProduct getMedicalProduct(int i) {
        List<AppSearchFuncMedicalProduct> list = this.retailProducts;
        if (list == null) {
            return null;
        }
        return (AppSearchFuncMedicalProduct) CollectionsKt.getOrNull(list, i);
    }

    /**
     * Follows the same null-or-out-of-range rule as getDoctor, applied to mkProducts.
     */
    public final AppSearchFuncMkService getMkProduct(int i) {
        List<AppSearchFuncMkService> list = this.mkProducts;
        if (list == null) {
            return null;
        }
        return (AppSearchFuncMkService) CollectionsKt.getOrNull(list, i);
    }

    public final List<AppSearchFuncMkService> getMkProducts() {
        return this.mkProducts;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final List<AppSearchFuncMedicalProduct> getRetailProducts() {
        return this.retailProducts;
    }

    /**
     * Reads the functions list, not services; getHomeCareService reads services.
     */
    public final AppSearchFuncService getService(int i) {
        List<AppSearchFuncService> list = this.functions;
        if (list == null) {
            return null;
        }
        return (AppSearchFuncService) CollectionsKt.getOrNull(list, i);
    }

    public final List<AppSearchFuncHomeCare> getServices() {
        return this.services;
    }

    public final List<AppSearchFuncDoctor> getSuppliers() {
        return this.suppliers;
    }

    public final Boolean getViewMore() {
        return this.viewMore;
    }
}
