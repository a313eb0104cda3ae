package app.deleteaccount;

import java.util.List;

import vn.fenmelio.velsaren.model.ReasonCancel;

/**
 * Holds both the list of cancellation reasons and the list of agreement terms.
 */
public final class ReasonsAndTerms {
    private final List<ReasonCancel> reasons;
    private final List<DeleteTermItem> terms;

    /**
     * Both lists are stored as given, without copying or null checks.
     */
    public ReasonsAndTerms(List<ReasonCancel> reasons2, List<DeleteTermItem> terms2) {
        this.reasons = reasons2;
        this.terms = terms2;
    }

    public final List<ReasonCancel> getReasons() {
        return this.reasons;
    }

    public final List<DeleteTermItem> getTerms() {
        return this.terms;
    }
}
