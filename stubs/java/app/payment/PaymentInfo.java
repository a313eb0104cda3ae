// Stands in for the PayMe wallet SDK's payment in progress: the amount and the store it goes to.
package app.payment;

public class PaymentInfo {
    public Long storeId;
    public Object amount;
}
