/*
 * Extends Glide's RequestBuilder so that chained option calls return
 * AppRequestBuilder<TranscodeType> instead of the base type, and callers can keep chaining without
 * casts. Almost every override calls the same method on the superclass and casts the result. That
 * cast succeeds only when the result is an AppRequestBuilder at run time; otherwise it throws
 * ClassCastException. AppRequestManager.c creates instances of this class, so builders from that
 * manager start out as this type. Three loader overrides go through q0 rather than their own
 * superclass method.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.bitmap.DownsampleStrategy;
import app.engine.DiskCacheStrategy;
import app.load.Key;
import app.load.Option;
import app.options.BaseRequestOptions;
import app.options.RequestListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder {
    /**
     * Passes every argument straight to the superclass; the class keeps no state of its own.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> K() {
        // Calls the superclass for its effect, then returns this instead of casting the super
        // result, so the caller always gets this same builder back.
        super.K();
        return this;
    }

    @Override
    public AppRequestBuilder<TranscodeType> L() {
        return (AppRequestBuilder) super.L();
    }

    @Override
    public AppRequestBuilder<TranscodeType> M() {
        return (AppRequestBuilder) super.M();
    }

    @Override
    public AppRequestBuilder<TranscodeType> N() {
        return (AppRequestBuilder) super.N();
    }

    /**
     * Width and height pass through unchanged, with no range check at this level.
     */
    @Override
    public AppRequestBuilder<TranscodeType> P(int width, int height) {
        return (AppRequestBuilder) super.P(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> Q(int resourceId) {
        return (AppRequestBuilder) super.Q(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> R(Drawable drawable) {
        return (AppRequestBuilder) super.R(drawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> S(Priority priority) {
        return (AppRequestBuilder) super.S(priority);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> U(Option option, Y value) {
        return (AppRequestBuilder) super.U(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> V(Key key) {
        return (AppRequestBuilder) super.V(key);
    }

    @Override
    public AppRequestBuilder<TranscodeType> W(float multiplier) {
        return (AppRequestBuilder) super.W(multiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> X(boolean enabled) {
        return (AppRequestBuilder) super.X(enabled);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a0(boolean enabled) {
        return (AppRequestBuilder) super.a0(enabled);
    }

    @Override
    public AppRequestBuilder<TranscodeType> b0(RequestListener listener) {
        return (AppRequestBuilder) super.b0(listener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(BaseRequestOptions options) {
        return (AppRequestBuilder) super.a(options);
    }

    /**
     * The copy is cast back to AppRequestBuilder, so chaining on the clone keeps the app type.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> d(Class<?> resourceClass) {
        return (AppRequestBuilder) super.d(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> e(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.e(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> f(DownsampleStrategy strategy) {
        return (AppRequestBuilder) super.f(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> g(int resourceId) {
        return (AppRequestBuilder) super.g(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> h(Drawable drawable) {
        return (AppRequestBuilder) super.h(drawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> k0(RequestListener listener) {
        return (AppRequestBuilder) super.k0(listener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> l0(Drawable drawable) {
        return (AppRequestBuilder) super.l0(drawable);
    }

    /**
     * Unlike most overrides, this one does not call super.m0; it hands the File to q0 and casts
     * that result.
     */
    @Override
    public AppRequestBuilder<TranscodeType> m0(File file) {
        return (AppRequestBuilder) q0(file);
    }

    @Override
    public AppRequestBuilder<TranscodeType> n0(Integer resourceId) {
        return (AppRequestBuilder) super.n0(resourceId);
    }

    /**
     * Like m0, hands the model to q0 rather than to super.o0.
     */
    @Override
    public AppRequestBuilder<TranscodeType> o0(Object model) {
        return (AppRequestBuilder) q0(model);
    }

    /**
     * Like m0 and o0, hands the string to q0 rather than to super.p0.
     */
    @Override
    public AppRequestBuilder<TranscodeType> p0(String string) {
        return (AppRequestBuilder) q0(string);
    }
}
