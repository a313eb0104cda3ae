/*
 * Glide RequestManager subclass that hands out AppRequestBuilder instances and makes sure the
 * options passed to super.A are AppRequestOptions.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.options.RequestOptions;
import app.request.Lifecycle;
import app.request.RequestHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestHolder requestHolder, Context context) {
        super(glide, lifecycle, requestHolder, context);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> c(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public AppRequestBuilder<Bitmap> m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public AppRequestBuilder<Drawable> n() {
        return (AppRequestBuilder) super.n();
    }

    @Override
    public AppRequestBuilder<Drawable> s(Drawable drawable) {
        return (AppRequestBuilder) super.s(drawable);
    }

    @Override
    public AppRequestBuilder<Drawable> t(File file) {
        return (AppRequestBuilder) super.t(file);
    }

    @Override
    public AppRequestBuilder<Drawable> u(Integer resourceId) {
        return (AppRequestBuilder) super.u(resourceId);
    }

    @Override
    public AppRequestBuilder<Drawable> v(String string) {
        return (AppRequestBuilder) super.v(string);
    }

    @Override
    public void A(RequestOptions options) {
        // Options that are already AppRequestOptions pass straight through. Any other
        // RequestOptions are given to a on a fresh AppRequestOptions, so what reaches super.A is
        // always an AppRequestOptions.
        if (options instanceof AppRequestOptions) {
            super.A(options);
        } else {
            super.A(new AppRequestOptions().a(options));
        }
    }
}
