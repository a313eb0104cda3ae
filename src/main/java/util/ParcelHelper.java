/*
 * Offers static string helpers and three registration methods that put a handler into the caller's
 * map under a short command code. The three methods differ only in the handler class they build,
 * and the case id tells that handler which branch to take.
 */
package util;

import java.util.HashMap;

import unnamed.ActionRequestHandler;
import unnamed.RequestDispatcher;
import unnamed.ServerPacketHandler;

/**
 * Helpers of the chat client: string building, and registering the handler of each command code
 * (the number picks the handler's case).
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** String.format with the first count of args (Kotlin's format(format, *args)). */
    public static String format(Object[] args, int count, String format, String message) {
        // Only the first count arguments reach String.format: count 2 with args {a, b, c} and
        // "%s-%s" gives "a-b", and a count past the array's length pads with nulls.
        return String.format(format, java.util.Arrays.copyOf(args, count));
    }

    public static String appendAndBuild(StringBuilder builder, String value, String separator) {
        builder.append(value);
        builder.append(separator);
        return builder.toString();
    }

    @SuppressWarnings("unchecked")
    public static void putHandler(int caseId, HashMap handlers, short code) {
        // A later registration for the same code replaces the earlier handler, since HashMap.put
        // overwrites.
        handlers.put(code, new ActionRequestHandler(caseId));
    }

    @SuppressWarnings("unchecked")
    public static void putFlaggedHandler(int caseId, HashMap handlers, short code) {
        handlers.put(code, new RequestDispatcher(caseId));
    }

    @SuppressWarnings("unchecked")
    public static void putStandardHandler(int caseId, HashMap handlers, short code) {
        handlers.put(code, new ServerPacketHandler(caseId));
    }
}
