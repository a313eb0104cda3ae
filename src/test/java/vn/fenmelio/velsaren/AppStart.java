package vn.fenmelio.velsaren;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): `mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 * Robolectric creates VelsaRenApplication from the manifest; this then starts the launcher activity,
 * follows what the app starts next and prints what shows. On this unsigned install the signing
 * check refuses in Application.onCreate, and that is what it prints.
 */
@RunWith(StartRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() {
        Object refused = System.getProperties().get(StartRunner.REFUSED);
        if (refused != null) {
            System.out.println("START: VelsaRenApplication refused to start: the signing-certificate check (Kac) failed on"
                    + " this unsigned install: " + refused);
            return;
        }
        Launcher.startBackend();
        Activity shown = Launcher.launch(3);
        System.out.println("START: showing " + shown.getClass().getName());
        for (String text : Launcher.visibleTexts(shown)) System.out.println("  text: " + text);
        File png = Launcher.screenshot(shown, new File("target/start.png"));
        if (png != null) System.out.println("  screenshot: " + png.getAbsolutePath());
    }
}
