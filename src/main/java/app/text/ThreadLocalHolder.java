package app.text;

/**
 * Holds one static ThreadLocal; each thread sees its own value, which starts as null.
 */
public abstract class ThreadLocalHolder {
    public static final ThreadLocal threadLocal = new ThreadLocal<>();
}
