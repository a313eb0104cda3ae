// Alias of io.reactivex.SingleEmitter (R8-renamed); rf.a_2 is the emitter that implements it.
package df;

public interface z_2 {
}
