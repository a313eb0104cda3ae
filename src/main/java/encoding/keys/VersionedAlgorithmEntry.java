/*
 * ASN.1 object holding algorithm parameters under a version integer, encoded as a two-element DER
 * sequence of version then parameters. The field constructor sets version 0; the decoding
 * constructor reads elements 0 and 1 and keeps the decoded version without checking it.
 */
package encoding.keys;

import algorithms.AlgorithmParams;

import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.DerSequence;

import app.common.MultiTypeHolder;

public final class VersionedAlgorithmEntry
    extends Asn1Object
{
    public final Asn1Integer version;
    public final AlgorithmParams algorithm;

    public VersionedAlgorithmEntry(AlgorithmParams algorithm)
    {
        this.version = new Asn1Integer(0L);
        this.algorithm = algorithm;
    }

    public VersionedAlgorithmEntry(Asn1Sequence seq)
    {
        super();
        this.version = Asn1Integer.getInstance(seq.getObjectAt(0));
        this.algorithm = AlgorithmParams.getInstance(seq.getObjectAt(1));
    }

    @Override
    public Asn1Primitive toAsn1Primitive()
    {
        MultiTypeHolder multiType = new MultiTypeHolder(26);
        multiType.add(version);
        multiType.add(algorithm);
        return new DerSequence(0, multiType);
    }
}
