/*
 * Runs the test in native graphics mode while answering the class-path lookup for "fonts/" with
 * the fonts directory inside Robolectric's jar. During beforeTest only, it wraps the thread's
 * context class loader, so the app's own fonts package on the class path no longer answers that
 * lookup.
 */
package vn.fenmelio.velsaren;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * SettlingRunner for tests in Robolectric's native graphics mode. Robolectric finds its system fonts as the
 * class path resource "fonts/", and the app's own package `fonts` (FontQuery) comes first on the class path:
 * while the native runtime loads, that one resource is looked up in Robolectric's font archive instead.
 */
public class NativeGraphicsRunner extends SettlingRunner {
    public NativeGraphicsRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Thread thread = Thread.currentThread();
        ClassLoader loader = thread.getContextClassLoader();
        thread.setContextClassLoader(new ClassLoader(loader) {
            @Override
            public URL getResource(String name) {
                // Only the exact name "fonts/" is redirected; every other name, fonts/fonts.xml
                // included, goes to the parent loader.
                if (name.equals("fonts/")) {
                    try {
                        // Scans every fonts/fonts.xml and takes the first one inside a jar.
                        // Cutting "fonts.xml" off its URL leaves that jar's fonts/ directory. If
                        // none is in a jar, the lookup falls through to the parent.
                        Enumeration<URL> lists = loader.getResources("fonts/fonts.xml");
                        while (lists.hasMoreElements()) {
                            String list = lists.nextElement().toString();
                            if (list.startsWith("jar:")) return new URL(list.substring(0, list.length() - "fonts.xml".length()));
                        }
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
                return super.getResource(name);
            }
        });
        // The wrapper is in place only while the sandbox sets up. finally restores the original
        // loader even if setup throws.
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod);
        } finally {
            thread.setContextClassLoader(loader);
        }
    }
}
