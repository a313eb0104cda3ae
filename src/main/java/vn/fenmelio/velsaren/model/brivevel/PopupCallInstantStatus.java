/*
 * Five statuses whose Gson wire names equal their constant names; BriveVelOrderDetail.showPayment
 * treats CollaboratorNotFound specially.
 */
package vn.fenmelio.velsaren.model.brivevel;

import com.google.gson.annotations.SerializedName;

public enum PopupCallInstantStatus {
   @SerializedName("AssigningCollaborator") AssigningCollaborator,
   @SerializedName("CollaboratorNotFound") CollaboratorNotFound,
   @SerializedName("CollaboratorAccepted") CollaboratorAccepted,
   @SerializedName("Canceled") Canceled,
   @SerializedName("Finished") Finished;

}
