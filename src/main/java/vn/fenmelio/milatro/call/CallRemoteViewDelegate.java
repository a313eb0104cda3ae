/*
 * A single factory method that returns a CallRemoteFragment built by the implementer.
 */
package vn.fenmelio.milatro.call;

public interface CallRemoteViewDelegate {
    CallRemoteFragment createRemoteAudioView();
}
