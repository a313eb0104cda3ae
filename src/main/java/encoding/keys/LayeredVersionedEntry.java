/*
 * ASN.1 object pairing a layer count with algorithm parameters under a version integer. The field
 * constructor fixes the version at 0, while the decoding constructor keeps whatever element 0
 * holds. toAsn1Primitive writes the version, the layer count and the parameters, in that order, as
 * a three-element DER sequence.
 */
package encoding.keys;

import algorithms.AlgorithmParams;

import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.DerSequence;

import app.common.MultiTypeHolder;

public final class LayeredVersionedEntry
    extends Asn1Object
{
    public final Asn1Integer version;
    public final int layerCount;
    public final AlgorithmParams parameters;

    public LayeredVersionedEntry(int layerCount, AlgorithmParams algParams)
    {
        this.version = new Asn1Integer(0L);
        this.layerCount = layerCount;
        this.parameters = algParams;
    }

    public LayeredVersionedEntry(Asn1Sequence seq)
    {
        super();
        this.version = Asn1Integer.getInstance(seq.getObjectAt(0));
        // intValue keeps only the low 32 bits of a count outside the int range.
        this.layerCount = Asn1Integer.getInstance(seq.getObjectAt(1)).getValue().intValue();
        this.parameters = AlgorithmParams.getInstance(seq.getObjectAt(2));
    }

    @Override
    public Asn1Primitive toAsn1Primitive()
    {
        MultiTypeHolder multiType = new MultiTypeHolder(26);
        multiType.add(version);
        multiType.add(new Asn1Integer(layerCount));
        multiType.add(parameters);
        return new DerSequence(0, multiType);
    }
}
