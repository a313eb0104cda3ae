/*
 * Sends Momo payment data through a Retrofit API object that is built on first use and stored in
 * PaymentApiHolder, so later senders reuse it. The build adds an auth interceptor made from the
 * view model's Application, and the call's return value is passed back untyped.
 */
package app.payment5

import android.app.Application
import api2.AuthInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import vn.fenmelio.velsaren.payment.model.MomoPaymentData
import payment.MomoPaymentApi
import payment.PaymentApiHolder
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Gửi dữ liệu thanh toán Momo.
 * Sử dụng Retrofit; API được tạo một lần và lưu trong PaymentApiHolder.
 */
internal class MomoPaymentSender(
    private val viewModel: PaymentViewModel, 
    private val data: MomoPaymentData
) {

    suspend fun send(): Any? {
        val context = viewModel.getApplication<Application>()

        if (PaymentApiHolder.momoApi == null) {
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(30, TimeUnit.MINUTES)
            builder.readTimeout(30, TimeUnit.MINUTES)
            builder.addInterceptor(AuthInterceptor(context))
            val retrofit = Retrofit.Builder()
                .baseUrl("https://api.payments.example/api/mobile/integration/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
                )
                .client(builder.build())
                .build()
            // Because the API is stored in the shared holder, the client, timeouts and base URL
            // set here stay fixed for every later send.
            PaymentApiHolder.momoApi = retrofit.create(MomoPaymentApi::class.java)
        }

        val momoApi = PaymentApiHolder.momoApi as MomoPaymentApi
        return momoApi.sendMomoPayment(data)
    }
}
