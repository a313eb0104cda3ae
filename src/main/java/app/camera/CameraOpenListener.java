package app.camera;

/**
 * The card scanner screen as the camera-open callback (MultiTaskRunnable's last case) sees it: told
 * when the camera was opened on a worker thread, or failed to open.
 */
public interface CameraOpenListener {
}
