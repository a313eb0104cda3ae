/*
 * Immutable holder for one boolean, fixed at construction and returned unchanged by
 * getHasServiceInvActivated; the class has no other state or behaviour.
 */
package vn.fenmelio.velsaren.model.marketplace;

public final class HasMkServiceResponse {
    private final boolean hasServiceInvActivated;

    public HasMkServiceResponse(boolean hasServiceInvActivated) {
        this.hasServiceInvActivated = hasServiceInvActivated;
    }

    public final boolean getHasServiceInvActivated() {
        return hasServiceInvActivated;
    }
}
