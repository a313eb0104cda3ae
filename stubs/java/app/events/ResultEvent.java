// Stands in for the PayMe wallet SDK's sticky event holding the last payment result.
package app.events;

public final class ResultEvent {
    public final String message;
    public final int state;
    public final int amount;
    public final String transactionId;

    public ResultEvent(String message, int state, int amount, String transactionId) {
        this.message = message;
        this.state = state;
        this.amount = amount;
        this.transactionId = transactionId;
    }
}
