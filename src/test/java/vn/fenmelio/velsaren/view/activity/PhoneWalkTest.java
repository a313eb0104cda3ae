/*
 * Walks a guest through the app by simulated touches on a 360 by 740 dp screen: the splash, each
 * bottom-bar tab, then sign-in and the code screen. Before each touch and on each screen, the
 * whole view tree is inspected. Controls are views with a click listener, fields, non-empty texts
 * and filled lists. They must have a size, lie inside the window unless a parent scrolls them, not
 * be blank when clickable, and not sit under another clickable view. Screen checks only collect
 * faults, and a single assertion at the end reports them all. Touches instead fail at once,
 * because the walk cannot go on without them.
 */
package vn.fenmelio.velsaren.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.event.UserPreferences;
import vn.fenmelio.velsaren.Launcher;
import vn.fenmelio.velsaren.NativeGraphicsRunner;
import vn.fenmelio.velsaren.Settle;
import vn.fenmelio.velsaren.ai.R;

/**
 * A guest's first touches on a phone of 360 by 740 dp, with real text measures (native graphics): the splash, the
 * main screen's tabs, and the sign-in from the user tab. Each screen's controls that show (views with a click
 * listener, texts, fields and lists) must have a size, lie on the screen (or in a scrolling list), not be blank and
 * not sit under another control; each step is a touch at the middle of its control, which must reach it. With -Dwalk.dir=DIR each screen's
 * picture and views are written there.
 */
@RunWith(NativeGraphicsRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h740dp-xxhdpi")
public class PhoneWalkTest {
    /**
     * Collected as "screen: view fault" lines, so that one run reports every broken screen rather
     * than only the first.
     */
    private final List<String> faults = new ArrayList<>();

    @Before
    public void returningGuest() {
        Launcher.signOut();
        // Marking the language choice and the intro as done makes the splash's next intent the
        // main screen, which the test hands straight to startMain.
        UserPreferences.prefs.edit().putBoolean("select_language", true).putBoolean("read_intro", true).commit();
    }

    @After
    public void closeMain() {
        Launcher.stopMain();
    }

    @Test
    public void aGuestReachesEachTabAndTheSignInByTouch() {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = Launcher.start(new Intent(app, SplashActivity.class));
        fits("splash", splash.getWindow().getDecorView());
        MainActivity main = Launcher.startMain(Launcher.nextStarted(app, splash), true).get();
        View bar = main.findViewById(R.id.navBottom);
        // A first start covers the home with its guide, which a touch puts away.
        touch(main.findViewById(R.id.rlGuildeLine));
        RecyclerView tiles = main.findViewById(R.id.rclMainMenu);
        // The home tiles fill in after the screen starts; checking before any exist would skip the
        // list as a control.
        Settle.until(() -> tiles.getChildCount() > 0);
        fits("home", main.getWindow().getDecorView());
        touch(bar.findViewById(R.id.dorviNorFragment));
        fits("doctors", main.getWindow().getDecorView());
        touch(bar.findViewById(R.id.userProfileFragment));
        fits("user", main.getWindow().getDecorView());
        // Login sits on the user tab, inside its llBtnLogin block, so that tab must be showing
        // before this touch.
        touch(main.findViewById(R.id.llBtnLogin).findViewById(R.id.btnNext));
        Activity login = Launcher.start(Launcher.nextStarted(app, main));
        fits("login", login.getWindow().getDecorView());
        EditText phone = login.findViewById(R.id.edtPhone);
        touch(phone);
        phone.setText("0912345678");
        touch(login.findViewById(R.id.btnContinue));
        Intent otp = Launcher.nextStarted(app, login);
        assertEquals(OTPActivity.class.getName(), otp.getComponent().getClassName());
        // The code screen is only checked, not used; the walk goes back to the main screen still
        // held in main.
        fits("otp", Launcher.start(otp).getWindow().getDecorView());
        // The history tab hides the bottom bar (the screen has its own way back): last.
        touch(bar.findViewById(R.id.activitiesHistory));
        // A first visit covers the history with its guide once the list shows, and OK puts it away.
        View guide = main.findViewById(R.id.rlGuildeLine);
        // The guide shows only after the history list appears, so waiting for it avoids touching a
        // view that is not yet shown.
        Settle.until(guide::isShown);
        touch(guide.findViewById(R.id.btnConfirm));
        fits("history", main.getWindow().getDecorView());
        // Every fault is joined into the failure message, one per line.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** A touch (down, up) at the middle of the view, through its window; the view must show there, first in line. */
    private void touch(View view) {
        // Letting pending frames run first makes the sizes and positions read below current.
        frames();
        String name = name(view);
        assertTrue(name + " does not show", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The touch point is the view's centre in window coordinates: a view at (40,100) sized
        // 200x60 is touched at (140,130).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View top = topControl(view.getRootView(), x, y);
        // Null means nothing clickable is there, which passes. A hit on the view's own ancestor or
        // descendant also passes, since the event still travels through the view.
        assertTrue(name + " is under " + name(top), top == null || top == view || isWithin(top, view) || isWithin(view, top));
        long now = SystemClock.uptimeMillis();
        // Both events share one time stamp and point, and each goes to the root, so the
        // framework's own dispatch decides which view gets them.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        frames();
    }

    /** Lets the main looper run what is due, and the frames (layout and drawing) of the next 100 ms. */
    private static void frames() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Checks each control that shows in the window; records the faults, and with walk.dir set writes the screen out. */
    private void fits(String screen, View root) {
        frames();
        int width = root.getWidth(), height = root.getHeight();
        // The qualifier's width must have taken effect; otherwise the measures of every check
        // below would be for another screen.
        assertEquals(360, root.getResources().getConfiguration().screenWidthDp);
        StringBuilder views = new StringBuilder();
        check(screen, root, root, width, height, views, 0);
        String dir = System.getProperty("walk.dir");
        // Without walk.dir only the checks run; nothing is drawn or written.
        if (dir == null) return;
        try (FileOutputStream out = new FileOutputStream(dir + "/" + screen + ".png")) {
            // The picture is drawn from the view tree at the root's own pixel size, so it shows
            // what the checks measured.
            Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(picture));
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.getChannel().truncate(out.getChannel().position());
            java.nio.file.Files.writeString(java.nio.file.Path.of(dir, screen + ".txt"), views);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * This walks the tree depth first, skipping any view not VISIBLE and its whole subtree. It
     * appends one indented line per view to views, with the fault if there is one.
     */
    private void check(String screen, View root, View view, int width, int height, StringBuilder views, int depth) {
        if (view.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view counts as a control if it can be acted on or shows content. Empty texts and empty
        // lists are left out, because they show nothing to check.
        boolean control = view.hasOnClickListeners() || view instanceof EditText
                || (view instanceof TextView && ((TextView) view).getText().length() > 0)
                || (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0);
        String fault = null;
        if (control && (view.getWidth() == 0 || view.getHeight() == 0)) {
            fault = "0 px";
        } else if (control && view.hasOnClickListeners() && blank(view)) {
            fault = "blank";
        } else if (control) {
            Rect shown = new Rect();
            boolean across = scrolls(view, true), down = scrolls(view, false);
            // A scroll parent frees a control only along its own direction. A RecyclerView needs
            // only its top inside the height, because a list may run past the bottom. A control
            // with no scroll parent must also have some visible part on screen.
            if ((!across && (at[0] < 0 || at[0] + view.getWidth() > width)) || (!down && (at[1] < 0 || (view instanceof RecyclerView ? at[1] >= height : at[1] + view.getHeight() > height)))
                    || (!across && !down && !view.getGlobalVisibleRect(shown))) {
                fault = "off the screen";
            } else if (!across && !down) {
                View top = topControl(root, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
                if (top != null && top != view && !isWithin(top, view) && !isWithin(view, top)) fault = "under " + name(top);
            }
        }
        if (fault != null) faults.add(screen + ": " + name(view) + " " + fault);
        views.append("  ".repeat(depth)).append(name(view)).append(" [").append(at[0]).append(',').append(at[1]).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']')
                .append(view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "").append(fault == null ? "" : " FAULT " + fault).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(screen, root, ((ViewGroup) view).getChildAt(i), width, height, views, depth + 1);
        }
    }

    /** The control that a touch at the point reaches first: the last drawn clickable view there, highest z first. */
    private static View topControl(View view, float x, float y) {
        // A hidden view and its children can take no touch here.
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Right and bottom edges are exclusive, so a view at x 0 of width 100 covers x 0 to 99.99.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
            // Sorting by z is stable, so views of equal z keep drawing order. Walking from the end
            // then tries the highest z, and the last drawn among equals, first.
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View found = topControl(children.get(i), x, y);
                if (found != null) return found;
            }
        }
        // A child that is hit but not clickable gives null, so the loop above moves on to the
        // siblings beneath it before falling back to this view.
        return view.isClickable() || view.hasOnClickListeners() ? view : null;
    }

    private static boolean isWithin(View view, View parent) {
        // The walk stops where the parent is no longer a View, such as at the window's root.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == parent) return true;
        }
        return false;
    }

    /** Whether a parent of the view scrolls it across (or down), so that it may lie outside the screen that way. */
    private static boolean scrolls(View view, boolean across) {
        // Every ancestor up to the root is tried, so a scroll view anywhere above counts.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            // A RecyclerView counts only through its layout manager's direction; one without a
            // manager never counts.
            if (p instanceof RecyclerView && ((RecyclerView) p).getLayoutManager() != null) {
                RecyclerView.LayoutManager layout = ((RecyclerView) p).getLayoutManager();
                if (across ? layout.canScrollHorizontally() : layout.canScrollVertically()) return true;
            } else if (across ? p instanceof HorizontalScrollView : p instanceof ScrollView || p instanceof NestedScrollView || p instanceof AbsListView) {
                return true;
            }
        }
        return false;
    }

    /** A view with no background, text or image view of its own or in its children: nothing shows what it does. */
    private static boolean blank(View view) {
        if (view.getVisibility() != View.VISIBLE) return true;
        if (view.getBackground() != null) return false;
        // A text with no text is still not blank if it has a start drawable, the first entry of
        // the relative drawables.
        if (view instanceof TextView) return ((TextView) view).getText().length() == 0 && ((TextView) view).getCompoundDrawablesRelative()[0] == null;
        if (view instanceof android.widget.ImageView) return false; // its picture may still be on its way
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!blank(((ViewGroup) view).getChildAt(i))) return false;
            }
        }
        return true;
    }

    private static String name(View view) {
        if (view == null) return "nothing";
        // Only ids above this bound are looked up by entry name; other ids add nothing to the
        // name.
        String id = view.getId() != View.NO_ID && view.getId() > 0x7f000000 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + text;
    }
}
