package com.bumptech.glide;

/**
 * Implementations are handed to b_2.c as its only argument.
 */
public interface c_2 
{

    public abstract void cancel();

    public abstract void b(long l);
}
