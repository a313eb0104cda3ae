package com.milatro.video;

import android.graphics.Bitmap;

import com.milatro.exception.MilatroError;

import org.webrtc.CapturerObserver;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;

import unnamed.MediaUtils;

/**
 * Observer bắt frame khi chụp snapshot video.
 *
 * <p>Chuyển tiếp frame sang videoSource và gọi callback với
 * Bitmap khi snapshot được yêu cầu.</p>
 *
 * <p><b>Phân tích params constructor</b>:</p>
 * <table>
 *   <tr><td>{@code owner}</td>
 *     <td>VideoRendererManager — để access snapshotCallback
 *     và pendingFrame</td></tr>
 *   <tr><td>{@code videoSource}</td>
 *     <td>VideoSource — để gọi original capturer observer</td></tr>
 * </table>
 *
 * <p><b>Các hàm onCapturerStarted</b>:</p>
 * <table>
 *   <tr><td>onCapturerStarted()</td>
 *     <td>Delegate sang videoSource CapturerObserver</td></tr>
 * </table>
 *
 * <p><b>Các hàm onCapturerStopped</b>:</p>
 * <table>
 *   <tr><td>onCapturerStopped()</td>
 *     <td>Delegate sang videoSource CapturerObserver</td></tr>
 * </table>
 *
 * <p><b>Các hàm onFrameCaptured</b>:</p>
 * <table>
 *   <tr><td>onFrameCaptured()</td>
 *     <td>Forward frame, convert snapshot nếu pending</td></tr>
 * </table>
 *
 * <p><b>Snapshot pattern</b>:</p>
 * <ol>
 *   <li>Lưu frame vào pendingFrame</li>
 *   <li>Convert Bitmap qua MediaUtils.frameToBitmap</li>
 *   <li>Gọi callback.onSuccess hoặc onError</li>
 *   <li>Reset snapshotCallback và pendingFrame = null</li>
 * </ol>
 *
 * <p><b>Logic empty bitmap</b>:</p>
 * So sánh bitmap với bitmap trống mới tạo cùng kích thước để
 * detect frame trống.
 *
 * @see VideoRendererManager
 */
public final class SnapshotCapturerObserver implements CapturerObserver {

    public final VideoRendererManager owner;
    public final VideoSource videoSource;

    public SnapshotCapturerObserver(VideoRendererManager owner, VideoSource videoSource) {
        this.owner = owner;
        this.videoSource = videoSource;
    }

    @Override
    public void onCapturerStarted(boolean success) {
        videoSource.getCapturerObserver().onCapturerStarted(success);
    }

    @Override
    public void onCapturerStopped() {
        videoSource.getCapturerObserver().onCapturerStopped();
    }

    @Override
    public void onFrameCaptured(VideoFrame frame) {
        // Every frame goes to the source observer first, so video keeps flowing whether or not a
        // snapshot is pending.
        videoSource.getCapturerObserver().onFrameCaptured(frame);
        if (owner.snapshotCallback != null) {
            // A non-null pendingFrame means a snapshot is already being built from an earlier
            // frame, so this frame is not used for it.
            if (owner.pendingFrame != null) {
                return;
            }
            owner.pendingFrame = frame;
            Bitmap bitmap = MediaUtils.frameToBitmap(frame);
            // A freshly created bitmap of the same width, height and config serves as the blank
            // reference. A frame that matches it pixel for pixel counts as a failed snapshot, not
            // a success.
            Bitmap emptyBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            if (!bitmap.sameAs(emptyBitmap)) {
                owner.snapshotCallback.onSuccess(bitmap);
            } else {
                owner.snapshotCallback.onError(new MilatroError(1, "Snapshot false"));
            }
            // Clearing both fields makes each request answer at most once and lets the next frame
            // start a new request.
            owner.snapshotCallback = null;
            owner.pendingFrame = null;
        }
    }
}
