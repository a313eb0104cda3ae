/*
 * Forwards writes to a wrapped stream while counting bytes. After each write it reports progress
 * as a whole percentage of the owner's totalLength to the registration's listener, which is read
 * afresh on every write.
 */
package unnamed;

import com.milatro.listener.StatusListener;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ProgressOutputStream extends FilterOutputStream {
    public final ListenerRegistration registration;
    public long bytesWritten;

    public ProgressOutputStream(OutputStream out, ListenerRegistration registration) {
        super(out);
        this.registration = registration;
        bytesWritten = 0;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        // Writing the chunk directly to out avoids FilterOutputStream's byte-by-byte default,
        // which would call write(int) and count each byte twice.
        out.write(buffer, offset, length);
        bytesWritten += length;
        final StatusListener listener = registration.listener;
        if (listener != null) {
            // The int cast truncates: 1,000 of 3,000 bytes gives 33.33, reported as 33.
            float percent = (float) bytesWritten / registration.owner.totalLength * 100;
            listener.onProgress((int) percent);
        }
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        bytesWritten++;
        final StatusListener listener = registration.listener;
        if (listener != null) {
            float percent = (float) bytesWritten / registration.owner.totalLength * 100;
            listener.onProgress((int) percent);
        }
    }
}
