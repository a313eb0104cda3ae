// Stands in for the library object R8 left as a lock holder (CallbackLambda case 5 closes under its
// monitor); only its monitor is used.
package hh;

public class SyncHolder {
}
