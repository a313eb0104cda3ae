/*
 * Immutable value holder for the payment in progress: the amount, the pre-transaction response,
 * the source and service ids, the mixed voucher code and the verify data. The activity's
 * transaction state is read as one of these, and the cancel paths take objectSourceId from it.
 * Every field may be null. The equals, hashCode and toString methods treat each field null-safely,
 * so two instances built from equal arguments compare and hash alike.
 */
package app.payment5;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse;
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VerifyData;

/**
 * Metadata of the payment in progress.
 */
public final class BasePaymentMetaData {

    /**
     * Amount being paid, boxed so that an unknown amount can be stored as null.
     */
    public final Double transAmount;

    public final PreTransInfoResponse prepareTransInfo;

    /**
     * Id passed to the activity's cancelTransaction when the payment is cancelled or retried.
     */
    public final Integer objectSourceId;

    public final Integer dorviNorServiceId;

    public final String promoMixVoucherCode;

    public final VerifyData verifyData;

    /**
     * Arguments are assigned in declaration order, so the first argument is the amount and the
     * last is the verify data; no argument is checked for null.
     */
    public BasePaymentMetaData(Double d2, PreTransInfoResponse preTransInfoResponse, Integer num, Integer num2, String promoMixVoucherCode, VerifyData verifyData) {
        this.transAmount = d2;
        this.prepareTransInfo = preTransInfoResponse;
        this.objectSourceId = num;
        this.dorviNorServiceId = num2;
        this.promoMixVoucherCode = promoMixVoucherCode;
        this.verifyData = verifyData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasePaymentMetaData)) {
            return false;
        }
        BasePaymentMetaData basePaymentMetaData = (BasePaymentMetaData) obj;
        // Intrinsics.areEqual is null-safe: two null fields count as equal, and a null field never
        // equals a non-null one.
        return Intrinsics.areEqual(this.transAmount, basePaymentMetaData.transAmount) && Intrinsics.areEqual(this.prepareTransInfo, basePaymentMetaData.prepareTransInfo) && Intrinsics.areEqual(this.objectSourceId, basePaymentMetaData.objectSourceId) && Intrinsics.areEqual(this.dorviNorServiceId, basePaymentMetaData.dorviNorServiceId) && Intrinsics.areEqual(this.promoMixVoucherCode, basePaymentMetaData.promoMixVoucherCode) && Intrinsics.areEqual(this.verifyData, basePaymentMetaData.verifyData);
    }

    @Override
    public final int hashCode() {
        Double d2 = this.transAmount;
        int i = 0;
        // Builds the usual 31-multiplier chain in field order, with each null field adding 0; when
        // all six fields are null the result is 0.
        int i2 = (d2 == null ? 0 : d2.hashCode()) * 31;
        PreTransInfoResponse preTransInfoResponse = this.prepareTransInfo;
        int hashCode = (i2 + (preTransInfoResponse == null ? 0 : preTransInfoResponse.hashCode())) * 31;
        Integer num = this.objectSourceId;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.dorviNorServiceId;
        int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str = this.promoMixVoucherCode;
        int hashCode4 = (hashCode3 + (str == null ? 0 : str.hashCode())) * 31;
        VerifyData verifyData = this.verifyData;
        // Only the last field skips the final multiply by 31, so swapping field order changes the
        // hash.
        if (verifyData != null) {
            i = verifyData.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        Double d2 = this.transAmount;
        PreTransInfoResponse preTransInfoResponse = this.prepareTransInfo;
        Integer num = this.objectSourceId;
        Integer num2 = this.dorviNorServiceId;
        // Null fields print as the text "null".
        return "BasePaymentMetaData(transAmount=" + d2 + ", prepareTransInfo=" + preTransInfoResponse + ", objectSourceId=" + num + ", dorviNorServiceId=" + num2 + ", promoMixVoucherCode=" + this.promoMixVoucherCode + ", verifyData=" + this.verifyData + ")";
    }
}
