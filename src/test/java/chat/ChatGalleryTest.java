/*
 * Sends a device photo through the chat's attachment flows under Robolectric, with the media store
 * replaced by DeviceMedia and the chat client connected. Setup writes a 40×30 PNG into the cache
 * directory and keeps its path in the static photo field, which DeviceMedia and sentAsItsCopy both
 * read. The first test walks the attachment menu, folder list, file grid and full-screen viewer,
 * passing each activity's result back by hand. The second picks the photo from the attachment
 * sheet's recent list. Both then check that the sent message points at a new, non-empty file while
 * the source file's bytes are unchanged.
 */
package chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.milatro.messaging.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.core.PermissionChecker;
import imageloader.ImageLoader;
import imageloader.ImageLoaderConfigBuilder;
import shared.ImageLoaderProvider;
import stubserver.ChatServer;
import vn.fenmelio.milatro.MyMilatro;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.ReadOnlyProvider;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.chat.view.ChooseGalleryFileActivity;
import vn.fenmelio.velsaren.chat.view.ChooseGalleryFolderActivity;
import vn.fenmelio.velsaren.chat.view.ConversationActivity;
import vn.fenmelio.velsaren.chat.view.ImageFullScreenActivity;

/**
 * A photo of the device's gallery sent in a chat: the attachment button's menu, its gallery entry
 * (ConversationItemClickListener, position 1) opens the gallery's folders (ChooseGalleryFolderActivity), a folder its photos
 * (ChooseGalleryFileActivity); the photo picked is sent to the conversation, and a tap on it shows it on the whole
 * screen (ImageFullScreenActivity).
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ChatGalleryTest {
    /**
     * Static so the provider, which Robolectric creates itself, can read the path. Setup assigns
     * it again before every test.
     */
    private static String photo;

    @Before
    public void signedInWithTheChat() throws Exception {
        Launcher.signIn("token-1");
        Launcher.startChat();
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "kham-benh.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real encoded PNG, so the file has decodable content and a nonzero size for
            // the copy checks to compare against.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        photo = file.getAbsolutePath();
        // Registers DeviceMedia under the media authority, so the gallery's queries get back the
        // single Camera row.
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
        // The image loaders, as VelsaRenApplication.onCreate sets them up.
        ImageLoader.getInstance().init(new ImageLoaderConfigBuilder(app).build());
        ImageLoaderProvider.getLoader().init(new ImageLoaderConfigBuilder(app).build());
        MyMilatro.connect(ChatServer.token("customer-1"), null);
        // Connecting is asynchronous, and openChat needs an open client, so setup waits up to 10
        // seconds for it.
        Settle.until(() -> MyMilatro.isConnected, 10000);
    }

    @After
    public void stop() throws Exception {
        // Shuts down what Launcher.startChat started in setup.
        Launcher.stopChat();
    }

    /** Opens the chat with doctor-7 as the app does (openChat starts ConversationActivity) once it has loaded. */
    private static ChatFragment openChat(Application app) {
        // The callback ignores the intent it is given. The started activity is instead read from
        // the application's shadow.
        OpenChatKt.openChat(MyMilatro.getClient(), app, "doctor-7", intent -> Unit.INSTANCE);
        // A one-element array lets the polling lambda store the intent it finds, since a lambda
        // cannot assign a local variable.
        Intent[] started = new Intent[1];
        Settle.until(() -> (started[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null, 5000);
        ChatFragment chat = ((ConversationActivity) Launcher.start(started[0])).chatFragment;
        // The fragment binds its conversation asynchronously, and both tests use it right after
        // this returns.
        Settle.until(() -> chat.conversation != null, 5000);
        return chat;
    }

    @Test
    public void aGalleryPhotoIsSentAndOpensOnTheWholeScreen() throws Exception {
        byte[] original = Files.readAllBytes(Paths.get(photo));
        Application app = RuntimeEnvironment.getApplication();
        ChatFragment chat = openChat(app);
        ConversationActivity screen = (ConversationActivity) chat.requireActivity();

        // Grants PermissionChecker's permissions before the attachment tap, so the gallery path
        // runs without a permission request.
        Shadows.shadowOf(app).grantPermissions(PermissionChecker.permissions);
        chat.requireView().findViewById(R.id.btnAttach).performClick();
        Settle.until(() -> chat.dialog != null && chat.dialog.isShowing(), 5000);
        tap(chat.dialog.findViewById(android.R.id.content), app.getString(R.string.chatcall_gallery_title));
        ShadowActivity.IntentForResult galleryOpened = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(6, galleryOpened.requestCode);
        Activity folders = Launcher.start(galleryOpened.intent);
        assertEquals(ChooseGalleryFolderActivity.class, folders.getClass());
        ListView folderList = folders.findViewById(R.id.gallery_folder_list);
        // DeviceMedia's only row sits in the Camera bucket, so exactly one folder is listed.
        assertEquals(1, folderList.getAdapter().getCount());
        folderList.performItemClick(null, 0, 0);

        ShadowActivity.IntentForResult folderOpened = Shadows.shadowOf(folders).getNextStartedActivityForResult();
        Activity files = Launcher.start(folderOpened.intent);
        assertEquals(ChooseGalleryFileActivity.class, files.getClass());
        // The file screen's back label shows the folder name taken from the bucket_display_name
        // column.
        assertEquals("Camera", ((TextView) files.findViewById(R.id.gallery_file_back)).getText().toString());
        ((GridView) files.findViewById(R.id.gallery_file_grid)).performItemClick(null, 0, 0);
        // Results are passed back by hand, innermost first: the file screen's result finishes the
        // folder screen, and the folder screen's result then reaches the conversation.
        Shadows.shadowOf(folders).receiveResult(folderOpened.intent, Shadows.shadowOf(files).getResultCode(), Shadows.shadowOf(files).getResultIntent());
        assertTrue(folders.isFinishing());
        Shadows.shadowOf(screen).receiveResult(galleryOpened.intent, Shadows.shadowOf(folders).getResultCode(), Shadows.shadowOf(folders).getResultIntent());

        // The newest message is last in the list, so the sent photo is read from its end.
        Message sent = chat.messages.get(chat.messages.size() - 1);
        assertEquals(Message.Type.PHOTO, sent.getType());
        sentAsItsCopy(sent, original);
        RecyclerView list = chat.messagesRecyclerView;
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        // Polls until the new row is laid out. The array carries the found view holder out of the
        // lambda.
        Settle.until(() -> (row[0] = list.findViewHolderForAdapterPosition(chat.messages.size() - 1)) != null);
        row[0].itemView.findViewById(R.id.preview).performClick();
        Activity full = Launcher.start(Launcher.nextStarted(app, screen));
        assertEquals(ImageFullScreenActivity.class, full.getClass());
        assertEquals(sent.getFilePath(), ((ImageFullScreenActivity) full).message.getFilePath());
        View spinner = ((ImageFullScreenActivity) full).loadingView;
        // The spinner hides once the image has loaded, which relies on both image loaders having
        // been initialised in setup.
        Settle.until(() -> spinner.getVisibility() == View.GONE, 5000);
        assertEquals(View.GONE, spinner.getVisibility());
        ActionBar bar = ((ImageFullScreenActivity) full).getSupportActionBar();
        boolean shown = bar.isShowing();
        ((android.view.ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // A tap on the content toggles the action bar, so its state must flip from whichever state
        // it started in.
        assertEquals(!shown, bar.isShowing());
    }

    @Test
    public void aRecentPhotoOfTheMediaSheetIsSent() throws Exception {
        byte[] original = Files.readAllBytes(Paths.get(photo));
        Application app = RuntimeEnvironment.getApplication();
        ChatFragment chat = openChat(app);

        chat.requireView().findViewById(R.id.btnAttach).performClick();
        Settle.until(() -> chat.dialog != null && chat.dialog.isShowing(), 5000);
        RecyclerView sheet = find(chat.dialog.findViewById(android.R.id.content), RecyclerView.class);
        // The camera, then the gallery's photo.
        Settle.until(() -> sheet.getAdapter().getItemCount() == 2, 5000);
        assertEquals(2, sheet.getAdapter().getItemCount());
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        Settle.until(() -> (row[0] = sheet.findViewHolderForAdapterPosition(1)) != null, 5000);
        row[0].itemView.performClick();

        // Picking from the sheet dismisses it.
        assertTrue(!chat.dialog.isShowing());
        Message sent = chat.messages.get(chat.messages.size() - 1);
        assertEquals(Message.Type.PHOTO, sent.getType());
        sentAsItsCopy(sent, original);
    }

    /** The picked photo goes out as a scaled copy of its own (the message's file once sent); the user's photo is left as it was. */
    private static void sentAsItsCopy(Message sent, byte[] original) throws Exception {
        // Polls, because the message's path may not yet have switched away from the source file.
        Settle.until(() -> !photo.equals(sent.getFilePath()), 5000);
        assertNotEquals(photo, sent.getFilePath());
        assertTrue(new File(sent.getFilePath()).length() > 0);
        // A byte-for-byte match with the read taken before sending shows the source file was not
        // rewritten.
        assertArrayEquals(original, Files.readAllBytes(Paths.get(photo)));
    }

    /**
     * Searches the view tree depth first and returns the first view of the given class. It checks
     * the view itself before its children and returns null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> kind) {
        if (kind.isInstance(view)) {
            return kind.cast(view);
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the entry of the attachment menu (a list among the dialog's views) that shows text. */
    private static void tap(View view, String text) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView menu = (ListView) view;
            for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                // Entries are compared by their string form, so the adapter's items must render
                // exactly as the shown title.
                if (text.equals(String.valueOf(menu.getAdapter().getItem(i)))) {
                    // The child view is found by offsetting with the first visible position,
                    // because the ListView only holds child views for rows on screen.
                    menu.performItemClick(menu.getChildAt(i - menu.getFirstVisiblePosition()), i, menu.getAdapter().getItemId(i));
                    return;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tap(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** The device's media store: one photo, in the Camera folder (among the images and the files); no videos. */
    public static final class DeviceMedia extends ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor is built on the caller's own projection, so every column the gallery asks
            // for exists.
            MatrixCursor rows = new MatrixCursor(columns);
            // Queries for video get an empty cursor, so only the image and file queries see the
            // photo.
            if (!uri.getPath().contains("video")) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // photo is read at query time, so the row always points at the file this
                    // test's setup wrote. Every other requested column gets the string 1.
                    row[i] = "_data".equals(columns[i]) ? photo : "bucket_display_name".equals(columns[i]) ? "Camera" : "1";
                }
                rows.addRow(row);
            }
            // An empty cursor, never null, is what video queries receive.
            return rows;
        }
    }
}
