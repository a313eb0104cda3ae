/*
 * An immutable capture size with common presets; the constructor accepts any values without
 * checks.
 */
package com.milatro.video;

/** Width and height at which a camera or the screen is captured. */
public class VideoDimensions {
    /**
     * The presets are given width first, in landscape: 352x288, 800x480, 1280x720 and 1920x1080.
     */
    public static final VideoDimensions CIF_VIDEO_DIMENSIONS = new VideoDimensions(352, 288);
    public static final VideoDimensions WVGA_VIDEO_DIMENSIONS = new VideoDimensions(800, 480);
    public static final VideoDimensions HD_720P_VIDEO_DIMENSIONS = new VideoDimensions(1280, 720);
    public static final VideoDimensions HD_1080P_VIDEO_DIMENSIONS = new VideoDimensions(1920, 1080);

    public final int width;
    public final int height;

    public VideoDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
