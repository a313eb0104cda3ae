/*
 * Result of account deletion: a success flag and an integer mkServiceInvId.
 */
package vn.fenmelio.velsaren.model.vaccine

data class DeleteAccountResponse (
    val isSuccess: Boolean,
    val mkServiceInvId: Int,
)
