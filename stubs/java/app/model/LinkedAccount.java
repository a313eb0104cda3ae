// Stands in for the PayMe wallet SDK's linked account of a payment method.
package app.model;

public final class LinkedAccount {
    /** A String for credit-balance suppliers. */
    public Object supplierLinkedId;
    /** A Long for linked bank accounts. */
    public Object linkedId;
}
