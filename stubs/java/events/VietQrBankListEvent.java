// Stands in for the PayMe wallet SDK's sticky event with the swift codes of the banks that take VietQR.
package events;

import java.util.List;

public final class VietQrBankListEvent {
    public final List items;

    public VietQrBankListEvent(List items) {
        this.items = items;
    }
}
