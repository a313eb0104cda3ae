/*
 * Holds one payment transaction record with value-based equals, hashCode and toString over all ten
 * fields. Every field is final except isCancelled. equals and hashCode read the same fields,
 * including the transient orderId and isCancelled, so two records are equal only when every field
 * matches.
 */
package vn.fenmelio.velsaren.payment.cleaner;

import kotlin.jvm.internal.Intrinsics;

import unnamed.LayoutInflaterUtils;

public final class ProcessingTransaction {
    /**
     * equals and hashCode both read this field, so setting it on an instance already held in a
     * hash-based set or map changes its hash, and the collection may no longer find it.
     */
    public transient boolean isCancelled;

    public final String transactionType;

    public final String transactionCode;

    public final String transactionMessage;

    public final int amount;

    public final String objectSourceType;

    public final long objectSourceId;

    public final boolean isDeleted;

    public final transient long orderId;

    public final String status;

    /**
     * Only transactionMessage and status are null-checked here. status comes before orderId and
     * isCancelled, so arguments follow this order rather than the field declaration order.
     */
    public ProcessingTransaction(String transactionType, String transactionCode, String transactionMessage, int amount, String objectSourceType, long objectSourceId, boolean isDeleted, String status, long orderId, boolean isCancelled) {
        Intrinsics.checkNotNullParameter(transactionMessage, "transactionMessage");
        Intrinsics.checkNotNullParameter(status, "status");
        this.transactionType = transactionType;
        this.transactionCode = transactionCode;
        this.transactionMessage = transactionMessage;
        this.amount = amount;
        this.objectSourceType = objectSourceType;
        this.objectSourceId = objectSourceId;
        this.isDeleted = isDeleted;
        this.status = status;
        this.orderId = orderId;
        this.isCancelled = isCancelled;
    }

    @Override
    public final int hashCode() {
        // Starts from transactionType.hashCode() * 31 and carries the running value through
        // transactionCode, transactionMessage, amount and objectSourceType, in that order.
        int result = com.google.android.material.datepicker.f_2.f(this.objectSourceType, (com.google.android.material.datepicker.f_2.f(this.transactionMessage, com.google.android.material.datepicker.f_2.f(this.transactionCode, this.transactionType.hashCode() * 31, 31), 31) + this.amount) * 31, 31);
        long sourceId = this.objectSourceId;
        // A long is folded to an int by XOR of its high and low 32-bit halves; for objectSourceId
        // 0x100000002 that gives 0x1 ^ 0x2 = 3.
        int hash = (result + ((int) (sourceId ^ (sourceId >>> 32)))) * 31;
        boolean deleted = this.isDeleted;
        // The nested conditional yields 1 for true and 0 for false, added before the next multiply
        // by 31.
        int result2 = com.google.android.material.datepicker.f_2.f(this.status, (hash + (deleted ? 1 : deleted ? 1 : 0)) * 31, 31);
        long order = this.orderId;
        int hash2 = (result2 + ((int) ((order >>> 32) ^ order))) * 31;
        boolean cancelled = this.isCancelled;
        // isCancelled adds 1 or 0 last, with no multiply after it.
        return hash2 + (cancelled ? 1 : cancelled ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ProcessingTransaction(transactionType=");
        builder.append(this.transactionType);
        builder.append(", transactionCode=");
        builder.append(this.transactionCode);
        builder.append(", transactionMessage=");
        builder.append(this.transactionMessage);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", objectSourceType=");
        builder.append(this.objectSourceType);
        builder.append(", objectSourceId=");
        builder.append(this.objectSourceId);
        builder.append(", isDeleted=");
        builder.append(this.isDeleted);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", orderId=");
        builder.append(this.orderId);
        builder.append(", isCancelled=");
        // appendAndFinish is handed the final value and the closing parenthesis to complete the
        // text.
        return LayoutInflaterUtils.appendAndFinish(builder, this.isCancelled, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcessingTransaction)) {
            return false;
        }
        ProcessingTransaction processingTransaction = (ProcessingTransaction) other;
        // Strings go through Intrinsics.areEqual, which accepts null on either side; primitives
        // are compared with !=.
        if (!Intrinsics.areEqual(this.transactionType, processingTransaction.transactionType) || !Intrinsics.areEqual(this.transactionCode, processingTransaction.transactionCode) || !Intrinsics.areEqual(this.transactionMessage, processingTransaction.transactionMessage) || this.amount != processingTransaction.amount || !Intrinsics.areEqual(this.objectSourceType, processingTransaction.objectSourceType) || this.objectSourceId != processingTransaction.objectSourceId || this.isDeleted != processingTransaction.isDeleted || !Intrinsics.areEqual(this.status, processingTransaction.status) || this.orderId != processingTransaction.orderId || this.isCancelled != processingTransaction.isCancelled) {
            return false;
        }
        return true;
    }
}
