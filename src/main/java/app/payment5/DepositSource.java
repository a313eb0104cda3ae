package app.payment5;

/**
 * Choice made in the not-enough-money prompt: open the deposit screen or use another source.
 */
public enum DepositSource {
    /**
     * Picked by the top-up action of the not-enough-money prompt.
     */
    OpenDeposit,
    OtherSource
}
