// Alias of an R8-merged class (l3) of the PayMe wallet SDK as its settings reader builds it: one
// payment service the wallet shows (code, description).
package com.google.android.gms.internal.measurement;

public final class l3_2 {
    public final String code;
    public final String description;

    public l3_2(String code, String description) {
        this.code = code;
        this.description = description;
    }
}
