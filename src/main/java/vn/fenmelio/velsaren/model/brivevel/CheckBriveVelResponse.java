/*
 * Holds one nullable Long id with no null check, so callers must test it before unboxing.
 */
package vn.fenmelio.velsaren.model.brivevel;

public final class CheckBriveVelResponse {
   private final Long mkServiceInvId;

   public CheckBriveVelResponse(Long mkServiceInvId) {
      super();
      this.mkServiceInvId = mkServiceInvId;
   }

   public final Long getMkServiceInvId() {
      return this.mkServiceInvId;
   }
}
