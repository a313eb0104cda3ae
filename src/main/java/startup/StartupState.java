/*
 * A single public static int, 0 until some code assigns it; nothing here changes it.
 */
package startup;

/** Startup progress; CacheControlInterceptor reads it on every request (the value is not used there). */
public final class StartupState {
    public static int status;
}
