package vn.fenmelio.velsaren.model.private_client;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen;

/**
 * Listing response for private-client doctors, plus promo and screen context. promoMixName and
 * timeDisplay may be null; the remaining reference fields are checked. popupWarning is required
 * here, although DataCaseEnterprise treats it as optional, so code that copies it across need not
 * null-check on this side. The items list may be empty, and it is stored by reference. screenName
 * and serviceScreenId travel together to identify the target screen. canUseBriveVelFree arrives
 * separately from the same flag on each item, and the two can differ.
 */
public final class DoctorForPrivateClientResponse {
    private final boolean canUseBriveVelFree;
    private final List<DoctorForPrivateClient> items;
    private final String mkProductName;
    private final PopupWarning popupWarning;
    private final String promoMixName;
    private final ServiceScreen screenName;
    private final int serviceScreenId;
    private final String timeDisplay;
    private final String voucherCode;

    public DoctorForPrivateClientResponse(String promoMixName, String mkProductName, String timeDisplay, String voucherCode, boolean canUseBriveVelFree, ServiceScreen screenName, int serviceScreenId, PopupWarning popupWarning, List<DoctorForPrivateClient> items) {
        Intrinsics.checkNotNullParameter(mkProductName, "mkProductName");
        Intrinsics.checkNotNullParameter(voucherCode, "voucherCode");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(popupWarning, "popupWarning");
        Intrinsics.checkNotNullParameter(items, "items");
        this.promoMixName = promoMixName;
        this.mkProductName = mkProductName;
        this.timeDisplay = timeDisplay;
        this.voucherCode = voucherCode;
        this.canUseBriveVelFree = canUseBriveVelFree;
        this.screenName = screenName;
        this.serviceScreenId = serviceScreenId;
        this.popupWarning = popupWarning;
        this.items = items;
    }

    public final boolean getCanUseBriveVelFree() {
        return this.canUseBriveVelFree;
    }

    public final List<DoctorForPrivateClient> getItems() {
        return this.items;
    }

    public final String getMkProductName() {
        return this.mkProductName;
    }

    public final PopupWarning getPopupWarning() {
        return this.popupWarning;
    }

    public final String getPromoMixName() {
        return this.promoMixName;
    }

    public final ServiceScreen getScreenName() {
        return this.screenName;
    }

    public final int getServiceScreenId() {
        return this.serviceScreenId;
    }

    public final String getTimeDisplay() {
        return this.timeDisplay;
    }

    public final String getVoucherCode() {
        return this.voucherCode;
    }
}
