/*
 * A process-wide flag kept in a static volatile field, so a write from one thread is seen by reads
 * on any other; it starts false.
 */
package incoming;

/** Remembers whether the incoming-call screen has been put up for the current call. */
public final class IncomingCallHandler {
    public static final Companion Companion = new Companion();
    private static volatile boolean callDialogShown;

    public static final class Companion {
        private Companion() {
        }

        public void setCallDialogShown(boolean shown) {
            callDialogShown = shown;
        }

        public boolean isCallDialogShown() {
            return callDialogShown;
        }
    }
}
