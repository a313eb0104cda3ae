/*
 * Rebuilds each outgoing OkHttp request with authorization headers, then inspects the response for
 * failures. The token comes from UserPreferences once app settings are loaded from the stored
 * context. With a token, the request gets a Bearer Authorization header. Without one, a request
 * carrying the No-Auth marker has the marker removed, and any other request gets a fixed
 * Authorization value. A 401 stops the chain by throwing TokenExpired. Other failures are
 * published to EventBus2 unless the URL mentions log-error.
 */
package api2;

import android.content.Context;

import app.event.EventBus2;
import app.event.UserPreferences;
import app.payment4.AppUtils;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.Interceptor.Chain;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.BufferedSource;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import vn.fenmelio.velsaren.exception.HttpErrorException;
import vn.fenmelio.velsaren.exception.TokenExpired;

public final class AuthInterceptor
implements Interceptor {
    /**
     * Kept only so each intercept call can load app settings before the token is read.
     */
    public final Context context;

    public AuthInterceptor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        ArrayList recentItems = UserPreferences.recentItems;
        // Called for its effect before getToken; the returned settings are not used here.
        AppUtils.getAppSettings(this.context);
        String token = UserPreferences.getToken();
        // Stays the shared empty map unless the original request carries tags, in which case each
        // branch replaces it with an unmodifiable copy.
        Map tags = Collections.emptyMap();
        Request request = chain.request();
        Request authorizedRequest;
        // A stored token takes precedence, so a No-Auth marker is not removed and is sent along
        // whenever a token exists.
        if (token != null) {
            new LinkedHashMap();
            String method = request.method();
            RequestBody requestBody = request.body();
            Map requestTags = request.getTags$okhttp();
            Map map;
            if (requestTags.isEmpty()) {
                map = new LinkedHashMap();
            } else {
                map = new LinkedHashMap(requestTags);
            }
            Headers.Builder builder = request.headers().newBuilder();
            String authorization = "Bearer " + token;
            // add appends rather than replaces, so a request that already had an Authorization
            // header goes out with two.
            builder.add("Authorization", authorization);
            HttpUrl url = request.url();
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            Headers headers = builder.build();
            if (!map.isEmpty()) {
                tags = Collections.unmodifiableMap(new LinkedHashMap(map));
            }
            // Same URL, method and body as the original; only the headers and the tag copy differ.
            authorizedRequest = new Request(url, method, headers, requestBody, tags);
        } else {
            String noAuth = request.headers().get("No-Auth");
            Headers requestHeaders = request.headers();
            Map requestTags = request.getTags$okhttp();
            HttpUrl url = request.url();
            if (noAuth != null) {
                // Requests marked "No-Auth" are sent without the marker and without a token
                new LinkedHashMap();
                String method = request.method();
                RequestBody requestBody = request.body();
                Map map;
                if (requestTags.isEmpty()) {
                    map = new LinkedHashMap();
                } else {
                    map = new LinkedHashMap(requestTags);
                }
                Headers.Builder builder = requestHeaders.newBuilder();
                // Header names match case-insensitively, and every copy of the header is dropped
                // whatever its value.
                builder.removeAll("No-Auth");
                if (url == null) {
                    throw new IllegalStateException("url == null");
                }
                Headers headers = builder.build();
                if (!map.isEmpty()) {
                    tags = Collections.unmodifiableMap(new LinkedHashMap(map));
                }
                authorizedRequest = new Request(url, method, headers, requestBody, tags);
            } else {
                new LinkedHashMap();
                String method = request.method();
                RequestBody requestBody = request.body();
                Map map;
                if (requestTags.isEmpty()) {
                    map = new LinkedHashMap();
                } else {
                    map = new LinkedHashMap(requestTags);
                }
                Headers.Builder builder = requestHeaders.newBuilder();
                builder.add("Authorization", "Bearer null");
                if (url == null) {
                    throw new IllegalStateException("url == null");
                }
                Headers headers = builder.build();
                if (!map.isEmpty()) {
                    tags = Collections.unmodifiableMap(new LinkedHashMap(map));
                }
                authorizedRequest = new Request(url, method, headers, requestBody, tags);
            }
        }
        Response response = chain.proceed(authorizedRequest);
        // A 401 throws before the body is read or any error event is published, so the caller gets
        // TokenExpired instead of a response.
        if (response.code() == 401) {
            throw new TokenExpired();
        }
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody != null ? responseBody.source() : null;
        // Buffer the whole body and read a copy, leaving the response readable
        if (source != null) {
            source.request(Long.MAX_VALUE);
        }
        Buffer buffer;
        String bodyText;
        if (source != null && (buffer = source.getBuffer()) != null) {
            // Reading a clone consumes only the copy. The body is decoded as UTF-8 whatever its
            // declared charset, and an empty body gives an empty string, not null.
            bodyText = buffer.clone().readUtf8();
        } else {
            bodyText = null;
        }
        // Case-insensitive match on the full URL, query included, so calls whose URL contains
        // log-error or LOG-ERROR never publish an error event.
        if (!StringsKt.contains(authorizedRequest.url().toString(), "log-error", true)) {
            // Exact, case-sensitive text match: a body with "isSuccess":false counts as a reported
            // failure, but "isSuccess": false with a space does not. With no body this is null.
            Boolean reportedFailure = bodyText != null ? Boolean.valueOf(StringsKt.contains(bodyText, "\"isSuccess\":false", false)) : null;
            boolean unsuccessful = !response.isSuccessful();
            // Either signal is enough. A 200 whose body reports isSuccess false publishes, a 500
            // with any body publishes, and a 404 with no body publishes with null text.
            if (Intrinsics.areEqual(reportedFailure, Boolean.TRUE) | unsuccessful) {
                EventBus2.publisher.onNext(new HttpErrorException(authorizedRequest, bodyText));
            }
        }
        // The response is returned unchanged, and the caller can still read its body in full.
        return response;
    }
}
