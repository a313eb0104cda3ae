/*
 * Retrofit response converter that wraps another converter producing a BaseResponse and unwraps
 * it. It first copies the raw body text, then lets the delegate parse the body. A valid,
 * successful response yields its value, and a valid, failed one raises NetException with a
 * localized message looked up by code. An invalid response is reparsed from the copied text
 * directly as the target type. The body is closed on both the normal and the failing path.
 */
package app.network.converter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import core.CloseableUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Converter;

import t7.DateUtils;

import app.core.AppContext;

import vn.fenmelio.velsaren.VelsaRenApplication;
import vn.fenmelio.velsaren.exception.NetException;
import vn.fenmelio.velsaren.model.BaseResponse;

public final class BaseResponseConverter implements Converter {
    public final Converter delegate;
    public final Gson gson;
    public final Type type;

    public BaseResponseConverter(Converter delegate, Type type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.delegate = delegate;
        this.type = type;
        this.gson = new Gson();
    }

    @Override
    public final Object convert(Object value) throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        Intrinsics.checkNotNullParameter(responseBody, "responseBody");
        Object result;
        try {
            BufferedSource bodySource = responseBody.source();
            // Buffers the whole body and reads a clone, so the delegate below can still consume
            // the original bytes.
            bodySource.request(Long.MAX_VALUE);
            Buffer bodyBuffer = bodySource.buffer().clone();
            Charset utf8Charset = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(utf8Charset, "forName(\"UTF-8\")");
            String jsonResponse = bodyBuffer.readString(bodyBuffer.size(), utf8Charset);
            Object objectConvert = this.delegate.convert(responseBody);
            Intrinsics.checkNotNull(objectConvert);
            BaseResponse baseResponse = (BaseResponse) objectConvert;
            // When valid() fails, the body is reparsed as this.type; malformed JSON leaves result
            // null instead of throwing.
            if (!baseResponse.valid()) {
                result = null;
                try {
                    result = this.gson.fromJson(jsonResponse, this.type);
                } catch (JsonSyntaxException unused) {
                }
            } else if (baseResponse.isSuccess()) {
                result = baseResponse.getValue();
            } else {
                String code = baseResponse.getCode();
                Intrinsics.checkNotNull(code);
                VelsaRenApplication application = VelsaRenApplication.instance;
                // The message lookup uses the application context; the server's own message is
                // passed along as well.
                String strI = DateUtils.getErrorMessage(AppContext.getContext(), code);
                throw new NetException(code, strI, baseResponse.getMessage());
            }
        } catch (Throwable th) {
            // Close the body with the failure as cause, then rethrow it
            CloseableUtils.closeFinally(responseBody, th);
            // sneakyThrow rethrows th unchanged, checked exceptions included, while giving the
            // compiler a throw statement to end the block.
            throw sneakyThrow(th);
        }
        CloseableUtils.closeFinally(responseBody, null);
        return result;
    }

    // NetException is checked, and convert may only declare IOException.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
