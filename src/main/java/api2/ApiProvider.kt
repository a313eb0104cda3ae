/*
 * Keeps one Retrofit ApiService per base URL in static fields and hands it to every caller.
 * provideApi runs under the companion's lock and compares the current URL with the one the stored
 * service was built for. It then either returns that service or builds a new OkHttp client and
 * Retrofit instance and writes the result into all seven alias fields. Every alias getter only
 * forwards to provideApi, so all of them share its lock and its cached service. The nested factory
 * lets ApiService methods declare y or h_2 by putting RxJava2's Maybe adapter underneath them.
 */
package api2

import android.content.Context
import app.network.converter.GsonResponseConverterFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import df.h_2
import df.y
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Builds the one ApiService of the app: OkHttp with AuthInterceptor and CacheControlInterceptor (and
 * the HTTP cache that the latter's only-if-cached relies on), the BaseResponse-unwrapping Gson
 * converter, and call adapters for Rx (df.y / df.h_2), suspend functions and Call.
 *
 * The backend address is one setting: the system property `velsaren.api.baseUrl`, else
 * [DEFAULT_BASE_URL]. It is read on each call, and a changed address builds a new service.
 */
class ApiProvider {
    companion object : ApiProviderCompanion() {
        const val BASE_URL_PROPERTY = "velsaren.api.baseUrl"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"

        // The built service, under each name its callers read it by (null until first built).
        @JvmField var INSTANCE: ApiService? = null
        @JvmField var instance: ApiService? = null
        @JvmField var service: ApiService? = null
        @JvmField var apiService: ApiService? = null
        @JvmField var apiEndpoint: ApiService? = null
        @JvmField var companion: ApiService? = null
        @JvmField var provider: ApiService? = null
        /**
         * The URL the stored service was built for; it is null before the first build, so the
         * first call never takes the early return.
         */
        private var builtFor: String? = null

        @JvmStatic
        @Synchronized
        fun provideApi(myapp: Context): ApiService {
            val baseUrl = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL
            val built = INSTANCE
            // Both checks are needed, so a service built for an earlier URL is not returned once
            // the property points elsewhere.
            if (built != null && baseUrl == builtFor) {
                return built
            }
            // The client and its interceptors live on in static fields, so they get the
            // application context; the given context is used only when that is null.
            val context = myapp.applicationContext ?: myapp
            // OkHttp runs application interceptors in the order they were added, so
            // AuthInterceptor sees each request before CacheControlInterceptor; the cache is
            // capped at 10 × 1024 × 1024 bytes under cacheDir/http.
            val client = OkHttpClient.Builder()
                .cache(Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024))
                .addInterceptor(AuthInterceptor(context))
                .addInterceptor(CacheControlInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
            // Retrofit asks call adapter factories in the order they were added, so the alias
            // factory must come first to claim y and h_2 before the RxJava2 factory handles the
            // remaining Rx types on the io scheduler.
            val api = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxAliasCallAdapterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonResponseConverterFactory(Gson()))
                .build()
                .create(ApiService::class.java)
            builtFor = baseUrl
            // Every alias field gets the same instance, so code reading any of them sees the
            // latest build; all of them stay null until the first call.
            INSTANCE = api; instance = api; service = api; apiService = api
            apiEndpoint = api; companion = api; provider = api
            return api
        }

        @JvmStatic fun apiEndpoint(context: Context): ApiService = provideApi(context)
        @JvmStatic fun getService(context: Context): ApiService = provideApi(context)
        @JvmStatic fun getInstance(context: Context): ApiService = provideApi(context)
        @JvmStatic fun getApiService(context: Context): ApiService = provideApi(context)
        @JvmStatic fun getApi(context: Context): ApiService = provideApi(context)
        @JvmStatic fun provide(context: Context): ApiService = provideApi(context)
        @JvmStatic fun get(context: Context): ApiService = provideApi(context)
        @JvmStatic fun create(context: Context): ApiService = provideApi(context)
        @JvmStatic fun apiProvider(context: Context): ApiService = provideApi(context)
    }

    /**
     * ApiService's Rx return types df.y / df.h_2 (the app's names for Single) wrap RxJava2's Maybe adapter: a reply
     * with no body completes a MaybeObserver (of.b_2 calls its completion action) and fails a SingleObserver.
     */
    private object RxAliasCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            val raw = getRawType(returnType)
            // Returning null makes Retrofit try the next factory, so every other return type
            // passes through untouched.
            if (raw != y::class.java && raw != h_2::class.java) {
                return null
            }
            // Builds Maybe<T> from the declared type argument; a y or h_2 declared without a type
            // argument is not a ParameterizedType and fails this cast.
            val maybe = TypeToken.getParameterized(Maybe::class.java, getParameterUpperBound(0, returnType as ParameterizedType)).type
            @Suppress("UNCHECKED_CAST")
            val delegate = retrofit.nextCallAdapter(this, maybe, annotations) as CallAdapter<Any, Maybe<Any>>
            return object : CallAdapter<Any, y<Any>> {
                // Forwarding the delegate's response type makes the converter parse the body as T.
                override fun responseType(): Type = delegate.responseType()
                override fun adapt(call: Call<Any>): y<Any> = df.Flow.fromMaybe(delegate.adapt(call))
            }
        }
    }
}
