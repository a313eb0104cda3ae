/*
 * ASN.1 object holding two byte arrays, encoded as a DER sequence of version integer 0 followed by
 * the two arrays as octet strings. Both constructors copy the arrays, so later changes to the
 * caller's arrays do not reach the stored values.
 */
package encoding.keys;

import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1OctetString;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.DerOctetString;
import asn1.DerSequence;

import app.common.MultiTypeHolder;

import kotlin.jvm.internal.Intrinsics;
import org.bouncycastle.util.Arrays;

import java.math.BigInteger;

public final class ByteArrayPair
    extends Asn1Object
{
    public final byte[] firstArray;
    public final byte[] secondArray;

    public ByteArrayPair(byte[] firstArray, byte[] secondArray)
    {
        this.firstArray = Arrays.clone(firstArray);
        this.secondArray = Arrays.clone(secondArray);
    }

    public ByteArrayPair(Asn1Sequence seq)
    {
        super();
        // Any version other than 0 is rejected with IllegalArgumentException; elements after index
        // 2 are not read.
        if (!Asn1Integer.getInstance(seq.getObjectAt(0)).getValue().equals(BigInteger.valueOf(0)))
        {
            throw new IllegalArgumentException("unknown version of sequence");
        }
        this.firstArray = Arrays.clone(Asn1OctetString.getInstance(seq.getObjectAt(1)).getOctets());
        this.secondArray = Arrays.clone(Asn1OctetString.getInstance(seq.getObjectAt(2)).getOctets());
    }

    @Override
    public Asn1Primitive toAsn1Primitive()
    {
        MultiTypeHolder multiType = new MultiTypeHolder(26);
        multiType.add(new Asn1Integer(0L));
        multiType.add(new DerOctetString(this.firstArray));
        multiType.add(new DerOctetString(this.secondArray));
        return new DerSequence(0, multiType);
    }
}
