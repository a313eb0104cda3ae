/*
 * An immutable wrapper whose cause field is stored exactly as passed to the constructor.
 */
package imageerror;

/** Why an image could not be loaded (ImageLoadCallback.onLoadingFailed): the failure itself. */
public final class ImageLoadError {
    public final Throwable cause;

    public ImageLoadError(Throwable cause) {
        this.cause = cause;
    }
}
