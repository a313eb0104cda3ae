package app.result;

public final class LoadingResult extends PaymentState {

    /**
     * No equals override, so only this shared instance equals itself.
     */
    public static final LoadingResult INSTANCE = new LoadingResult();
}
