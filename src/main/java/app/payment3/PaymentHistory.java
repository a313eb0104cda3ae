/*
 * Holds one row of the payment history list, either a month header or a transaction, as display
 * strings, an index and two colour resource ids. Rows come from the nested factory, which marks
 * headers with id -1 and gives transactions default, accent or blue colouring. The eleven-argument
 * constructor turns a bit mask into default colours and delegates to the nine-argument one;
 * equals, hashCode and toString cover all nine fields, so rows compare by value.
 */
package app.payment3;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import vn.fenmelio.velsaren.ai.R;

public final class PaymentHistory {
    /**
     * Shared factory; the marker its constructor takes is never read, so null is passed.
     */
    public static final PaymentHistoryFactory factory = new PaymentHistoryFactory(null);
    private final int actualIndex;
    private final int amountColor;
    private final int statusColor;

    public static final class PaymentHistoryFactory {
        private PaymentHistoryFactory() {
        }

        public PaymentHistoryFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Mask 384 is 0x80 | 0x100, so the zero colours passed are both replaced by
         * text_normal_80.
         */
        public final PaymentHistory create(int i, String str, String str2, String str3, String str4, String str5, int i2) {
            return new PaymentHistory(i, str, str2, str3, str4, str5, i2, 0, 0, 384, (DefaultConstructorMarker) null);
        }

        /** A header row carries id -1 and the month index as its actual index. */
        public final PaymentHistory createHeader(String str, int i) {
            return new PaymentHistory(-1, "", "", str, "", "", i, 0, 0, 384, (DefaultConstructorMarker) null);
        }

        /**
         * Amount uses blue from the vn.fenmelio.milatro resources and status light_blue; no mask
         * is used, so these ids are kept as given.
         */
        public final PaymentHistory createWithBlueColor(int i, String str, String str2, String str3, String str4, String str5, int i2) {
            return new PaymentHistory(i, str, str2, str3, str4, str5, i2, vn.fenmelio.milatro.R.color.blue, R.color.light_blue);
        }

        /**
         * As the blue variant, but the amount colour is colorAccent.
         */
        public final PaymentHistory createWithAccentColor(int i, String str, String str2, String str3, String str4, String str5, int i2) {
            return new PaymentHistory(i, str, str2, str3, str4, str5, i2, R.color.colorAccent, R.color.light_blue);
        }
    }

    /**
     * Stores the arguments unchecked; strings may be null, which equals and hashCode handle.
     */
    public PaymentHistory(int i, String str, String str2, String str3, String str4, String str5, int i2, int i3, int i4) {
        this.id = i;
        this.activity = str;
        this.location = str2;
        this.date = str3;
        this.amount = str4;
        this.status = str5;
        this.actualIndex = i2;
        this.amountColor = i3;
        this.statusColor = i4;
    }

    @Override
    public boolean equals(Object obj) {
        // Every field takes part in order, colours included, so the same transaction with
        // different colouring is unequal; strings go through Objects.equals, so two nulls match.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentHistory)) {
            return false;
        }
        PaymentHistory paymentHistory = (PaymentHistory) obj;
        if (this.id != paymentHistory.id) {
            return false;
        }
        if (!Objects.equals(this.activity, paymentHistory.activity)) {
            return false;
        }
        if (!Objects.equals(this.location, paymentHistory.location)) {
            return false;
        }
        if (!Objects.equals(this.date, paymentHistory.date)) {
            return false;
        }
        if (!Objects.equals(this.amount, paymentHistory.amount)) {
            return false;
        }
        if (!Objects.equals(this.status, paymentHistory.status)) {
            return false;
        }
        if (this.actualIndex != paymentHistory.actualIndex) {
            return false;
        }
        if (this.amountColor != paymentHistory.amountColor) {
            return false;
        }
        if (this.statusColor != paymentHistory.statusColor) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes h = 31*h + field from id through statusColor, null strings counting as 0; e.g.
        // actualIndex 2 with everything else 0 or null gives 2*31*31 = 1922. Overflow simply
        // wraps.
        int i = this.id * 31;
        String str = this.activity;
        int i2 = 0;
        int hashCode;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        int i3 = (i + hashCode) * 31;
        String str2 = this.location;
        int hashCode2;
        if (str2 == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = str2.hashCode();
        }
        int i4 = (i3 + hashCode2) * 31;
        String str3 = this.date;
        int hashCode3;
        if (str3 == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = str3.hashCode();
        }
        int i5 = (i4 + hashCode3) * 31;
        String str4 = this.amount;
        int hashCode4;
        if (str4 == null) {
            hashCode4 = 0;
        } else {
            hashCode4 = str4.hashCode();
        }
        int i6 = (i5 + hashCode4) * 31;
        String str5 = this.status;
        if (str5 != null) {
            i2 = str5.hashCode();
        }
        return ((((((i6 + i2) * 31) + this.actualIndex) * 31) + this.amountColor) * 31) + this.statusColor;
    }

    @Override
    public String toString() {
        // Names every field in declaration order, the same nine that equals compares.
        StringBuilder sb = new StringBuilder("PaymentHistory(id=");
        sb.append(this.id);
        sb.append(", activity=");
        sb.append(this.activity);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", actualIndex=");
        sb.append(this.actualIndex);
        sb.append(", amountColor=");
        sb.append(this.amountColor);
        sb.append(", statusColor=");
        return com.google.android.material.datepicker.f_2.l(sb, this.statusColor, ')');
    }

    /** Bits 0x80 and 0x100 of {@code i5} select the default colour for the amount and status. */
    public PaymentHistory(int i, String str, String str2, String str3, String str4, String str5, int i2, int i3, int i4, int i5, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask 128 alone would replace only the amount colour and keep i4; the marker argument is
        // never read.
        this(i, str, str2, str3, str4, str5, i2, (i5 & 128) != 0 ? R.color.text_normal_80 : i3, (i5 & 256) != 0 ? R.color.text_normal_80 : i4);
    }

    public final String getActivity() {
        return this.activity;
    }

    /**
     * For a header, the month's position in the response; for a transaction, its position within
     * its month.
     */
    public final int getActualIndex() {
        return this.actualIndex;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final int getAmountColor() {
        return this.amountColor;
    }

    public final String getDate() {
        return this.date;
    }

    public final int getId() {
        return this.id;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getStatus() {
        return this.status;
    }

    public final int getStatusColor() {
        return this.statusColor;
    }

    /**
     * -1 is reserved for header rows: the adapter uses it for view type 0 and for header lookup,
     * so a transaction with id -1 would be shown as a header.
     */
    private final int id;
    private final String activity;
    private final String location;
    private final String date;
    private final String amount;
    private final String status;
}
