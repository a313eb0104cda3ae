/*
 * Adds only a context constructor to WebRTC's SurfaceViewRenderer, so all drawing behaviour comes
 * from the library.
 */
package com.milatro.video;

import android.content.Context;

import org.webrtc.SurfaceViewRenderer;

/** The view a call's local or remote video is drawn in (init, scaling, mirror, release of WebRTC's renderer). */
public class TextureViewRenderer extends SurfaceViewRenderer {
    public TextureViewRenderer(Context context) {
        super(context);
    }
}
