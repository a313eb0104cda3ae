/*
 * Lets Robolectric's Application setup fail without failing the run. beforeTest catches the error,
 * prints the innermost cause and stores it in the REFUSED system property, with a prefix added
 * when any frame in the cause chain comes from a class ending in .Kac. The property is removed
 * before every test, so a test only ever reads its own refusal.
 */
package vn.fenmelio.velsaren;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * The start's runner: Robolectric as the host, except that an Application that refuses to start
 * (the signature check on this unsigned install) is reported instead of failing the run.
 */
public class StartRunner extends SettlingRunner {
    static final String REFUSED = "velsaren.start.refused";

    public StartRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        System.getProperties().remove(REFUSED);
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod);
        } catch (Throwable t) {
            boolean byCheck = false;
            Throwable cause = t;
            // Walks the whole cause chain: cause ends on the innermost throwable, and byCheck
            // turns true if any level's stack holds a .Kac frame.
            for (Throwable c = t; c != null; c = c.getCause()) {
                cause = c;
                for (StackTraceElement e : c.getStackTrace()) byCheck |= e.getClassName().endsWith(".Kac");
            }
            cause.printStackTrace();
            System.getProperties().put(REFUSED, (byCheck ? "the signing-certificate check (Kac) refused this unsigned install: " : "")
                    + cause);
        }
    }
}
