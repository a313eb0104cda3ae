/*
 * ASN.1 object holding an index, a list of seed byte strings, a list of public-key byte strings
 * and a root byte string, with a version that is either an integer or an identifier. One
 * constructor decodes a five-element sequence, another builds from 2D short arrays with version 0,
 * and toAsn1Primitive encodes back to a DER sequence.
 */
package encoding.keys;

import asn1.Asn1Identifier;
import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1OctetString;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.DerOctetString;
import asn1.DerSequence;

import app.common.MultiTypeHolder;

import app.core.ArrayUtils;

public final class BookingSummary
    extends Asn1Object
{
    /**
     * Each constructor sets only one of version and alternateVersion; encoding writes version when
     * present, otherwise alternateVersion.
     */
    public Asn1Integer version;

    public final Asn1Integer index;
    public final byte[][] seeds;
    public final byte[][] publicKeys;
    public final byte[] root;

    public Asn1Identifier alternateVersion;

    public BookingSummary(Asn1Sequence seq)
    {
        int count;

        // Element 0 is read as an integer version when it is one, otherwise as an identifier;
        // elements 1 to 4 hold the index, the seeds, the public keys and a sequence holding the
        // root.
        if (seq.getObjectAt(0) instanceof Asn1Integer)
        {
            this.version = Asn1Integer.getInstance(seq.getObjectAt(0));
        }
        else
        {
            this.alternateVersion = Asn1Identifier.getInstance(seq.getObjectAt(0));
        }

        this.index = Asn1Integer.getInstance(seq.getObjectAt(1));

        Asn1Sequence s = Asn1Sequence.getInstance(seq.getObjectAt(2));

        this.seeds = new byte[s.size()][];

        for (count = 0; count < s.size(); count++)
        {
            seeds[count] = Asn1OctetString.getInstance(s.getObjectAt(count)).getOctets();
        }

        // Elements 3 and 4 are cast directly rather than converted with getInstance, so anything
        // that is not already a sequence throws ClassCastException.
        Asn1Sequence    s2 = (Asn1Sequence)seq.getObjectAt(3);

        this.publicKeys = new byte[s2.size()][];

        for (count = 0; count < s2.size(); count++)
        {
            publicKeys[count] = Asn1OctetString.getInstance(s2.getObjectAt(count)).getOctets();
        }

        Asn1Sequence    s3 = (Asn1Sequence)seq.getObjectAt(4);

        // Only the first octet string in element 4 is kept.
        this.root = Asn1OctetString.getInstance(s3.getObjectAt(0)).getOctets();
    }

    @Override
    public Asn1Primitive toAsn1Primitive()
    {
        MultiTypeHolder multiType = new MultiTypeHolder(26);

        if (version != null)
        {
            multiType.add(version);
        }
        else
        {
            multiType.add(alternateVersion);
        }

        multiType.add(index);

        MultiTypeHolder seedHolder = new MultiTypeHolder(26);
        for (int i = 0; i < seeds.length; i++)
        {
            seedHolder.add(new DerOctetString(seeds[i]));
        }
        multiType.add(new DerSequence(0, seedHolder));


        MultiTypeHolder publicKeysHolder = new MultiTypeHolder(26);
        for (int i = 0; i < publicKeys.length; i++)
        {
            publicKeysHolder.add(new DerOctetString(publicKeys[i]));
        }
        multiType.add(new DerSequence(0, publicKeysHolder));


        // The root is wrapped in a one-element sequence, the shape the decoding constructor reads
        // from element 4.
        MultiTypeHolder rootHolder = new MultiTypeHolder(26);
        rootHolder.add(new DerOctetString(root));
        multiType.add(new DerSequence(0, rootHolder));

        return new DerSequence(0, multiType);
    }

    public BookingSummary(int index, short[][] seeds, short[][] publicKeys, short[] root)
    {
        this.version = new Asn1Integer(0L);
        this.index = new Asn1Integer(index);
        this.seeds = ArrayUtils.shortToByte2D(seeds);
        this.publicKeys = ArrayUtils.shortToByte2D(publicKeys);
        this.root = ArrayUtils.shortToByteArray(root);
    }
}
