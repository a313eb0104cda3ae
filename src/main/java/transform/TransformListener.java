/*
 * Two callbacks, one for each kind of change, each given a single float value.
 */
package transform;

/** Told when the crop image view's rotation or scale changes. */
public interface TransformListener {
    void onRotate(float currentAngle);

    void onScale(float currentScale);
}
