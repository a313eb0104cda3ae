/*
 * Holds a bank account's details taken from nine string arguments, of which six are kept.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class BankInfo2 {
    public final String accountNumber;
    public final String bankAddress;
    public final String bankCode;
    public final String bankName;
    public final String branchName;
    public final String swiftCode;

    /**
     * Arguments map by position: first to bankCode, second to branchName, fifth to bankName, sixth
     * to accountNumber, seventh to swiftCode, eighth to bankAddress; the third, fourth and ninth
     * are not stored.
     */
    public BankInfo2(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9) {
        // bankName and swiftCode must be non-null; the other kept fields may be null.
        Intrinsics.checkNotNullParameter(str5, "bankName");
        Intrinsics.checkNotNullParameter(str7, "swiftCode");
        this.bankCode = str;
        this.branchName = str2;
        this.bankName = str5;
        this.accountNumber = str6;
        this.swiftCode = str7;
        this.bankAddress = str8;
    }
}
