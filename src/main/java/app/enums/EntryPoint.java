/*
 * Fixed set of tags passed to the main screen's start call, as ActivateFromServices does with
 * ActiveFromServicesHandler.
 */
package app.enums;

public enum EntryPoint {
    ReOrderBriveVel,
    ReOrderMKServices,
    ActiveFromMarketPlaceBottomSheet,
    ActiveFromBuyProductBottomSheet,
    ActiveFromChatFragment,
    ActiveFromServicesHandler,
    PaymentMkServiceComplete,
    MarketPlacePaymentComplete,
    RetailTranfer,
    Retail,
    HomeCarePayment,
    EmptyConversation,
    DetailMkProduct
}
