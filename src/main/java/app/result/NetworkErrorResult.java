package app.result;

public final class NetworkErrorResult extends PaymentState {

    /**
     * No equals override, so only this shared instance equals itself.
     */
    public static final NetworkErrorResult INSTANCE = new NetworkErrorResult();
}
