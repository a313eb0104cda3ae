/*
 * Applies a zoom value to a Camera1 controller's parameters and, if notify is set, sends the
 * controller's zoomLevel and the stored points to its callback.
 */
package camera.tasks;

import android.graphics.PointF;
import android.hardware.Camera;

import androidx.lifecycle.ViewModelProvider;

public final class FocusPointTask implements Runnable
{
    public final Camera1Controller owner;
    public final float zoom;
    public final boolean notify;
    public final PointF[] points;

    @Override
    public final void run()
    {
        Camera1Controller controller = this.owner;
        Camera.Parameters params = controller.camera.getParameters();
        // When applyZoom returns false, both the parameter write and the callback are skipped.
        if (controller.applyZoom(params, this.zoom))
        {
            controller.camera.setParameters(params);
            // zoomLevel is read after setParameters, so the callback gets whatever value the
            // controller holds at that point.
            if (this.notify)
                ((ViewModelProvider) controller.callback).notifyFocusPoints(controller.zoomLevel, this.points);
        }
    }

    public FocusPointTask(Camera1Controller c, float zoom, boolean notify, PointF[] points)
    {
        this.owner = c;
        this.zoom = zoom;
        this.notify = notify;
        this.points = points;
    }
}
