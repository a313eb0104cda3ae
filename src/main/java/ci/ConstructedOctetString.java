/*
 * Builds a constructed octet string and writes it with an indefinite length. Built from parts, it
 * joins their octets into one array and keeps the parts for elements; built from bytes, it has no
 * parts, and elements cuts the bytes into chunks. encode and encodedLength both walk elements, so
 * the written children and the computed length come from the same sequence.
 */
package ci;

import app.milatro.missedcall.ApplicationHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Constructed octet string whose content is the concatenation of its parts.
 * Without parts, the content is handed out in chunks of up to 1000 octets.
 */
public final
class ConstructedOctetString extends EncodableNode {
    public EncodableNode[] parts;

    /**
     * Every part must be an OctetStringLeaf; any other node type raises IllegalArgumentException
     * naming its class, with i still pointing at the part that failed.
     */
    private static byte[] joinOctets(EncodableNode[] parts) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int i = 0;
        try {
            for (; i != parts.length; i++) {
                stream.write(((OctetStringLeaf) parts[i]).octets);
            }
        } catch (ClassCastException e) {
            throw new IllegalArgumentException(parts[i].getClass().getName()
                    + " found in input should only contain DEROctetString");
        } catch (IOException e) {
            throw new IllegalArgumentException("exception converting octets " + e.toString());
        }

        return stream.toByteArray();
    }

    /**
     * Both octets and parts are set, so elements enumerates the given parts rather than chunking
     * the joined bytes.
     */
    public ConstructedOctetString(EncodableNode[] parts) throws IOException {
        super(joinOctets(parts));

        this.parts = parts;
    }

    public ConstructedOctetString(byte[] octets) {
        super(octets);
    }

    @Override
    public final boolean isConstructed() {
        return true;
    }

    @Override
    public final byte[] getOctets() {
        return octets;
    }

    @Override
    public final void encode(ApplicationHolder stream) throws IOException {
        // Written ahead of the length byte; each element then goes out through writeObject before
        // the two closing zeros.
        stream.writeByte(36);
        stream.writeByte(0x80);    // indefinite length
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            stream.writeObject((EncodableElement) e.nextElement());
        }
        stream.writeByte(0x00);    // end of contents marker
        stream.writeByte(0x00);
    }

    @Override
    public final int encodedLength() throws IOException {
        int len = 0;
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
            len += ((EncodableElement) e.nextElement()).getNode().encodedLength();
        }
        // Two header bytes plus the two closing zeros, so children measuring 10 and 20 bytes give
        // 2 + 30 + 2 = 34.
        return 2 + len + 2;
    }

    public final Enumeration elements() {
        if (parts == null) {
            Vector vec = new Vector();

            for (int offset = 0; offset < this.octets.length; offset += 1000) {
                // The last chunk is cut short, so 2500 octets give chunks of 1000, 1000 and 500;
                // empty octets give no elements.
                int end = (offset + 1000) > this.octets.length ? this.octets.length : (offset + 1000);
                int len = end - offset;
                byte[] str = new byte[len];
                System.arraycopy(this.octets, offset, str, 0, len);
                vec.addElement(new OctetStringLeaf(str));
            }

            return vec.elements();
        }

        return new ElementEnumeration(this);
    }
}
