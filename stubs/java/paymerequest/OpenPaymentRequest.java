// Stands in for the PayMe wallet SDK's payment request (not served by any registry): what the app
// asks the wallet to pay.
package paymerequest;

public final class OpenPaymentRequest {
    public final String action;
    public final int amount;
    public final String note;
    public final String orderId;
    public final long storeId;
    public final String type;
    public final String referExtraData;
    public final String userName;

    public OpenPaymentRequest(String action, int amount, String note, String orderId, long storeId, String type,
                              String referExtraData, String userName) {
        this.action = action;
        this.amount = amount;
        this.note = note;
        this.orderId = orderId;
        this.storeId = storeId;
        this.type = type;
        this.referExtraData = referExtraData;
        this.userName = userName;
    }
}
