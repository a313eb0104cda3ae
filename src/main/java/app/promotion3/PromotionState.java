/*
 * Keeps promotion state for the whole process in static fields reached through the single
 * INSTANCE, so every caller reads and writes the same voucher codes, selected services, screen
 * action and detail flag. The getters normalize missing data: getServices returns an empty list
 * for null or empty, and getFirstVoucherCode returns an empty string when no usable code is
 * stored. Each clear method resets only its own part, so callers must clear every part they need
 * reset.
 */
package app.promotion3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ActionServiceScreen;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.ListServiceQty;

/**
 * Responsible for holding/storing the state of a promotion.
 */
public final class PromotionState {

    private PromotionState() {
    }

    public static final PromotionState INSTANCE = new PromotionState();

    /**
     * An ordered list of codes; only the first one is read back, through getFirstVoucherCode.
     */
    private static ArrayList<String> voucherCodes = new ArrayList<>();
    /**
     * Null after clearServices, while setServices stores an empty list in place of null;
     * getServices hides the difference.
     */
    private static List<ListServiceQty> selectedServices = null;
    private static ActionServiceScreen selectedScreen = null;
    private static boolean detailVisible = false;

    public final List<ListServiceQty> getServices() {
        Collection<ListServiceQty> currentServices = selectedServices;
        if (currentServices == null || currentServices.isEmpty()) {
            return EmptyList.INSTANCE;
        }

        return selectedServices;
    }

    public final void setServices(List<ListServiceQty> selectedServices) {
        List<ListServiceQty> list = selectedServices;
        list = (list == null || list.isEmpty()) ? EmptyList.INSTANCE : list;
        PromotionState.selectedServices = list;
    }

    /**
     * Stores the screen and the visibility flag together, because isDetailOpen needs both and
     * clearSelection resets both.
     */
    public final void setActionScreen(ActionServiceScreen screen, boolean isVisibleDetail) {
        Intrinsics.checkNotNullParameter(screen, "actionServiceScreen");
        PromotionState.detailVisible = isVisibleDetail;
        PromotionState.selectedScreen = screen;
    }

    public final boolean isDetailOpen() {
        // True only for OpenDetailServices with the visible flag set; OpenDetailServices with
        // false gives false.
        return selectedScreen == ActionServiceScreen.OpenDetailServices && detailVisible;
    }


    public final void addVoucherCode(String voucherCode, boolean clearExisting) {
        Intrinsics.checkNotNullParameter(voucherCode, "voucherCode");
        // With clearExisting the list ends up holding only this code; otherwise the code is
        // appended, even if it is already present.
        if (clearExisting) {
            voucherCodes.clear();
            voucherCodes.add(voucherCode);
            return;
        }
        voucherCodes.add(voucherCode);
    }

    /* Default-argument bridge: clearExisting defaults to true when bit 2 of the mask is set. */
    public static void addVoucherCodeWithDefaults(PromotionState promotionState,
                                                  String voucherCode,
                                                  boolean clearExisting,
                                                  int mask,
                                                  Object marker) {
        boolean clear = clearExisting;
        if ((mask & 2) != 0) {
            clear = true;
        }
        promotionState.addVoucherCode(voucherCode, clear);
    }

    public final String getFirstVoucherCode() {
        if (voucherCodes.isEmpty()) {
            return "";
        }

        String voucherCode = voucherCodes.get(0);
        // A null or blank first entry is reported as empty even when later entries hold codes.
        if (voucherCode == null || StringsKt.isBlank(voucherCode)) {
            voucherCode = "";
        }

        return voucherCode;
    }

    public final void clearVoucherCodes() {
        voucherCodes.clear();
    }

    public final void clearServices() {
        selectedServices = null;
    }


    public final void clearSelection() {
        selectedScreen = null;
        detailVisible = false;
    }

    public final boolean isDetailVisible() {
        return detailVisible;
    }

    public final int getVoucherCodeCount() {
        return voucherCodes.size();
    }


}
