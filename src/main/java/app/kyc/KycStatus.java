/*
 * Enumerates five KYC states as plain constants that carry no data or behaviour.
 */
package app.kyc;

public enum KycStatus {
    NOT_ACTIVATED,
    NOT_KYC,
    KYC_APPROVED,
    KYC_REVIEW,
    KYC_REJECTED
}
