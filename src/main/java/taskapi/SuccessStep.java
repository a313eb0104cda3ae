/*
 * Chains tasks: each step maps one result to a new PendingTask rather than to a bare value.
 */
package taskapi;

/** The next step after a task succeeded: takes its result, gives the next task. */
public interface SuccessStep {
    PendingTask then(Object result);
}
