package startup;

/**
 * The companion object that PaymentMethodFragment's static initializer creates. It holds no state;
 * the fragment's factory is its static newInstance.
 */
public final class StartupHook {
}
