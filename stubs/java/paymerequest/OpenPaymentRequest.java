// Stands in for the PayMe wallet SDK's payment request (not served by any registry): what the app
// asks the wallet to pay.
package paymerequest;

public final class OpenPaymentRequest {
    public final String payCode;
    public final int amount;
    public final String note;
    public final String orderId;
    public final long requestCode;
    public final String type;
    public final String extraData;
    public final Object userInfo;

    public OpenPaymentRequest(String payCode, int amount, String note, String orderId, long requestCode, String type,
                              String extraData, Object userInfo) {
        this.payCode = payCode;
        this.amount = amount;
        this.note = note;
        this.orderId = orderId;
        this.requestCode = requestCode;
        this.type = type;
        this.extraData = extraData;
        this.userInfo = userInfo;
    }
}
