// Alias of io.reactivex.android.schedulers.AndroidSchedulers (a = mainThread).
package ef;

public final class c_2 {
    private static final df.x_2 MAIN = new df.x_2(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    private c_2() {}

    public static df.x_2 a() {
        return MAIN;
    }
}
