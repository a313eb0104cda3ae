/*
 * A callback pair; implementers must supply both methods, since neither has a default.
 */
package profiles;

/** Hears the profile installer's diagnostics and its result code. */
public interface DiagnosticsListener {
    void onDiagnosticReceived();

    void onResultReceived(int code, Object data);
}
