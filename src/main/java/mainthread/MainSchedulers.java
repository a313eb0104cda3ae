/*
 * A static accessor for the Android main-thread scheduler; the private constructor keeps the class
 * from being instantiated.
 */
package mainthread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The Android main-thread Rx scheduler, where results are observed. */
public final class MainSchedulers {
    private MainSchedulers() {
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
