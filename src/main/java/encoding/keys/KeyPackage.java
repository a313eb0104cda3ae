/*
 * ASN.1 object for a key set with a height and five byte arrays, each copied on construction.
 * toAsn1Primitive writes a DER sequence of version 0, then an inner sequence of height, seed,
 * secret, public key and public seed, then the root.
 */
package encoding.keys;

import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.DerOctetString;
import asn1.DerSequence;
import asn1.DerTaggedObject;

import app.common.MultiTypeHolder;

import kotlin.jvm.internal.Intrinsics;
import org.bouncycastle.util.Arrays;

public final class KeyPackage
    extends Asn1Object
{
    public final byte[] seed;
    public final byte[] secret;
    public final byte[] publicKey;
    public final byte[] publicSeed;
    public final byte[] root;
    public final int height;

    public KeyPackage(int height, byte[] seed, byte[] secret, byte[] publicKey, byte[] publicSeed, byte[] root)
    {
        this.height = height;
        this.seed = Arrays.clone(seed);
        this.secret = Arrays.clone(secret);
        this.publicKey = Arrays.clone(publicKey);
        this.publicSeed = Arrays.clone(publicSeed);
        this.root = Arrays.clone(root);
    }

    @Override
    public Asn1Primitive toAsn1Primitive()
    {
        MultiTypeHolder multiType = new MultiTypeHolder(26);
        multiType.add(new Asn1Integer(0L));

        MultiTypeHolder   keyInfo = new MultiTypeHolder(26);
        keyInfo.add(new Asn1Integer(height));
        keyInfo.add(new DerOctetString(seed));
        keyInfo.add(new DerOctetString(secret));
        keyInfo.add(new DerOctetString(publicKey));
        keyInfo.add(new DerOctetString(publicSeed));

        multiType.add(new DerSequence(0, keyInfo));
        // The root sits outside the inner sequence as an explicitly tagged [0] octet string (first
        // argument true), so a decoder must unwrap the tagged object to reach it.
        multiType.add(new DerTaggedObject(true, 0, new DerOctetString(root)));

        return new DerSequence(0, multiType);
    }
}
