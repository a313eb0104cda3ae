/*
 * Multipart body whose serialisation passes through a ProgressOutputStream. writeTo wraps the
 * destination stream, bound to the given ListenerRegistration, before the parent writes the parts.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.MultipartEntity;

public final class ProgressMultipartEntity extends MultipartEntity {
    public final ListenerRegistration listener;

    public ProgressMultipartEntity(ListenerRegistration listener) {
        this.listener = listener;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        super.writeTo(new ProgressOutputStream(outstream, this.listener));
    }
}
