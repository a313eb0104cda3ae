// Alias of io.reactivex.SingleOnSubscribe (h = subscribe).
package df;

public interface b0_2 {
    /** subscribe(emitter) */
    void h(rf.a_2 emitter) throws Exception;
}
