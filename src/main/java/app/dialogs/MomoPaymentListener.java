package app.dialogs;

/** The two answers of MomoPaymentDialog. */
public interface MomoPaymentListener {
    /** Another payment method is wanted. */
    void onMomoConfirmed();

    /** The payment goes on with the chosen method. */
    void onPaymentConfirmed();
}
