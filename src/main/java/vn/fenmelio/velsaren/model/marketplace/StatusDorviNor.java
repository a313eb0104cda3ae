/*
 * Status values that Gson reads from the strings "1" to "4", each constant also holding that same
 * number as an int returned by getCode.
 */
package vn.fenmelio.velsaren.model.marketplace;

import com.google.gson.annotations.SerializedName;

public enum StatusDorviNor {

    @SerializedName("1") ACTIVED(1),

    @SerializedName("2") NEW(2),

    @SerializedName("3") WAITINGPAYMENT(3),

    @SerializedName("4") FINISHORCANCEL(4);

    private final int code;

    StatusDorviNor(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
