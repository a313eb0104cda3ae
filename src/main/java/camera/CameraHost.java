/*
 * Holds the dispatcher given at construction; it is final, so never replaced.
 */
package camera;

import glue.CameraDispatcher;

/** The camera engine's host: camera events go out through its dispatcher. */
public class CameraHost {
    public final CameraDispatcher dispatcher;

    public CameraHost(CameraDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
