// Alias of io.reactivex.schedulers.Schedulers (a = computation, b = io).
package yf;

public final class e_2 {
    /** Schedulers.computation(). */
    public static final df.x_2 a = new df.x_2(io.reactivex.schedulers.Schedulers.computation());
    /** Schedulers.io(). */
    public static final df.x_2 b = new df.x_2(io.reactivex.schedulers.Schedulers.io());

    private e_2() {}
}
