// Alias of io.reactivex.android.schedulers.AndroidSchedulers.
package ef;

public final class AndroidSchedulers {
    private static final df.Scheduler MAIN = new df.Scheduler(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    private AndroidSchedulers() {}

    public static df.Scheduler mainThread() {
        return MAIN;
    }

    public static df.x_2 a() {
        return ef.c_2.a();
    }
}
