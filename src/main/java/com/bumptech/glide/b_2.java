/*
 * Callback contract receiving items, completion, errors and a c_2 subscription.
 */
package com.bumptech.glide;

public interface b_2 
{
    public abstract void onNext(Object obj);

    public abstract void onComplete();

    public abstract void onError(Throwable throwable);

    public abstract void c(c_2 subscription);
}
