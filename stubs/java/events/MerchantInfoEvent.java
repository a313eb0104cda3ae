// Stands in for the PayMe wallet SDK's sticky event with the merchant shown on the payment sheet.
package events;

public final class MerchantInfoEvent {
    public final String storeImage;
    public final String storeName;
    public final String merchantName;
    public final boolean isVisibleHeader;

    public MerchantInfoEvent(String storeImage, String storeName, String merchantName, boolean isVisibleHeader) {
        this.storeImage = storeImage;
        this.storeName = storeName;
        this.merchantName = merchantName;
        this.isVisibleHeader = isVisibleHeader;
    }
}
