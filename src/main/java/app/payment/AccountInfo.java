/*
 * Holds one account's name and number, fixed at construction, plus a primary flag that stays
 * writable afterwards.
 */
package app.payment;

public final class AccountInfo {
    public final String accountName;
    public final String accountNumber;
    public boolean primary;

    public AccountInfo(String str, String str2, boolean z) {
        this.accountName = str;
        this.accountNumber = str2;
        this.primary = z;
    }
}
