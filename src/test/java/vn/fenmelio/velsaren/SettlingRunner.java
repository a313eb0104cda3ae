/*
 * Runs each test under Robolectric and calls Settle.finish() twice at its end: once inside the
 * method invoker, right after the test method, and again in afterTest, after the @After methods.
 * The failed field is shared by the wrapper and afterTest. It is set before the test body and
 * cleared only after the first finish returns, so afterTest can tell whether the test already
 * failed. Settle is reached through the sandbox's class loader, so the call runs against the
 * test's own copy of its statics.
 */
package vn.fenmelio.velsaren;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.SandboxTestRunner;

/**
 * The tests' runner: Robolectric as the host, and Settle.finish() at a test's end: once after its test method,
 * before its @After methods take down what it used (the chat client, the main screen), and once more after them.
 * What the test started finishes on its own main looper, before Robolectric resets the looper for the next test.
 */
public class SettlingRunner extends RobolectricTestRunner {
    private boolean failed;

    public SettlingRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected SandboxTestRunner.HelperTestRunner getHelperTestRunner(Class<?> bootstrappedTestClass) throws InitializationError {
        return new HelperTestRunner(bootstrappedTestClass) {
            @Override
            protected Statement methodInvoker(FrameworkMethod method, Object test) {
                Statement invoker = super.methodInvoker(method, test);
                return new Statement() {
                    @Override
                    public void evaluate() throws Throwable {
                        // Stays true if the test body or the first finish throws; afterTest then
                        // drops its own finish error so the first failure is the one reported.
                        failed = true;
                        invoker.evaluate();
                        finish(bootstrappedTestClass);
                        failed = false;
                    }
                };
            }
        };
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            finish(bootstrappedMethod.getDeclaringClass());
        } catch (Throwable t) {
            // A test that failed already keeps its own failure.
            if (!failed) throw t;
        } finally {
            // Runs whether or not finish threw, so Robolectric's own teardown always follows.
            super.afterTest(method, bootstrappedMethod);
        }
    }

    /** Settle.finish() as the sandbox loaded it: the test's own looper, stand-ins and app. */
    private static void finish(Class<?> bootstrappedTestClass) {
        try {
            // Loading Settle by name through the bootstrapped class's loader, with initialization,
            // reaches the sandboxed class; the Settle visible to this runner comes from a
            // different loader and holds separate statics.
            Class.forName(Settle.class.getName(), true, bootstrappedTestClass.getClassLoader()).getMethod("finish").invoke(null);
        } catch (InvocationTargetException e) {
            // An Error such as a test's AssertionError is rethrown unchanged so JUnit reports it
            // as a failure; any other cause is wrapped unchecked.
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
