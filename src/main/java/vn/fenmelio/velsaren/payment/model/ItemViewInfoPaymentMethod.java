/*
 * Describes one row of a payment-method list, either a section title or a selectable method entry,
 * told apart by type. Rows are built through the Companion factories. Each factory picks a view
 * type and uses the masked constructor to blank the fields it does not supply, so every string
 * field ends up non-null. After building, index records the row's group and position; both stay 0
 * until it is called.
 */
package vn.fenmelio.velsaren.payment.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewInfoPaymentMethod {

    public static final Companion Companion = new Companion(null);

    private final String id;

    private final String additionInfo;

    private final String title;

    private final String urlLogo;
    private final boolean hasDeptToPay;

    private final String paymentMethodCode;
    private final boolean isDisable;

    private final String note;

    private final PaymentMethodItemViewType type;
    private int groupIndex;
    private int itemIndex;

    public static final class Companion {

        private Companion() {
        }

        public final ItemViewInfoPaymentMethod header(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            // Mask 500 sets bits 4, 16, 32, 64, 128 and 256, so additionInfo, urlLogo,
            // paymentMethodCode and note become empty and both booleans false. Bit 8 is clear, so
            // the title is kept, and the title also serves as the id.
            return new ItemViewInfoPaymentMethod(PaymentMethodItemViewType.TITLE, title, null, title, null, false, null, false, null, 500, null);
        }

        public final ItemViewInfoPaymentMethod simple(String id, String logo, String title, boolean hasDeptToPay, String paymentMethodCode) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(logo, "logo");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(paymentMethodCode, "paymentMethodCode");
            // Mask 388 is 256 + 128 + 4: additionInfo and note become empty and isDisable false.
            // The supplied logo, title, debt flag and method code are kept.
            return new ItemViewInfoPaymentMethod(PaymentMethodItemViewType.PAYMENT_METHOD, id, null, title, logo, hasDeptToPay, paymentMethodCode, false, null, 388, null);
        }

        public final ItemViewInfoPaymentMethod withAdditionInfo(String id, String logo, String title, String addInfo) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(logo, "logo");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(addInfo, "addInfo");
            // Mask 480 is 256 + 128 + 64 + 32: paymentMethodCode and note become empty and both
            // booleans false, while addInfo, title and logo are kept.
            return new ItemViewInfoPaymentMethod(PaymentMethodItemViewType.PAYMENT_METHOD_TYPE_2, id, addInfo, title, logo, false, null, false, null, 480, null);
        }

        public final ItemViewInfoPaymentMethod withAdditionPaymeWallet(String id, String logo, String title, String addInfo, Boolean isDisable, String note) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(logo, "logo");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(addInfo, "addInfo");
            PaymentMethodItemViewType paymentMethodItemViewType = PaymentMethodItemViewType.PAYMENT_METHOD_TYPE_PAYME_WALLET;
            // A null isDisable counts as not disabled, and a null note becomes empty, because the
            // primary constructor rejects a null note.
            boolean disabled = false;
            if (isDisable != null) {
                disabled = isDisable.booleanValue();
            }
            if (note == null) {
                note = "";
            }
            // Mask 96 only blanks paymentMethodCode and clears hasDeptToPay. isDisable and note
            // are passed as resolved above.
            return new ItemViewInfoPaymentMethod(paymentMethodItemViewType, id, addInfo, title, logo, false, null, disabled, note, 96, null);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Rejects null for type and for all seven string arguments, so callers with optional values go
     * through the masked constructor or the factories.
     */
    public ItemViewInfoPaymentMethod(PaymentMethodItemViewType type, String id, String additionInfo, String title, String urlLogo, boolean hasDeptToPay, String paymentMethodCode, boolean isDisable, String note) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(additionInfo, "additionInfo");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(urlLogo, "urlLogo");
        Intrinsics.checkNotNullParameter(paymentMethodCode, "paymentMethodCode");
        Intrinsics.checkNotNullParameter(note, "note");
        this.type = type;
        this.id = id;
        this.additionInfo = additionInfo;
        this.title = title;
        this.urlLogo = urlLogo;
        this.hasDeptToPay = hasDeptToPay;
        this.paymentMethodCode = paymentMethodCode;
        this.isDisable = isDisable;
        this.note = note;
    }

    /**
     * Sets the row's group and item position, the only mutable fields.
     */
    public final void index(int groupIndex, int itemIndex) {
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
    }

    // Bits of the mask select which arguments fall back to their defaults
    public ItemViewInfoPaymentMethod(PaymentMethodItemViewType type, String id, String additionInfo, String title, String urlLogo, boolean hasDeptToPay, String paymentMethodCode, boolean isDisable, String note, int mask, DefaultConstructorMarker marker) {
        // Each set bit swaps its argument for an empty string or false before the primary
        // constructor's null checks run. Bits 1 and 2 are never tested, so type and id are always
        // taken as passed.
        this(type, id, (mask & 4) != 0 ? "" : additionInfo, (mask & 8) != 0 ? "" : title, (mask & 16) != 0 ? "" : urlLogo, (mask & 32) != 0 ? false : hasDeptToPay, (mask & 64) != 0 ? "" : paymentMethodCode, (mask & 128) != 0 ? false : isDisable, (mask & 256) != 0 ? "" : note);
    }

    public final String getAdditionInfo() {
        return this.additionInfo;
    }

    public final int getGroupIndex() {
        return this.groupIndex;
    }

    public final boolean getHasDeptToPay() {
        return this.hasDeptToPay;
    }

    public final String getId() {
        return this.id;
    }

    public final int getItemIndex() {
        return this.itemIndex;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getPaymentMethodCode() {
        return this.paymentMethodCode;
    }

    public final String getTitle() {
        return this.title;
    }

    public final PaymentMethodItemViewType getType() {
        return this.type;
    }

    public final String getUrlLogo() {
        return this.urlLogo;
    }

    public final boolean isDisable() {
        return this.isDisable;
    }
}
