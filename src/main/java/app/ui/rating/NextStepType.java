/*
 * Next-step values for a rating item; Gson reads and writes each one under exactly its constant
 * name.
 */
package app.ui.rating;

import com.google.gson.annotations.SerializedName;

public enum NextStepType {
    @SerializedName("AutoSelectedMKProductId")
    AutoSelectedMKProductId,
    @SerializedName("AutoSelectedSupplier")
    AutoSelectedSupplier,
    @SerializedName("SearchSupplier")
    SearchSupplier,
    @SerializedName("BriveVel")
    BriveVel,
    @SerializedName("None")
    None,
}
