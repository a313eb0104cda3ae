/*
 * ASN.1 object with a height, seed, secret, public key, public seed and root, encoded as version
 * 0, an inner five-element sequence and an explicitly tagged root. A second constructor decodes
 * that same shape, where the tagged root is optional.
 */
package encoding.keys;

import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1OctetString;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.Asn1TaggedObject;
import asn1.DerOctetString;
import asn1.DerSequence;
import asn1.DerTaggedObject;

import app.common.MultiTypeHolder;

import kotlin.jvm.internal.Intrinsics;
import org.bouncycastle.util.Arrays;

import java.math.BigInteger;

public final class KeySequence
    extends Asn1Object
{
    public final byte[] seed;
    public final byte[] secret;
    public final byte[] publicKey;
    public final byte[] publicSeed;
    public final byte[] root;
    public final int height;

    public KeySequence(int height, byte[] seed, byte[] secret, byte[] publicKey, byte[] publicSeed, byte[] root)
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
        multiType.add(new DerTaggedObject(true, 0, new DerOctetString(root)));

        return new DerSequence(0, multiType);
    }

    public KeySequence(Asn1Sequence sequence)
    {
        super();
        // The version check runs before the size check, so a wrong version is reported even for a
        // sequence of the wrong size.
        if (!Asn1Integer.getInstance(sequence.getObjectAt(0)).getValue().equals(BigInteger.valueOf(0)))
        {
            throw new IllegalArgumentException("unknown version of sequence");
        }
        // Two elements means no root; three means the third is a tagged object wrapping the root
        // octet string.
        if (sequence.size() != 2 && sequence.size() != 3)
        {
            throw new IllegalArgumentException("key sequence wrong size");
        }

        Asn1Sequence    keySequence = Asn1Sequence.getInstance(sequence.getObjectAt(1));

        // The height arrives as a BigInteger and intValue keeps only its low 32 bits when it lies
        // outside the int range.
        this.height = Asn1Integer.getInstance(keySequence.getObjectAt(0)).getValue().intValue();
        this.seed = Arrays.clone(Asn1OctetString.getInstance(keySequence.getObjectAt(1)).getOctets());
        this.secret = Arrays.clone(Asn1OctetString.getInstance(keySequence.getObjectAt(2)).getOctets());
        this.publicKey = Arrays.clone(Asn1OctetString.getInstance(keySequence.getObjectAt(3)).getOctets());
        this.publicSeed = Arrays.clone(Asn1OctetString.getInstance(keySequence.getObjectAt(4)).getOctets());

        if (sequence.size() == 3)
        {
            this.root = Arrays.clone(Asn1OctetString.getInstance(Asn1TaggedObject.getInstance(sequence.getObjectAt(2)).getObject()).getOctets());
        }
        else
        {
            // root is null after decoding a two-element sequence, so code reading root must handle
            // null.
            this.root = null;
        }
    }
}
