// Stand-in for an unidentified obfuscated library interface that app.appointment.ActionDispatcher implements;
// no member of it is called anywhere, so it declares none.
package sq;

public interface c_2 {
}
