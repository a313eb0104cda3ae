/*
 * Two price types, each read and written by Gson as its own name.
 */
package vn.fenmelio.velsaren.view.appointment_group_health_check.model;

import com.google.gson.annotations.SerializedName;

public enum ServicePriceType {

    @SerializedName("Flat") Flat,

    @SerializedName("ByClinic") ByClinic
}
