/*
 * Holds a ByteBuffer together with an int array of offsets.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferData {
    public ByteBuffer buffer;
    public int[] offsets;
}
