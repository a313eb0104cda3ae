package app.network.converter

import com.google.gson.Gson
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import vn.fenmelio.velsaren.model.BaseResponse
import java.lang.reflect.Type

class GsonResponseConverterFactory(gson: Gson) : Converter.Factory() {
    private val gsonFactory = GsonConverterFactory.create(gson)

    override fun requestBodyConverter(
        type: Type?, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return gsonFactory.requestBodyConverter(type!!, parameterAnnotations, methodAnnotations, retrofit)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val baseResponseType = BaseResponseType(type)
        val baseResponseConverter = gsonFactory.responseBodyConverter(baseResponseType, annotations, retrofit)
        @Suppress("UNCHECKED_CAST")
        return BaseResponseConverter(baseResponseConverter as Converter<ResponseBody, BaseResponse<Any>>, type) as Converter<ResponseBody, *>
    }
}
