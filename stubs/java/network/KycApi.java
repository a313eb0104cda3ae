// Stands in for the PayMe wallet SDK's KYC upload API (not served by any registry). PayMe's identity
// check is an outside service: here every submission is refused (not verified).
package network;

public final class KycApi {
    /** Sends the captured face, video and ID images; the stand-in answers "not verified". */
    public boolean submit(byte[] face, byte[] video, byte[] front, byte[] back, String token) {
        return false;
    }
}
