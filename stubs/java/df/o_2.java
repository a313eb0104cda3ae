// Alias of io.reactivex.ObservableOnSubscribe (d = subscribe).
package df;

public interface o_2 {
    /** subscribe(emitter) */
    void d(qf.c1_2 emitter) throws Exception;
}
