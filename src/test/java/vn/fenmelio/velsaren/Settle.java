/*
 * Two ways to wait on a Robolectric test without a fixed sleep. until polls a condition while
 * moving the main looper's clock in 10 ms steps. finish waits until both the main looper and the
 * other threads have been quiet for a moment, so one test's work cannot run during the next test.
 */
package vn.fenmelio.velsaren;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import android.os.Looper;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Lets the main looper and the network work run until the condition holds (at most maxMillis, else 3 s).
 * The main looper's clock runs along with real time: work posted with a delay (HomeRefresher pads a quick
 * refresh with delay(500) on the main dispatcher) comes due, which a paused Robolectric looper never reaches
 * unless its clock is moved.
 */
public final class Settle {
    private Settle() {
    }

    public static void until(BooleanSupplier done) {
        until(done, 3000);
    }

    public static void until(BooleanSupplier done, int maxMillis) {
        // Runs at most maxMillis / 10 rounds: for example, 3000 gives 300 rounds, each moving the
        // clock 10 ms and sleeping 10 ms of real time. A maxMillis under 10 runs no round. A
        // timeout returns silently, so the caller must assert the condition itself.
        for (int i = 0; i < maxMillis / 10 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            // Checked again after idling, so a condition met by the work just run does not cost an
            // extra sleep.
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Run by SettlingRunner after each test: lets the work that the test started finish (requests answered, chat
     * events read, images decoded) and runs what it hands to the main looper, until the main looper has nothing due
     * and no thread is at work for QUIET_MILLIS on end. Work that is still going after FINISH_MILLIS fails the test:
     * it would otherwise reach the next test's main looper.
     */
    public static void finish() {
        long end = System.currentTimeMillis() + FINISH_MILLIS;
        long quietSince = System.currentTimeMillis();
        List<String> busy = busyThreads();
        while (System.currentTimeMillis() < end) {
            // Read before idling, so a round that had due work counts as not quiet even if idling
            // cleared it.
            boolean mainIdle = Shadows.shadowOf(Looper.getMainLooper()).isIdle();
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            busy = busyThreads();
            // Any due main-looper work or busy thread restarts the quiet period. The method
            // returns only after QUIET_MILLIS of continuous quiet: 50 ms, or about ten 5 ms
            // rounds.
            if (!mainIdle || !busy.isEmpty()) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= QUIET_MILLIS) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Reports the busy threads seen in the last round.
        throw new AssertionError("work still going " + FINISH_MILLIS + " ms after the test: " + busy);
    }

    private static final int FINISH_MILLIS = 20000;
    private static final int QUIET_MILLIS = 50;

    /**
     * Threads at work: running or waiting for a lock, other than the JVM's own, and other than those blocked on a
     * read that only the other side ends (a server's listener, the chat's open connection, surefire's input). A
     * request waiting for its answer (an HTTP client's read) is at work.
     */
    private static List<String> busyThreads() {
        List<String> busy = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            Thread.State state = t.getState();
            // Skips this thread, threads neither running nor waiting for a lock, and the JVM's
            // system group. Also skipped are threads with no Java frames.
            if (t == Thread.currentThread() || (state != Thread.State.RUNNABLE && state != Thread.State.BLOCKED)
                    || t.getThreadGroup() == null || "system".equals(t.getThreadGroup().getName())
                    || e.getValue().length == 0) { // no Java frames: native graphics' RenderThread

                continue;
            }
            boolean reading = false;
            boolean request = false;
            for (StackTraceElement f : e.getValue()) {
                String at = f.getClassName() + "." + f.getMethodName();
                reading |= WAITING_READS.contains(at);
                // An HTTP client or Glide frame anywhere on the stack means a request is waiting
                // for its answer.
                request |= at.startsWith("okhttp3.") || at.startsWith("com.android.okhttp.") || at.startsWith("com.bumptech.glide.");
            }
            // A thread counts as busy unless it sits in a listed blocking read with no request
            // frame: a server's accept loop is ignored, but an OkHttp socket read is busy.
            if (!reading || request) {
                busy.add(t.getName() + " at " + (e.getValue().length > 0 ? e.getValue()[0] : "?"));
            }
        }
        return busy;
    }

    /**
     * Entries are matched as class name plus method name, exactly as built from each stack frame.
     */
    private static final List<String> WAITING_READS = List.of("sun.nio.ch.Net.poll", "sun.nio.ch.Net.accept", "sun.nio.ch.SocketDispatcher.read0",
            "sun.nio.ch.EPoll.wait", "java.io.FileInputStream.readBytes", "java.net.SocketInputStream.socketRead0");
}
