/*
 * ASN.1 object for a tree height, a layer count and algorithm parameters under a version integer,
 * encoded in that order as a four-element DER sequence. Built from fields, the version is 0;
 * decoded from a sequence, the version in element 0 is kept without checking its value, and
 * elements 1 to 3 supply the height, the layer count and the parameters.
 */
package encoding.keys;

import algorithms.AlgorithmParams;

import asn1.Asn1Integer;
import asn1.Asn1Object;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import asn1.DerSequence;

import app.common.MultiTypeHolder;

public final class ParameterizedEntry
    extends Asn1Object
{
    public final Asn1Integer version;
    public final int treeHeight;
    public final int layerCount;
    public final AlgorithmParams parameters;

    public ParameterizedEntry(int height, int layerCount, AlgorithmParams algParams)
    {
        this.version = new Asn1Integer(0L);
        this.treeHeight = height;
        this.layerCount = layerCount;
        this.parameters = algParams;
    }

    public ParameterizedEntry(Asn1Sequence seq)
    {
        super();
        this.version = Asn1Integer.getInstance(seq.getObjectAt(0));
        // Height and layer count are narrowed from BigInteger with intValue.
        this.treeHeight = Asn1Integer.getInstance(seq.getObjectAt(1)).getValue().intValue();
        this.layerCount = Asn1Integer.getInstance(seq.getObjectAt(2)).getValue().intValue();
        this.parameters = AlgorithmParams.getInstance(seq.getObjectAt(3));

    }

    @Override
    public Asn1Primitive toAsn1Primitive()
    {
        MultiTypeHolder multiType = new MultiTypeHolder(26);
        multiType.add(version);
        multiType.add(new Asn1Integer(treeHeight));
        multiType.add(new Asn1Integer(layerCount));
        multiType.add(parameters);
        return new DerSequence(0, multiType);
    }
}
