/*
 * Declares a set of OIW object identifiers under arc 1.3.14, but keeps only one. The fields of an
 * interface are implicitly public, static and final, and they are initialized in the order they
 * appear. sha1Oid therefore holds only 1.3.14.3.2.26, and initialized is always true.
 */
package security.oid;

import ci.ASN1ObjectIdentifier;

public interface OiwOids {
    static ASN1ObjectIdentifier sha1Oid = createOids();

    // Each identifier is built once; only the last one is kept
    static ASN1ObjectIdentifier createOids() {
        new ASN1ObjectIdentifier("1.3.14.3.2.2");
        new ASN1ObjectIdentifier("1.3.14.3.2.3");
        new ASN1ObjectIdentifier("1.3.14.3.2.4");
        new ASN1ObjectIdentifier("1.3.14.3.2.6");
        new ASN1ObjectIdentifier("1.3.14.3.2.7");
        new ASN1ObjectIdentifier("1.3.14.3.2.8");
        new ASN1ObjectIdentifier("1.3.14.3.2.9");
        new ASN1ObjectIdentifier("1.3.14.3.2.17");
        return new ASN1ObjectIdentifier("1.3.14.3.2.26");

    }


    /**
     * Creates three more identifiers and discards them. It always returns true, so initialized
     * only records that this ran during interface initialization.
     */
    static boolean createExtraOids() {
        new ASN1ObjectIdentifier("1.3.14.3.2.27");
        new ASN1ObjectIdentifier("1.3.14.3.2.29");
        new ASN1ObjectIdentifier("1.3.14.7.2.1.1");

        return true;
    }

    static boolean initialized = createExtraOids();

}
