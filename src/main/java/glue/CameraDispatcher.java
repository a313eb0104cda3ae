/*
 * Bundles a CameraView with its logger and a list of camera-open listeners that receive
 * CameraSpecs.
 */
package glue;

import camerakit.CameraLog;
import camerakit.CameraSpecs;

import com.otaliastudios.cameraview.CameraView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Hands camera events of a CameraView to its listeners on the UI thread, logging each. */
public final class CameraDispatcher {
    public final CameraLog logger;
    public final CameraView cameraView;
    /**
     * CopyOnWriteArrayList lets listeners be added or removed while others are being iterated,
     * without a ConcurrentModificationException.
     */
    public final List<Consumer<CameraSpecs>> openListeners = new CopyOnWriteArrayList<>();

    public CameraDispatcher(CameraLog logger, CameraView cameraView) {
        this.logger = logger;
        this.cameraView = cameraView;
    }
}
