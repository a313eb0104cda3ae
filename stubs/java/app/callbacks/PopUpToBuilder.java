// Stands in for androidx.navigation internals as R8 inlined them into CallbackLambda case 0 (the
// served navigation library keeps these fields private): PopUpToBuilder.
package app.callbacks;

public class PopUpToBuilder {
    public boolean inclusive;
}
