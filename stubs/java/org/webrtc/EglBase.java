// Stand-in for WebRTC's org.webrtc.EglBase (no media engine here): create() gives a plain object whose
// context renderers and codec factories are handed; there is no EGL display or surface.
package org.webrtc;

public interface EglBase {
    interface Context {
    }

    static EglBase create() {
        Context context = new Context() {
        };
        return new EglBase() {
            @Override
            public Context getEglBaseContext() {
                return context;
            }

            // Frees nothing; WebRTC's release destroys the EGL context and display.
            @Override
            public void release() {
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
