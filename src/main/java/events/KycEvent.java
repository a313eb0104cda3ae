/*
 * Three constants and no state; receivers switch on whichever one arrives.
 */
package events;

/** Steps of the wallet KYC flow, posted on EventBus to the KYC dialog that shows them. */
public enum KycEvent {
    CLOSE,
    KYC_FACE,
    KYC_VIDEO
}
