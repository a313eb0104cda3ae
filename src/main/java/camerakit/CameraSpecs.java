package camerakit;

/** What an opened camera offers. */
public class CameraSpecs {
}
