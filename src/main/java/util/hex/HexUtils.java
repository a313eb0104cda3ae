/*
 * Turns bytes into two output bytes each through a lookup table held in a shared static encoder.
 * encode reads the first length bytes of data, always starting at index 0. Any failure, such as a
 * length beyond the array, is wrapped in an EncoderException.
 */
package util.hex;

import app.data.MedicalRecordDao;

import java.io.ByteArrayOutputStream;

import org.spongycastle.util.encoders.EncoderException;

public abstract class HexUtils
{

    static
    {
        encoder = new MedicalRecordDao(20);
    }

    public static byte[] encode(byte[] data, int length)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            MedicalRecordDao encoderRef = encoder;
            int initialOffset = 0;
            int off = 0;
            encoderRef.getClass();
            int end = off + length;
            int i = initialOffset;
            do
            {
                if(i >= end)
                    break;
                // Masking with 255 makes the byte unsigned; for example, byte -85 becomes 171,
                // whose high nibble 10 and low nibble 11 index the table in that order.
                int value = data[i] & 255;
                out.write(((byte[])encoderRef.first)[value >>> 4]);
                out.write(((byte[])encoderRef.first)[value & 15]);
                i++;
            } while(true);
        }
        catch(Exception e)
        {
            throw new EncoderException((new StringBuilder()).append("exception encoding Hex string: ").append(e.getMessage()).toString(), e);
        }
        return out.toByteArray();
    }

    public static final MedicalRecordDao encoder;

}
