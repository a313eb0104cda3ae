// Stands in for a Firebase fetch's state as its continuation reads it: the fetched result, the
// holder it is copied into, and whether a failed fetch still copies it.
package app.config;

public final class FetchContext {
    public static final class Holder {
        public Object value;
    }

    public final Holder holder = new Holder();
    public Object result;
    public boolean force;
}
