/*
 * Holds one transaction's status, id, amount, message and reference, all set by the constructor.
 * type and linkedAccount are not set there and stay null until assigned.
 */
package app.payment;

import aa.r;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionRecord {
    public final Number amount;
    public String message;
    public final String reference;
    public final r status;
    public final String transactionId;
    /** As a payment method: WALLET, BANK_CARD, LINKED, ...; and the linked account it pays from. */
    public String type;
    public app.model.LinkedAccount linkedAccount;

    public TransactionRecord(r rVar, String str, Integer num, String str2, String str3, String str4) {
        // message starts as an empty string but is then replaced by str3, which may be null.
        this.message = "";
        this.status = rVar;
        this.transactionId = str;
        this.amount = num;
        if (str2 != null) {
            Intrinsics.areEqual(str2, "null");
        }
        this.message = str3;
        this.reference = str4;
    }
}
