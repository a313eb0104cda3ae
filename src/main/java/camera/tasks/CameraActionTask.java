/*
 * Applies an exposure value on a background runnable. Kind 0 treats owner as a Camera1Controller;
 * every other kind treats it as a Camera2Controller.
 */
package camera.tasks;

import android.hardware.Camera;

public final class CameraActionTask implements Runnable
{
    public final int kind;

    public final CameraController owner;
    public final float value;

    @Override
    public final void run()
    {
        switch (this.kind)
        {
            case 0:
            {
                Camera1Controller controller = (Camera1Controller) this.owner;
                Camera.Parameters params = controller.camera.getParameters();
                // The parameters are written back only when applyExposure returns true, so no
                // change means no setParameters call.
                if (controller.applyExposure(params, value))
                    controller.camera.setParameters(params);
                return;
            }
            default:
            {
                Camera2Controller c2 = (Camera2Controller) this.owner;
                // The builder is edited in place, and reissuing the repeating request is what
                // makes the camera use it.
                if (c2.applyExposure(c2.requestBuilder, value))
                    c2.updateRepeatingRequest();
                return;
            }
        }
    }

    public CameraActionTask(CameraController c, float value, int kind)
    {
        this.kind = kind;
        this.owner = c;
        this.value = value;
    }
}
