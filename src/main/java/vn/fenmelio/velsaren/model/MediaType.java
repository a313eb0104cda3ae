/*
 * File types as Gson reads them; each serialized name matches its lowercase constant name exactly.
 */
package vn.fenmelio.velsaren.model;

import com.google.gson.annotations.SerializedName;

public enum MediaType {
    @SerializedName(value = "pdf")
    pdf,
    @SerializedName(value = "jpg")
    jpg,
    @SerializedName(value = "jpeg")
    jpeg,
    @SerializedName(value = "png")
    png,
    @SerializedName(value = "gif")
    gif,
    @SerializedName(value = "psd")
    psd
}
