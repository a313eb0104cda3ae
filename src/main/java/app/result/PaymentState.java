package app.result;

/**
 * State of a request as screens observe it: LoadingResult, SuccessResult(value),
 * ErrorResult(data, code, message), NetworkErrorResult or EmptyResult.
 */
public abstract class PaymentState {
}
