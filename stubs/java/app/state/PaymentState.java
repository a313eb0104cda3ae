// Stands in for the PayMe wallet SDK's state of the payment being made.
package app.state;

import app.payment.PaymentInfo;
import app.payment.TransactionRecord;

public final class PaymentState {
    public boolean sandbox;
    public PaymentInfo paymentInfo;
    public String description;
    public TransactionRecord method;
    public String detail;
}
