/*
 * Checks that a touch landing outside the message input on ConversationActivity leaves the input
 * focused and the soft keyboard shown. The test initialises the chat client and its preferences
 * directly, without any server, and opens conversation conv-1 by id. It then focuses the input,
 * shows the keyboard, and dispatches a single down event far from it.
 */
package chat;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import shared.StringeePrefs;
import vn.fenmelio.milatro.MyMilatro;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.SettlingRunner;
import vn.fenmelio.velsaren.ai.R;
import vn.fenmelio.velsaren.chat.view.ConversationActivity;

/**
 * The chat's host (ChatHostActivity, under ConversationActivity): unlike the app's other screens (BaseActivity),
 * a touch away from the message being typed leaves it focused, with the keyboard up.
 */
@RunWith(SettlingRunner.class)
@Config(application = Application.class)
public class ChatHostTest {
    @Before
    public void signedIn() {
        Launcher.signIn("token-1");
    }

    @Test
    public void aTouchOutsideTheMessageKeepsTheKeyboard() {
        Application app = RuntimeEnvironment.getApplication();
        MyMilatro.doInit(app);
        // Assigns StringeePrefs.prefs before the screen starts, so the screen finds the
        // preferences set.
        StringeePrefs.prefs = app.getSharedPreferences("com.milatro.sample.prefs", Context.MODE_PRIVATE);
        ConversationActivity screen = (ConversationActivity) Launcher.start(new Intent(app, ConversationActivity.class).putExtra("convId", "conv-1"));
        EditText input = screen.findViewById(R.id.messageInput);
        input.requestFocus();
        // Robolectric reports the activity's focused view only as told.
        Shadows.shadowOf(screen).setCurrentFocus(input);
        InputMethodManager keyboard = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown explicitly so the test can observe whether the touch hides it.
        keyboard.showSoftInput(input, 0);

        long now = SystemClock.uptimeMillis();
        // A down event at 5000,5000 lands far outside the input's bounds, which is the case an
        // outside-touch handler reacts to.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5000f, 5000f, 0));
        assertTrue(input.isFocused());
        assertTrue(Shadows.shadowOf(keyboard).isSoftInputVisible());
    }
}
