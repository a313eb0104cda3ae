/*
 * Retrofit interface that posts MomoPaymentData as the request body to momo/send and resumes a
 * coroutine Continuation with a PaymentResponse.
 */
package payment;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vn.fenmelio.velsaren.payment.model.MomoPaymentData;
import vn.fenmelio.velsaren.payment.model.PaymentResponse;

public interface MomoPaymentApi {
    @POST("momo/send")
    Object sendMomoPayment(@Body MomoPaymentData data, Continuation<? super PaymentResponse> continuation);
}
