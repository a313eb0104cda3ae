/*
 * Prints a message as one line to a target held as a plain Object, using the kind given at
 * construction to choose the cast. A target that does not match its kind is only detected at print
 * time, as a ClassCastException.
 */
package app.log;

import app.core.AtomicHelper;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class LinePrinter extends AtomicHelper {

    public final int kind;
    public final Object target;

    // kind 0 writes to a PrintStream, any other kind to a PrintWriter
    public final void printLine(String completionMessage) {
        switch (this.kind) {
            case 0:
                ((PrintStream) this.target).println((Object) completionMessage);
                return;
            default:
                ((PrintWriter) this.target).println((Object) completionMessage);
                return;
        }
    }

    public LinePrinter(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }
}
