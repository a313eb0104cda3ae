/*
 * Static media and call helpers. They measure an image's aspect ratio without decoding its pixels,
 * render a WebRTC frame to a Bitmap through an offscreen framebuffer, write photo or video
 * thumbnails beside the source file, post call statistics with an authenticated request, and merge
 * user profile fields. createThumbnailPath uses getImageAspectRatio to size photos, sendCallStats
 * wraps the stats and delegates to postCallTraceLog, and copyMissingUserInfo relies on isBlank for
 * each field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.opengl.GLES20;

import com.milatro.messaging.Message;
import com.milatro.messaging.User;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

import errors.RequestErrorListener;
import app.core.VolleyHelper;
import com.android.volley.RequestQueue;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.GlRectDrawer;
import org.webrtc.GlTextureFrameBuffer;
import org.webrtc.GlUtil;
import org.webrtc.VideoFrame;

public abstract class MediaUtils {
    /**
     * Only the bounds are decoded, so no pixel memory is allocated. For example, a 1920x1080 image
     * gives about 1.78.
     */
    public static float getImageAspectRatio(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        return (float) width / height;
    }
    
    public static Bitmap frameToBitmap(VideoFrame frame) {
        // The three matrix steps map a normalized y to 1 - y around the centre, so y = 0 lands at
        // 1. glReadPixels returns rows starting from the bottom, so drawing the frame flipped
        // keeps the resulting bitmap upright.
        Matrix matrix = new Matrix();
        matrix.reset();
        matrix.preTranslate(0.5F, 0.5F);
        matrix.preScale(1.0F, -1.0F);
        matrix.preTranslate(-0.5F, -0.5F);
        // Rotated dimensions make the bitmap match the frame as displayed. For example, a 640x480
        // frame rotated 90 degrees yields a 480x640 bitmap.
        int i = frame.getRotatedWidth();
        int j = frame.getRotatedHeight();
        GlTextureFrameBuffer frameBuffer = new GlTextureFrameBuffer(6408);
        frameBuffer.setSize(i, j);
        GLES20.glBindFramebuffer(36160, frameBuffer.getFrameBufferId());
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, frameBuffer.getTextureId(), 0);
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        GLES20.glClear(16384);
        FrameRenderer frameRenderer = new FrameRenderer();
        GlRectDrawer rectDrawer = new GlRectDrawer();
        frameRenderer.drawFrame(frame, rectDrawer, matrix, i, j, false);
        // Four bytes per pixel, matching ARGB_8888, so a 640x480 frame needs 1,228,800 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(i * j * 4);
        GLES20.glViewport(0, 0, i, j);
        GLES20.glReadPixels(0, 0, i, j, 6408, 5121, byteBuffer);
        // The default framebuffer is rebound and the GL objects are released before the error
        // check, so they are freed even if that check throws.
        GLES20.glBindFramebuffer(36160, 0);
        rectDrawer.release();
        frameRenderer.release();
        frameBuffer.release();
        GlUtil.checkNoGLES2Error("Milatro.generateBitmap");
        Bitmap bitmap = Bitmap.createBitmap(i, j, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(byteBuffer);
        return bitmap;
    }
    
    /**
     * Returns an empty string for a null or blank path. Otherwise it returns the absolute path of
     * a timestamp-named file in a .Thumbnail folder beside the source, even though only the VIDEO
     * and PHOTO types write that file.
     */
    public static String createThumbnailPath(String path, Message.Type type) {
        if (path != null && path.trim().length() != 0) {
            String fileName = "thumbnail_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
            // Index of the last '/', or 0 when the path has none
            int i = path.length() - 1;
            while (i >= 0) {
                if (path.charAt(i) == '/') {
                    break;
                }
                i -= 1;
            }
            if (i < 0) {
                i = 0;
            }
            // For "/sdcard/DCIM/a.jpg" the last '/' is at index 12, which gives
            // "/sdcard/DCIM/.Thumbnail". A path with no '/' gives "/.Thumbnail".
            String str = path.substring(0, i) + "/.Thumbnail";
            File file1 = new File(str);
            if (!file1.exists()) {
                file1.mkdir();
            }
            File file2 = new File(str, fileName);
            if (type == Message.Type.VIDEO) {
                Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(path, 1);
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file2);
                    if (videoThumbnail != null) {
                        videoThumbnail.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                if (type == Message.Type.PHOTO) {
                    float aspectRatio = getImageAspectRatio(path);
                    int i1;
                    int i2;
                    // The longer side is set to 96 and the other side is scaled to keep the ratio.
                    // A 2000x1000 image (ratio 2.0) gives 96x48, and a 1000x2000 image (ratio 0.5)
                    // gives 48x96.
                    if (aspectRatio > 1.0f) {
                        i1 = 96;
                        i2 = (int) ((float) i1 / aspectRatio);
                    } else {
                        i2 = 96;
                        i1 = (int) ((float) i2 * aspectRatio);
                    }
                    Bitmap photoThumbnail = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(path), i1, i2);
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(file2);
                        if (photoThumbnail != null) {
                            photoThumbnail.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            return file2.getAbsolutePath();
        } else {
            return "";
        }
    }
    
    public static void sendCallStats(Context context, String authToken, String callId, String from, JSONArray content) {
        try {
            JSONObject stats = new JSONObject();
            stats.put("stats", content);
            stats.put("callId", callId);
            stats.put("platform", 2);
            // The start and end times are the first key of the first and last entries, and those
            // keys must be numeric strings. An empty array throws JSONException, so nothing is
            // sent.
            long l2 = Long.parseLong(content.getJSONObject(0).keys().next());
            long l1 = Long.parseLong(content.getJSONObject(content.length() - 1).keys().next());

            MediaUtils.postCallTraceLog(context, authToken, callId, from, stats, l2, l1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void postCallTraceLog(Context context, String authToken, String callId, String from, JSONObject content,
                                        long start, long end) {
        // A failed put is only logged, and the request is still sent with whatever fields were set
        // before the failure.
        JSONObject requestData = new JSONObject();

        try {
            requestData.put("content", content);
            requestData.put("call_id", callId);
            requestData.put("device_id", from);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestQueue requestQueue = VolleyHelper.getRequestQueue(context);
        // The URL is built from the API base held by ApiConfig, and the response listener receives
        // the call id and both ends of the time range.
        final String finalUri = ApiConfig.getInstance().apiUrl + "/v1/calltracelog";
        CallTraceResponseListener listener = new CallTraceResponseListener(context, end, start, callId);

        requestQueue.add(new AuthenticatedJsonRequest(finalUri, requestData, listener, new RequestErrorListener(), authToken));
    }

    /**
     * Copies each non-blank field of source onto target, overwriting the target's value. Fields
     * that are null or whitespace in source leave target unchanged.
     */
    public static void copyMissingUserInfo(User target, User source) {
        if (!isBlank(source.getName())) {
            target.setName(source.getName());
        }

        if (!isBlank(source.getEmail())) {
            target.setEmail(source.getEmail());
        }

        if (!isBlank(source.getPhone())) {
            target.setPhone(source.getPhone());
        }

        if (!isBlank(source.getAvatarUrl())) {
            target.setAvatarUrl(source.getAvatarUrl());
        }

        if (!isBlank(source.getLocation())) {
            target.setLocation(source.getLocation());
        }

        if (!isBlank(source.getBrowser())) {
            target.setBrowser(source.getBrowser());
        }

        if (!isBlank(source.getPlatform())) {
            target.setPlatform(source.getPlatform());
        }

        if (!isBlank(source.getDevice())) {
            target.setDevice(source.getDevice());
        }

        if (!isBlank(source.getIpAddress())) {
            target.setIpAddress(source.getIpAddress());
        }

        if (!isBlank(source.getHostName())) {
            target.setHostName(source.getHostName());
        }

        if (!isBlank(source.getUserAgent())) {
            target.setUserAgent(source.getUserAgent());
        }
    }

    /**
     * True for null, empty or whitespace-only strings such as "  ".
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}
