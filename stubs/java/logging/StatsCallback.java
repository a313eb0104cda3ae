// Stands in for a timber.log.Timber tree (R8-merged, renamed logging.StatsCallback): tagHolder keeps
// the tag set through app.log.tags.LogTagHolder; log hands the message on to the planted trees,
// and the app plants none, so nothing is written (as Timber does without trees).
package logging;

public final class StatsCallback {
    public final Object tagHolder = new ThreadLocal<String>();

    public StatsCallback(int kind, int flags) {
    }

    public static void log(Object... args) {
    }
}
