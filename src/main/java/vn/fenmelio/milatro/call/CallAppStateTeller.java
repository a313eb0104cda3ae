/*
 * Declares one boolean query, isForeground, for implementers to answer.
 */
package vn.fenmelio.milatro.call;

public interface CallAppStateTeller {
    boolean isForeground();
}
