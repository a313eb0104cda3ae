// Alias of io.reactivex.schedulers.Schedulers (b = io()).
package app.schedulers;

public final class Schedulers {
    /** Schedulers.io(). */
    public static final df.x_2 b = yf.e_2.b;

    private Schedulers() {}
}
