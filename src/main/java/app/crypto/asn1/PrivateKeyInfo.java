/*
 * Holds a private key record made of a version, an algorithm value, a key value and optional
 * attributes, and converts it to and from a q_2 sequence. One constructor parses the sequence
 * element by element, the other builds the record from an algorithm and a key object. e() writes
 * the fields back out in the same order, always with version 0.
 */
package app.crypto.asn1;

import ci.d0_2;
import ci.f0_2;
import ci.h_2;
import ci.j_2;
import ci.m;
import ci.p_2;
import ci.q_2;
import ci.r0_2;
import ci.s_2;
import ci.t_2;
import ci.u0_2;
import ci.v0_2;
import ci.x0_2;

import app.common.MultiTypeHolder;

import java.io.IOException;
import java.util.Enumeration;

public final class PrivateKeyInfo extends j_2
{
    public final hi.a_2 algorithm;
    public final m privateKey;
    public s_2 attributes;

    /**
     * Attributes start null here, so e() writes only three elements. The key is kept as an r0_2
     * built from the argument's e().j("DER") result, not as the argument itself.
     */
    public PrivateKeyInfo(hi.a_2 algId, j_2 privateKey) throws IOException
    {
        this.privateKey = new r0_2(privateKey.e().j("DER"));
        this.algorithm = algId;
        this.attributes = null;
    }

    public static PrivateKeyInfo getInstance(p_2 obj)
    {
        // An existing instance is returned as it is and null gives null. Anything else goes
        // through q_2.t and the parsing constructor, either of which can throw.
        if ((Object) obj instanceof PrivateKeyInfo)
        {
            return (PrivateKeyInfo) (Object) obj;
        }
        else if (obj != null)
        {
            return new PrivateKeyInfo(q_2.t(obj));
        }

        return null;
    }

    @Override
    public final p_2 e()
    {
        MultiTypeHolder v2 = new MultiTypeHolder(26);

        v2.addItem(new h_2(0L));

        v2.addItem(algorithm);
        v2.addItem(privateKey);

        // optional attributes go in an implicitly tagged [0] set
        if (attributes != null) {
            v2.addItem(new x0_2(false, 0, attributes));
        }

        return new u0_2(0, v2);
    }

    public PrivateKeyInfo(q_2 seq)
    {

        // Elements are read strictly in order. A sequence that is too short fails in nextElement
        // with NoSuchElementException, and a first element that is not an h_2 fails the cast.
        Enumeration e = seq.v();

        h_2 v = (h_2)e.nextElement();

        int version = v.u().intValue();

        if (version != 0)
        {
            throw new IllegalArgumentException("wrong version for private key info");
        }

        algorithm = hi.a_2.k(e.nextElement());
        privateKey = m.t(e.nextElement());

        if (e.hasMoreElements())
        {
            t_2 o = (t_2)e.nextElement();

            // When b is set, the content of o is wrapped directly. Otherwise a set inside o is
            // used as it is and a sequence inside o is rebuilt, and in both paths f0_2 chooses
            // d0_2 over v0_2.
            if (o.b)
            {
                if (o instanceof f0_2)
                {
                    attributes = new d0_2(o.u());
                }
                else
                {
                    attributes = new v0_2(o.u());
                }
            }
            else
            {

                if (o.u() instanceof s_2)
                {
                    attributes = (s_2)o.u();
                }
                else if (o.u() instanceof q_2)
                {
                    q_2 s = (q_2)o.u();
                    if (o instanceof f0_2)
                    {
                        attributes = new d0_2(s.w());
                    }
                    else
                    {
                        attributes = new v0_2(s.w());
                    }
                }
                else
                {
                    throw new IllegalArgumentException("unknown object in getInstance: " + o.getClass().getName());
                }
            }
        }
    }


    public final p_2 getPrivateKey() throws IOException
    {
        return p_2.o(privateKey.u());
    }
}
