/*
 * Final RequestOptions subclass whose overrides narrow each chained option method to return
 * AppRequestOptions, so option chains stay in the app type. Every override except K calls the
 * superclass and casts the result, which throws ClassCastException if the superclass returns an
 * object of another class. AppRequestManager.A uses a fresh instance of this class to wrap any
 * RequestOptions that are not already of this type.
 */
package app.glide;

import android.graphics.drawable.Drawable;

import app.bitmap.DownsampleStrategy;
import app.engine.DiskCacheStrategy;
import app.load.Key;
import app.load.Option;
import app.options.BaseRequestOptions;
import app.options.RequestOptions;

import com.bumptech.glide.Priority;

public final class AppRequestOptions extends RequestOptions {
    @Override
    public AppRequestOptions a(BaseRequestOptions options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions d(Class<?> resourceClass) {
        return (AppRequestOptions) super.d(resourceClass);
    }

    @Override
    public AppRequestOptions e(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.e(strategy);
    }

    @Override
    public AppRequestOptions f(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public AppRequestOptions g(int resourceId) {
        return (AppRequestOptions) super.g(resourceId);
    }

    @Override
    public AppRequestOptions h(Drawable drawable) {
        return (AppRequestOptions) super.h(drawable);
    }

    @Override
    public AppRequestOptions K() {
        super.K();
        return this;
    }

    @Override
    public AppRequestOptions L() {
        return (AppRequestOptions) super.L();
    }

    @Override
    public AppRequestOptions M() {
        return (AppRequestOptions) super.M();
    }

    @Override
    public AppRequestOptions N() {
        return (AppRequestOptions) super.N();
    }

    @Override
    public AppRequestOptions P(int width, int height) {
        return (AppRequestOptions) super.P(width, height);
    }

    @Override
    public AppRequestOptions Q(int resourceId) {
        return (AppRequestOptions) super.Q(resourceId);
    }

    @Override
    public AppRequestOptions R(Drawable drawable) {
        return (AppRequestOptions) super.R(drawable);
    }

    @Override
    public AppRequestOptions S(Priority priority) {
        return (AppRequestOptions) super.S(priority);
    }

    @Override
    public <Y> AppRequestOptions U(Option option, Y value) {
        return (AppRequestOptions) super.U(option, value);
    }

    @Override
    public AppRequestOptions V(Key key) {
        return (AppRequestOptions) super.V(key);
    }

    @Override
    public AppRequestOptions W(float multiplier) {
        return (AppRequestOptions) super.W(multiplier);
    }

    @Override
    public AppRequestOptions X(boolean enabled) {
        return (AppRequestOptions) super.X(enabled);
    }

    @Override
    public AppRequestOptions a0(boolean enabled) {
        return (AppRequestOptions) super.a0(enabled);
    }
}
