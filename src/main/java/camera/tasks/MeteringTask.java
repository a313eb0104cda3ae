/*
 * Applies a metering value to a Camera1 controller's parameters and, if notify is set, passes the
 * controller's meteringValue along with the stored weights and points to its callback.
 */
package camera.tasks;

import android.graphics.PointF;
import android.hardware.Camera;

import androidx.lifecycle.ViewModelProvider;

public final class MeteringTask implements Runnable
{
    public final Camera1Controller owner;
    public final float zoom;
    public final boolean notify;
    public final float[] weights;
    public final PointF[] points;

    @Override
    public final void run()
    {
        Camera1Controller controller = this.owner;
        Camera.Parameters parameters = controller.camera.getParameters();
        // When applyMetering returns false, the parameters are not written back and the callback
        // is not called.
        if (controller.applyMetering(parameters, this.zoom))
        {
            controller.camera.setParameters(parameters);
            // meteringValue is read after setParameters, so the callback gets the controller's
            // value at that moment, together with the weights and points given to the constructor.
            if (this.notify)
                ((ViewModelProvider) controller.callback).notifyMetering(controller.meteringValue, this.weights, this.points);
        }
    }

    public MeteringTask(Camera1Controller c, float zoom, boolean notify, float[] weights, PointF[] points)
    {
        this.owner = c;
        this.zoom = zoom;
        this.notify = notify;
        this.weights = weights;
        this.points = points;
    }
}
