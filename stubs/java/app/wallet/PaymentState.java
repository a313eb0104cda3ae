// Stands in for the PayMe wallet SDK's payment in progress (not served by any registry): the chosen
// method and the transaction the gateway reported.
package app.wallet;

import app.payment.TransactionRecord;

public final class PaymentState {
    public String transactionId;
    public TransactionRecord transactionRecord;
}
