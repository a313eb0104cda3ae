/*
 * Keeps one shared, mutable static MomoPaymentApi reference, which is null until assigned.
 */
package payment;

public abstract class PaymentApiHolder {
    public static MomoPaymentApi momoApi;
}
