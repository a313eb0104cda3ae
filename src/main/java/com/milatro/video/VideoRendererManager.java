package com.milatro.video;

import android.content.Context;
import android.graphics.Bitmap;

import com.milatro.messaging.listeners.CallbackListener;

import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoTrack;

/**
 * Quản lý factory và PeerConnection cho video rendering.
 *
 * <p>Singleton với EglBase, PeerConnectionFactory, và quản lý
 * renderers. Hỗ trợ SurfaceViewRenderer và TextureViewRenderer.</p>
 *
 * <p><b>Thuộc tính</b>:</p>
 * <table>
 *   <tr><td>{@code instance}</td>
 *     <td>Singleton instance</td></tr>
 *   <tr><td>{@code eglBase / eglContext}</td>
 *     <td>EGL context cho rendering</td></tr>
 *   <tr><td>{@code peerConnectionFactory}</td>
 *     <td>WebRTC factory</td></tr>
 *   <tr><td>{@code snapshotCallback}</td>
 *     <td>Callback cho frame capture</td></tr>
 *   <tr><td>{@code lastFrame / pendingFrame}</td>
 *     <td>Cache frame cho snapshot</td></tr>
 * </table>
 *
 * <p><b>Các hàm</b>:</p>
 * <table>
 *   <tr><td>getInstance()</td>
 *     <td>Thread-safe singleton với lazy init</td></tr>
 *   <tr><td>renderToSurface()</td>
 *     <td>Setup SurfaceViewRenderer với scalingType và events</td></tr>
 *   <tr><td>renderToTexture()</td>
 *     <td>Setup TextureViewRenderer</td></tr>
 * </table>
 *
 * <p><b>Phân tích params renderToSurface</b>:</p>
 * <table>
 *   <tr><td>{@code track}</td>
 *     <td>VideoTrack — WebRTC track để attach</td></tr>
 *   <tr><td>{@code renderer}</td>
 *     <td>SurfaceViewRenderer — view để render</td></tr>
 *   <tr><td>{@code zOrderMediaOverlay}</td>
 *     <td>boolean — render on top</td></tr>
 *   <tr><td>{@code scalingType}</td>
 *     <td>ScalingType — FIT/FILL/BALANCED</td></tr>
 *   <tr><td>{@code events}</td>
 *     <td>RendererEvents — frame callbacks</td></tr>
 * </table>
 *
 * <p><b>Phân tích params renderToTexture</b>:</p>
 * <table>
 *   <tr><td>{@code track}</td>
 *     <td>VideoTrack — WebRTC track</td></tr>
 *   <tr><td>{@code renderer}</td>
 *     <td>TextureViewRenderer — texture view</td></tr>
 *   <tr><td>{@code scalingType}</td>
 *     <td>ScalingType — cách scale video</td></tr>
 *   <tr><td>{@code events}</td>
 *     <td>RendererEvents — callbacks</td></tr>
 * </table>
 *
 * <p><b>Cơ chế snapshot</b>:</p>
 * <ol>
 *   <li>SnapshotCapturerObserver bắt frame trong onFrameCaptured</li>
 *   <li>Lưu vào pendingFrame và convert để gọi callback</li>
 * </ol>
 *
 * <p><b>Singleton pattern</b>:</p>
 * Lazy init trong phương thức synchronized để đảm bảo một instance.
 *
 * @see MilatroVideoTrack
 * @see TextureViewRenderer
 * @see SnapshotCapturerObserver
 */
public final class VideoRendererManager {

    /**
     * Static fields are filled once by the first getInstance call and then shared by every
     * instance and renderer.
     */
    public static VideoRendererManager instance;

    public static EglBase eglBase;
    public static EglBase.Context eglContext;
    public static PeerConnectionFactory peerConnectionFactory;

    /**
     * frameCallback and lastFrame are declared here, while snapshotCallback and pendingFrame are
     * read and cleared by SnapshotCapturerObserver.
     */
    public CallbackListener<Bitmap> frameCallback;
    public CallbackListener<Bitmap> snapshotCallback;
    public VideoFrame lastFrame;
    public VideoFrame pendingFrame;

    /**
     * Synchronized so that concurrent first calls set up the WebRTC globals only once. Later calls
     * ignore context and return the same object.
     */
    public static synchronized VideoRendererManager getInstance(Context context) {
        if (instance == null) {
            instance = new VideoRendererManager();
            // The application context is used because the factory outlives any single activity.
            Context appContext = context.getApplicationContext();
            // PeerConnectionFactory.initialize must run before the factory builder is used.
            PeerConnectionFactory.initialize(
                    PeerConnectionFactory.InitializationOptions.builder(appContext).createInitializationOptions()
            );
            eglBase = org.webrtc.EglBase.create();
            eglContext = eglBase.getEglBaseContext();
            // Encoder and decoder factories share the EGL context that renderers are later
            // initialised with, so frames can stay on that context.
            DefaultVideoEncoderFactory encoderFactory =
                    new DefaultVideoEncoderFactory(eglContext, false, false);
            DefaultVideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(eglContext);
            peerConnectionFactory =
                    PeerConnectionFactory.builder()
                            .setVideoEncoderFactory(encoderFactory)
                            .setVideoDecoderFactory(decoderFactory)
                            .createPeerConnectionFactory();
        }
        return instance;
    }

    /**
     * Requires getInstance to have run first, or eglContext is still null when passed to init.
     */
    public void renderToSurface(VideoTrack track, SurfaceViewRenderer renderer, boolean zOrderMediaOverlay, RendererCommon.ScalingType scalingType, RendererCommon.RendererEvents events) {
        // Releasing first lets the same view be bound again; init on a view that is still
        // initialised would attach a second time.
        renderer.release();
        renderer.setEnableHardwareScaler(true);
        renderer.init(eglContext, events);
        // A null scalingType leaves the renderer's current scaling as it is.
        if (scalingType != null) {
            switch (scalingType) {
                case SCALE_ASPECT_FIT:
                    renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                    break;
                case SCALE_ASPECT_FILL:
                    renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                    break;
                case SCALE_ASPECT_BALANCED:
                    renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
                    break;
            }
        }
        // Called after init and before the track adds the renderer as a sink; true places this
        // surface above other media surfaces.
        renderer.setZOrderMediaOverlay(zOrderMediaOverlay);
        track.addSink(renderer);
    }

    /**
     * Same sequence as renderToSurface but without the z-order setting.
     */
    public void renderToTexture(VideoTrack track, TextureViewRenderer renderer, RendererCommon.ScalingType scalingType, RendererCommon.RendererEvents events) {
        renderer.release();
        renderer.setEnableHardwareScaler(true);
        renderer.init(eglContext, events);
        if (scalingType != null) {
            switch (scalingType) {
                case SCALE_ASPECT_FIT:
                    renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                    break;
                case SCALE_ASPECT_FILL:
                    renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                    break;
                case SCALE_ASPECT_BALANCED:
                    renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
                    break;
            }
        }
        track.addSink(renderer);
    }
}
