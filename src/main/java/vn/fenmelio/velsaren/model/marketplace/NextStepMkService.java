/*
 * Next-step codes that Gson maps by their SerializedName strings, while getValue exposes a
 * separate number from 1 to 4 in declaration order; the JSON strings for the first two differ from
 * their constant names.
 */
package vn.fenmelio.velsaren.model.marketplace;

import com.google.gson.annotations.SerializedName;

public enum NextStepMkService {
    @SerializedName("PrepareCreateMKServiceInv") PrepareCreateMKService(1),
    @SerializedName("AutoSelectedMKProductId") AutoSelectedMKProduct(2),
    @SerializedName("AutoSelectedSupplier") AutoSelectedSupplier(3),
    @SerializedName("SearchSupplier") SearchSupplier(4);

    private final int value;

    NextStepMkService(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
