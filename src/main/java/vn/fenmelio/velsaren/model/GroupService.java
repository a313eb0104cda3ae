/*
 * Service groups as named in JSON; Gson reads "Order" and "Rating" as OrderService and
 * RatingService.
 */
package vn.fenmelio.velsaren.model;

import com.google.gson.annotations.SerializedName;

public enum GroupService {
    @SerializedName(value = "Order")
    OrderService,
    @SerializedName(value = "Rating")
    RatingService,
    @SerializedName(value = "HomeSearch")
    HomeSearch,
    @SerializedName(value = "Appointment")
    Appointment
}
