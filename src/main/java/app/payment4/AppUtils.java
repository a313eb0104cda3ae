/*
 * Mixes two roles. As a fragment it renders a single TextView with the other party's name, chosen
 * from AppInitializer's call flags when the view is created. The UserPreferences accessors all
 * funnel through the synchronized getAppSettings, so the store is initialised before a read. The
 * toasts and the payment fragment factory use AppContext's application context. The remaining
 * helpers map raw resources, pick media storage paths and wipe the params table in the background.
 */
package app.payment4;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import app.attrs.ToastUtils;
import app.core.AppContext;
import app.core.AppInitializer;
import app.event.UserPreferences;
import conversation.AppDatabaseProvider;
import vn.fenmelio.milatro.call.CallRemoteFragment;

/**
 * App-wide settings bootstrap: getAppSettings(context) makes sure the static UserPreferences
 * store is open before callers read it, and a few helpers that need the application context.
 * An instance is the remote side of a call as Milatro shows it (MyMilatro.setCallRemoteView): a line
 * with the other party's name.
 */
public final class AppUtils extends CallRemoteFragment {
    public static AppUtils sharedInstance;
    public static final ArrayList items = new ArrayList();

    /** The other party: the caller of an incoming call, else the one called. */
    @Override
    public String opponentName() {
        // With isIncomingCall true the caller's name is shown, otherwise the callee's; both are
        // read from static fields at the time of the call.
        return AppInitializer.isIncomingCall ? AppInitializer.callerName : AppInitializer.calleeName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView name = new TextView(inflater.getContext());
        // Read once at creation; the text does not follow later changes to those fields.
        name.setText(opponentName());
        return name;
    }

    /** Opens the UserPreferences store once, from the application context, and returns it. */
    public static synchronized UserPreferences getAppSettings(Context context) {
        // synchronized on AppUtils.class, so two threads never run init at the same time; every
        // accessor below reaches it.
        UserPreferences.init(context);
        return UserPreferences.instance;
    }

    public static UserPreferences getAppSettingsInstance() {
        return getAppSettings(AppContext.get());
    }

    public static UserPreferences getUserPreferences(Context context) {
        return getAppSettings(context);
    }

    public static void init(Context context) {
        getAppSettings(context);
    }

    public static boolean isTokenEmpty() {
        // Called for its init side effect before the static getter reads the token.
        getAppSettingsInstance();
        String token = UserPreferences.getToken();
        // Both a null and an empty token count as empty.
        return token == null || token.length() == 0;
    }

    public static String getFullName() {
        getAppSettingsInstance();
        return UserPreferences.getFullname();
    }

    public static void showErrorToast(String message) {
        ToastUtils.showErrorToast(AppContext.get(), message);
    }

    public static void showMessage(String message) {
        ToastUtils.showMessage(AppContext.get(), message);
    }

    /** Maps a raw resource (stored uncompressed) into memory, read-only. */
    public static MappedByteBuffer mapRawResource(int resId, Context context) throws IOException {
        AssetFileDescriptor descriptor = context.getResources().openRawResourceFd(resId);
        try (FileInputStream input = new FileInputStream(descriptor.getFileDescriptor())) {
            FileChannel channel = input.getChannel();
            // Offset and declared length locate the resource inside the APK; the mapping remains
            // valid after the channel and descriptor close.
            return channel.map(FileChannel.MapMode.READ_ONLY, descriptor.getStartOffset(), descriptor.getDeclaredLength());
        } finally {
            descriptor.close();
        }
    }

    /** A file of the given name in the app's pictures (images) or movies (videos) folder. */
    public static File getStorageFile(Context context, String name, String mimeType) {
        // A case-sensitive prefix test: "video/mp4" goes to Movies, while "image/jpeg", null or
        // "Video/mp4" go to Pictures.
        String type = mimeType != null && mimeType.startsWith("video") ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        File dir = context.getExternalFilesDir(type);
        // getExternalFilesDir returns null when shared storage is unavailable, so the file then
        // lands in internal storage.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The result is ignored; an existing folder is the common case.
        dir.mkdirs();
        return new File(dir, name);
    }

    /** Clears the stored missed-call counts on a background thread (on logout). */
    public static void scheduleEraseCallLog(Context context) {
        // The application context keeps the thread from holding an activity.
        Context app = context.getApplicationContext();
        // Fire and forget: the caller gets no signal when the deletion finishes or fails.
        new Thread(() -> AppDatabaseProvider.getParamsDao(app).deleteAll(), "erase-call-log").start();
    }

    /**
     * The payment-method page (app.payment5.PaymentMethodFragment, made by class name so this class
     * does not need it to build) for a payment of the given feature type, amount and product; bits
     * 16 and 32 of mask leave the object type and the screen name out. The fourth argument is not
     * read by that page.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public static <T extends androidx.fragment.app.Fragment> T newPaymentFragment(String type, String amount, int productId,
            boolean unused, String objectType, String screenName, int mask) {
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString("type", type);
        arguments.putString("AMOUNT", amount);
        arguments.putInt("Product_id", productId);
        // For example, mask 16 omits object_type, mask 48 omits both, and mask 0 keeps both.
        if ((mask & 16) == 0) {
            arguments.putString("object_type", objectType);
        }
        if ((mask & 32) == 0) {
            arguments.putString("screenName", screenName);
        }
        // Fragment.instantiate finds the class by name and calls its public no-argument
        // constructor, throwing Fragment.InstantiationException if either is missing.
        return (T) androidx.fragment.app.Fragment.instantiate(AppContext.get(), "app.payment5.PaymentMethodFragment", arguments);
    }

    /** Whether the activity's window draws under a translucent status bar. */
    /** Opens the one-to-one chat with milatroUserId (chat.openChat); attributes adds the caller's extras. */
    public static void openChat(com.milatro.MilatroClient client, Context context, String milatroUserId,
                                kotlin.jvm.functions.Function1<? super android.content.Intent, kotlin.Unit> attributes) {
        chat.OpenChatKt.openChat(client, context, milatroUserId, attributes);
    }

    public static boolean isTransparencyEnable(android.app.Activity activity) {
        // Checks only the FLAG_TRANSLUCENT_STATUS window flag; a status bar made see-through
        // another way gives false.
        return (activity.getWindow().getAttributes().flags
                & android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }
}
