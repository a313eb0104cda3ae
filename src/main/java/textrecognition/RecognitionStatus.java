package textrecognition;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vg_2;

/**
 * The {@code RecognitionStatus} struct encapsulates status information on the
 * text detector: whether the call to the detector succeeded, or the remote
 * exception it failed with.
 */
public final class RecognitionStatus {
    /**
     * start() stores rg_2.a here on success and an xg_2 wrapping a RemoteException on failure.
     */
    public final vg_2 remoteException;

    public RecognitionStatus(vg_2 remoteException) {
        this.remoteException = remoteException;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof RecognitionStatus)) {
            return false;
        }
        RecognitionStatus that = (RecognitionStatus) object;
        // Equality and hashing rest on remoteException alone, so it must be non-null.
        return this.remoteException.equals(that.remoteException);
    }

    @Override
    public final int hashCode() {
        return 1_000_003 ^ this.remoteException.hashCode();
    }

    @Override
    public final String toString() {
        String remoteException = String.valueOf(this.remoteException);
        // The capacity covers both fixed labels and the closing brace around the exception text.
        return new StringBuilder(27 + remoteException.length())
                .append("VkpStatus{")
                .append("remoteException=")
                .append(remoteException)
                .append("}")
                .toString();
    }
}
