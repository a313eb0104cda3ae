package app.result;

public final class EmptyResult extends PaymentState {

    /**
     * No equals override, so only this shared instance equals itself.
     */
    public static final EmptyResult INSTANCE = new EmptyResult();
}
