/*
 * Lets one Runnable class carry several tasks, chosen by tag when it runs. For tag 25, first is
 * the CameraDispatcher and second is the CameraSpecs handed to each open listener in turn. Any
 * other tag throws when the runnable runs, not when it is built.
 */
package shared;

import camerakit.CameraSpecs;

import glue.CameraDispatcher;

import java.util.function.Consumer;

/** Runnable whose tag picks the work; 25 tells the dispatcher's listeners the camera opened. */
public final class SwitchRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final int tag;

    public SwitchRunnable(Object first, Object second, int tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    public void run() {
        switch(this.tag) {
            case 25: {
                for(Consumer<CameraSpecs> listener: ((CameraDispatcher)this.first).openListeners) {
                    listener.accept((CameraSpecs)this.second);
                }
                return;
            }
            default: {
                throw new IllegalStateException("Unknown tag " + this.tag);
            }
        }
    }
}
